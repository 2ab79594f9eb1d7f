/*
 * Tab title that colours its text by page state. onSelected and onDeselected set the selected or
 * normal colour outright. While a page is being dragged, onLeave and onEnter blend between the two
 * colours by the scroll fraction using ArgbEvaluator.
 */
package com.ixvovex.aichitutu.view

import android.animation.ArgbEvaluator
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class ColorTransitionPagerTitleView(context: Context) : TextView(context), IPagerTitleView {
    /**
     * Both colours start at 0, which is fully transparent, until the caller sets them.
     */
    var normalColor = 0
    var selectedColor = 0
    private val evaluator = ArgbEvaluator()

    init {
        gravity = Gravity.CENTER
        // The padding is in raw pixels, not dp.
        setPadding(30, 0, 30, 0)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // A leavePercent of 0 keeps selectedColor, 1 gives normalColor, and 0.5 gives the colour
        // halfway between.
        setTextColor(evaluator.evaluate(leavePercent, selectedColor, normalColor) as Int)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // This mirrors onLeave: an enterPercent of 0 gives normalColor and 1 gives selectedColor.
        setTextColor(evaluator.evaluate(enterPercent, normalColor, selectedColor) as Int)
    }
}

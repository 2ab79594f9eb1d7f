// Stand-in for MagicIndicator's CommonNavigator (not served here): a row of titles, shared out or scrolling.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context?) : FrameLayout(context!!) {
    var isAdjustMode = false
    var adapter: CommonNavigatorAdapter? = null
    private val titles = ArrayList<View>()
    private var indicator: IPagerIndicator? = null

    fun build() {
        val row = LinearLayout(context)
        for (i in 0 until adapter!!.getCount()) {
            val title = adapter!!.getTitleView(context, i) as View
            row.addView(title, LinearLayout.LayoutParams(if (isAdjustMode) 0 else -2, -1, 1f))
            titles.add(title)
        }
        val box = FrameLayout(context)
        box.addView(row)
        indicator = adapter!!.getIndicator(context)
        (indicator as View?)?.let(box::addView)
        addView(HorizontalScrollView(context).apply {
            isFillViewport = isAdjustMode
            isHorizontalScrollBarEnabled = false
            addView(box)
        })
        onPageSelected(0)
    }

    fun onPageScrolled(position: Int, positionOffset: Float) {
        if (positionOffset == 0f) return onPageSelected(position)
        indicator?.onPageScrolled(titles, position, positionOffset)
        // This stub always passes leftToRight as true. MagicIndicator's CommonNavigator passes the
        // actual scroll direction to onLeave and onEnter.
        if (position + 1 < titles.size) {
            (titles[position] as IPagerTitleView).onLeave(position, titles.size, positionOffset, true)
            (titles[position + 1] as IPagerTitleView).onEnter(position + 1, titles.size, positionOffset, true)
        }
    }

    fun onPageSelected(position: Int) {
        titles.forEachIndexed { i, title ->
            if (i == position) {
                (title as IPagerTitleView).onSelected(i, titles.size)
            } else {
                (title as IPagerTitleView).onDeselected(i, titles.size)
            }
        }
        indicator?.onPageScrolled(titles, position, 0f)
    }
}

/*
 * Frame layout holding one 18sp TextView in its centre. Callers set the title through
 * centerTextView.
 */
package com.ixvovex.model.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class TitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val centerTextView = TextView(context)

    init {
        centerTextView.textSize = 18f
        // The two -2 values are WRAP_CONTENT for width and height.
        addView(centerTextView, LayoutParams(-2, -2, Gravity.CENTER))
    }
}

/*
 * ImageView that clips everything it draws to a rectangle with 8dp rounded corners.
 */
package com.ixvovex.model.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ImageView

class RoundCornerImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        // 8dp converted to pixels: at density 2 the radius is 16px.
        val radius = 8 * resources.displayMetrics.density
        // One Path is reused for every draw and reset each time, so the clip follows the view's
        // current size.
        path.reset()
        path.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, Path.Direction.CW)
        // The clip is set before super draws, so the image is drawn only inside the rounded shape.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}

// Stand-in for MagicIndicator's LinePagerIndicator (not served here): a line sliding under the current title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    var mode = 0
    var lineWidth = 0f
    private val paint = Paint()
    private var titles = listOf<View>()
    private var position = 0
    private var offset = 0f

    /**
     * Only the first colour is used here. MagicIndicator's LinePagerIndicator blends between the
     * given colours as the pages move.
     */
    fun setColors(vararg colors: Int) {
        paint.color = colors[0]
    }

    override fun onPageScrolled(titles: List<View>, position: Int, positionOffset: Float) {
        this.titles = titles
        this.position = position
        offset = positionOffset
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val from = titles.getOrNull(position) ?: return
        val to = titles.getOrElse(position + 1) { from }
        val center = from.left + from.width / 2f + (to.left + to.width / 2f - from.left - from.width / 2f) * offset
        val half = (if (mode == MODE_EXACTLY) lineWidth else from.width + (to.width - from.width) * offset) / 2
        canvas.drawRect(center - half, height - 3 * resources.displayMetrics.density, center + half, height.toFloat(), paint)
    }

    companion object {
        const val MODE_EXACTLY = 2
    }
}

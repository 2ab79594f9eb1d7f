// Stand-in for MagicIndicator's IPagerIndicator (not served here): told the titles and how far the page has moved.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.view.View

interface IPagerIndicator {
    fun onPageScrolled(titles: List<View>, position: Int, positionOffset: Float)
}

/*
 * Wrapper that runs Glide loads into one ImageView. Both loads show the placeholder until the
 * image arrives, and the circle variant also crops the image to a circle.
 */
package com.ixvovex.model.util.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ixvovex.model.R

class GlideImageLoader(private val view: ImageView) {

    fun loadImage(url: String?) {
        Glide.with(view).load(url).placeholder(R.mipmap.placeholder).into(view)
    }

    fun loadCircleImage(url: String?) {
        Glide.with(view).load(url).placeholder(R.mipmap.placeholder).circleCrop().into(view)
    }

    companion object {
        fun create(view: ImageView) = GlideImageLoader(view)
    }
}

/*
 * Binds each DiscoverBean to a discover_item row with a preview image, title and creation time. A
 * tap opens BaseWebActivity on an HTML page whose name is built from the item's id.
 */
package com.ixvovex.aichitutu.adapter

import android.content.Intent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.data.DiscoverBean
import com.ixvovex.model.base.BaseWebActivity
import com.ixvovex.model.util.image.GlideImageLoader
import com.ixvovex.model.view.RoundCornerImageView

class DiscoverAdapter(list: MutableList<DiscoverBean>) : BaseQuickAdapter<DiscoverBean, BaseViewHolder>(R.layout.discover_item, list) {
    override fun convert(helper: BaseViewHolder, item: DiscoverBean) {
        val itemLayout=helper.getView<ConstraintLayout>(R.id.clItem)
        val mPreview=helper.getView<RoundCornerImageView>(R.id.mPreview)
        // The title and time views are resolved through R classes from two other modules.
        val tvTitle=helper.getView<TextView>(com.ixvovex.model.R.id.tvTitle)
        val tvTime=helper.getView<TextView>(com.yundonghui.scoreindicator.R.id.tvTime)
        GlideImageLoader.create(mPreview).loadImage(item.imgpath)
        tvTitle.text=item.title
        tvTime.text=item.createtime

        // Reset on every bind, so a recycled row always opens the item it currently displays.
        itemLayout.setOnClickListener {
            val intent = Intent(context, BaseWebActivity::class.java)
            // The address is a fixed server path, then the id, then .html; for example, id 42
            // gives a path ending in /42.html. The item's title is passed alongside it for the
            // page header.
            intent.putExtra("url","http://www.sportsfiles.example:8009/XDfileserver/"+item.id+".html")
            intent.putExtra("title",item.title)
            context.startActivity(intent)
        }
    }

}

/*
 * List adapter that shows venues in the club_item row layout. Tapping a row opens
 * VenueDetailActivity with that row's bean as the "data" extra, which works because VenueBean is
 * Serializable.
 */
package com.ixvovex.aichitutu.adapter

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.activity.VenueDetailActivity
import com.ixvovex.aichitutu.data.VenueBean
import com.ixvovex.model.util.image.GlideImageLoader

class VenueAdapter(list: MutableList<VenueBean>) : BaseQuickAdapter<VenueBean, BaseViewHolder>(R.layout.club_item, list) {
    override fun convert(holder: BaseViewHolder, item: VenueBean) {
        GlideImageLoader.create(holder.getView(R.id.ivAvatar)).loadImage(item.imgpath)
        holder.setText(R.id.tvName, item.name).setText(R.id.tvAddress, item.address)
            .setText(R.id.tvHot, item.opentime).setText(R.id.tvMember, item.phone)
        // The listener is set again on every bind. A recycled row therefore opens the bean it
        // currently shows, not the one it was first bound to.
        holder.itemView.setOnClickListener {
            // The key "data" must match the one VenueDetailActivity reads.
            context.startActivity(Intent(context, VenueDetailActivity::class.java).putExtra("data", item))
        }
    }
}

/*
 * List adapter that shows coaches in the club_item row layout. Its rows have no tap action.
 */
package com.ixvovex.aichitutu.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.data.TeacherBean
import com.ixvovex.model.util.image.GlideImageLoader

class TeacherAdapter(list: MutableList<TeacherBean>) : BaseQuickAdapter<TeacherBean, BaseViewHolder>(R.layout.club_item, list) {
    override fun convert(holder: BaseViewHolder, item: TeacherBean) {
        // Only this adapter crops the avatar to a circle. Venue rows load the image uncropped.
        GlideImageLoader.create(holder.getView(R.id.ivAvatar)).loadCircleImage(item.imgpath)
        // Project fills the address slot and introduce fills the hot slot. tvMember is never set
        // here.
        holder.setText(R.id.tvName, item.name).setText(R.id.tvAddress, item.project).setText(R.id.tvHot, item.introduce)
    }
}

/*
 * Binds each ClubBean to a club_item row: a circular avatar, name, address, popularity and member
 * count. Tapping the row opens ClubDetailActivity with the whole bean.
 */
package com.ixvovex.aichitutu.adapter

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.activity.ClubDetailActivity
import com.ixvovex.aichitutu.data.ClubBean
import com.ixvovex.model.util.image.GlideImageLoader

class ClubAdapter(list: MutableList<ClubBean>) : BaseQuickAdapter<ClubBean, BaseViewHolder>(R.layout.club_item, list) {
    override fun convert(helper: BaseViewHolder, item: ClubBean) {
        // These ids come from another module's R class and are looked up in the inflated club_item
        // view.
        val ivAvatar = helper.getView<ImageView>(com.yundonghui.scoreindicator.R.id.ivAvatar)
        val tvName = helper.getView<TextView>(com.yundonghui.scoreindicator.R.id.tvName)
        val tvAddress = helper.getView<TextView>(com.yundonghui.scoreindicator.R.id.tvAddress)
        val tvHot = helper.getView<TextView>(com.yundonghui.scoreindicator.R.id.tvHot)
        val tvMember = helper.getView<TextView>(com.yundonghui.scoreindicator.R.id.tvMember)
        val itemLayout = helper.getView<ConstraintLayout>(R.id.clItem)
        GlideImageLoader.create(ivAvatar).loadCircleImage(item.imgpath)
        tvName.text = item.name
        tvAddress.text = item.address
        // concerndegree and membercount are assigned directly as text, with no formatting.
        tvHot.text = item.concerndegree
        tvMember.text = item.membercount
        // The listener is set on every bind, replacing the previous item's listener, so a recycled
        // row opens the item it currently shows.
        itemLayout.setOnClickListener {
            val intent = Intent(context, ClubDetailActivity::class.java)
            // The bean travels as the "data" extra, and this putExtra overload accepts only a
            // Parcelable or Serializable type.
            intent.putExtra("data",item)
            context.startActivity(intent)
        }
    }
}

/*
 * Detail screens for a club or a venue that share the club_item layout. Each reads a Serializable
 * bean from the "data" extra and passes its image path plus four strings to show, which fills the
 * avatar and then four text views in a fixed order. VenueDetailActivity inherits the layout and
 * show, and changes only which bean fields go into them.
 */
package com.ixvovex.aichitutu.activity

import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.data.ClubBean
import com.ixvovex.aichitutu.data.VenueBean
import com.ixvovex.model.base.BaseActivity
import com.ixvovex.model.util.image.GlideImageLoader
import kotlinx.android.synthetic.main.club_item.*

open class ClubDetailActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.club_item
    }

    override fun initView() {
        // The cast throws if the "data" extra is missing or is not a ClubBean, so callers must
        // always put one under that key.
        val club = intent.getSerializableExtra("data") as ClubBean
        show(club.imgpath, club.name, club.address, club.concerndegree, club.membercount)
    }

    fun show(imgpath: String?, vararg texts: String?) {
        GlideImageLoader.create(ivAvatar).loadImage(imgpath)
        // texts must have at least four entries. Entry i goes to tvName, tvAddress, tvHot and
        // tvMember in that order, so fewer than four throws an index error, and any entries past
        // the fourth are ignored.
        listOf(tvName, tvAddress, tvHot, tvMember).forEachIndexed { i, view -> view.text = texts[i] }
    }
}

class VenueDetailActivity : ClubDetailActivity() {
    override fun initView() {
        val venue = intent.getSerializableExtra("data") as VenueBean
        // Opening time goes in the tvHot slot and the phone number in tvMember.
        show(venue.imgpath, venue.name, venue.address, venue.opentime, venue.phone)
    }
}

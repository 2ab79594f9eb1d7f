/*
 * Two-sided scoreboard. On start, getSport sets the heading, and each button raises only its own
 * side's count by one and shows the new number. Subclasses change only the heading: one is fixed
 * to football, and the other takes it from the "type" extra.
 */
package com.ixvovex.aichitutu.activity

import com.ixvovex.aichitutu.R
import com.ixvovex.model.base.BaseActivity
import kotlinx.android.synthetic.main.activity_ji_fen.*

open class JiFenActivity : BaseActivity() {
    // The counts belong to this activity instance and start at 0 each time the activity is
    // created.
    private var scoreA = 0
    private var scoreB = 0

    /** Basketball here; the football and ball-game screens share this body. */
    open fun getSport(): String? = "篮球"

    override fun getLayoutId(): Int {
        return R.layout.activity_ji_fen
    }

    override fun initView() {
        tvSport.text = getSport()
    }

    override fun setListener() {
        // The increment happens before display, so the first tap shows "1".
        btnA.setOnClickListener { tvScoreA.text = (++scoreA).toString() }
        btnB.setOnClickListener { tvScoreB.text = (++scoreB).toString() }
    }
}

class JiFenFootBallActivity : JiFenActivity() {
    override fun getSport(): String? = "足球"
}

class JiFenBallActivity : JiFenActivity() {
    /**
     * This gives null when there is no "type" extra, which leaves the heading blank.
     */
    override fun getSport(): String? = intent.getStringExtra("type")
}

/*
 * Coaches page that reuses the fragment_club layout. It sets the title bar text, then shows
 * DataManager's teacher list through TeacherAdapter in a vertical list.
 */
package com.ixvovex.aichitutu.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.adapter.TeacherAdapter
import com.ixvovex.aichitutu.data.DataManager
import com.ixvovex.model.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_club.*

class TeacherFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_club
    }

    override fun initView() {
        titleBar.centerTextView.text = "教练"
        // The list is read once, when the view is built. Nothing here reloads it later.
        mRecyclerView.adapter = TeacherAdapter(DataManager.getTeacherList(requireContext()))
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
    }
}

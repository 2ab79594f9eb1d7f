/*
 * Shows the venues from venue.json in a vertical list under a titled bar and reloads them on pull
 * to refresh.
 */
package com.ixvovex.aichitutu.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.adapter.VenueAdapter
import com.ixvovex.aichitutu.data.DataManager
import com.ixvovex.model.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_club.*

class VenueFragment : BaseFragment() {

    private var mAdapter = VenueAdapter(mutableListOf())

    override fun getLayoutId(): Int {
        return R.layout.fragment_club
    }

    override fun initView() {
        titleBar.centerTextView.text = "场馆"
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mAdapter.setNewData(DataManager.getVenueList(requireContext()))
        mRefreshLayout.autoRefresh()
    }

    override fun setListener() {
        // Each pull rereads venue.json and replaces the list. The read runs synchronously, so the
        // refresh is finished straight after.
        mRefreshLayout.setOnRefreshListener {
            mAdapter.setNewData(DataManager.getVenueList(requireContext()))
            mRefreshLayout.finishRefresh()
        }
    }

}

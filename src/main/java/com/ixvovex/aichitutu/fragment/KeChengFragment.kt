/*
 * Course list page, one instance per course name. getInstance stores the name in the fragment
 * arguments, and initView reads it back to load DataManager's discover list for that name into a
 * vertical list.
 */
package com.ixvovex.aichitutu.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.adapter.DiscoverAdapter
import com.ixvovex.aichitutu.data.DataManager
import com.ixvovex.model.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_ke_cheng.*

class KeChengFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_ke_cheng
    }

    override fun initView() {
        // This throws when the fragment was created without getInstance, because the arguments or
        // the "name" entry would then be missing.
        val name = requireArguments().getString("name")!!
        mRecyclerView.adapter = DiscoverAdapter(DataManager.getDiscoverList(requireContext(), name))
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
    }

    companion object {
        fun getInstance(name: String): KeChengFragment {
            // The name goes into arguments because the framework restores arguments when it
            // recreates the fragment.
            return KeChengFragment().apply { arguments = Bundle().apply { putString("name", name) } }
        }
    }
}

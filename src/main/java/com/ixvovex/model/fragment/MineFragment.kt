/*
 * Profile tab. It labels the header from ARouterUtil.isLogin and sends header taps to
 * ARouterUtil.toUserInfoActivity.
 */
package com.ixvovex.model.fragment

import com.ixvovex.model.R
import com.ixvovex.model.base.BaseFragment
import com.ixvovex.model.util.ARouterUtil
import kotlinx.android.synthetic.main.fragment_mine.*

class MineFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun initView() {
        // The login state is read only when the view is built, so the label changes only when the
        // view is created again.
        tvLogin.text = if (ARouterUtil.isLogin(requireContext())) "已登录" else "未登录，点击登录"
        llHeader.setOnClickListener {
            ARouterUtil.toUserInfoActivity(requireContext())
        }
    }
}

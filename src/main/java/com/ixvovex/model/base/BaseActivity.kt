/*
 * Template for screens. onCreate sets the layout from getLayoutId and then calls initView,
 * initData, setListener and initLiveDataBus in that order, so views exist before any of these
 * hooks runs.
 */
package com.ixvovex.model.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

abstract class BaseActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
        initData()
        setListener()
        initLiveDataBus()
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun initData() {
    }

    open fun setListener() {
    }

    open fun initLiveDataBus() {
    }
}

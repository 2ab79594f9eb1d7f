/*
 * Template for fragments. onCreateView inflates getLayoutId, and onViewCreated then calls
 * initView, initData and setListener in that order. Unlike BaseActivity, it has no bus hook.
 */
package com.ixvovex.model.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
        setListener()
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun initData() {
    }

    open fun setListener() {
    }
}

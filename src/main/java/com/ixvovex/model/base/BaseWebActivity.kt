/*
 * Web screen that shows the "title" extra as its heading and loads the "url" extra into the
 * WebView.
 */
package com.ixvovex.model.base

import com.ixvovex.model.R
import kotlinx.android.synthetic.main.activity_web.*

class BaseWebActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun initView() {
        tvTitle.text = intent.getStringExtra("title")
        // This throws when the activity is started without a "url" extra.
        mWebView.loadUrl(intent.getStringExtra("url")!!)
    }
}

/*
 * Initializes ARouter once when the process starts, before any screen asks it for a route.
 */
package com.ixvovex.aichitutu

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
    }
}

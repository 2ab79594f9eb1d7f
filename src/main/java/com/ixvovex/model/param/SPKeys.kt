/*
 * Builds the preferences key for the stored user info by adding a fixed suffix to the app's
 * package name.
 */
package com.ixvovex.model.param

import android.content.Context

object SPKeys {
    fun getUserInfoKey(context: Context): String {
        return context.packageName + "_user_info"
    }
}

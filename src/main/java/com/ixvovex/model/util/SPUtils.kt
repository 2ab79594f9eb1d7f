/*
 * Reads a long from the "share_data" preferences file and gives 0 when the key is absent.
 */
package com.ixvovex.model.util

import android.content.Context

object SPUtils {
    const val FILE_NAME = "share_data"

    fun getLong(context: Context, key: String): Long {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getLong(key, 0L)
    }
}

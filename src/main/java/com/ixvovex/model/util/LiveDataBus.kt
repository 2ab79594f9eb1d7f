/*
 * Single process-wide map of keyed MutableLiveData. with returns the existing channel for a key or
 * creates one, so every caller using the same key shares one channel and sees its last value.
 */
package com.ixvovex.model.util

import androidx.lifecycle.MutableLiveData

class LiveDataBus {
    private val bus = HashMap<String, MutableLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> {
        return bus.getOrPut(key) { MutableLiveData<T>() } as MutableLiveData<T>
    }

    companion object {
        private val instance = LiveDataBus()

        fun get() = instance
    }
}

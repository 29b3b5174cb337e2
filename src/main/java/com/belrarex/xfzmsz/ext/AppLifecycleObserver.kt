/*
 * Tracks the app's start and stop events and runs a callback only when the app comes back from the
 * background, not on its first start.
 */
package com.belrarex.xfzmsz.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AppLifecycleObserver : LifecycleObserver {
    var inBackground = false
    /**
     * Must be assigned before the first ON_START that follows an ON_STOP, or reading the lateinit
     * property throws.
     */
    lateinit var foregroundCallback: () -> Unit

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        if (inBackground) {
            inBackground = false
            foregroundCallback()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        inBackground = true
    }
}

/*
 * Keeps a process-wide Application reference that get() fills lazily by calling
 * ActivityThread.currentApplication through reflection.
 */
package com.taltato.log.util

import android.app.Application

object AppGlobals {
    var application: Application? = null

    fun get(): Application? {
        if(application == null) {
            // The local shadows the property, so the cache is written once after the lookup; if
            // the lookup fails it stores null and the next call tries again.
            var application: Application? = null
            try {
                val activityThread = Class.forName("android.app.ActivityThread")
                application =
                    activityThread.getMethod("currentApplication").invoke(null) as Application
            } catch (e: Exception) {
                e.printStackTrace()
            }
            this@AppGlobals.application = application
        }
        return this@AppGlobals.application
    }
}

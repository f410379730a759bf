/*
 * Lazily obtains the process Application by calling ActivityThread.currentApplication through
 * reflection and caches it. On failure it prints the error, returns null and tries again on the
 * next call.
 */
package com.taltato.base.util

import android.app.Application

object AppGlobals {
    private var application: Application? = null

    fun get(): Application? {
        if (application == null) {
            try {
                val obj = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, *arrayOfNulls(0))
                application = (obj) as Application
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return application
    }
}

/*
 * Application base that, at process start, initializes the device router and resets the cached
 * animation theme. It then applies the stored theme as the app-wide night mode and publishes
 * display density and font scale to DensityUtils. It also serves as an application-scoped
 * ViewModelStoreOwner, holding one ViewModelStore for the process.
 */
package com.taltato.base.view

import android.app.Application
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import anim.Animations
import density.DensityUtils
import theme.ThemeMode

import app.router3.RouterHub

open class BaseApplication : Application(), ViewModelStoreOwner {
    
    companion object {}

    override fun onCreate() {
        super.onCreate();

        // Router setup runs before RouterHub.appRouter.theme is read below.
        RouterHub.initDeviceRouter()
        Animations.cachedTheme = -1
        val theme = RouterHub.appRouter.theme;
        // A theme value matching none of the three modes leaves the default night mode untouched.
        if (theme == ThemeMode.LIGHT_MODE.theme) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else if (theme == ThemeMode.DARK_MODE.theme) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else if (theme == ThemeMode.FOLLOW_MODE.theme) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        val metric: DisplayMetrics = resources.displayMetrics
        var config = resources.configuration
        DensityUtils.density = metric.density
        DensityUtils.fontScale = config.fontScale
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Log.d("ProcessKill", "level:$level")
        // TRIM_MEMORY_UI_HIDDEN and every higher level, such as TRIM_MEMORY_BACKGROUND, reset the
        // cached theme to -1 as onCreate does. Lower levels only log.
        if (level >= TRIM_MEMORY_UI_HIDDEN) {
            Log.d("ProcessKill", "onTrimMemory")
            Animations.cachedTheme = -1
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override val viewModelStore: ViewModelStore = ViewModelStore()
}

package com.taltato.smartcenter

import app.activitycache.ActivityCacheCallbacks
import app.bigdata.EventLogger
import com.taltato.base.view.BaseApplication
import app.data.AppPreferences
import app.text.DisplayUtils
import app.usage.UseTimeTracker
import androidx.work.Configuration
import androidx.work.WorkManager

class TWSApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        // Dark mode is read once at startup; later system changes are not recorded here.
        AppPreferences.systemDarkTheme = DisplayUtils.isDarkMode(this)
        // Touches the event logger singleton so it gets initialized
        EventLogger
        // Both callbacks apply only to activities created after this point.
        registerActivityLifecycleCallbacks(UseTimeTracker())
        registerActivityLifecycleCallbacks(ActivityCacheCallbacks {})
        // WorkManager runs the firmware install (OTAWorker); its startup initializer is not in the
        // manifest, so it starts here, once a process.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(this, Configuration.Builder().build())
        }
    }
}

/*
 * Lazily assembles the analytics configuration from host app info, an analytics runner on the main
 * dispatcher and the StoreModule's repository.
 */
package app.di

import android.content.Context
import analytics.AnalyticsConfig
import analytics.AnalyticsRunner
import analytics.HostAppInfo
import analytics.MixpanelProvider
import app.config.DispatcherProvider

internal class ServiceModule(private val context: Context, private val enabledProvider: () -> Boolean, private val loggingEnabled: Boolean, private val graph: StoreModule, private val config:DispatcherProvider) {

    /**
     * Built on first read; the app label comes from the package manager, and the enabled check
     * reaches AnalyticsRunner as a function, not a fixed value.
     */
    val analyticsConfig: Lazy<AnalyticsConfig> = lazy {
        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        val appPackage = context.packageName
        val info = HostAppInfo(appName = appName, appPackage = appPackage)
        val mixpanel = MixpanelProvider(context)
        val properties = AnalyticsRunner(enabledProvider, mixpanel,config.Main)
        AnalyticsConfig(properties,graph.getUpDownPresetRepository(),info,loggingEnabled)
    }

}

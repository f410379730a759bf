package analytics

import android.content.Context
import android.content.pm.PackageManager
import com.mixpanel.android.mpmetrics.MixpanelAPI

/**
 * Hands out the Mixpanel instance of an analytics environment. Its project token is a setting of the
 * app, the manifest meta-data "analytics.MixpanelToken.PROD" or "analytics.MixpanelToken.DEV"; an
 * environment without one is not tracked. Mixpanel takes its server from its own meta-data
 * (com.mixpanel.android.MPConfig.EventsEndpoint).
 */
class MixpanelProvider(private val context: Context) {

    fun get(environment: AnalyticsEnvironment): MixpanelAPI? {
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        val token = metaData?.getString("analytics.MixpanelToken.${environment.name}") ?: return null
        return MixpanelAPI.getInstance(context, token, false)
    }
}

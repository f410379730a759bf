package analytics

import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs analytics work on an environment's Mixpanel instance, on the given dispatcher. enabledProvider
 * is read on every call; while it gives false nothing runs.
 */
class AnalyticsRunner(
    private val enabledProvider: () -> Boolean,
    private val mixpanelProvider: MixpanelProvider,
    dispatcher: CoroutineDispatcher,
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    fun run(environment: AnalyticsEnvironment, block: MixpanelAPI.() -> Unit) {
        if (!enabledProvider()) return
        scope.launch { mixpanelProvider.get(environment)?.block() }
    }
}

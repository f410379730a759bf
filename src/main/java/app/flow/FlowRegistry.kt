/*
 * Binds coordinators to the activities or fragments that host them and lets a recreated host get
 * back its earlier coordinator. Hosts are held through weak references, and coordinators are keys
 * in the global maps. A lifecycle callback writes a coordinator's id into the activity's bundle,
 * and attachCoordinator reads that id to find the coordinator again.
 */
package app.flow

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.feedback.SaveStateLifecycleCallbacks
import app.util.stepTag
import java.lang.ref.WeakReference
import stepui.StepFragment

object FlowRegistry {

    // Global state
    val activityInstances = HashMap<FlowCoordinator, WeakReference<FragmentActivity>>()
    val fragmentInstances = HashMap<FlowCoordinator, WeakReference<Fragment>>()

    private const val COORDINATOR_ID_KEY = "coordinator_id"

    /**
     * Ensures the lifecycle callbacks are registered with the application only once.
     */
    internal var registered: Boolean = false

    /**
     * Writes the id of the coordinator tied to the activity into the handed bundle, if one exists.
     */
    internal val lifecycleCallbacks = SaveStateLifecycleCallbacks { activity, out ->
        val coordinator = findCoordinator(activity = activity)
        coordinator?.let {
            out.putString(COORDINATOR_ID_KEY, it.coordinatorId)
        }
    }

    internal fun findCoordinator(activity: Activity): FlowCoordinator? {
        // Activity hosts are checked first, then fragments living in that activity, and the first
        // match is returned.
        activityInstances.entries.find { it.value.get() === activity }?.apply { return key }
        fragmentInstances.entries.find { it.value.get()?.activity === activity }?.apply {
            return key
        }
        return null
    }

    internal fun <T> attachCoordinator(
        host: T,
        containerViewId: Int,
        savedInstanceState: Bundle?,
        map: MutableMap<FlowCoordinator, WeakReference<T>>,
        application: Application
    ): FlowCoordinator {
        val cId = savedInstanceState?.getString(COORDINATOR_ID_KEY)
        // Without a saved id nothing matches, since coordinatorId is never null, so a new
        // coordinator is built; stepOfActivity is true only for a FragmentActivity host.
        val coordinator = map.keys.find { it.coordinatorId == cId } ?: FlowCoordinator(
            containerViewId,
            host as? FragmentActivity != null,
            FlowState()
        )

        // Must come before the loop, because fragmentManager() looks the host up in these maps.
        map[coordinator] = WeakReference(host)

        val steps = mutableListOf<BaseFlowFragment>()
        coordinator.flowState.flows.forEach { steps.addAll(it.steps) }
        // Gives each StepFragment found by a step's tag its step object again.
        steps.forEach { step ->
            val fragment = coordinator.fragmentManager().findFragmentByTag(step.stepTag())
            (fragment as? StepFragment)?.step = step
        }

        if (!registered) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            registered = true
        }
        return coordinator
    }
}

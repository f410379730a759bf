/*
 * Base class for flow screens that acts as a coroutine scope and links each screen to its host
 * activity and its flow coordinator. Coroutines launched from it run on the main dispatcher under
 * one supervisor job. `attach` stores the activity and finds the `FlowCoordinator` through
 * `FlowRegistry`. It must run before `activity` or `flowCoordinator` is read, or both throw.
 * Subclasses override the open hooks, which by default do nothing or return false, null or true.
 */
package app.flow

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import stepui.StepSection
import kotlin.coroutines.CoroutineContext

abstract class BaseFlowFragment(val toolbarData: ToolbarData? = null) : CoroutineScope {
    /**
     * A failing child coroutine does not cancel its siblings or this job, so the scope stays
     * usable after errors.
     */
    val disposables = SupervisorJob()
    // Main dispatcher combined with the job above
    private val lifecycleProvider: CoroutineContext = Dispatchers.Main + disposables
    var savedState = Bundle()
    lateinit var flowCoordinator: FlowCoordinator
    override val coroutineContext: CoroutineContext get() = lifecycleProvider

    /**
     * Weak, so this object does not keep the activity alive. Once the activity is collected, or
     * before `attach`, reading `activity` throws `IllegalStateException`.
     */
    private var _activity: WeakReference<Activity>? = null
    val activity
        get() = _activity?.get() ?: throw IllegalStateException()

    open val menuResId: Int = 0

    open fun onMenuItemSelected(item: MenuItem): Boolean = false

    open fun attach(activity: Activity, firstStep: StepSection?, rootStep: StepSection?, overlayStep: StepSection?) {
        this._activity = WeakReference(activity)
        // `_activity` is set first, so it stays set even when no coordinator is found and this
        // throws.
        flowCoordinator = FlowRegistry.findCoordinator(activity) ?: throw IllegalStateException()
    }

    open val firstStepClass: KClass<out StepSection>? = null
    open val rootStepClass: KClass<out StepSection>? = null
    open val overlayStepClass: KClass<out StepSection>? = null

    open fun getBackPressHandler(): (() -> Unit)? = null
    open fun onStepShown() {}
    open fun onFlowClosed() {}
    @Suppress("UNUSED_PARAMETER") open fun onPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}

    open fun clearDisposables() {
        // Cancels each child coroutine but not the supervisor job itself, so new coroutines can
        // still be launched afterwards.
        val iterator = disposables.children.iterator()
        while (iterator.hasNext()) {
            iterator.next().cancel(null)
        }
    }

    @Suppress("UNUSED_PARAMETER") open fun onChildFragmentAttached(childFragment: Fragment) {}

    open fun isBackEnabled() = true

    override fun toString(): String {
        // Falls back to the default object string when there is no `toolbarData`.
        return toolbarData?.toString() ?: super.toString()
    }
}

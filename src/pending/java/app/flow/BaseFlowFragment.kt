package app.flow

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import pm.k_2
import rm.b0_2
import rm.e1_2
import rm.g1_2
import rm.z_2
import stepui.StepSection
import wm.l_2
import zj.f_2

abstract class BaseFlowFragment(val toolbarData: ToolbarData? = null) : z_2 {
    val disposables = b0_2.l() as g1_2
    // Main dispatcher combined with the job above
    private val lifecycleProvider: f_2 = f_2.a_2.a_3.c(l_2.a, disposables)
    var savedState = Bundle()
    private lateinit var flowCoordinator: FlowCoordinator
    override fun L(): f_2 = lifecycleProvider

    private var _activity: WeakReference<Activity>? = null
    val activity
        get() = _activity?.get() ?: throw IllegalStateException()

    open fun getMenuResId(): Int = 0

    open fun onMenuItemSelected(item: MenuItem): Boolean = false

    open fun attach(activity: Activity, firstStep: StepSection, rootStep: StepSection, overlayStep: StepSection) {
        this._activity = WeakReference(activity)
        flowCoordinator = FlowRegistry.findCoordinator(activity) ?: throw IllegalStateException()
    }

    open fun getFirstStepClass(): KClass<out StepSection>? = null
    open fun getRootStepClass(): KClass<out StepSection>? = null
    open fun getOverlayStepClass(): KClass<out StepSection>? = null

    open fun getBackPressHandler(): (() -> Unit)? = null
    open fun onStepShown() {}
    open fun onFlowClosed() {}
    @Suppress("UNUSED_PARAMETER") open fun onPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}

    fun clearDisposables() {
        val iterator = (disposables.n() as k_2).iterator()
        while (iterator.hasNext()) {
            (iterator.next() as e1_2).d(null)
        }
    }

    @Suppress("UNUSED_PARAMETER") open fun onChildFragmentAttached(childFragment: Fragment) {}

    open fun isBackEnabled() = true

    fun getFlowCoordinator() = flowCoordinator

    override fun toString(): String {
        return toolbarData?.toString() ?: super.toString()
    }
}

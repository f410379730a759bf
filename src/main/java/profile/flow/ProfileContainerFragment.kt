package profile.flow

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import kotlin.reflect.KClass

/**
 * Fragment that hosts one of several profile fragments inside a container view. Which fragment
 * is shown is decided by a [ProfileRootViewModel], and the shown fragment is replaced whenever
 * that decision changes.
 *
 * Implementations provide two things:
 *
 *      * An R.id value for the fragment container view
 *      * An instance of a profile view model, which must be an implementation of:
 *      * [ProfileRootViewModel]
 */
abstract class ProfileContainerFragment(@LayoutRes fragmentLayout: Int) : Fragment(fragmentLayout) {

    // The container fragment provides the location of the nested fragment stack.
    internal abstract val containerId: Int

    // This is the root view model used to identify the container class.
    internal abstract val containerViewModel: ProfileRootViewModel

    // private var parameter that houses the current fragment identity.
    private var currentFragmentClass: KClass<out Fragment>? = null

    // Single observer instance, so registering it again for the same view has no effect.
    private val containerClassObserver = Observer<KClass<out Fragment>> {
        replaceProfileFragmentIfNew(it)
    }

    /**
     * Replace the fragment with the given fragment class.
     */
    private fun replaceProfileFragmentIfNew(fragmentClass: KClass<out Fragment>) {
        // if the fragment is already loaded, then don't reinitialize
        if (fragmentClass == currentFragmentClass) {
            // Repeated emissions of the same class stop here, so the shown fragment is not rebuilt
            // and keeps its state.
            return
        }

        // check to see if the container view is ready to accept a new fragment
        view?.findViewById<View>(containerId) ?: return

        // update the current fragment class
        currentFragmentClass = fragmentClass

        // start the fragment transaction
        childFragmentManager.apply {
            // currentFragmentClass is set only after the container view check, so a missing view
            // leaves it unchanged and the next emission tries again. The new fragment is created
            // by reflection, so each fragment class needs a public no-argument constructor.
            beginTransaction().apply {
                // set custom animations
                setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                // swap out the current fragment
                replace(containerId, fragmentClass.java.newInstance())
                // commit the transaction
                commit()
            }
        }
    }

    /**
     * Observation uses viewLifecycleOwner, so it ends when the view is destroyed. On a later resume
     * the same observer is already attached, and repeated classes are filtered by
     * replaceProfileFragmentIfNew.
     */
    override fun onResume() {
        super.onResume()

        // observe the containerClassLiveData to update the container view
        containerViewModel.containerClassLiveData.observe(viewLifecycleOwner, containerClassObserver)
    }
}

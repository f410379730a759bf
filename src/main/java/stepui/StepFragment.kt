/*
 * Hosts a BaseFlowFragment step in a layout with header, content and footer containers. The caller
 * must assign step before onActivityCreated. At that point the fragment builds the three sections,
 * passes them with the activity to step.attach, then reports itself through
 * onChildFragmentAttached. Menu items are handled by the current step of the coordinator that
 * FlowRegistry finds for the host activity. Permission results are forwarded to the step, and its
 * disposables are cleared when the view is destroyed.
 */
package stepui

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import app.flow.BaseFlowFragment
import app.flow.FlowRegistry
import app.flow.ToolbarData
import io.mimi.sdk.ux.R
import io.mimi.sdk.ux.databinding.MimiFragmentStepBinding
import sections.sectionOf

class StepFragment : Fragment(R.layout.mimi_fragment_step) {

    /**
     * Must be set by whoever creates the fragment; otherwise onActivityCreated throws
     * IllegalStateException.
     */
    lateinit var step: BaseFlowFragment

    private val binding by viewBinding(MimiFragmentStepBinding::bind)

    /**
     * Read lazily so arguments are only needed on first use; requireArguments throws without a
     * bundle, and a missing key reads as false.
     */
    private val isStepOfActivity by lazy {
        requireArguments().getBoolean("STEP_OF_ACTIVITY")
    }

    //<editor-fold desc="Lifecycle hooks">
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!::step.isInitialized) {
            throw IllegalStateException("StepFragment has no associated step.")
        }

        // A menuResId of 0 means the step has no menu, so none is requested or inflated.
        setHasOptionsMenu(step.menuResId != 0)

        // Each section is null when the step's matching class is null, and is passed to attach as
        // null.
        val headerSection = step.overlayStepClass?.sectionOf(binding.headerContainer)
        val contentSection = step.firstStepClass?.sectionOf(binding.contentContainer)
        val footerSection = step.rootStepClass?.sectionOf(binding.footerContainer)

        step.attach(requireActivity(), headerSection, contentSection, footerSection)
        step.onChildFragmentAttached(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (step.menuResId != 0) {
            inflater.inflate(step.menuResId, menu)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        step.clearDisposables()
    }
    //</editor-fold>


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any null in this chain, such as no coordinator or no current step, throws
        // IllegalStateException.
        return FlowRegistry
            .findCoordinator(requireActivity())
            ?.currentStep
            ?.onMenuItemSelected(item)
            ?: throw IllegalStateException()
    }

    override fun onPause() {
        super.onPause()
        step.onStepShown()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        step.onPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()

        // Only the activity's own step updates the action bar; non-AppCompat activities and a
        // missing bar are skipped, and a step without toolbarData uses a default ToolbarData.
        if (isStepOfActivity) {
            requireActivity().let {
                if (it is AppCompatActivity) {
                    it.supportActionBar?.let {
                        val toolbarData = step.toolbarData ?: ToolbarData()
                        it.setDisplayHomeAsUpEnabled(toolbarData.isUpButtonVisible)
                        it.title = toolbarData.title
                    }
                }
            }
        }

        step.onFlowClosed()
    }

    companion object
}

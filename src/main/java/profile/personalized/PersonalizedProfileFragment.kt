/*
 * Drives the personalized profile screen by turning events from FlowViewModel into dialogs or test
 * launches, and by showing a results dialog when the shared results state holds an MT result. All
 * three view models are scoped to the activity, so values written here are shared with other
 * fragments of that activity and outlive this fragment's view. A test started through
 * showVisualization writes its visualization into profileViewModel.mutableState, while the results
 * dialog is driven by collecting profileViewModel.state. Dismissing that dialog sets the stored
 * result back to null, and the disclaimer button builds a bottom sheet by hand and then notifies
 * the session view model.
 */
package profile.personalized

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentProfilePersonalizedBinding
import io.mimi.sdk.testflow.activity.TestType
import kotlinx.coroutines.launch
import activityresult.VisualizationResultViewModel
import app.authflow.AuthFlowHostFragment
import app.authflow.FeatureSetFragment
import app.authflow.LoginFragment
import app.flow.FlowType
import app.flow.FlowViewModel
import app.testflow.TestFlowState
import app.flow.OnceInvoker
import app.ui.feedback.ViewHelper.setThrottledClickAction
import androidx.lifecycle.Observer
import interruption.DismissDialogReference
import testflow.results.ui.PersonalizationResultsDialog

class PersonalizedProfileFragment : Fragment(R.layout.mimi_fragment_profile_personalized) {

    /**
     * The binding is built from the fragment's inflated view, so use it only while that view
     * exists, between onViewCreated and the view's destruction.
     */
    private val binding by viewBinding(MimiFragmentProfilePersonalizedBinding::bind)
    /**
     * Activity scope lets a result stored by one fragment be read here, and lets it survive this
     * fragment's view being recreated.
     */
    private val profileViewModel by activityViewModels<VisualizationResultViewModel>()
    private val sessionViewModel by activityViewModels<PersonalizedProfileViewModel>()
    private val flowViewModel by activityViewModels<FlowViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again on the next onViewCreated, with no duplicate observers.
        flowViewModel.events.observe(viewLifecycleOwner, Observer(OnceInvoker { flowType ->
            when (flowType) {
                FlowType.CONNECT_DEVICE_FLOW -> {
                    // These dialogs go on the activity's supportFragmentManager, not this
                    // fragment's own manager, so they belong to the activity; the tag names the
                    // instance in that manager.
                    AuthFlowHostFragment().show(requireActivity().supportFragmentManager, TAG_CONNECT_DEVICE)
                }
                FlowType.SIGNUP_FLOW -> {
                    FeatureSetFragment().show(requireActivity().supportFragmentManager, TAG_SIGNUP)
                }
                FlowType.AUTH_FLOW -> {
                    val loginFragment = LoginFragment()
                    // The login dialog opens with no prefilled user name or password and is marked
                    // as not coming from sign-up.
                    loginFragment.arguments = Bundle().apply {
                        putString("user_name", null)
                        putString("pass", null)
                        putBoolean("opened_from_sign_up", false)
                    }
                    loginFragment.show(requireActivity().supportFragmentManager, TAG_AUTH_FLOW)
                }
                // A null test type leaves the choice of test to TestFlowLauncher.launchWithLoading.
                FlowType.TEST_FLOW -> showVisualization(null)
                // MT and PTT events pin the test type, unlike TEST_FLOW.
                FlowType.TEST_FLOW_MT -> showVisualization(TestType.MT)
                FlowType.TEST_FLOW_PTT -> showVisualization(TestType.PTT)
                else -> {} // no-op
            }
        }))

        // Collection runs only while the view is at least STARTED and restarts each time it
        // returns there. A restart can deliver the same MtState again, so a dialog is only opened
        // when none is already shown.
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                profileViewModel.state.collect { data ->
                    when (data) {
                        is TestFlowState.MT -> if (parentFragmentManager.findFragmentByTag(TAG_RESULTS) == null) {
                            // Only the levels of the MT result's visualization are passed to the
                            // dialog.
                            PersonalizationResultsDialog.create(data.visualization.levels).apply {
                                lifecycleScope.launch {
                                    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                                        // Clear the shown result once the dialog is dismissed
                                        onDismissAction = {
                                            profileViewModel.mutableState.value = null
                                        }
                                    }
                                }
                            }.show(parentFragmentManager, TAG_RESULTS)
                        }

                        // Null means no result is waiting, for example after a dismissal cleared
                        // it.
                        null -> {}

                        else -> {}
                    }
                }
            }
        }

        binding.onboardedCardList.disclaimerBtn.setThrottledClickAction {
            // The title comes from the testflow module's resources and the body from this
            // module's, so both must exist for the sheet to show.
            val title = resources.getString(io.mimi.sdk.testflow.R.string.mimi_disclaimer_title)
            val body = resources.getString(R.string.mimi_disclaimer_body)
            val bottomSheetDialog = BottomSheetDialog(requireContext())
            // Inflating with a null root gives the view no parent, and setContentView below
            // attaches it to the sheet.
            val dialogView = bottomSheetDialog.layoutInflater.inflate(
                io.mimi.sdk.testflow.R.layout.mimi_dialog_info,
                null,
            )
            dialogView.findViewById<TextView>(io.mimi.sdk.testflow.R.id.titleTv).text = title
            dialogView.findViewById<TextView>(io.mimi.sdk.testflow.R.id.bodyTv).text = body
            // The action button dismisses the sheet through DismissDialogReference.
            dialogView.findViewById<TextView>(io.mimi.sdk.testflow.R.id.actionBtn).setThrottledClickAction(
                DismissDialogReference(
                    bottomSheetDialog,
                ),
            )
            bottomSheetDialog.setContentView(dialogView)
            bottomSheetDialog.show()
            // This runs on every click after the sheet is shown, so the send happens once per
            // opening.
            sessionViewModel.cardsFirst.send()
        }
    }

    /**
     * These tags identify dialogs in the fragment managers; TAG_RESULTS is also the lookup key
     * that blocks a second results dialog.
     */
    companion object{
        private const val TAG_AUTH_FLOW = "auth_flow_login"
        private const val TAG_SIGNUP = "auth_flow_register"
        private const val TAG_CONNECT_DEVICE = "auth_flow_connectdevice"
        private const val TAG_RESULTS = "personalization_results"
    }

    /**
     * The launcher receives this fragment and the test type, and onComplete stores the returned
     * visualization in the shared results state.
     */
    fun showVisualization(testType: TestType?) {
        TestFlowLauncher.launchWithLoading(this, testType,
            onComplete = { visualization ->
                profileViewModel.mutableState.value = visualization
            }
        )
    }
}

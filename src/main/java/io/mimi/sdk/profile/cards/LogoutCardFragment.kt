/*
 * Shows a card that is hidden or shown by a login flag from its own view model. Its label and icon
 * depend on whether the user held by the activity-scoped profile view model is verified. A
 * throttled tap opens a confirmation dialog whose confirm action goes to
 * LogoutDialogClickListener. The dialog's positive button reuses the label the user observer last
 * wrote, so that observer drives both the card and the dialog.
 */
package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.cards.BaseCardFragment
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import authflow.connectdevice.LogoutDialogClickListener
import app.ui.feedback.ViewHelper.setThrottledClick
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentLogoutCardBinding
import app.onboarding.LogoutCardViewModel
import profile.personalized.PersonalizedProfileViewModel
import profile.flow.isVerified

internal class LogoutCardFragment : BaseCardFragment(R.layout.mimi_fragment_logout_card) {
    /**
     * Activity-scoped, so this fragment sees the same user state as other fragments of the hosting
     * activity.
     */
    internal val logoutViewModel: PersonalizedProfileViewModel by activityViewModels()
    internal val uiPreferencesViewModel: UiPreferencesViewModel by activityViewModels()
    /**
     * Fragment-scoped, unlike the two view models above.
     */
    internal val cardViewModel: LogoutCardViewModel by viewModels()
    private val binding by viewBinding(MimiFragmentLogoutCardBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection only runs while the view lifecycle is at least STARTED; a false emission
        // hides the whole card view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            cardViewModel.hasLoginValueFlow.collect {
                view.isVisible = it
            }
        }
        logoutViewModel.userLiveData.observe(viewLifecycleOwner) { user: MimiUser? ->
            // Set text
            val text = when {
                // A null user gets an empty label and resource 0, so the card shows no icon.
                user == null -> null
                user.isVerified -> R.string.mimi_action_reset_user
                else -> R.string.mimi_action_reset_anon
            }?.let { getString(it) } ?: ""
            binding.logOutBtn.text = text
            // Set icon
            binding.logOutIcon.setImageResource(when {
                user == null -> 0
                user.isVerified -> R.drawable.mimi_ic_btn_sign_out
                else -> R.drawable.mimi_ic_btn_x
            })
        }

        view.setThrottledClick(BaseCardFragment.DEFAULT_ARGS) {
            AlertDialog.Builder(requireContext(), R.style.Dialog_Mimi).run {
                // The user is read at click time, so a null or unverified user gets the anonymous
                // wording.
                val user = logoutViewModel.userLiveData.value
                when {
                    user?.isVerified == true -> {
                        setTitle(R.string.mimi_action_reset_user_confirmation_title)
                        setMessage(R.string.mimi_action_reset_user_confirmation_message)
                    }
                    else -> {
                        setTitle(R.string.mimi_action_reset_anon_confirmation_title)
                        setMessage(R.string.mimi_action_reset_anon_confirmation_message)
                    }
                }
                // The button label is whatever the observer last set, for example the verified
                // reset text.
                setPositiveButton(
                    binding.logOutBtn.text,
                    LogoutDialogClickListener(this@LogoutCardFragment, 1)
                )
                // A null listener means Cancel only dismisses the dialog.
                setNegativeButton(R.string.mimi_generic_action_cancel, null)
                show()
            }
        }
    }
}

/*
 * Drives the onboarding screen. Once the view is created, it looks up the card views and, if
 * layout is already done, decides whether the estimate card stays dimmed until scrolling;
 * otherwise it hands that decision to a layout change listener. It then shows or hides the login
 * link according to the sign-up flag. While the screen is resumed, it collects forced-logout
 * events and resolves them through the activity-scoped view model. Each resume also reports the
 * intro screen when needed and sends the logger.
 */
package app.onboarding

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.ui3.ClickDispatcher
import app.ui4.DelegatingCallbacks
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.mimi.sdk.core.util.Log
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentOnboardingBinding
import io.mimi.sdk.ux.widget.StyledNumberPicker
import kotlinx.coroutines.launch
import profile.flow.ContextHolder
import profile.flow.ForcedLogOutCollector
import profile.flow.ForcedLogOutState

class OnboardingFragment : Fragment(R.layout.mimi_fragment_onboarding) {

    internal val log by Log
    val binding by viewBinding(MimiFragmentOnboardingBinding::bind)

    /**
     * Scoped to this fragment, unlike onboardingViewModel below, which is shared across the whole
     * activity.
     */
    private val loginViewModel by viewModels<OnboardingViewModel>()

    /**
     * Activity-scoped, so the forced-logout flow and its resolve call are shared with other
     * fragments of the same activity and outlive this fragment's view.
     */
    private val onboardingViewModel by activityViewModels<UserForcedLogOutViewModel>()

    /**
     * These views are assigned in onViewCreated. enableAllCards and dimEstimateCard read them, so
     * calling either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var createHearingIdCard: CardView
    lateinit var estimateHearingCard: CardView
    lateinit var testEarsBtn: Button
    internal lateinit var numberPicker: StyledNumberPicker
    lateinit var saveEstimateQuickly: Button

    private val scrollListener = DelegatingCallbacks(this)

    override fun onResume() {
        super.onResume()
        // The intro is reported only when anonymous use is off, while the logger is sent on every
        // resume regardless.
        if (!loginViewModel.anonymousEnabled)
            loginViewModel.analytics.reportShowIntro(false)

        loginViewModel.logger.send()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<CardView>(R.id.createHearingIdCard).also {
            createHearingIdCard = it
        }

        view.findViewById<CardView>(R.id.estimateHearingCard).also { card ->
            estimateHearingCard = card

            // Looked up inside createHearingIdCard rather than the estimate card, so the
            // assignment above must run first.
            testEarsBtn = createHearingIdCard.findViewById(R.id.testEarsBtn)
            numberPicker = card.findViewById(R.id.numberPicker)
            saveEstimateQuickly = card.findViewById(R.id.saveEstimateQuickly)
        }

        // Content taller than the scroll view dims the estimate card until the user scrolls.
        val rootView = requireView()
        // Heights mean something only after layout, so before it the decision is deferred to
        // OnboardingLayoutChangeListener.
        if (ViewCompat.isLaidOut(rootView) && !rootView.isLayoutRequested) {
            val useScrollableBehavior = with(binding.content) {
                val scrollView = getChildAt(0)
                // For example, a child 1800 px tall inside a 1200 px content view gives true, and
                // the estimate card is dimmed.
                scrollView.height > height
            }

            Log.newMessage(
                log.tag,
                3,
                "OnboardingFragment: useScrollableBehavior: $useScrollableBehavior",
                null
            )

            if (useScrollableBehavior) {
                dimEstimateCard(this)
            } else {
                enableAllCards(this)
            }
        } else {
            rootView.addOnLayoutChangeListener(OnboardingLayoutChangeListener(this))
        }

        binding.loginTv.apply {
            // The login link is hidden when sign-up is enabled and shown otherwise.
            visibility = if (loginViewModel.signUpEnabled) View.GONE else View.VISIBLE
        }

        // Reads back the visibility just set, so the click listener is attached only when the link
        // is shown.
        if (binding.loginTv.visibility == View.VISIBLE) {
            binding.loginTv.setOnClickListener(ClickDispatcher(this, 8))
        }

        val forcedLogOutState = ForcedLogOutState(
            onboardingViewModel.forcedLogOutFlow,
            ContextHolder(requireContext()),
        )
        lifecycleScope.launch {
            // Collection restarts on each resume and is cancelled on pause, so forced-logout
            // events are handled only while the screen is resumed.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                forcedLogOutState.userForcedLogOutEventFlow.collect(ForcedLogOutCollector(forcedLogOutState) {
                    val viewModel = onboardingViewModel
                    // resolve runs in the view model's scope, so it is not cancelled when the
                    // lifecycle block stops collecting.
                    viewModel.viewModelScope.launch {
                        viewModel.resolve()
                    }
                })
            }
        }
    }

    /**
     * Restores full opacity to both cards and makes the test button, picker and save button usable
     * again. The scroll listener that dimEstimateCard set on content stays attached.
     */
    internal fun enableAllCards(fragment: OnboardingFragment) {
        fragment.createHearingIdCard.apply {
            alpha = 1F
        }
        fragment.estimateHearingCard.apply {
            alpha = 1F
        }
        fragment.testEarsBtn.apply {
            isClickable = true
        }
        fragment.numberPicker.apply {
            isEnabled = true
        }
        fragment.saveEstimateQuickly.apply {
            isClickable = true
        }
    }

    /**
     * Dims only the estimate card to 0.3 alpha and disables its picker. testEarsBtn and
     * saveEstimateQuickly keep their current clickable state, and scrollListener is registered on
     * content.
     */
    internal fun dimEstimateCard(fragment: OnboardingFragment) {
        fragment.createHearingIdCard.apply {
            alpha = 1F
        }
        fragment.estimateHearingCard.apply {
            alpha = 0.3F
        }
        fragment.numberPicker.apply {
            isEnabled = false
        }

        fragment.binding.content.apply {
            setOnScrollChangeListener(scrollListener)
        }
    }
}

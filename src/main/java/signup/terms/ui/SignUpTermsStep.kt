/*
 * Sets up the sign-up terms step: attach casts the second section to SignUpTermsContentSection,
 * binds the error banner, scroll content and consent cards, and stores those bindings on the
 * section. The accessory button moves to the next step, hands it the current saved state, and then
 * fires clickTracker. screenViewTracker fires once attach has finished wiring. A banner click
 * stores an error string id under "signup_email_error" after navigating to step 1, and
 * onFlowClosed later shows that id in the banner and removes the key, so attach must run before
 * onFlowClosed.
 */
package signup.terms.ui

import android.app.Activity
import android.view.View
import app.flow.BaseFlowFragment
import app.flow.FlowLocation
import app.ui.binding.CardMessageBinding
import app.ui.binding.CheckCardBinding
import app.ui.binding.ErrorBinding
import app.ui.binding.ScrollContentBinding
import app.ui.feedback.ViewHelper.setClickAction
import app.ui.feedback.ViewHelper.setThrottledClickAction
import android.widget.TextView
import app.ui.listeners.CheckedChangeDispatcher
import app.util.openInWebInternal
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.signup.terms.SignUpTermsContentSection
import stepui.StepSection
import kotlin.reflect.KClass

class SignUpTermsStep(
        private val screenViewTracker : ScreenViewTracker= ScreenViewLogger(),
        private val clickTracker: ClickTracker = ClickLogger())
    : BaseFlowFragment(null)
{
    /**
     * attach casts its second section argument to this type, so any other type there throws
     * ClassCastException.
     */
    private val sectionKClass = SignUpTermsContentSection::class
    /**
     * Set only in attach; onFlowClosed reads it, so calling that first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentSection: SignUpTermsContentSection

    override val firstStepClass: KClass<out StepSection> get() = sectionKClass

    override fun attach(activity: Activity, first: StepSection?, second: StepSection?, third: StepSection?) {
        super.attach(activity, first, second, third)

        val section = second as SignUpTermsContentSection
        contentSection = section

        section.setupContent(true) {
            flowCoordinator.navigate(FlowLocation.Back)
        }

        // The id is stored after navigating, so it lands in the saved state of the step that is
        // current once step 1 is shown.
        section.errorBannerClicked = {
            flowCoordinator.navigate(FlowLocation.Step(1))
            flowCoordinator.currentStep.savedState.putInt("signup_email_error", R.string.mimi_signup_error_accountexists)
        }

        with (ErrorBinding.bindError(section.children)) {
            section.contentBinding = this
            val inc = this.content as CardMessageBinding
            section.footerBinding = inc
            val cardView = inc.cardView
            // The fade starts only at full opacity, so repeat clicks do not restart it, but
            // errorBannerClicked runs on every accepted click.
            cardView.setThrottledClickAction {
                if (cardView.alpha == 1f) {
                    cardView.animate().alpha(0f).setDuration(150)
                }
                section.errorBannerClicked()
            }
            (this.trailingView as TextView).setText(R.string.mimi_signup_title)
            this.textView.visibility = View.GONE

            // Later click and checkbox handlers read section.binding, so it must be set before
            // they run.
            section.binding = ScrollContentBinding.bind(section.children)
            section.binding.accessoryView.setThrottledClickAction {
                // The saved state is carried over to the step shown next.
                val savedStates = flowCoordinator.currentStep.savedState
                flowCoordinator.navigate(FlowLocation.Next)
                val nextStep = flowCoordinator.currentStep
                nextStep.savedState = savedStates

                clickTracker()
            }

            with(CheckCardBinding.bind(section.binding.scrollView)) {
                section.consentBinding = this

                // Both containers are disabled, and the card, label and text click actions below
                // handle toggling instead.
                firstContainer.isEnabled = false
                secondContainer.isEnabled = false

                // A link click must not also toggle the checkbox of its card.
                firstLabel.onLinkClick = {
                    section.suppressMarketingToggle = true
                    section.view.context.openInWebInternal("https://www.vendor.example/en/privacy/")
                }
                secondLabel.onLinkClick = {
                    section.suppressTermsToggle = true
                    section.view.context.openInWebInternal("https://www.vendor.example/en/terms/")
                }

                // The marketing checkbox goes through a shared dispatcher tagged 1, while the
                // terms checkbox is handled inline below.
                firstCheckBox.setOnCheckedChangeListener(CheckedChangeDispatcher(section, 1))
                secondCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    section.suppressTermsToggle = false
                    if (isChecked) {
                        secondText.text = section.binding.scrollView.resources.getString(R.string.mimi_signup_consent_legal_disagree_text)
                    } else {
                        secondText.text = section.binding.scrollView.resources.getString(R.string.mimi_signup_consent_legal_agree_text)
                    }
                }

                // Card, label and text all call the same helper, so each acts as one toggle target
                // for the marketing checkbox.
                firstCard.setClickAction {
                    SignUpTermsContentSection.toggleMarketingCheckbox(section)
                }
                firstLabel.setClickAction {
                    SignUpTermsContentSection.toggleMarketingCheckbox(section)
                }
                firstText.setClickAction {
                    SignUpTermsContentSection.toggleMarketingCheckbox(section)
                }

                secondCard.setClickAction {
                    SignUpTermsContentSection.toggleTermsCheckbox(section)
                }
                secondLabel.setClickAction {
                    SignUpTermsContentSection.toggleTermsCheckbox(section)
                }
                secondText.setClickAction {
                    SignUpTermsContentSection.toggleTermsCheckbox(section)
                }
            }

            // Runs last in attach, after all bindings and handlers exist.
            screenViewTracker()
        }
    }

    // StepFragment calls onFlowClosed when it resumes, so the banner shows when the step appears.
    override fun onFlowClosed() {
        // -1 means no error was stored; any other value is used as a string resource id, such as
        // the account-exists id set by a banner click.
        val err = flowCoordinator.currentStep.savedState.getInt("signup_email_error", -1)
        if (err > -1) {
            // The !! throws if attach has not assigned footerBinding.
            with (contentSection.footerBinding!!) {
                val cardView = this.cardView
                headerTextView.setText(err)
                // Restoring alpha 1 lets the next banner click start the fade-out again.
                cardView.animate().alpha(1f).setDuration(150)
                // Removed so the same error is not shown again on the next call.
                flowCoordinator.currentStep.savedState.remove("signup_email_error")
            }
        }
    }
}

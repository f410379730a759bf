package io.mimi.sdk.authflow.step.signup.terms

import android.view.View
import app.ui.binding.CardMessageBinding
import app.ui.binding.CheckCardBinding
import app.ui.binding.ErrorBinding
import app.ui.binding.ScrollContentBinding
import kotlinx.coroutines.sync.Mutex
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.BaseContentSection

/**
 * Signup terms content section.
 *
 * @param view The content view.
 */
internal class SignUpTermsContentSection(
    view: View,
) : BaseContentSection(view) {

    override val layoutResId = R.layout.mimi_content_signup_terms

    lateinit var binding: ScrollContentBinding
    lateinit var consentBinding: CheckCardBinding

    var contentBinding: ErrorBinding? = null
    var footerBinding: CardMessageBinding? = null

    var continueCallback: (() -> Any)? = null

    /** Taken when the account-exists banner is tapped: back to the details step with the error. */
    lateinit var errorBannerClicked: () -> Unit

    internal var suppressTermsToggle: Boolean = false
    internal var suppressMarketingToggle: Boolean = false

    private val updateLock = Mutex()

    fun updateContinueButton() = with(consentBinding) {
        // first: enable / disable cards
        secondContainer.isEnabled = secondCheckBox.isChecked
        // secondCheckBox is the box flipped by toggleTermsCheckbox, and firstCheckBox the one flipped
        // by toggleMarketingCheckbox.
        firstContainer.isEnabled = firstCheckBox.isChecked

        // second: update button
        binding.accessoryView.isEnabled = secondCheckBox.isChecked && firstCheckBox.isChecked
    }

    /**
     * Companion members can read the private suppress flags of the section they are given.
     */
    companion object {
        fun toggleTermsCheckbox(section: SignUpTermsContentSection) {
            // A set flag swallows exactly one toggle call and is then cleared; the checkbox is not
            // flipped for that call.
            if (section.suppressTermsToggle) {
                section.suppressTermsToggle = false
            } else {
                with(section.consentBinding) {
                    // Flipping isChecked does not refresh the cards or the button here;
                    // updateContinueButton has to run afterwards.
                    secondCheckBox.isChecked = !secondCheckBox.isChecked
                }
            }
        }

        fun toggleMarketingCheckbox(section: SignUpTermsContentSection) {
            if (section.suppressMarketingToggle) {
                section.suppressMarketingToggle = false
            } else {
                with(section.consentBinding) {
                    firstCheckBox.isChecked = !firstCheckBox.isChecked
                }
            }
        }
    }
}

/*
 * Opens an agreement screen for a clicked link index through the global router, with the
 * fragment's host activity.
 */
package app.signup2

import app.router3.RouterHub

class AgreementLinkClickHandler(
    private val fragment: SignUpFragment
) : (String, Int) -> Unit {

    override fun invoke(note: String, index: Int) {
        // Index 0 opens the user agreement and index 1 the privacy agreement. The note text is
        // ignored, and any other index does nothing.
        when (index) {
            0 -> fragment.activity?.let { host ->
                RouterHub.globalRouter.startUserAgreement(
                    host
                )
            }

            1 -> fragment.activity?.let { host ->
                RouterHub.globalRouter.startPrivacyAgreement(
                    host
                )
            }
        }
    }
}

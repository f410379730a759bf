package login

import app.router3.RouterHub

class UserAgreementLinkAction(
    private val fragment: LoginFragment,
) : Function2<String, Int, Unit> {
    override fun invoke(text: String, index: Int) {
        // index picks the link: 0 opens the user agreement, 1 the privacy agreement, and any other
        // value does nothing. Nothing opens while the fragment has no activity.
        when (index) {
            0 -> {
                fragment.activity?.let {
                    RouterHub.globalRouter.startUserAgreement(it)
                }
            }

            1 -> {
                fragment.activity?.let {
                    RouterHub.globalRouter.startPrivacyAgreement(it)
                }
            }
        }
    }
}

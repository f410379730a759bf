package anctest

import com.taltato.ear.two.anc.personalised.PersonalisedTestActivity

/**
 * Shows the failure dialog for a reported test error code; null is ignored.
 */
class TestStatusHandler(private val activity: PersonalisedTestActivity) : (Int?) -> Unit {
    override fun invoke(errorCode: Int?) {
        errorCode?.let { PersonalisedTestActivity.showFailureReason(activity, it) }
    }
}

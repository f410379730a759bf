/*
 * Fills a fragment transaction that brings the device page into fl_content and hides whatever
 * containerFragment held. It then records the device page as current and commits. Both circle
 * views are linked as shared elements only when neither is null.
 */
package app.home3

import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.taltato.home.R
import com.taltato.home.activity.FirstActivity

internal class FirstTransactionWithCircles(
    private val whiteCircle: View?,
    private val redCircle: View?,
    private val activity: FirstActivity
) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        // addSharedElement needs non-null views, so if either circle is missing there is no
        // transition and the page is added plainly.
        if (whiteCircle != null && redCircle != null) {
            transaction.add(R.id.fl_content, activity.deviceViewModelHolder)
            transaction.addSharedElement(whiteCircle, "white_circle")
            transaction.addSharedElement(redCircle, "red_circle")
            transaction.show(activity.deviceViewModelHolder)
        } else {
            transaction.add(R.id.fl_content, activity.deviceViewModelHolder)
            transaction.show(activity.deviceViewModelHolder)
        }

        // This is read before containerFragment is replaced, so hide receives the previous
        // fragment.
        val currentFragment = activity.containerFragment
        if (currentFragment != null) {
            transaction.hide(currentFragment)
        }
        activity.containerFragment = activity.deviceViewModelHolder
        // Commits even after the activity has saved its state, where commit would throw.
        transaction.commitAllowingStateLoss()
    }
}

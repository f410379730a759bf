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
        // Shared elements are added only when both circles exist; if either is null the fragment
        // is added without them.
        if (whiteCircle != null && redCircle != null) {
            transaction.doAdd(R.id.fl_content, activity.getDeviceViewModel(), null, 1)
            transaction.addSharedElement(whiteCircle, "white_circle")
            transaction.addSharedElement(redCircle, "red_circle")
            transaction.n(activity.getDeviceViewModel())
        } else {
            transaction.doAdd(R.id.fl_content, activity.getDeviceViewModel(), null, 1)
            transaction.n(activity.getDeviceViewModel())
        }

        // This is read before setCurrentFragment2 replaces it, so j receives the previous
        // fragment.
        val currentFragment = activity.getCurrentFragment2()
        if (currentFragment != null) {
            transaction.j(currentFragment)
        }
        activity.setCurrentFragment2(activity.getDeviceViewModel())
        transaction.f()
    }
}

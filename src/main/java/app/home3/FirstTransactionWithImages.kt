/*
 * Fills a fragment transaction that brings the first page into fl_content and hides the previous
 * containerFragment. It then records the first page as current and commits. The view and image are
 * shared as start_image and start_image_bg only when both are non-null.
 */
package app.home3

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentTransaction
import com.taltato.home.R
import com.taltato.home.activity.FirstActivity

internal class FirstTransactionWithImages(
    private val view: View?,
    private val imageView: ImageView?,
    private val activity: FirstActivity
) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        // If either view is null, no transition is set up and the page is added plainly.
        if (view != null && imageView != null) {
            transaction.add(R.id.fl_content, activity.firstPageHolder)
            transaction.addSharedElement(view, "start_image")
            transaction.addSharedElement(imageView, "start_image_bg")
            transaction.show(activity.firstPageHolder)
        } else {
            transaction.add(R.id.fl_content, activity.firstPageHolder)
            transaction.show(activity.firstPageHolder)
        }

        // This is read before containerFragment is replaced, so hide receives the previous
        // fragment.
        val currentFragment = activity.containerFragment
        if (currentFragment != null) {
            transaction.hide(currentFragment)
        }
        activity.containerFragment = activity.firstPageHolder
        transaction.commitAllowingStateLoss()
    }
}

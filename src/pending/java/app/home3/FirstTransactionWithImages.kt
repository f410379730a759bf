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
        // Shared elements are added only when both views exist; if either is null the first page
        // is added without them.
        if (view != null && imageView != null) {
            transaction.doAdd(R.id.fl_content, activity.getFirstPageHolder(), null, 1)
            transaction.addSharedElement(view, "start_image")
            transaction.addSharedElement(imageView, "start_image_bg")
            transaction.n(activity.getFirstPageHolder())
        } else {
            transaction.doAdd(R.id.fl_content, activity.getFirstPageHolder(), null, 1)
            transaction.n(activity.getFirstPageHolder())
        }

        // This is read before setCurrentFragment2 replaces it, so j receives the previous
        // fragment.
        val currentFragment = activity.getCurrentFragment2()
        if (currentFragment != null) {
            transaction.j(currentFragment)
        }
        activity.setCurrentFragment2(activity.getFirstPageHolder())
        transaction.f()
    }
}

/*
 * When given true, makes the activity's product list adapter rebind every row; false does nothing.
 * The activity binding must be a ProductListBinding or the cast throws.
 */
package earphone.support

import com.taltato.support.SupportActivity
import feedback.databinding.ProductListBinding

internal class RefreshOnShowListener(
    private val activity: SupportActivity,
) : (Boolean) -> Unit {
    override operator fun invoke(show: Boolean) {
        if (show) (activity.binding as ProductListBinding).recyclerView?.adapter?.notifyDataSetChanged()
    }
}

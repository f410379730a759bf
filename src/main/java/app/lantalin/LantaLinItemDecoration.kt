/*
 * Adds spacing to each row in the LantaLinDialog list: 24dp below every item and 24dp on the
 * trailing side. It uses the left edge when the dialog's device list is laid out right to left,
 * and the right edge otherwise.
 */
package app.lantalin

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.control.binding.LantaLinListBinding
import app.control.binding.ScanListBinding
import app.text.DisplayUtils
import com.taltato.control.dialog.LantaLinDialog

class LantaLinItemDecoration(
    private val activity: Activity,
    private val dialog: LantaLinDialog
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val binding: ScanListBinding? = dialog.binding
        val listBinding: LantaLinListBinding? = binding?.listBinding
        val deviceList: View? = listBinding?.deviceList
        outRect.bottom = DisplayUtils.dpToPxRounded(activity, 24f)
        // If the dialog binding, list binding or device list is not available yet, the row falls
        // back to right-side spacing, as in a left-to-right layout.
        if (binding != null && listBinding != null && deviceList != null && deviceList.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.left = DisplayUtils.dpToPxRounded(activity, 24f)
        } else {
            outRect.right = DisplayUtils.dpToPxRounded(activity, 24f)
        }
    }
}

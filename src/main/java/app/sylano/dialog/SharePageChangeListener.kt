/*
 * Records the selected share page on the dialog and highlights its indicator dot while dimming the
 * others.
 */
package app.sylano.dialog

import androidx.viewpager2.widget.ViewPager2
import app.databinding.ShareDialogBindingBase
import com.taltato.telrolio.equalizer.dialog.ShareDialog

class SharePageChangeListener(
    private val shareDialog: ShareDialog,
    private val binding: ShareDialogBindingBase
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        shareDialog.currentPosition = position
        var i = 0
        // Walks exactly nine indicator children: the selected one gets full opacity and the rest
        // get 0.3. For example, position 2 sets child 2 to 1 and children 0, 1 and 3 through 8 to
        // 0.3.
        while (i < 9) {
            if (i != position) {
                binding.indicatorGroup.getChildAt(i).alpha = 0.3f
            } else {
                binding.indicatorGroup.getChildAt(i).alpha = 1f
            }
            i++
        }
    }
}

/*
 * Keeps the guide dialog's current page in step with the pager by storing the selected position
 * and then refreshing the navigation dots and labels.
 */
package app.sylano.dialog

import androidx.viewpager2.widget.ViewPager2

class GuidePageChangeListener(
    private val dialog: SylanoGuideDialog
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        dialog.currentPage = position
        dialog.updateNavigation()
    }
}

/*
 * Copies the ViewPager2 selected page into the guide activity's currentPage, then has it redraw
 * its page indicators.
 */
package app.guide

import androidx.viewpager2.widget.ViewPager2
import com.taltato.telrolio.guide.BaseGuideActivity

class GuidePageListener(private val guideActivity: BaseGuideActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        guideActivity.currentPage = position
        guideActivity.updatePageIndicators()
    }
}

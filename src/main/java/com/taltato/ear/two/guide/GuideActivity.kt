/*
 * Gives the base guide screen four pages, each pairing a text string and an image with one span of
 * animation frames. The spans are contiguous: 61–187, 188–348, 349–509 and 510–700.
 */
package com.taltato.ear.two.guide

import app.guide.FragmentItem
import com.taltato.ear.two.R
import com.taltato.telrolio.guide.BaseGuideActivity

class GuideActivity : BaseGuideActivity() {

    override fun setupWindowFeatures() {
        // Each page starts one frame after the previous page's end, so the spans never overlap,
        // and pairEndFrame equals the last page's end frame.
        page0StartFrame = 61;   page0EndFrame = 187
        page1StartFrame = 188;  page1EndFrame = 348
        page2StartFrame = 349;  page2EndFrame = 509
        page3StartFrame = 510;  page3EndFrame = 700
        pairEndFrame = 700
    }

    override fun onGuidePagesReady() {
        // Pages are appended in span order, so the nth page added corresponds to the nth frame
        // span.
        guidePages.add(FragmentItem(getString(R.string.ear_press_guide1), R.drawable.ic_guide1_image))
        guidePages.add(FragmentItem(getString(R.string.ear_press_guide2), R.drawable.ic_guide2_image))
        guidePages.add(FragmentItem(getString(R.string.ear_press_guide3), R.drawable.ic_guide3_image))
        guidePages.add(FragmentItem(getString(R.string.ear_two_guide4), R.drawable.ic_guide4_image))
    }
}

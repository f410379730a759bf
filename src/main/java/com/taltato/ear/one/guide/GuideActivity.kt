package com.taltato.ear.one.guide

import com.taltato.ear.one.R
import com.taltato.telrolio.guide.BaseGuideActivity
import app.guide.FragmentItem

/**
 * GuideActivity uses BaseGuideActivity to create a guide flow.
 * It sets the animation frame ranges and sets up the guide pages.
 */
class GuideActivity : BaseGuideActivity() {

    /**
     * Each page starts one frame after the previous page ends (61–220, 221–390, 391–540, 541–800),
     * so the ranges never overlap; pairEndFrame 811 lies beyond page 3.
     */
    override fun setupWindowFeatures() {
        // Define the frame ranges for each page
        page0StartFrame = 61
        page0EndFrame = 220

        page1StartFrame = 221
        page1EndFrame = 390

        page2StartFrame = 391
        page2EndFrame = 540

        page3StartFrame = 541
        page3EndFrame = 800

        pairEndFrame = 811
    }

    /**
     * The order of these adds sets the page order; the four items line up with the page0–page3
     * frame ranges.
     */
    override fun onGuidePagesReady() {
        // Add guide page items to the `guidePages` list
        guidePages.add(
            FragmentItem(
                getString(R.string.ear_one_guide1), R.drawable.ic_ear_one_guide1_image
            )
        )
        guidePages.add(
            FragmentItem(
                getString(R.string.ear_one_guide2), R.drawable.ic_ear_one_guide2_image
            )
        )
        guidePages.add(
            FragmentItem(
                getString(R.string.ear_one_guide3), R.drawable.ic_ear_one_guide3_image
            )
        )
        guidePages.add(
            FragmentItem(
                getString(R.string.ear_one_guide4), R.drawable.ic_ear_one_guide4_image
            )
        )
    }
}

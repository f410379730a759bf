/*
 * Gives the base guide its animation frame ranges and four text-and-image pages.
 */
package com.taltato.ear.stick.guide

import com.taltato.ear.stick.R
import com.taltato.telrolio.guide.BaseGuideActivity
import app.guide.FragmentItem

/**
 * GuideActivity for Ear Stick.
 */
class GuideActivity : BaseGuideActivity() {
    override fun setupWindowFeatures() {
        // The ranges are contiguous, with each page ending on the frame where the next begins
        // (page 0 covers 60 to 189, page 1 starts at 189). Pairing ends at 674, 16 frames after
        // page 3.
        page0StartFrame = 60;  page0EndFrame = 189
        page1StartFrame = 189; page1EndFrame = 349
        page2StartFrame = 349; page2EndFrame = 518
        page3StartFrame = 518; page3EndFrame = 658
        pairEndFrame = 674
    }

    override fun onGuidePagesReady() {
        guidePages.add(FragmentItem(getString(R.string.ear_press_guide1), R.drawable.ic_guide1_image))
        guidePages.add(FragmentItem(getString(R.string.ear_press_guide2), R.drawable.ic_guide2_image))
        guidePages.add(FragmentItem(getString(R.string.ear_press_guide3), R.drawable.ic_guide3_image))
        guidePages.add(FragmentItem(getString(R.string.ear_press_guide4), R.drawable.ic_guide4_image))
    }
}

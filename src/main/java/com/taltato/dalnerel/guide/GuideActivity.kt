/*
 * Sets up the earbud guide. It supplies the animation frame ranges that the base guide activity
 * uses for each page, and appends three pages of text and image to guidePages.
 */
package com.taltato.dalnerel.guide

import android.util.Log
import app.guide.FragmentItem
import com.taltato.dalnerel.R
import com.taltato.telrolio.guide.BaseGuideActivity

class GuideActivity : BaseGuideActivity() {

    override fun setupWindowFeatures() {
        // Override frame number range.
        page0StartFrame = 61
        page0EndFrame = 190
        page1StartFrame = 191
        page1EndFrame = 349
        page2StartFrame = 350
        page2EndFrame = 509
        page3StartFrame = 510
        page3EndFrame = 700
        pairEndFrame = 700
    }

    override fun onGuidePagesReady() {

        // The text is a heading line ending in a colon, followed by one action per line.
        val control2Text = "${getString(R.string.control_double_tap)}:\n${getString(R.string.control_skip_forward)}\n${getString(R.string.control_answer_hang_up)}"
        guidePages.add(FragmentItem(control2Text, R.drawable.ic_guide2_image))

        val control3Text = "${getString(R.string.control_triple_tap)}:\n${getString(R.string.control_skip_back)}\n${getString(R.string.control_decline_incoming_call)}"
        guidePages.add(FragmentItem(control3Text, R.drawable.ic_guide3_image))

        guidePages.add(FragmentItem(getString(R.string.ear_one_guide3), R.drawable.ic_guide4_image))

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("ApplicationViewModel", "GuideActivity destory")
    }
}

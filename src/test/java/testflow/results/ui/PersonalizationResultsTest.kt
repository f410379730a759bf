/*
 * Shows the results dialog built from two level items on a bare AppCompatActivity and checks that
 * its bars view holds those same levels. It then clicks the disclaimer button and checks that a
 * newer dialog with the disclaimer title is showing. The main looper is idled after each step so
 * that pending UI work runs before any dialog is looked up.
 */
package testflow.results.ui

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.mimi.sdk.core.model.personalization.PersonalizationLevelsItem
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.results.personalization.SoundLevelBarsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The results sheet shows the levels it was made with, and its disclaimer. */
@RunWith(RobolectricTestRunner::class)
class PersonalizationResultsTest {

    @Test
    fun theSheetShowsTheGivenLevelsAndOpensTheDisclaimer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val levels = listOf(
            PersonalizationLevelsItem(0.2f, 0.5f, 0.6f),
            PersonalizationLevelsItem(0.3f, 0.4f, 0.7f),
        )

        PersonalizationResultsDialog.create(levels).show(activity.supportFragmentManager, "results")
        // This drains the queued fragment transaction, so the sheet's dialog exists when it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()

        assertEquals(levels, sheet.findViewById<SoundLevelBarsView>(R.id.soundLevelBars)!!.levels)

        sheet.findViewById<TextView>(R.id.disclaimerBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The latest dialog is now the one the click opened, not the sheet, and the title check
        // tells them apart.
        val disclaimer = ShadowDialog.getLatestDialog()
        assertTrue(disclaimer.isShowing)
        assertEquals(activity.getString(R.string.mimi_disclaimer_title),
            disclaimer.findViewById<TextView>(R.id.titleTv)!!.text.toString())
    }
}

package app.click

import android.view.View
import com.taltato.ear.two.equalizer.PersonalisedSoundDialog

/**
 * Click on the "softer" tab of the personalised sound dialog: switches the dialog's view model to
 * the softer mode. A click before the dialog has a view model does nothing.
 */
class DialogActionClickListener(
    private val dialog: PersonalisedSoundDialog,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.personalisedViewModel?.changeToSofter()
    }
}

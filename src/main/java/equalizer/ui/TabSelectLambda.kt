/*
 * Stores the chosen mode in the dialog's view model, then selects every tab whose Int tag equals
 * that mode.
 */
package equalizer.ui

import app.binding.PersonalisedSoundDialogBinding
import com.taltato.ear.two.equalizer.PersonalisedSoundDialog

internal class TabSelectLambda(
    private val dialog: PersonalisedSoundDialog,
    private val binding: PersonalisedSoundDialogBinding
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val mode = obj as Int?
        val vm = dialog.personalisedViewModel
        vm?.selectedMode?.set(mode)
        val tabCount = binding.tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            // The tags are the Ints set in TabSetupLambda's addTab, so equals matches mode 1 to
            // the tab tagged 1.
            if (tab?.tag == mode) {
                binding.tabLayout.selectTab(tab, true)
            }
        }
    }
}

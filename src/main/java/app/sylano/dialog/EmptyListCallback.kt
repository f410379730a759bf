/*
 * A list callback whose invoke does nothing with the list it receives.
 */
package app.sylano.dialog

import com.taltato.telrolio.equalizer.dialog.ImportProfileDialog

class EmptyListCallback(
    dialog: ImportProfileDialog
) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {}
}

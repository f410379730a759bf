package search.ui

/**
 * Closes the search popup window once the fade-out has run; posted by SearchDialog.dismiss. The
 * action number names the step posted (1: close the window).
 */
internal class DismissRunnable(private val dialog: SearchDialog, private val action: Int) : Runnable {
    override fun run() {
        dialog.popupWindow?.dismiss()
    }
}

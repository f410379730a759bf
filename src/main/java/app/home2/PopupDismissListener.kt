package app.home2

/**
 * Clears the fragment's popup when the ANC popup goes away, so the next tap can open it again.
 */
class PopupDismissListener(private val fragment: HomeFragment) : Function1<Int, Unit> {
    override fun invoke(reason: Int) {
        fragment.bottomPopup = null
    }
}

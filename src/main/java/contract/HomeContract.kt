package contract

/**
 * Calls between the home screen's host (DrawerActivity) and its device page (HomeFragment). Each
 * side overrides the calls meant for it; the others do nothing.
 */
interface HomeContract {
    /** Host: progress (0 to 1) of the device page's battery fade-in. */
    fun onAnimationProgress(progress: Float) {}

    /** Host: whether a firmware update is waiting. */
    fun onUpdateIndicatorChanged(hasUpdate: Boolean) {}

    /** Host: the alpha of its toolbar. */
    fun setToolbarAlpha(alpha: Float) {}

    /** Device page: connect the selected device. */
    fun connectDevice() {}

    /** Device page: start pairing a device. */
    fun startPairing() {}

    /** Device page: close its bottom popup. */
    fun dismissBottomPopup() {}

    /** Device page: the host has started. */
    fun onStarted() {}

    /** Device page: slide progress of its panel. */
    fun onSlideProgress(offset: Float) {}

    /** Device page: its panel expanded or collapsed. */
    fun onStateChanged(expand: Boolean) {}
}

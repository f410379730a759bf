package helpers

/**
 * Scale state of the personalization results view: the number of sound levels on its scale and
 * whether the user has opened the disclaimer that explains it.
 */
internal class ScalesHelper(val levelCount: Int) {
    var disclaimerShown = false
        private set

    fun onDisclaimerShown() {
        disclaimerShown = true
    }
}

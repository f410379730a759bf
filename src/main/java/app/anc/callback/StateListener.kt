/*
 * Callback for ANC state changes, with an optional level-change hook that does nothing by default.
 */
package app.anc.callback

interface StateListener {
    fun onStateChanged(anc:Int)

    fun onLevelChanged(type: Int, value: Int) {}
}

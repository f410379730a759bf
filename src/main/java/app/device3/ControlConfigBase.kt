package app.device3

/**
 * The gestures a model offers on its controls page.
 */
open class ControlConfigBase {
    val actions = ArrayList<ControlAction>()
}

/*
 * Reloads the selection step's headphones, with a one-second wait after a failed attempt.
 */
package app.galnoren

class ReloadHeadphonesFunction(private val step: SetUpHeadphonesSelectionStep) : () -> Unit {

    override fun invoke() {
        step.loadHeadphones(true)
    }

}

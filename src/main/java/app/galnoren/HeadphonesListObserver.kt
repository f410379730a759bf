/*
 * Pushes each new headphone list into the selection step's adapter, then redraws that step's
 * views.
 */
package app.galnoren

import io.mimi.sdk.core.model.headphones.Headphone

class HeadphonesListObserver(private val step: SetUpHeadphonesSelectionStep) : (List<Headphone>?) -> Unit {

    override fun invoke(list: List<Headphone>?) {
        step.headphoneAdapter.headphoneList = list
        step.refreshViewState()
    }
}

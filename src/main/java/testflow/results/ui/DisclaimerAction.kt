/*
 * Shows the disclaimer title and body in an InfoDialog built on the results view's context, then
 * tells the view's scaleHelper that the disclaimer was shown.
 */
package testflow.results.ui

import interruption.InfoDialog
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.results.PersonalizationResultsView

internal class DisclaimerAction(private val resultsView: PersonalizationResultsView) : () -> Unit {
    override fun invoke() {
        val title = resultsView.context.getString(R.string.mimi_disclaimer_title)
        val body = resultsView.context.getString(R.string.mimi_disclaimer_body)

        InfoDialog(resultsView.context)
            .show(title, body)
        resultsView.scaleHelper.onDisclaimerShown()
    }
}

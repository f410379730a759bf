/*
 * Supplies the coordinator flow for a sign-up sequence, which the base class builds when its view
 * is created.
 */
package app.authflow

import app.flow.Flow
import app.signup.SignUpDetailsPresenter
import signup.SignUpPasswordSection
import signup.result.SignUpResultStep
import signup.terms.ui.SignUpTermsStep
import authflow.welcome.SignUpWelcomePresenter

internal class FeatureSetFragment : CoordinatedFragment() {
    override fun createFlow(): Flow {
        // The Flow receives these steps in this array order.
        val steps = arrayOf(
            SignUpWelcomePresenter(),
            SignUpDetailsPresenter(),
            SignUpPasswordSection(),
            SignUpTermsStep(),
            SignUpResultStep()
        )
        return Flow(steps.toList())
    }
}

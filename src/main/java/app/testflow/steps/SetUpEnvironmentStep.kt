/*
 * Defines the environment-setup step of the test flow, building its toolbar, header, footer and
 * description from string resources and passing the wireless callback to BaseStep. Attaching the
 * footer logs the setup-start event and installs a next-click handler. While a wireless connection
 * is reported, that handler takes the next location from FooterNextAction and may log the
 * headphones-check event; otherwise it advances to Next.
 */
package app.testflow.steps

import android.app.Activity
import android.content.Context
import app.audio.InterruptionCallback
import app.content.StepContent
import app.flow.FlowLocation
import app.flow.SimpleStepData
import app.flow.ToolbarData
import app.footer.FooterNextAction
import app.step.BaseStep
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.steps.setup.environment.SetUpEnvironmentContentSection
import io.mimi.sdk.ux.flow.view.FooterSection
import stepui.StepSection
import testflow.TestEventLogger

/**
 * Step responsible for the environment setup details
 */
internal class SetUpEnvironmentStep(
    ctx: Context,
    onWirelessConnected: InterruptionCallback,
    private val trackTestSetupHeadphonesCheckSetUseCase: TestEventLogger,
    private val trackTestSetupStartUseCase: TestEventLogger,
) : BaseStep(
    content = StepContent(
        SimpleStepData(
            toolbarData = ToolbarData(ctx.getString(R.string.mimi_flow_setup_title), true),
            headerText = ctx.getString(R.string.mimi_flow_setup_environment_header),
            footerText = ctx.getString(R.string.mimi_generic_action_next)
        ),
        sectionText = ctx.getString(R.string.mimi_flow_setup_environment_description)
    ),
    onWirelessConnectionEvent = onWirelessConnected
) {

    override val contentSectionClass = SetUpEnvironmentContentSection::class

    private lateinit var footerSection: FooterSection

    override fun attachFooter(
        activity: Activity,
        header: StepSection,
        content: StepSection,
        footer: StepSection
    ) {
        super.attachFooter(activity, header, content, footer)
        // The cast throws ClassCastException if the given footer is not a FooterSection.
        footerSection = footer as FooterSection
        // Sent on each attachFooter call, not on each click.
        trackTestSetupStartUseCase.sendEvent()
        footerSection.setOnNextClickListener {
            // while connected, the footer action decides the next location
            if (isWirelessConnected) {
                // compute returns a pair: the location to publish and whether to log the
                // headphones check.
                val state = FooterNextAction.compute(this)
                // still emit the state update
                stepState().value = state.first
                // send the headphones check event when requested
                if (state.second) trackTestSetupHeadphonesCheckSetUseCase.sendEvent()
            } else {
                stepState().value = FlowLocation.Next
            }
        }
    }
}

/*
 * Setup step where the user picks a year of birth on a number picker. attachFooter must run first:
 * it casts the sections it receives, seeds the shared companion default, bounds the picker and
 * wires the Next button. onStepShown later reads the picker back, stores the year in the companion
 * field and passes it to onYearChanged. A later instance of the step therefore opens on the last
 * chosen year. onFlowClosed only sends an appearance event.
 */
package app.setup.yob

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import app.audio.InterruptionCallback
import app.flow.FlowLocation
import app.flow.SimpleStepData
import app.flow.ToolbarData
import app.ui.binding.ShimmerBinding
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.steps.setup.yob.YoBContentSection
import io.mimi.sdk.ux.flow.ButtonFooterSection
import io.mimi.sdk.ux.widget.StyledNumberPicker
import java.util.Calendar
import app.content.StepContent
import app.footer.FooterNextAction
import app.step.BaseStep
import stepui.StepSection
import testflow.TestEventLogger
import testflow.TestEventSender
import testflow.UserFlowEventReporter

internal class YearOfBirthStep(
    ctx: Context,
    onWirelessConnected: InterruptionCallback,
    private val onYearChanged: (Int) -> Unit,
    private val trackTestSetupHeadphonesCheckSetUseCase: TestEventLogger,
    private val trackTestSetupYobSetUseCase: TestEventSender,
    private val trackTestSetupYobInputAppearUseCase: UserFlowEventReporter
) : BaseStep(
    StepContent(
        SimpleStepData(
            toolbarData = ToolbarData(
                title = ctx.getString(R.string.mimi_flow_setup_title),
                isUpButtonVisible = true
            ),
            headerText = ctx.getString(R.string.mimi_flow_setup_yob_title),
            footerText = ctx.getString(R.string.mimi_generic_action_next)
        ),
        sectionText = ctx.getString(R.string.mimi_flow_setup_yob_prompt)
    ),
    onWirelessConnected
) {
    /**
     * Assigned only by attachFooter's casts.
     */
    private lateinit var contentSection: YoBContentSection
    private lateinit var footerSection: ButtonFooterSection

    override val contentSectionClass = YoBContentSection::class

    override fun attachFooter(
        activity: Activity,
        header: StepSection,
        content: StepSection,
        footer: StepSection
    ) {
        super.attachFooter(activity, header, content, footer)
        // Zero means no year has been stored yet, so the first attach seeds a default 30 years
        // back, for example 2000 when the current year is 2030.
        if (defaultYearOfBirth == 0) {
            defaultYearOfBirth = Calendar.getInstance()[Calendar.YEAR] - 30
        }

        // Throws ClassCastException if the flow supplies sections of other types.
        contentSection = content as YoBContentSection
        footerSection = footer as ButtonFooterSection

        val yearNow = Calendar.getInstance()[Calendar.YEAR]
        // The picker allows ages 10 through 100; with a current year of 2030 it spans 1930 to
        // 2020, and the seeded 2000 falls inside.
        val minYear = yearNow - 100
        val maxYear = yearNow - 10
        val defaultYear = defaultYearOfBirth

        val view = contentSection.view
        val numberPicker = R.id.numberPicker
        // findChildViewById returns null when the view has no child with this id, and that case
        // throws with the resource name.
        val picker = ViewBindings.findChildViewById<StyledNumberPicker>(view, numberPicker)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(numberPicker)
            )
        // The picker is stored as the binding content; onStepShown reads it back by casting.
        contentSection.binding = ShimmerBinding(view as FrameLayout, picker, 2)
        picker.minValue = minYear
        picker.maxValue = maxYear
        picker.value = defaultYear

        // Each Next tap sends the year-set event before navigating. With wireless connected,
        // FooterNextAction.compute picks the destination and a flag, and the headphones-check
        // event fires only when the flag is true. Otherwise the flow moves to Next.
        footerSection.setOnNextClickListener {
            trackTestSetupYobSetUseCase.sendDefaultEvent()
            if (isWirelessConnected) {
                val (loc, outcome) = FooterNextAction.compute(this)
                flowCoordinator.navigate(loc)
                if (outcome) trackTestSetupHeadphonesCheckSetUseCase.sendEvent()
            } else {
                flowCoordinator.navigate(FlowLocation.Next)
            }
        }
    }

    // Runs when the step's fragment pauses (StepFragment's onPause calls onStepShown).
    override fun onStepShown() {
        super.onStepShown()
        // Requires attachFooter to have run first, otherwise the lateinit access throws. Saves the
        // year so returning here starts from it.
        defaultYearOfBirth = (contentSection.binding?.content as StyledNumberPicker).value
        onYearChanged(defaultYearOfBirth)
    }

    // Runs when the step's fragment resumes.
    override fun onFlowClosed() {
        super.onFlowClosed()
        trackTestSetupYobInputAppearUseCase.sendEvent()
    }

    companion object {
        @JvmStatic
        var defaultYearOfBirth: Int = 0
    }
}

/*
 * Shows the detail page for one test type inside the setup flow, with the content section as its
 * first step. attach runs after the base class has wired the sections. It reads the current type
 * from testTypeProvider, fills title, subtitle and explainer from specsOf, and hides the
 * illustration views that belong to every other type. The action button calls onShown and records
 * two analytics events. clearDisposables sends the session events after the base cleanup.
 */
package setup.testtype

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import analytics.events.TestSelectionTrackingEvent
import analytics.events.TestSelectionViewDetailsTrackingEvent
import app.analytics.events.FlowEventDispatcher
import app.analytics.events.SessionEventDispatcher
import app.flow.SimpleStepData
import app.flow.ToolbarData
import app.ui.feedback.ViewHelper.setThrottledClickAction
import app.util.copyMap
import app.util.withTestType
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.testflow.steps.setup.testtype.TestTypeDetailContentSection
import kotlin.reflect.KClass
import app.flow.BaseFlowFragment
import stepui.StepSection

internal class TestTypeDetailView(
    ctx: Context,
    private val testTypeProvider: () -> TestType,
    private val onShown: () -> Unit
) : BaseFlowFragment(ToolbarData(ctx.getString(R.string.mimi_flow_setup_title), true)) {

    /**
     * The flow opens on the detail content section, and no overlay or root step is declared.
     */
    override val firstStepClass: KClass<out StepSection> = TestTypeDetailContentSection::class

    override val overlayStepClass: KClass<out StepSection>?
        get() = null

    override val rootStepClass: KClass<out StepSection>?
        get() = null

    /**
     * Assigned in attach, so reading it before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var contentSection: TestTypeDetailContentSection

    /**
     * Its events are sent when this view clears its disposables.
     */
    private val sessionEvents = SessionEventDispatcher()
    /**
     * Supplies the analytics service for the view-details event tracked on button tap.
     */
    private val trackingEmitter = FlowEventDispatcher()

    override fun attach(
        activity: Activity,
        headerSection: StepSection?,
        contentSection: StepSection?,
        footerSection: StepSection?
    ) {
        // The base attach runs first so the sections are in place before this view reads them.
        super.attach(
            activity,
            headerSection,
            contentSection,
            footerSection
        )

        // The cast throws when the section passed in is not a TestTypeDetailContentSection,
        // including when it is null.
        this.contentSection = contentSection as TestTypeDetailContentSection

        // The type is read once here and reused for the texts, the view hiding and the selection
        // event.
        val testType = testTypeProvider()
        val specs = specsOf(testType)

        val view = this.contentSection.children

        // Resolves every required view of the layout; yields the id of the first one that is missing
        val missingId: Int = run {
            val actionBtn = ViewBindings.findChildViewById<Button>(view, R.id.actionBtn) ?: return@run R.id.actionBtn
            val explainerTv = ViewBindings.findChildViewById<TextView>(view, R.id.explainerTv) ?: return@run R.id.explainerTv
            // These lookups keep no result; they only make attach fail fast when any illustration
            // view of either type is absent.
            ViewBindings.findChildViewById<TextView>(view, R.id.mtAnnotationAboveTv) ?: return@run R.id.mtAnnotationAboveTv
            ViewBindings.findChildViewById<TextView>(view, R.id.mtAnnotationBelowTv) ?: return@run R.id.mtAnnotationBelowTv
            ViewBindings.findChildViewById<ImageView>(view, R.id.mtBottomIv) ?: return@run R.id.mtBottomIv
            ViewBindings.findChildViewById<ImageView>(view, R.id.mtGirlIv) ?: return@run R.id.mtGirlIv
            ViewBindings.findChildViewById<Guideline>(view, R.id.mtMiddle) ?: return@run R.id.mtMiddle
            ViewBindings.findChildViewById<ImageView>(view, R.id.mtSmallGirlIv) ?: return@run R.id.mtSmallGirlIv
            ViewBindings.findChildViewById<ImageView>(view, R.id.mtSmallGuyIv) ?: return@run R.id.mtSmallGuyIv
            ViewBindings.findChildViewById<ImageView>(view, R.id.mtTopIv) ?: return@run R.id.mtTopIv
            ViewBindings.findChildViewById<TextView>(view, R.id.pttAnnotationAboveTv) ?: return@run R.id.pttAnnotationAboveTv
            ViewBindings.findChildViewById<TextView>(view, R.id.pttAnnotationBelowTv) ?: return@run R.id.pttAnnotationBelowTv
            ViewBindings.findChildViewById<ImageView>(view, R.id.pttBottomIv) ?: return@run R.id.pttBottomIv
            ViewBindings.findChildViewById<ImageView>(view, R.id.pttGirlIv) ?: return@run R.id.pttGirlIv
            ViewBindings.findChildViewById<Guideline>(view, R.id.pttMiddle) ?: return@run R.id.pttMiddle
            ViewBindings.findChildViewById<ImageView>(view, R.id.pttTopIv) ?: return@run R.id.pttTopIv
            val subtitleTv = ViewBindings.findChildViewById<TextView>(view, R.id.subtitleTv) ?: return@run R.id.subtitleTv
            val titleTv = ViewBindings.findChildViewById<TextView>(view, R.id.titleTv) ?: return@run R.id.titleTv
            // Root of the detail layout
            view as ConstraintLayout

            // The texts come from the spec, so for PTT the title is the ptt selection title
            // string.
            titleTv.setText(specs.title)
            subtitleTv.setText(specs.subtitle)
            explainerTv.setText(specs.explainer)

            actionBtn.setThrottledClickAction {
                // onShown runs before either event is tracked.
                onShown()

                // The provider is read again at tap time, so this event carries the type current
                // at that moment, which can differ from the one captured in attach.
                val shownTestType = testTypeProvider()

                trackingEmitter.analyticsService.track(
                    TestSelectionViewDetailsTrackingEvent(
                        properties = emptyMap<String, Any>().copyMap().withTestType(shownTestType)
                    )
                )
                // The selection event goes through the content section's own state holder and
                // carries the type captured in attach.
                this.contentSection.stateHolder.analyticsService.track(
                    TestSelectionTrackingEvent(
                        properties = emptyMap<String, Any>().copyMap().withTestType(testType)
                    )
                )
            }

            // Collects the custom view ids of every type except the shown one; when MT is shown
            // this yields the five ptt ids listed in specsOf.
            val customViewIds = TestType.values()
                .filter { it != testType }
                .flatMap { specsOf(it).customViews.asList() }
            customViewIds.forEach { viewIdToHide ->
                val viewToHide: View = this.contentSection.view.findViewById<View>(viewIdToHide)
                viewToHide.visibility = View.GONE
            }
            // Returning leaves attach, so the throw below runs only when a lookup came back
            // null.
            return
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The base cleanup runs before the session events are sent.
     */
    override fun clearDisposables() {
        super.clearDisposables()
        sessionEvents.send()
    }
}

/*
 * Shows a step from SimpleStepData: a titled header, the subclass's content and a one-button
 * footer that navigates.
 */
package app.flow

import android.app.Activity
import io.mimi.sdk.ux.flow.ButtonFooterSection
import io.mimi.sdk.ux.flow.TitleHeaderSection
import io.mimi.sdk.ux.flow.view.FooterSection
import io.mimi.sdk.ux.flow.view.HeaderSection
import kotlin.reflect.KClass
import stepui.StepSection

open class SimpleStep(val data: SimpleStepData) : BaseFlowFragment(data.toolbarData) {
    // StepFragment puts the overlay class in the header, the first class (the subclass's content)
    // in the middle and the root class in the footer.
    override val overlayStepClass: KClass<out StepSection> = TitleHeaderSection::class

    /**
     * Applies the data to whatever header and footer sections were created and wires the next
     * button to the coordinator.
     */
    override fun attach(
        activity: Activity,
        header: StepSection?,
        content: StepSection?,
        footer: StepSection?
    ) {
        super.attach(activity, header, content, footer)
        (header as? HeaderSection)?.apply {
            setTitle(data.headerText)
            setHeaderVisible(data.showHeader)
        }

        (footer as? FooterSection)?.apply {
            setNextText(data.footerText)
            // A null tap handler leaves the button disabled.
            setNextEnabled(data.footerButtonOnTap != null)
            setOnNextClickListener {
                // A handler returning null keeps the flow where it is.
                data.footerButtonOnTap?.invoke()?.let { flowCoordinator.navigate(it) }
            }
        }
    }

    override val rootStepClass: KClass<out StepSection>
        get() = ButtonFooterSection::class

    final override fun toString() = data.toString()
}

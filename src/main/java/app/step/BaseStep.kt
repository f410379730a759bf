package app.step

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.audio.FocusChangeCallback
import app.audio.InterruptionCallback
import app.content.StepContent
import app.flow.BaseFlowFragment
import app.flow.FlowLocation
import io.mimi.sdk.testflow.steps.TitleSubtitleHeaderSection
import io.mimi.sdk.testflow.util.HeadsetConnectivityObserver
import io.mimi.sdk.ux.flow.ButtonFooterSection
import io.mimi.sdk.ux.flow.view.FooterSection
import kotlin.reflect.KClass
import stepui.StepSection

/**
 * A setup step of the hearing test: a title and subtitle header, the subclass's content section
 * and a Next footer. While the step is shown it watches the headsets; a Bluetooth headset that
 * connects marks the step wireless-connected and fires [onWirelessConnectionEvent].
 */
abstract class BaseStep(
    val content: StepContent,
    private val onWirelessConnectionEvent: InterruptionCallback? = null
) : BaseFlowFragment(content.data.toolbarData) {

    abstract val contentSectionClass: KClass<out StepSection>

    // StepFragment places the overlay class in the header, the first class in the content and the
    // root class in the footer.
    override val overlayStepClass: KClass<out StepSection> = TitleSubtitleHeaderSection::class
    override val firstStepClass: KClass<out StepSection> get() = contentSectionClass
    override val rootStepClass: KClass<out StepSection> = ButtonFooterSection::class

    open val context: Context get() = activity

    var isWirelessConnected = false
        private set

    private val headsetObserver = HeadsetConnectivityObserver()

    /** A location set here is navigated to while the step's fragment is started. */
    private var location = MutableLiveData<FlowLocation>()

    fun stepState(): MutableLiveData<FlowLocation> = location

    override fun attach(activity: Activity, firstStep: StepSection?, rootStep: StepSection?, overlayStep: StepSection?) {
        super.attach(activity, firstStep, rootStep, overlayStep)
        (firstStep as? TitleSubtitleHeaderSection)?.apply {
            setTitle(content.data.headerText)
            setSubtitle(content.sectionText)
            setHeaderVisible(content.data.showHeader)
        }
        (overlayStep as? FooterSection)?.apply {
            setNextText(content.data.footerText)
            setOnNextClickListener { stepState().value = FlowLocation.Next }
        }
        attachFooter(activity, firstStep!!, rootStep!!, overlayStep!!)
    }

    /** Called once the sections are made; subclasses bind their views and footer here. */
    open fun attachFooter(activity: Activity, header: StepSection, content: StepSection, footer: StepSection) {}

    override fun onChildFragmentAttached(childFragment: Fragment) {
        // A fresh holder per fragment, so a location set on an earlier visit is not replayed.
        location = MutableLiveData<FlowLocation>().also {
            it.observe(childFragment, Observer { target -> flowCoordinator.navigate(target) })
        }
    }

    open fun startObservingHeadset() {
        headsetObserver.start(context, object : FocusChangeCallback {
            override fun onFocusChanged(hasFocus: Boolean) {}
        }, InterruptionCallback {
            isWirelessConnected = true
            onWirelessConnectionEvent?.onInterruption()
        })
    }

    open fun stopObservingHeadset() {
        headsetObserver.stop(context)
    }

    // StepFragment calls onFlowClosed when it resumes and onStepShown when it pauses.
    override fun onFlowClosed() {
        super.onFlowClosed()
        startObservingHeadset()
    }

    override fun onStepShown() {
        super.onStepShown()
        stopObservingHeadset()
    }
}

/*
 * Hosts the test flow as one activity and returns its collected results to the caller as JSON.
 * onCreate rejects a missing user and copies launch debug options into static flags on other
 * classes. It then keeps the test types that the remote configuration allows, and either starts
 * one type's step sequence at once or shows a picker that starts it later. createFlow builds every
 * step with its shared controller, data holder and reporters, removes the steps the chosen type or
 * a known year of birth does not need, and publishes the final list and key indices on
 * TestFlowSteps. A finished flow puts the serialized testFlowData in the result, and finish()
 * tracks an analytics event and sends a broadcast whichever way the activity closes.
 */
package io.mimi.sdk.testflow.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.testflow2.CompleteCallback
import app.testflow2.DebugOptions
import app.testflow2.FinishActivityAction
import broadcast.TestFlowBroadcast
import app.testflow2.TestFlowViewModel
import app.testflow2.TestTypeMappings
import app.testflow2.SelectTestTypeAction
import app.testflow2.StartTestFlowAction
import setup.testtype.TestTypeDetailView
import setup.testtype.TestTypeListView
import app.setup.yob.YearOfBirthStep
import app.galnoren.SetUpHeadphonesCheckStep
import app.galnoren.SetUpHeadphonesSelectionStep
import headphonesconfirm.PracticeCompleteStep
import app.testflow.completed.CompletedStep
import app.hte.HteControllerImpl
import app.volumeadjust.SetUpVolumeAdjustmentStep
import app.audio.AudioFocusManager
import app.config.SdkSetup
import app.config.MimiSdkHolder
import app.flow.BaseFlowFragment
import app.flow.Flow
import app.flow.FlowCallbacks
import app.flow.FlowCoordinator
import app.flow.FlowLocation
import app.flow.FlowRegistry
import app.dialog.DialogHelper
import app.dialog.PauseMenuTestStep
import app.testflow.audioeffects.DisableAudioEffectsStep
import app.testflow.steps.SetUpEnvironmentStep
import environmentsetup.EnvironmentSetupStep
import app.testflow.interruption.AbstractTestFlow
import app.testflow.interruption.HteStepState
import norvofen.NorvoFenAdjustStep
import app.hearing.practice.PracticeHteStep
import dallalin.sidecompleted.TestSideCompletedStep
import flowsteps.FooterNextAction
import flowsteps.HeadphonesFooterNextAction
import flowsteps.InterruptionDataProvider
import flowsteps.TestFlowSteps
import analytics.events.TestFlowFinishEvent
import app.util.withTestType
import activityutils.ActivityUtils
import io.mimi.hte.EarSideType
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.model.config.MimiRemoteConfiguration
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.databinding.MimiActivityTestflowBinding
import io.mimi.sdk.testflow.flowfactory.InterruptionData
import io.mimi.sdk.testflow.flowfactory.TestFlowData
import io.mimi.sdk.testflow.util.HeadsetConnectivityObserver
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import com.squareup.moshi.JsonAdapter
import testflow.TestEventReporter
import testflow.TestEventLogger
import testflow.UserFlowEventReporter
import testflow.TestEventSender
import tracking.TrackDisableInterruptionProtectionUseCase
import testflow.StopReasonReporter
import testflow.FailureReasonReporter
import testflow.RetryPolicy

/**
 * Every step built by createFlow writes into the single testFlowData held here, and onFlowFinished
 * serializes that same object, so the result holds whatever the steps stored.
 */
internal class TestFlowActivity : AppCompatActivity() {
    /** Binding to our basic layout that is basically a wrapper for the flow steps. */
    private lateinit var binding: MimiActivityTestflowBinding

    /**
     * Scoped to the activity through viewModels(), so selectedTestType and resultStore are still
     * there when finish() reads them.
     */
    internal val viewModel: TestFlowViewModel by viewModels()

    /**
     * Assigned only in onCreate, so onBackPressed and the footer action lambda in createFlow must
     * not run before then; the lambda reads this field when it is invoked, not when it is built.
     */
    internal lateinit var flowCoordinator: FlowCoordinator
    /**
     * The same callbacks object is passed to startIfEmpty for both the direct flow and the picker
     * flow, so both end through the same result path.
     */
    internal val flowCallbacks: FlowCallbacks = object : FlowCallbacks {
        override fun onFlowCancelled() {
        }

        override fun onFlowFinished() {
            // Sets RESULT_OK with the JSON of testFlowData under "hearing_test_results" before
            // finish(), so the caller sees the result even though finish() runs its own tracking
            // afterwards.
            setResult(RESULT_OK, Intent().apply {
                putExtra("hearing_test_results", testFlowDataAdapter.toJson(testFlowData))
            })
            finish()
        }
    }

    /**
     * Built once per activity from the shared moshi instance in SdkSetup; it is used only to
     * serialize testFlowData when the flow finishes.
     */
    private val testFlowDataAdapter: JsonAdapter<TestFlowData> = SdkSetup.moshi.adapter(TestFlowData::class.java)

    /**
     * One holder per activity instance; createFlow hands it to several steps as testDataHolder and
     * sets its selectedTest before the flow starts.
     */
    private val testFlowData = TestFlowData()

    /**
     * Every close that goes through finish() runs this, including the OK result, the cancel at the
     * root step and the back-press exit, so the finish event and the broadcast are sent each time.
     */
    override fun finish() {
        super.finish()
        val resultStore = viewModel.resultStore
        val testType: TestType? = viewModel.selectedTestType
        // Starts empty, so when no test type was ever chosen (for example the user backs out of
        // the picker) the finish event carries no parameters.
        var parameterList: Map<String, Any> = emptyMap<String, Any>().toMutableMap()
        if (testType != null) {
            parameterList = parameterList.withTestType(testType)
        }
        resultStore.analyticsService.track(TestFlowFinishEvent(parameterList))
        // Pairs with ACTION_START sent in onCreate, so listeners see the flow both start and end.
        TestFlowBroadcast.ACTION_FINISH.send(this)
        // defaultYearOfBirth is static and outlives this activity, so it is reset to 0 here to
        // keep a later launch from reusing this run's value.
        YearOfBirthStep.defaultYearOfBirth = 0
    }

    /**
     * The current step's own back handler comes first. Only when there is none and tryAdvance()
     * returns false does the activity choose between closing at the root and asking for
     * confirmation.
     */
    override fun onBackPressed() {
        val backPressHandler = flowCoordinator.currentStep.getBackPressHandler()
        if (backPressHandler != null) {
            backPressHandler.invoke();
        } else if (!flowCoordinator.tryAdvance()) {
            // we're already at first step of test flow
            if (flowCoordinator.isAtRoot()) {
                // The result is set before finish() so the caller gets RESULT_CANCELED rather than
                // no result.
                setResult(RESULT_CANCELED)
                finish()
            } else {
                // show confirmation dialog
                // let's signal test step that exit confirmation is requested
                val currentStep = flowCoordinator.currentStep
                // Only steps that extend AbstractTestFlow are moved into EXIT_CONFIRMATION; for
                // any other step, CompleteCallback receives null.
                val testStep = if (currentStep is AbstractTestFlow) currentStep else null
                testStep?.transitionToState(HteStepState.EXIT_CONFIRMATION)
                val dialog = DialogHelper.showDialogWithCancel(
                    this,
                    R.string.mimi_interruption_pause_option_exit_confirmation_title,
                    R.string.mimi_interruption_pause_option_all_confirmation_message_all,
                    R.string.mimi_interruption_pause_option_exit_confirmation_action,
                    FinishActivityAction(this),
                    CompleteCallback(testStep)
                )
                // Kept so that onPause can dismiss the confirmation dialog while it is showing.
                exitDialog = dialog
                dialog.show()
            }
        }
    }

    /**
     * The order matters: the user check comes first, the binding must be in place before the
     * coordinator attaches to frameContainer, and the static debug flags are set before any step
     * is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no current user value this throws instead of starting, so the caller must launch
        // the activity only after authentication.
        if (MimiSdkHolder.networkStore.observeUser().currentValue().value == null) {
            throw Exception("Failed to launch TestFlowActivity. The user seems not to be authenticated.")
        }
        ActivityUtils.prepare(this)

        binding = MimiActivityTestflowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        TestFlowBroadcast.ACTION_START.send(this)

        // The saved state is passed so the coordinator can attach to the existing container;
        // startIfEmpty below then gets a flow on every creation, recreation included.
        flowCoordinator = FlowRegistry.attachCoordinator(
            this,
            R.id.frameContainer,
            savedInstanceState,
            FlowRegistry.activityInstances,
            application
        )

        // Both extras are optional. The as? casts turn a missing or wrongly typed value into null,
        // and DebugOptions then falls back to its defaults.
        val shouldStartTest = intent.getSerializableExtra("test_type") as? TestType
        val debugOptions = intent.getSerializableExtra("debug_options") as? DebugOptions ?: DebugOptions()
        // propagate global (TestFlowActivity-wide) debug options to downstream components
        HeadsetConnectivityObserver.debugConnected = debugOptions.mockEarphone
        HeadsetConnectivityObserver.debugInterrupt = debugOptions.isWirelessMocked
        AbstractTestFlow.allowEngineInactivityWhilePaused = debugOptions.ignoreInactivityWarnings
        AbstractTestFlow.interruptionEnabled = debugOptions.isInterruptionCountdownEnabled

        // The field names do not match the option names, so this assignment is the only link
        // between allowInterruptionPauseMode, globalPauseFlag and rampMeasureSkipped and the
        // options that feed them.
        AbstractTestFlow.allowInterruptionPauseMode = debugOptions.isEnvironmentLoudnessInterruptionEnabled
        PauseMenuTestStep.globalPauseFlag = debugOptions.allowSkippingBothEars
        SetUpVolumeAdjustmentStep.rampMeasureSkipped = debugOptions.allowSkippingVolumeAdjustmentRamp

        // The cast is to a non-null type, so a remote configuration that has not loaded yet makes
        // this line throw.
        val availableParadigmsSet = (MimiSdkHolder.preferencesStore.observeRemoteConfig().currentValue().value as MimiRemoteConfiguration)
            .features.availableParadigms
        // Paradigms with no entry in PARADIGM_TO_TEST_TYPE are dropped. For example, paradigms
        // that map to MT and PTT on an API 21 device leave only [MT], because PTT needs API 23 (M)
        // or higher.
        val availableTestTypes = availableParadigmsSet
            .map { TestTypeMappings.PARADIGM_TO_TEST_TYPE[it] }
            .filterNotNull()
            .filter {
                // This when is the lambda's value and has no else branch, so it must cover every
                // TestType; adding a new type means adding a branch here.
                when (it) {
                    TestType.MT -> true
                    TestType.PTT -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                }
            };

        // If a test type was shouldStartTest, start that test type.
        // If not, it will prompt the user later in the flow.
        val startTestType = shouldStartTest.takeIf { availableTestTypes.contains(it) }
            ?: availableTestTypes.singleOrNull()

        // Created once here and used both by createFlow and by the picker's StartTestFlowAction,
        // so either path passes the same instance to the steps.
        val interruptionData = InterruptionData()

        if (startTestType != null) {
            // Stored before the flow starts so that finish() can add the test type to its event
            // even if the flow is abandoned early.
            viewModel.selectedTestType = startTestType
            flowCoordinator.startIfEmpty(
                createFlow(startTestType, interruptionData),
                flowCallbacks
            )
        } else {
            flowCoordinator.startIfEmpty(
                run {
                    // Shared by both fragments below: the list step's action sets it, and the
                    // detail view reads it lazily and starts the flow of that type.
                    val selectedTestType = Ref.ObjectRef<TestType>()
                    return@run Flow(
                        listOf<BaseFlowFragment>(
                            // The chosen type is also stored on the view model so that finish() can
                            // attach the test type to the finish event.
                            TestTypeListView(
                                this,
                                availableTestTypes,
                                SelectTestTypeAction(this, selectedTestType)
                            ),
                            TestTypeDetailView(
                                this,
                                { selectedTestType.element },
                                StartTestFlowAction(this, selectedTestType, interruptionData)
                            )
                        )
                    )
                },
                flowCallbacks
            )
        }
    }

    /**
     * The toolbar's home arrow runs the same back logic, and the result of the super call is still
     * returned.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if(menuItem.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onPause() {
        super.onPause()
        // Audio focus is given up on every pause and requested again in onResume, so the flow
        // holds focus only while it is in the foreground.
        AudioFocusManager.requestOrAbandonFocus(this, false)
        // A showing exit confirmation is closed on pause and is not shown again on resume; the
        // user has to press back again to get it.
        exitDialog?.dismiss()
        TestFlowBroadcast.ACTION_PAUSE.send(this)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, before audio focus is requested again and before the RESUME
        // broadcast.
        viewModel.flowState.send()
        AudioFocusManager.requestOrAbandonFocus(this, true)
        TestFlowBroadcast.ACTION_RESUME.send(this)
    }

    /**
     * Set only in onBackPressed; it still refers to the last dialog after that dialog is
     * dismissed.
     */
    private var exitDialog: AlertDialog? = null

    /**
     * Create all the fragments for each step of the test.
     */
    fun createFlow(type: TestType, data: InterruptionData): Flow {

        // Read at build time; when a year of birth is already known, the YearOfBirthStep built
        // below is removed from the sequence.
        val isYearOfBirthAvailable: Boolean =
            (MimiSdkHolder.networkStore.observeUser().currentValue().value as MimiUser?)?.yearOfBirth != null;

        // One controller instance is shared by the volume, review, practice and both
        // PauseMenuTestStep steps, so they all act on the same engine state.
        val hteController = HteControllerImpl()

        // Dependencies of all the steps in the whole flow
        val testDataHolder = testFlowData

        // choose the first ear side at random
        val startWithLeft = Random.nextBoolean();

        // Example: nextBoolean() returning true gives LEFT for the first ear and, through the when
        // below, RIGHT for the second.
        val mTestEarSide = if (startWithLeft) {
            EarSideType.LEFT
        } else {
            EarSideType.RIGHT
        };

        val secondEarside = when (mTestEarSide) {
            EarSideType.LEFT -> EarSideType.RIGHT
            EarSideType.RIGHT -> EarSideType.LEFT
            else -> {
                throw IllegalArgumentException()
            }
        };

        // Each reporter gets this flow's test type, and most also get a fixed integer. All are
        // created anew on each createFlow call, and several are handed to more than one step, so
        // those steps share one instance.
        val analyticsServiceSelectTestType = TestEventReporter(
            type,
            1,
        )
        val analyticsServiceYearOfBirth = TestEventReporter(
            type,
            8,
        )
        val analyticsServiceDisableAudioEffects = TestEventSender(
            type,
            4
        )
        val analyticsServiceSelectHeadphones = TestEventReporter(
            type,
            6,
        )
        val analyticsServiceTestPractice = TestEventLogger(
            type,
            7,
        )
        val analyticsServiceTestHte = TestEventLogger(
            type,
            8,
        )
        val userFlowEventsReporterTestHte = UserFlowEventReporter(
            type,
            7,
        )
        val analyticsServiceFailureScreen = TestEventReporter(
            type,
            9,
        )
        val analyticsServicePauseMenu = TestEventSender(
            type,
            7,
        )
        val userFlowEventsReporterPauseMenu = UserFlowEventReporter(type, 8)
        val analyticsServiceUnrecoverableFailureScreen = TestEventSender(
            type,
            6,
        )
        val userFlowEventsReporterUnrecoverableFailureScreen = UserFlowEventReporter(type, 1)
        val analyticsServiceStartTestScreen = TestEventLogger(
            type,
            1,
        )
        val analyticsServiceTestRunnerWidget = TestEventReporter(
            type,
            2,
        )
        val analyticsServicePreTestInstructions = TestEventLogger(
            type,
            2,
        )
        val analyticsServiceTestTypeSelection = TestEventSender(
            type,
            1
        )
        val analyticsServiceShowImage = TestEventReporter(
            type,
            3,
        )
        val analyticsServiceSummaryScreen = TestEventLogger(
            type,
            5
        )
        val userFlowEventsReporterSummaryScreen = UserFlowEventReporter(type, 5)
        val analyticsServiceTestCompleted = TestEventLogger(
            type,
            4
        )
        val analyticsServiceTestRunner = TestEventSender(
            type,
            8,
        )
        val analyticsServiceTestPauseMenu = TestEventReporter(
            type,
            10,
        )

        val userFlowEventsReporterTestPauseMenu = UserFlowEventReporter(type, 9)
        val userFlowEventsReporterTestRunner = TestEventSender(
            type, 9
        )
        val analyticsServiceChangeLanguageScreen = TestEventReporter(
            type,
            0,
        )
        val userFlowEventsReporterChangeLanguageScreen = UserFlowEventReporter(type, 0)
        val userFlowEventsReporterInstructionsScreen = TestEventSender(type, 0)
        val userFlowEventsReporterQuitConf = TestEventLogger(
            type,
            0
        )
        val userFlowEventsReporterTestCanceled = TestEventLogger(
            type,
            9
        )
        val userFlowEventsReporterTestExitConfirmation = UserFlowEventReporter(type, 4)
        val analyticsServiceQuitConfirmation = TestEventReporter(
            type,
            7,
        )
        val userFlowEventsReporterProceedConf = TestEventLogger(
            type,
            6
        )
        val userFlowEventsReporterProceedScreen = UserFlowEventReporter(type, 6)
        val analyticsServiceStartStopButton = TestEventSender(
            type,
            5
        )
        val analyticsServiceProceedConfirmation = TestEventReporter(
            type,
            11,
        )
        val userFlowEventsReporterProceedBackButton = RetryPolicy(type)
        val userFlowEventsReporterF5Button = TestEventLogger(
            type,
            10
        )
        val userFlowEventsReporterPttSpeechSelected =
            FailureReasonReporter(type)
        val userFlowEventsReporterPttNoiseSelected =
            StopReasonReporter(
                type)
        val userFlowEventsReporterPttNoneSelected =
            TrackDisableInterruptionProtectionUseCase(
                type)
        // The count = 2 and sdkSetup = 2 variants go only to the second-ear PauseMenuTestStep,
        // while the first ear uses the default-constructed instances.
        val userFlowEventsReporterPttNoneSelectedGoBackButton =
            FailureReasonReporter(
                type,
                count = 2
            )
        val userFlowEventsReporterPttNoiseSelectedTip2Back =
            StopReasonReporter(type, count = 2)
        val userFlowEventsReporterPttNoiseStartButton =
            TrackDisableInterruptionProtectionUseCase(type, sdkSetup = 2)
        val userFlowEventsReporterPrepHelpButton = TestEventReporter(type, 5)
        val userFlowEventsReporterPrepHeading = TestEventSender(type, 2)
        val recordsDebugTestScreen = UserFlowEventReporter(type, 3)
        val userFlowEventsReporterBContinue = TestEventReporter(type, 4)
        val recordsDebugEvent = TestEventSender(type, 3)
        val recordsResultScreenEvent = UserFlowEventReporter(type, 2)
        val recordsResultDebugScreenEvent = TestEventLogger(type, 3)

        // create test flow steps
        val footerNextDecorator1 = FooterNextAction(
            testDataHolder
        )

        val detailsYearOfBirthStep = YearOfBirthStep(
            this,
            data.onWirelessConnected,
            footerNextDecorator1,
            analyticsServiceTestPractice,
            userFlowEventsReporterTestRunner,
            userFlowEventsReporterTestPauseMenu
        )
        val detailsEnvironmentSetupStep = EnvironmentSetupStep(
            this,
            data.onWirelessConnected,
            InterruptionDataProvider(data),
            analyticsServiceTestPractice,
            analyticsServiceSummaryScreen,
            analyticsServiceTestPauseMenu,
            analyticsServiceTestRunner,
            userFlowEventsReporterSummaryScreen,
            analyticsServiceTestCompleted,
            userFlowEventsReporterTestCanceled
        )
        val detailsSetUpEnvironmentStep = SetUpEnvironmentStep(
            this,
            data.onWirelessConnected,
            analyticsServiceTestPractice,
            userFlowEventsReporterTestCanceled
        )
        val detailsSetUpHeadphonesCheckStep = SetUpHeadphonesCheckStep(
            this,
            data.onWirelessConnected,
            analyticsServiceYearOfBirth,
            analyticsServiceTestPractice
        )

        val detailsTestRoomAdjust =
            DisableAudioEffectsStep(this,
                analyticsServiceDisableAudioEffects,
                analyticsServiceSelectHeadphones,
                userFlowEventsReporterPttSpeechSelected,
                userFlowEventsReporterPttNoiseSelected
            )
        val detailsRecommendedVolumeVolumeAdjust = SetUpVolumeAdjustmentStep(
            this,
            type,
            hteController,
            analyticsServiceChangeLanguageScreen,
            userFlowEventsReporterChangeLanguageScreen,
            userFlowEventsReporterInstructionsScreen,
            userFlowEventsReporterQuitConf,
            userFlowEventsReporterPttSpeechSelected,
            userFlowEventsReporterPttNoiseSelected
        )
        // The lambda moves the coordinator to FlowLocation.Next and reads flowCoordinator only
        // when it runs, which is after onCreate has assigned it.
        val footerNextDecorator2 = HeadphonesFooterNextAction(
            testDataHolder
        ) { flowCoordinator.navigate(FlowLocation.Next) }
        val detailsHeadphoneSelectorTestRoomAdjust =
            SetUpHeadphonesSelectionStep(
                this,
                footerNextDecorator2,
                analyticsServiceSelectTestType,
                analyticsServiceTestHte,
                userFlowEventsReporterTestHte,
                analyticsServiceFailureScreen,
                userFlowEventsReporterPauseMenu,
                analyticsServicePauseMenu,
                analyticsServiceUnrecoverableFailureScreen,
                userFlowEventsReporterPttSpeechSelected,
                userFlowEventsReporterPttNoiseSelected
            )
        val detailsReviewInstructionsScreen = NorvoFenAdjustStep(
            this,
            hteController,
            analyticsServiceStartStopButton,
            userFlowEventsReporterProceedScreen,
            userFlowEventsReporterProceedConf,
            analyticsServiceQuitConfirmation,
            userFlowEventsReporterPttSpeechSelected,
            userFlowEventsReporterPttNoiseSelected
        )
        val detailsPractice1 = PracticeHteStep(
            this,
            type,
            hteController,
            data,
            analyticsServiceSelectTestType,
            analyticsServiceTestRunnerWidget,
            analyticsServicePreTestInstructions,
            analyticsServiceTestTypeSelection,
            analyticsServiceShowImage,
            userFlowEventsReporterTestExitConfirmation,
            userFlowEventsReporterPttSpeechSelected,
            userFlowEventsReporterPttNoiseSelected,
            userFlowEventsReporterPttNoneSelected
        );

        val detailsPractice2 = PracticeCompleteStep(
            this,
            userFlowEventsReporterUnrecoverableFailureScreen,
            analyticsServiceStartTestScreen,
            analyticsServiceSelectTestType,
            userFlowEventsReporterPttSpeechSelected,
            userFlowEventsReporterPttNoiseSelected
        );

        // First-ear test: the Pair holds the randomly chosen side and true, while the second-ear
        // step below gets false.
        val detailsHte = PauseMenuTestStep(
            this,
            type,
            Pair(mTestEarSide, true),
            hteController,
            testDataHolder,
            data,
            analyticsServiceSelectTestType,
            userFlowEventsReporterPttSpeechSelected,
            userFlowEventsReporterPttNoiseSelected,
            userFlowEventsReporterPttNoneSelected,
            userFlowEventsReporterPrepHelpButton,
            userFlowEventsReporterPrepHeading,
            recordsDebugEvent,
            recordsResultScreenEvent,
            recordsResultDebugScreenEvent,
            userFlowEventsReporterBContinue,
            recordsDebugTestScreen
        )

        // Gets the first ear's side and the holder's dallaLinResults, so it sits between the two
        // ear tests in the sequence.
        val detailsSideCompletedStep = TestSideCompletedStep(
            this,
            mTestEarSide,
            testDataHolder.dallaLinResults,
            recordsResultDebugScreenEvent,
            analyticsServiceSelectTestType,
            userFlowEventsReporterPttSpeechSelected,
            userFlowEventsReporterPttNoiseSelected,
        )

        val detailsHte2 = PauseMenuTestStep(
            this,
            type,
            Pair(
                first = secondEarside,
                second = false
            ),
            hteController,
            testDataHolder,
            data,
            analyticsServiceSelectTestType,
            userFlowEventsReporterPttNoneSelectedGoBackButton, userFlowEventsReporterPttNoiseSelectedTip2Back,
            userFlowEventsReporterPttNoiseStartButton, userFlowEventsReporterPrepHelpButton,
            userFlowEventsReporterPrepHeading, recordsDebugEvent,
            recordsResultScreenEvent, recordsResultDebugScreenEvent,
            userFlowEventsReporterBContinue, recordsDebugTestScreen
        )

        val detailsResultsTab = CompletedStep(
            this,
            testDataHolder,
            analyticsServiceSelectTestType,
            analyticsServiceProceedConfirmation,
            userFlowEventsReporterProceedBackButton,
            userFlowEventsReporterF5Button

        )
        // Set here so the serialized result always names the type the flow was built for.
        testDataHolder.selectedTest = type

        // The full sequence, with all 14 steps, comes before pruning, and the order of this list
        // is the order in which the steps run.
        val stepSequence = arrayListOf<BaseFlowFragment>(
            detailsSetUpEnvironmentStep,
            detailsEnvironmentSetupStep,
            detailsYearOfBirthStep,
            detailsSetUpHeadphonesCheckStep,
            detailsTestRoomAdjust,
            detailsRecommendedVolumeVolumeAdjust,
            detailsHeadphoneSelectorTestRoomAdjust,
            detailsReviewInstructionsScreen,
            detailsPractice1,
            detailsPractice2,
            detailsHte,
            detailsSideCompletedStep,
            detailsHte2,
            detailsResultsTab,
        )
        // TestFlowSteps.steps is this same list object, not a copy, so the removals below change
        // stepSequence too; being static, it holds whichever flow was built last.
        TestFlowSteps.steps = stepSequence

        // The year of birth step is only needed if the user's year of birth is not known yet
        if(isYearOfBirthAvailable)
            // Removes the one YearOfBirthStep only when the user record already has a year of
            // birth.
            stepSequence.firstOrNull { it is YearOfBirthStep }?.let { TestFlowSteps.steps.remove(it) }

        // Remove some steps to skip them in the MT flow
        if (type == TestType.MT) {
            // Example: an MT flow with a known year of birth loses three steps (year of birth,
            // EnvironmentSetupStep and SetUpHeadphonesSelectionStep), which leaves 11 steps.
            TestFlowSteps.steps.firstOrNull { it is EnvironmentSetupStep }
                ?.let { TestFlowSteps.steps.remove(it) }
            TestFlowSteps.steps.firstOrNull { it is SetUpHeadphonesSelectionStep }
                ?.let { TestFlowSteps.steps.remove(it) }
        }

        // Remove some steps to skip them in the PTT flow
        if (type == TestType.PTT) {
            // The PTT flow skips NorvoFenAdjustStep and SetUpEnvironmentStep.
            TestFlowSteps.steps.firstOrNull { it is NorvoFenAdjustStep }
                ?.let { TestFlowSteps.steps.remove(it) }
            // SetUpEnvironmentStep and EnvironmentSetupStep are different classes; PTT removes
            // only the first of them.
            TestFlowSteps.steps.firstOrNull { it is SetUpEnvironmentStep }
                ?.let { TestFlowSteps.steps.remove(it) }
        }

        // Computed after pruning so the index refers to the final list. Example: PTT with an
        // unknown year of birth gives 6 here, 8 for the forward pair and 10 for the backward pair.
        TestFlowSteps.practiceStepIndex = TestFlowSteps.steps.indexOfFirst {
            it is PracticeHteStep
        }

        // The first PauseMenuTestStep runs the first ear, so its index is paired with
        // mTestEarSide.
        TestFlowSteps.pauseMenuStepForward = Pair(
            first = TestFlowSteps.steps.indexOfFirst { it is PauseMenuTestStep },
            second = mTestEarSide
        )

        // indexOfLast finds the second PauseMenuTestStep, which runs the opposite ear,
        // secondEarside.
        TestFlowSteps.pauseMenuStepBackward = Pair(
            first = TestFlowSteps.steps.indexOfLast { it is PauseMenuTestStep },
            second = secondEarside
        )

        // toTypedArray and listOf make a new list, so later changes to TestFlowSteps.steps do not
        // change the steps of the Flow returned here.
        return Flow(listOf(*TestFlowSteps.steps.toTypedArray()))
    }

    companion object
}

/*
 * Drives step-by-step navigation through a stack of flows, keeping its position in the shared
 * FlowState and mirroring it on a fragment back stack. Each shown step is wrapped in a
 * StepFragment and pushed under the step's tag, so going back becomes a popBackStack to that tag.
 * FlowState.flows is a stack: the root flow at index 0 and sub flows above it, with
 * currentFlowIndex pointing at the active one. Per flow, flowToStepsTaken records the visited step
 * indices, and its last entry is the current step. A flow must be started, with index 0 recorded,
 * before currentStep or navigate are used.
 */
package app.flow

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.commit
import app.flow.FlowLocation.Back
import app.flow.FlowLocation.Next
import app.flow.FlowLocation.PopFlow
import app.flow.FlowLocation.Restart
import app.flow.FlowLocation.Root
import app.flow.FlowLocation.Step
import app.util.stepTag
import java.util.UUID
import stepui.StepFragment

class FlowCoordinator(
    private val containerViewId: Int,
    private val stepOfActivity: Boolean,
    val flowState: FlowState
) {
    /**
     * Told when the root flow finishes or when Back is pressed at the root.
     */
    var listener: FlowCallbacks? = null

    var flowConfig = FlowConfig()

    /**
     * FlowRegistry saves this id and later matches it to reattach the same coordinator to a
     * recreated host.
     */
    val coordinatorId by lazy { UUID.randomUUID().toString() }

    /**
     * Wraps the step in a new StepFragment and replaces the container with it, adding a back stack
     * entry named by the step's tag for later pops.
     */
    fun addStepFragment(step: BaseFlowFragment) {
        val tag = step.stepTag()
        val fragment = StepFragment().apply {
            arguments = bundleOf("STEP_OF_ACTIVITY" to stepOfActivity)
            this.step = step
        }

        fragmentManager().commit {
            require(containerViewId != 0) { "Must use non-zero containerViewId" }
            replace(containerViewId, fragment, tag)
            addToBackStack(tag)
        }
    }

    val currentFlow: Flow
        get() {
            // Fails fast if currentFlowIndex points past the flow stack, for example after
            // trimFlowStack removed flows.
            check(flowState.currentFlowIndex < flowState.flows.size) { "Can't get flow for index ${flowState.currentFlowIndex} from flows ${flowState.flows}." }
            return flowState.flows[flowState.currentFlowIndex]
        }

    val currentStep: BaseFlowFragment
        get() {
            val flow = currentFlow
            return flow.steps[currentStepIndex(flow)]
        }

    private fun currentFlowIndex() = flowState.currentFlowIndex

    private fun currentStepIndex(flow: Flow): Int {
        // Throws if nothing has been recorded for this flow yet, so every flow needs
        // pushStepIndex(0) before its current step is read.
        return stepIndices(flow).last()
    }

    private fun hasNextStep(flow: Flow): Boolean {
        return currentStepIndex(flow) < flow.steps.size - 1
    }

    private fun stepIndices(flow: Flow): IntArray {
        // Map keys use Flow's data-class equality, so two flows with equal step lists share one
        // history.
        return flowState.flowToStepsTaken[flow] ?: IntArray(0)
    }

    internal fun isAtRoot(): Boolean {
        return currentFlowIndex() == 0 && currentStepIndex(currentFlow) == 0
    }

    /**
     * Returns false without navigating when at the root or when the current step disables back;
     * otherwise it goes Back and returns true.
     */
    fun tryAdvance(): Boolean = when {
        isAtRoot() || !currentStep.isBackEnabled() -> false
        else -> navigate(Back).let { true }
    }

    fun navigate(flowLocation: FlowLocation) {
        // Only Next counts as forward here; the Step case recomputes it from the index change.
        flowState.goingForward = flowLocation == Next
        when (flowLocation) {
            Restart -> {
                currentFlow.apply {
                    // Recording 0 cuts the history back to [0], and the pop to step 0's tag leaves
                    // its fragment on top.
                    pushStepIndex(0)
                    replaceFragment(currentStep)
                }
            }

            Next -> advanceInFlow()

            Back -> {
                val flow = currentFlow
                // Takes the step before the current one in the history, e.g. [0,2,3] gives 2,
                // while [0] gives -1.
                val index = stepIndices(flow).dropLast(1).lastOrNull() ?: -1
                when {
                    index >= 0 -> {
                        flow.pushStepIndex(index)
                        replaceFragment(currentStep)
                    }

                    currentFlowIndex() > 0 -> {
                        // No earlier step in a sub flow means its first step's entry is popped and
                        // the sub flow is left.
                        fragmentManager().popBackStack()
                        navigate(PopFlow)
                    }

                    else -> listener?.onFlowCancelled()
                }
            }

            is Step -> {
                val newIndex = flowLocation.idx
                val flow = currentFlow
                // Out-of-range indices throw here, before any state changes.
                val newStep = flow.steps.getOrNull(newIndex) ?: throw IllegalArgumentException(
                    "Step index: $newIndex, last index: ${flow.steps.lastIndex}."
                )
                if (newIndex == currentStepIndex(flow)) {
                    // Re-create the current step by detaching and re-attaching its fragment
                    val fragmentManager = fragmentManager()
                    val stepFragment = fragmentManager.findFragmentByTag(newStep.stepTag())!!
                    fragmentManager.commit {
                        detach(stepFragment)
                    }
                    // The attach is committed separately, allowing state loss, so the fragment
                    // gets a new view.
                    fragmentManager.commit(allowStateLoss = true) {
                        attach(stepFragment)
                    }
                } else {
                    flowState.goingForward = newIndex > currentStepIndex(flow)
                    // Example: history [0,1] with Step(3) becomes [0,1,3] and adds a fragment;
                    // Step(1) from [0,1,3] cuts back to [0,1] and pops to step 1's tag.
                    flow.pushStepIndex(newIndex)
                    when {
                        flowState.goingForward -> {
                            addStepFragment(newStep)
                        }

                        else -> {
                            replaceFragment(newStep)
                        }
                    }
                }
            }

            PopFlow -> {
                // On the root flow PopFlow does nothing.
                if (flowState.currentFlowIndex != 0) {
                    // The inclusive pop to the flow's first step removes every entry this flow
                    // added.
                    replaceFragment(step = currentFlow.steps.first(), flags = POP_BACK_STACK_INCLUSIVE)
                    flowState.currentFlowIndex--
                    trimFlowStack()
                }
            }

            // Drops every sub flow, resets the root history to [0] and pops the back stack down to
            // its first step.
            Root -> {
                flowState.currentFlowIndex = 0
                currentFlow.apply { pushStepIndex(0) }
                trimFlowStack()
                replaceFragment(currentStep)
            }
        }
    }

    /**
     * Advances within the current flow, or when it is exhausted unwinds to the nearest lower flow
     * with steps left and advances that one recursively.
     */
    private fun advanceInFlow() {
        val flow = currentFlow
        when {
            hasNextStep(flow) -> {
                flow.pushStepIndex(currentStepIndex(flow) + 1)
                addStepFragment(step = currentStep)
            }

            else -> {
                var isFinished = false
                // The root flow being out of steps ends the whole navigation.
                if (currentFlowIndex() == 0) {
                    if (!hasNextStep(currentFlow)) {
                        isFinished = true
                    }
                } else {
                    var nextFlow = currentFlowIndex() - 1
                    // Searches downward for a flow with steps left and stops at index 0, which the
                    // check below then tests. With flows [A,B,C] and C done: if B is also done, A
                    // is tried.
                    while (nextFlow > 0 && !hasNextStep(flowState.flows[nextFlow])) {
                        nextFlow--
                    }
                    if (hasNextStep(flowState.flows[nextFlow])) {
                        // Pops everything above nextFlow, starting from the first step of the flow
                        // right above it.
                        replaceFragment(
                            step = flowState.flows[nextFlow + 1].steps.first(),
                            flags = POP_BACK_STACK_INCLUSIVE
                        )
                        // The current index must change before trimFlowStack, which drops
                        // everything above it, and before the recursive call reads currentFlow.
                        flowState.currentFlowIndex = nextFlow
                        trimFlowStack()
                        advanceInFlow()
                    } else {
                        isFinished = true
                    }
                }

                if (isFinished) {
                    listener?.onFlowFinished()
                }
            }
        }
    }

    /**
     * Pops rather than adds: with flags 0 the entry tagged for the step stays on top, and with
     * POP_BACK_STACK_INCLUSIVE it is removed as well.
     */
    private fun replaceFragment(step: BaseFlowFragment, flags: Int = 0) {
        val tag = step.stepTag()
        fragmentManager().popBackStack(tag, flags)
    }

    private fun trimFlowStack() {
        val start = currentFlowIndex() + 1
        // Removes every flow above the current one from the stack.
        flowState.flows.subList(start, flowState.flows.size).clear()
    }

    /**
     * A revisited index cuts the history back to it; a new one is appended. Example: [0,2,3] with
     * 2 gives [0,2], and with 5 gives [0,2,3,5].
     */
    private fun Flow.pushStepIndex(index: Int) {
        val stepsTaken = stepIndices(this)
        val existingIndex = stepsTaken.indexOf(index)
        val newSteps = when {
            existingIndex == -1 -> stepsTaken.copyOf(stepsTaken.size + 1)
                .also { it[it.lastIndex] = index }

            else -> stepsTaken.copyOfRange(fromIndex = 0, toIndex = existingIndex + 1)
        }
        flowState.flowToStepsTaken[this] = newSteps
    }

    /**
     * Pushes the flow onto the stack even when flows already exist, makes it current and shows its
     * first step.
     */
    fun start(flow: Flow, listener: FlowCallbacks?) {
        this.listener = listener
        flow.pushStepIndex(0)
        flowState.flows.add(flow)
        flowState.currentFlowIndex = flowState.flows.lastIndex
        addStepFragment(step = currentStep)
    }

    /**
     * With flows already present, for example after a restore, the existing stack is kept and only
     * the listener is bound again.
     */
    fun startIfEmpty(flow: Flow, listener: FlowCallbacks?) {
        when {
            flowState.flows.isEmpty() -> start(flow, listener)
            else -> this.listener = listener
        }
    }

    fun startSubFlow(flow: Flow) {
        // A sub flow needs a parent flow to return to when it finishes.
        check(flowState.flows.isNotEmpty()) { "SubFlows may only started on top of an existing flow" }
        flow.pushStepIndex(0)
        flowState.flows.add(flow)
        flowState.currentFlowIndex = flowState.flows.lastIndex
        addStepFragment(step = currentStep)
    }

    /**
     * Prefers the registered activity's supportFragmentManager, then a registered fragment's
     * childFragmentManager, and throws when neither host is still alive.
     */
    internal fun fragmentManager(): FragmentManager {
        val activity = FlowRegistry.activityInstances[this]?.get()
        activity?.let { return it.supportFragmentManager }

        val fragment = FlowRegistry.fragmentInstances[this]?.get()
            ?: error("Unable to access FragmentManager instance")
        return fragment.childFragmentManager
    }
}

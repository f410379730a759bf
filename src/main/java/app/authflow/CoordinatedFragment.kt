package app.authflow

import android.os.Bundle
import android.view.View
import app.flow.Flow
import app.flow.FlowCallbacks
import app.flow.FlowRegistry
import app.sheet.SheetDialogFragment
import io.mimi.sdk.authflow.R

/**
 * Base for fragments that host a [Flow] coordinator.
 *
 * Subclasses implement [createFlow] to describe the sequence of screens.
 */
internal abstract class CoordinatedFragment : SheetDialogFragment() {

    /** Provide the Flow used by this Fragment. Called in onViewCreated. */
    abstract fun createFlow(): Flow

    /**
     * Saves the ID of the coordinator attached to this fragment.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Finds the registry key whose reference points at this instance; first() throws if none
        // matches.
        val coordinatorId = FlowRegistry.fragmentInstances.filterValues { it.get() == this }
            .keys.first().coordinatorId
        outState.putString("coordinator_id", coordinatorId)
    }

    /**
     * Attaches a coordinator to the frame container and starts this fragment's flow.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Receives savedInstanceState, which carries the coordinator_id written in
        // onSaveInstanceState.
        val coordinator = FlowRegistry.attachCoordinator(
            this,
            R.id.frameContainer,
            savedInstanceState,
            FlowRegistry.fragmentInstances,
            requireActivity().application
        )
        // Back presses are handed to the coordinator.
        cancelOnOutsideCheck = coordinator::tryAdvance
        coordinator.startIfEmpty(createFlow(), backListener)
    }

    /** Completion callback shared by all flows hosted in this fragment. */
    private val backListener = object : app.flow.FlowCallbacks {
        // Finishing and cancelling both just dismiss the sheet.
        override fun onFlowFinished() = dismiss()
        override fun onFlowCancelled() = dismiss()
    }
}

/*
 * Holds the suspended state of step.awaitHeadsetRouting: its fields keep values across a
 * suspension, and invokeSuspend stores the resume result and re-enters that method with this
 * object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.galnoren

import android.media.AudioManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

// Continuation class for SetUpHeadphonesCheckStep.awaitHeadsetRouting
@DebugMetadata(c = "io.mimi.sdk.testflow.steps.setup.headphones.SetUpHeadphonesCheckStep", f = "SetUpHeadphonesCheckStep.kt", l = 126, m = "waitForAudioStream")
internal class WaitForAudioStreamContinuation(
    val step: SetUpHeadphonesCheckStep,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var stepState: SetUpHeadphonesCheckStep? = null
    var audioManager: AudioManager? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The result is stored before the call so awaitHeadsetRouting can read it through this
        // object.
        this.result = result
        // ORs in the sign bit and keeps the lower bits, so label 1 becomes Int.MIN_VALUE + 1.
        this.label = this.label or Int.MIN_VALUE
        return step.awaitHeadsetRouting(this)
    }
}

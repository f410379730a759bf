package app.alveria

import com.taltato.ear.one.light.SetAlveRiaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Any result other than 1 is dropped silently, because there is no failure callback.
 */
class SetBoxLedCoroutine(
    val viewModel: SetAlveRiaViewModel,
    val led: Int,
    val ledMode: Int,
    val success: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * applyLedColor runs on the caller's dispatcher. Only the result check switches to Main, so
     * success may touch views.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.applyLedColor(led, ledMode)
        withContext(Dispatchers.Main, ResultHandler(result, success))
    }

    // Runs on the main thread and calls the success callback when the update returned 1
    class ResultHandler(val result: Int, val success: () -> Unit) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            if (result == 1) {
                success.invoke()
            }
        }
    }
}

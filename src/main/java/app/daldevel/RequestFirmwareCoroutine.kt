package app.daldevel

import kotlinx.coroutines.CoroutineScope

/**
 * Asks the firmware server whether the connected device needs an update; see
 * [DaldeVelViewModel.requestHttp].
 */
class RequestFirmwareCoroutine(private val viewModel: DaldeVelViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.requestHttp()
    }
}

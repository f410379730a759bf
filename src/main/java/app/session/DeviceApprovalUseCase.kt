package app.session

import app.user2.UserSessionRepository
import io.mimi.sdk.core.api.auth.AuthApiClient

/**
 * Approves a device sign-in by the user code it shows (scanned as a QR code).
 */
internal interface DeviceApprovalUseCase {
    suspend fun approveDevice(userCode: String)
}

internal class DeviceApprovalUseCaseImpl(
    private val authApiClient: AuthApiClient,
    private val repository: UserSessionRepository,
) : DeviceApprovalUseCase {
    override suspend fun approveDevice(userCode: String) {
        authApiClient.deviceApproval(userCode)
    }
}

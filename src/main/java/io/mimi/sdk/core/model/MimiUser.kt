/*
 * Holds a user's profile data plus an id hashed from anonymousId.
 */
package io.mimi.sdk.core.model

import app.util3.HashAlgorithm
import app.util3.hash

data class MimiUser(
    val email: String?,
    val verified: Boolean?,
    val yearOfBirth: Int?,
    val sex: String?,
    val nickname: String?,
    val country: String?,
    val anonymous: Boolean,
    val anonymousId: String = "",
) {
    val id: String = anonymousId.hash(HashAlgorithm.SHA256)

    /**
     * Null verified means no pending verification; only an explicit false returns true.
     */
    fun hasPendingVerification(): Boolean = verified != null && !verified
}

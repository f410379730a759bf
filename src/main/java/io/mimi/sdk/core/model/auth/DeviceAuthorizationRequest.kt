/*
 * Response to an OAuth device authorization request: the device and user codes, where the user
 * verifies, and the expiry and polling interval.
 */
package io.mimi.sdk.core.model.auth

import com.squareup.moshi.Json

/**
 * verificationUriComplete and interval are nullable, so the response may omit them.
 */
data class DeviceAuthorizationRequest(
        @Json(name = "device_code") val deviceCode: String,
        @Json(name = "user_code") val userCode: String,
        @Json(name = "verification_uri") val verificationUri: String,
        @Json(name = "verification_uri_complete") val verificationUriComplete: String?,
        @Json(name = "expires_in") val expiresIn: Int,
        val interval: Int?)

/*
 * Moshi maps a group member from JSON, keeping the raw id internal and exposing only its hash.
 */
package io.mimi.sdk.core.model.group

import com.squareup.moshi.Json
import app.util3.HashAlgorithm
import app.util3.hash

/**
 * Data-class equality covers only constructor properties, so the derived id plays no part in
 * equals or hashCode.
 */
data class MimiGroupMember(
    @param:Json(name = "id")
    internal val anonymousId: String,
    @param:Json(name = "type")
    internal val type: MimiGroupMemberType,
    @param:Json(name = "name")
    val name: String?,
    @param:Json(name = "yearOfBirth")
    val yearOfBirth: Int?
) {
    // SHA-256 hash of the anonymous id
    val id: String = anonymousId.hash(HashAlgorithm.SHA256)
}

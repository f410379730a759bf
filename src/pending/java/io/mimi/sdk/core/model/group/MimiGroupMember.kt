package io.mimi.sdk.core.model.group

import json.peek.k_2
import app.util3.HashAlgorithm
import app.util3.HashUtils

/**
 * equals and hashCode use only the constructor fields, so the derived id is excluded.
 */
data class MimiGroupMember(
    @param:k_2(name = "id")
    internal val anonymousId: String,
    @param:k_2(name = "type")
    internal val type: MimiGroupMemberType,
    @param:k_2(name = "name")
    val name: String?,
    @param:k_2(name = "yearOfBirth")
    val yearOfBirth: Int?
) {
    // SHA-256 hash of the anonymous id
    val id: String = HashUtils.hash(anonymousId, HashAlgorithm.SHA256)
}

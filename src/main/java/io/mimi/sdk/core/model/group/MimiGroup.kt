/*
 * Moshi builds a group from JSON, and activeMembers filters out any member also listed as
 * inactive.
 */
package io.mimi.sdk.core.model.group

import com.squareup.moshi.Json

data class MimiGroup(
    @param:Json(name = "id")
    val id: String,
    @param:Json(name = "members")
    val members: List<MimiGroupMember>,
    @param:Json(name = "inactiveMembers")
    val inactiveMembers: List<MimiGroupMember> = emptyList()
) {
    /**
     * Recomputed on each access; contains uses data-class equality, so all constructor fields must
     * match.
     */
    val activeMembers: List<MimiGroupMember>
        get() = members.filterNot { member -> inactiveMembers.contains(member) }
}

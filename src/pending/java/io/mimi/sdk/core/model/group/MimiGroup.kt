package io.mimi.sdk.core.model.group

import json.peek.k_2

data class MimiGroup(
    @param:k_2(name = "id")
    val id: String,
    @param:k_2(name = "members")
    val members: List<MimiGroupMember>,
    @param:k_2(name = "inactiveMembers")
    val inactiveMembers: List<MimiGroupMember> = emptyList()
) {
    /**
     * Matches by data-class equality over all four constructor fields; an empty inactiveMembers
     * keeps every member.
     */
    val activeMembers: List<MimiGroupMember>
        get() = members.filterNot { member -> inactiveMembers.contains(member) }
}

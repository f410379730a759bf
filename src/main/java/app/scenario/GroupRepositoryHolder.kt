/*
 * Holds one GroupRepository as a read-only property and has no behavior.
 */
package app.scenario

import group.manager.GroupRepository

class GroupRepositoryHolder(
    val groupRepository: GroupRepository,
)

/*
 * Declares a FittingRemote implementation built from a GroupRepository, adding no members.
 */
package app.session

import group.manager.GroupRepository

internal class GroupUseCaseImpl(private val groupRepository: GroupRepository) : FittingRemote

/*
 * Exposes a GroupRepository as a GroupUseCase without declaring any members of its own.
 */
package app.session

import group.manager.GroupRepository

class GroupRepositoryUseCase(
  val groupRepository: GroupRepository
) : GroupUseCase

package app.session

import group.manager.GroupRepository

/**
 * Implements GroupUseCase over the publicly exposed group repository.
 */
class GroupRepositoryHolder2(
  val groupRepository: GroupRepository
) : GroupUseCase

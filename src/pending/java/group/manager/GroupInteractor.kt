/*
 * Gathers group use cases and the repository's two observables behind GroupFeature. Only
 * deactivateGroupUseCase is kept as a public property. groupRepository is passed into the use case
 * implementations built here and also supplies both observables.
 */
package group.manager

import io.mimi.sdk.core.api.group.GroupApiClient
import app.session.DeactivateGroupUseCase
import app.session.GetGroupFromRepositoryUseCase
import app.session.GroupUseCaseImpl
import app.session.UpdateGroupInMimiGroupsUseCase
import app.session.UpdateGroupInMimiGroupsUseCaseImpl
import app.session.UpdateGroupsUseCase
import app.session.VerifyMemberInGroupUseCase
import app.session.VerifyMemberInGroupUseCaseImpl
import app.repository.GroupFeature

internal class GroupInteractor(
    val deactivateGroupUseCase: DeactivateGroupUseCase,
    getGroupFromRepositoryUseCase: GetGroupFromRepositoryUseCase,
    groupsApiClient: GroupApiClient,
    groupRepository: GroupRepository,
    updateGroupInMimiGroupsUseCase: UpdateGroupInMimiGroupsUseCase,
    updateGroupsUseCase: UpdateGroupsUseCase,
    verifyMemberInGroupUseCase: VerifyMemberInGroupUseCase,
) : GroupFeature {

    private val groupUseCaseImpl = GroupUseCaseImpl(groupRepository)
    /**
     * Built without arguments, unlike the two implementations around it, which both share the
     * injected groupRepository.
     */
    private val verifyMemberInGroupUseCaseImpl = VerifyMemberInGroupUseCaseImpl()
    private val updateGroupInMimiGroupsUseCaseImpl =
        UpdateGroupInMimiGroupsUseCaseImpl(groupRepository)

    /**
     * Fetched once at construction; with GroupRepositoryImpl these are the same lazily created
     * instances that every other caller receives.
     */
    private val activeGroup = groupRepository.activeGroup()
    private val mimiGroups = groupRepository.mimiGroups()

}

package app.session

/**
 * The group use case over the publicly exposed group repository (GroupRepositoryHolder2).
 */
interface GroupUseCase

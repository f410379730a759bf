package app.session

/**
 * The group use case over the publicly exposed group repository (GroupRepositoryUseCase).
 */
interface GroupUseCase

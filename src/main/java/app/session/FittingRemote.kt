package app.session

/**
 * The group use case that GroupUseCaseImpl stands for.
 */
internal interface FittingRemote

/*
 * Wires one lazily built ProcessingRepositoryImpl whose session factory drives a personalization
 * state machine that begins in PersonalizationState.Start. Each time the factory invokes
 * registryFactory with a processing session, it builds a RecommendationProcessorImpl, a
 * StartTransitionUseCaseImpl around that processor, and a transition table keyed by state class
 * and trigger class. Repositories come from the StoreModule passed in and the parameter cache from
 * the AppContextHolder. Both are read only when mainStore is first accessed.
 */
package app.di

import appcontext.AppContextHolder
import app.config.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import app.util3.Logging
import app.personalization2.PersonalizationState
import app.personalization2.ProcessingTrigger
import app.personalization2.RecommendationEngineProvider
import app.personalization2.RecommendationProcessorImpl
import app.personalization2.ResultProcessorProvider
import app.personalization2.StateMachineFactoryImpl
import app.personalization2.TransitionTableBuilder
import app.processing3.ProcessingRepositoryImpl
import app.transition.StartTransitionUseCaseImpl
import app.recommendation.transition.ActiveGroupChangedUpdater
import app.recommendation.transition.AvailableWithActiveGroupChangedTransition
import app.recommendation.transition.AvailableWithUserElevatedFromAnonymousByLoginTransition
import app.recommendation.transition.AvailableWithUserTestResultsChangedTransition
import app.recommendation.transition.AvailableWithUserYearOfBirthChangedTransition
import app.recommendation.transition.TestResultsChangedUpdater
import app.recommendation.transition.UnavailableWithActiveGroupChangedTransition
import app.recommendation.transition.UnavailableWithUserTestResultsChangedTransition
import app.recommendation.transition.UnavailableWithUserYearOfBirthChangedTransition
import app.recommendation.transition.YearOfBirthChangedUpdater

/**
 * Logging.log is read once when this instance is constructed and captured by the lazy block.
 * Kotlin's default lazy is synchronized, so concurrent first reads of mainStore still yield a
 * single ProcessingRepositoryImpl.
 */
internal class CoreComponent(
    val storage: AppContextHolder,
    val repositories: StoreModule,
) {
    // Created on first use; each creation is logged with its hash code.
    val mainStore by Logging.log.let { logger ->
        lazy {
            // RecommendationEngineProvider gets its three repositories from the StoreModule
            // getters getUpDownPresetRepository, getGroupRepository and getAuthRepository, the
            // same instances BaseSettingsFragment hands to its scenarios. Inside registryFactory,
            // it is the processing session passed in. The processor built from it runs on
            // Dispatchers.Default, and every handler in one table goes through that one processor,
            // directly or via the start use case.
            ProcessingRepositoryImpl(
                paramCache = storage.processingParameterCache.value,
                sessionIdFactory = RecommendationEngineProvider(
                    userRepository = repositories.getUpDownPresetRepository(),
                    testsRepository = repositories.getGroupRepository(),
                    groupRepository = repositories.getAuthRepository(),
                    stateMachineFactory = StateMachineFactoryImpl(
                        initialState = PersonalizationState.Start(),
                        registryFactory = {
                            val processor = RecommendationProcessorImpl(
                                actionResolver = ResultProcessorProvider(processingSession = it),
                                dispatcher = Dispatchers.Default,
                            )

                            val start = StartTransitionUseCaseImpl(processor)

                            TransitionTableBuilder().apply {
                                // Available state handles four triggers, and it is the only state
                                // with an entry for SingletonTrigger; each handler here talks to
                                // the processor directly.
                                addTransition(
                                    PersonalizationState.Available::class.java,
                                    ProcessingTrigger.SingletonTrigger::class.java,
                                    AvailableWithUserElevatedFromAnonymousByLoginTransition(processor),
                                )
                                addTransition(
                                    PersonalizationState.Available::class.java,
                                    ProcessingTrigger.UserTestResultsChanged::class.java,
                                    AvailableWithUserTestResultsChangedTransition(processor),
                                )
                                addTransition(
                                    PersonalizationState.Available::class.java,
                                    ProcessingTrigger.UserYearOfBirthChanged::class.java,
                                    AvailableWithUserYearOfBirthChangedTransition(processor),
                                )
                                addTransition(
                                    PersonalizationState.Available::class.java,
                                    ProcessingTrigger.ActiveGroupChanged::class.java,
                                    AvailableWithActiveGroupChangedTransition(processor),
                                )

                                // Start state handles three triggers and has no SingletonTrigger
                                // entry; these handlers get the start use case, which wraps the
                                // same processor, instead of the processor itself.
                                addTransition(
                                    PersonalizationState.Start::class.java,
                                    ProcessingTrigger.UserYearOfBirthChanged::class.java,
                                    YearOfBirthChangedUpdater(start),
                                )
                                addTransition(
                                    PersonalizationState.Start::class.java,
                                    ProcessingTrigger.UserTestResultsChanged::class.java,
                                    TestResultsChangedUpdater(start),
                                )
                                addTransition(
                                    PersonalizationState.Start::class.java,
                                    ProcessingTrigger.ActiveGroupChanged::class.java,
                                    ActiveGroupChangedUpdater(start),
                                )

                                // Unknown state covers the same three triggers as Start, but
                                // through the Unavailable transitions, which take the processor
                                // directly.
                                addTransition(
                                    PersonalizationState.Unknown::class.java,
                                    ProcessingTrigger.UserTestResultsChanged::class.java,
                                    UnavailableWithUserTestResultsChangedTransition(processor),
                                )
                                addTransition(
                                    PersonalizationState.Unknown::class.java,
                                    ProcessingTrigger.UserYearOfBirthChanged::class.java,
                                    UnavailableWithUserYearOfBirthChangedTransition(processor),
                                )
                                addTransition(
                                    PersonalizationState.Unknown::class.java,
                                    ProcessingTrigger.ActiveGroupChanged::class.java,
                                    UnavailableWithActiveGroupChangedTransition(processor),
                                )
                            }
                        },
                    ),
                ),
                dispatcherProvider = DispatcherProvider(),
            )
                .also {
                    // This runs inside the lazy initializer, so the line is logged on the first
                    // access to mainStore, not when CoreComponent is constructed.
                    logger.debug("Instance created: ${ProcessingRepositoryImpl::class.java.simpleName} (tag=${it.hashCode()})")
                }
        }
    }
}

/*
 * Builds a RecommendationEngine by turning the user cache, the test results and the active group
 * into four trigger flows and merging them into one. The year-of-birth and test-results paths each
 * chain three stages, with every stage given the previous one as upstream and the same detector or
 * holder. The elevated-user and active-group paths each chain two stages. Each create() call
 * builds new holders and stages over the same repositories.
 */
package app.personalization2

import app.dallalin.TestResultsRepository
import app.user2.UserSessionRepository
import detection.ActiveGroupChangedFilter
import detection.ActiveGroupHolder
import detection.ActiveGroupStateFlow
import detection.ElevatedUserFlow
import detection.ElevatedUserStateFlow
import detection.TestResultsHolder
import detection.TestResultsStatusMapFlow
import detection.UserTestResultsFilterFlow
import detection.UserTestResultsMapFlow
import detection.YearOfBirthDetector
import detection.YearOfBirthFilterFlow
import detection.YearOfBirthMapFlow
import detection.YearOfBirthStatusMapFlow
import group.manager.GroupRepository
import app.observable.AsyncState
import app.observable.asFlow
import io.mimi.sdk.core.model.MimiUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import testflow.UserFlowEventReporter

internal class RecommendationEngineProvider(
    private val userRepository: UserSessionRepository,
    private val testsRepository: TestResultsRepository,
    private val groupRepository: GroupRepository,
    private val stateMachineFactory: StateMachineFactory
) : RecommendationEngineFactory {

    override fun create(): RecommendationEngine {

        val yearOfBirthDetector = YearOfBirthDetector(
            userRepository.userCache.asFlow()
        )

        val testResultsHolder = TestResultsHolder(
            testsRepository.testResults.asFlow()
        )

        val eventReporter = UserFlowEventReporter(
            userRepository.userCache.asFlow()
        )

        val activeGroupHolder = ActiveGroupHolder(
            groupRepository.activeGroup().asFlow()
        )

        // share() only maps each AsyncState to its value, so the first stage sees bare values and
        // no loading state.
        val yearOfBirthMapPresence =
            YearOfBirthMapFlow(
                upstream = yearOfBirthDetector.mimiUserFlow.share(),
                detector = yearOfBirthDetector
            )
        val yearOfBirthFilter =
            YearOfBirthFilterFlow(
                upstream = yearOfBirthMapPresence,
                detector = yearOfBirthDetector
            )
        val yearOfBirthStatusmap =
            YearOfBirthStatusMapFlow(
                upstream = yearOfBirthFilter,
                detector = yearOfBirthDetector
            )

        // Same three-stage shape as the year-of-birth chain, with every stage tied to
        // testResultsHolder.
        val testsResultsMap = UserTestResultsMapFlow(
            upstream = testResultsHolder.testResultsFlow.share(),
            detector = testResultsHolder
        )
        val testsResultsFilter = UserTestResultsFilterFlow(
            upstream = testsResultsMap,
            detector = testResultsHolder
        )
        val userTestsResults = TestResultsStatusMapFlow(
            upstream = testsResultsFilter,
            detector = testResultsHolder
        )

        // The cast lets share() apply to mimiUserFlow; generic types are erased, so nothing is
        // checked here, and a wrong element type shows up only when values are read.
        val elevatedUserFlow = ElevatedUserFlow(
            upstream = @Suppress("UNCHECKED_CAST") (eventReporter.mimiUserFlow as Flow<AsyncState<MimiUser?>>).share(),
            store = eventReporter
        )
        val elevatedUserStateFlow = ElevatedUserStateFlow(
            upstream = elevatedUserFlow
        )


        // The active group flow goes in directly, without share(), and both stages use the same
        // activeGroupHolder.
        val activeGroupChangedFilter = ActiveGroupChangedFilter(
            upstream = activeGroupHolder.activeGroupFlow,
            holder = activeGroupHolder
        )
        val activeGroupStateFlow = ActiveGroupStateFlow(
            upstream = activeGroupChangedFilter,
            holder = activeGroupHolder
        )

        // merge() collects all four flows concurrently, so triggers from different sources arrive
        // interleaved, with no fixed order between sources.
        val triggers = listOf(
            yearOfBirthStatusmap,
            userTestsResults,
            elevatedUserStateFlow,
            activeGroupStateFlow
        )
        // recommendationStateMachine is left unset here and must be assigned on the returned
        // engine before its triggers are collected.
        return RecommendationEngine(
            triggers = triggers.merge(),
            recommendationStateMachineFactory = stateMachineFactory
        )
    }
}

/** The values of an observed state, without their loading state. */
private fun <T> Flow<AsyncState<T>>.share(): Flow<T> = map { it.value }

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
import kotlinx.coroutines.flow.merge
import testflow.UserFlowEventReporter

internal class RecommendationEngineProvider(
    private val userRepository: UserSessionRepository,
    private val testsRepository: TestResultsRepository,
    private val groupRepository: GroupRepository,
    private val stateMachineFactory: StateMachineFactory
) : RecommendationEngineFactory {

    /**
     * Each call builds new detectors, holders and flows, and only the repositories are shared
     * between engines.
     */
    override fun create(): RecommendationEngine {

        val yearOfBirthDetector = YearOfBirthDetector(
            userRepository.userCache.userFlow
        )

        val testResultsHolder = TestResultsHolder(
            testsRepository.testResults.testResultsFlow
        )

        val eventReporter = UserFlowEventReporter(
            userRepository.userCache.userFlow
        )

        val activeGroupHolder = ActiveGroupHolder(
            groupRepository.activeGroup().activeGroupFlow
        )

        // The year of birth path maps, then filters, then maps to a status. Each stage takes the
        // previous one as its source, so the order is set by these arguments.
        val yearOfBirthMapPresence =
            YearOfBirthMapFlow(
                mimiUserFlow = yearOfBirthDetector.mimiUserFlow.share(),
                mimiUserMapper = yearOfBirthDetector
            )
        val yearOfBirthFilter =
            YearOfBirthFilterFlow(
                mimiUserFlow = yearOfBirthMapPresence,
                mimiPresenceFilter = yearOfBirthDetector
            )
        val yearOfBirthStatusmap =
            YearOfBirthStatusMapFlow(
                mimiUserFlow = yearOfBirthFilter,
                mimiUserMapper = yearOfBirthDetector
            )

        // The test results path has the same map, filter, status shape, and it draws on the
        // holder's shared flow.
        val testsResultsMap = UserTestResultsMapFlow(
            mimiUserFlow = testResultsHolder.testResultsFlow.share(),
            mimiUserMapper = testResultsHolder
        )
        val testsResultsFilter = UserTestResultsFilterFlow(
            mimiUserFlow = testsResultsMap,
            mimiPresenceFilter = testResultsHolder
        )
        val userTestsResults = TestResultsStatusMapFlow(
            mimiUserFlow = testsResultsFilter,
            mimiUserMapper = testResultsHolder
        )

        // The elevated user path maps and then turns the result into state, with no filter stage.
        val elevatedUserFlow = ElevatedUserFlow(
            mimiUserFlow = eventReporter.context.share(),
            mimiUserMapper = eventReporter
        )
        val elevatedUserStateFlow = ElevatedUserStateFlow(
            mimiUserFlow = elevatedUserFlow
        )


        // The active group path filters before mapping. Its source is the only one of the four not
        // passed through share().
        val activeGroupChangedFilter = ActiveGroupChangedFilter(
            mimiGroupFlow = activeGroupHolder.activeGroupFlow,
            mimiGroupFilter = activeGroupHolder
        )
        val activeGroupStateFlow = ActiveGroupStateFlow(
            mimiGroupFlow = activeGroupChangedFilter,
            mimiGroupMapper = activeGroupHolder
        )

        // List order gives no priority, because merge() collects all four concurrently and passes
        // triggers on in whatever order they are emitted.
        val triggers = listOf(
            yearOfBirthStatusmap,
            userTestsResults,
            elevatedUserStateFlow,
            activeGroupStateFlow
        )
        // The state machine factory is passed on here, but recommendationStateMachine is left
        // unassigned.
        return RecommendationEngine(
            triggers = triggers.merge(),
            recommendationStateMachineFactory = stateMachineFactory
        )
    }
}

/*
 * Connects a set of repository streams to scenario and step handlers once onResult is called.
 * onResult launches one coroutine per constructor dependency, twelve in all. Each coroutine calls
 * observe on a cache or stream exposed by that dependency, with a handler built from a tag and the
 * dependency itself. Most of these streams are the user cache; the exceptions are the test
 * results, the Mimi groups and the tokens cache. The order of the launches in the code does not by
 * itself fix the order in which the handlers run.
 */
package app.session

import app.mimicore.LazyValue
import app.scenario.ClearGroupsOnUserLogoutScenario
import app.scenario.ClearLatestTestResultsOnLogoutScenario
import app.scenario.ClearLatestTestResultsOnLogoutStep
import app.scenario.ClearGroupsOnLogoutStep
import app.scenario.ClearPersonalizationVisualizationOnLogoutScenario
import app.scenario.ClearPersonalizationVisualizationOnLogoutStep
import app.scenario.ClearUpDownPresetsOnLogoutScenario
import app.scenario.ClearUpDownPresetsOnLogoutStep
import app.scenario.ClearUserOnTokenInvalidationScenario
import app.scenario.ClearUserOnTokenInvalidationStep
import app.scenario.DateOfBirthState
import app.scenario.GroupRepositoryHolder
import app.scenario.LoadGroupsOnLoginScenario
import app.scenario.LoadLatestTestResultsOnLoginScenario
import app.scenario.LoadPersonalizationOnDateOfBirthChangedScenario
import app.scenario.LoadPersonalizationOnTestResultsChangeScenario
import app.scenario.LoadPersonalizationOnUserLoginScenario
import app.scenario.LoginGroupsState
import app.scenario.TestResultsState
import app.scenario.UpdateActiveGroupByMimiGroupsScenario
import app.scenario.UpdateGroupsOnUserChangeScenario
import app.scenario.UpdateGroupsOnUserChangeStep
import app.user2.UserSessionRepository
import app.util.logTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each dependency is used twice: its repository supplies the observed stream, and the dependency
 * itself is passed to the handler together with its tag or name.
 */
internal class ScenarioStarter(
    private val authUseCase: LoginGroupsState,
    private val userUseCase: LazyValue,
    private val tokenUseCase: TokenUseCase,
    private val testResultsUseCase: TestResultsState,
    private val profileUseCase: DateOfBirthState,
    private val preferencesUseCase: GroupRepositoryHolder,
    private val settingsUseCase: UpdateGroupsOnUserChangeScenario,
    private val secureTokenUseCase: ClearUserOnTokenInvalidationScenario,
    private val configUseCase: ClearGroupsOnUserLogoutScenario,
    private val authStateUseCase: ClearLatestTestResultsOnLogoutScenario,
    private val deviceUseCase: ClearPersonalizationVisualizationOnLogoutScenario,
    private val sessionUseCase: ClearUpDownPresetsOnLogoutScenario
) : ResultListener {

    /**
     * Returns as soon as the coroutines are launched, because the observing happens inside
     * coroutineScope; cancelling that scope ends every observer started here.
     */
    override fun onResult(coroutineScope: CoroutineScope) {
        // Every block below has the same shape: a stream taken from the dependency's repository,
        // observed with a handler that is given a tag and the dependency.
        coroutineScope.launch {
            authUseCase.userRepository.userCache.observe(
                LoadGroupsOnLoginScenario(
                    authUseCase.logTag(),
                    authUseCase
                )
            )
        }
        // Throws ClassCastException inside this coroutine unless valueProvider is a
        // UserSessionRepository.
        coroutineScope.launch {
            (userUseCase.valueProvider as UserSessionRepository).userCache.observe(
                LoadLatestTestResultsOnLoginScenario(
                    userUseCase.logTag(),
                    userUseCase
                )
            )
        }
        // Both casts must hold: sessionRepository a UserSessionRepository and tag a non-null String.
        coroutineScope.launch {
            (tokenUseCase.sessionRepository as UserSessionRepository).userCache.observe(
                LoadPersonalizationOnUserLoginScenario(
                    tokenUseCase.tag as String,
                    tokenUseCase
                )
            )
        }
        // This is the only observer of test results; the others watch the user cache, except for
        // the groups and tokens observers.
        coroutineScope.launch {
            testResultsUseCase.testRepository.testResults.observe(
                LoadPersonalizationOnTestResultsChangeScenario(
                    testResultsUseCase.logTag(),
                    testResultsUseCase
                )
            )
        }
        // Uses the tag property directly instead of calling logTag(), unlike most handlers here.
        coroutineScope.launch {
            profileUseCase.userRepository.userCache.observe(
                LoadPersonalizationOnDateOfBirthChangedScenario(
                    profileUseCase.tag,
                    profileUseCase
                )
            )
        }
        // Because mimiGroups() is a call inside the coroutine, the stream is obtained when this
        // coroutine runs rather than when onResult is entered.
        coroutineScope.launch {
            preferencesUseCase.groupRepository.mimiGroups().observe(
                UpdateActiveGroupByMimiGroupsScenario(
                    preferencesUseCase.logTag(),
                    preferencesUseCase
                )
            )
        }
        // Passes a Step type rather than a Scenario type as the handler, with the scenario object
        // as its dependency.
        coroutineScope.launch {
            settingsUseCase.userRepository.userCache.observe(
                UpdateGroupsOnUserChangeStep(
                    settingsUseCase.logTag(),
                    settingsUseCase
                )
            )
        }
        // Watches tokensCache instead of userCache, so this is the only observer here driven by
        // tokens.
        coroutineScope.launch {
            secureTokenUseCase.userRepository.tokensCache.observe(
                ClearUserOnTokenInvalidationStep(
                    secureTokenUseCase.logTag(),
                    secureTokenUseCase
                )
            )
        }
        // From here on, each handler takes the scenario's name property as its tag.
        coroutineScope.launch {
            configUseCase.userRepository.userCache.observe(
                ClearGroupsOnLogoutStep(
                    configUseCase.name,
                    configUseCase
                )
            )
        }
        coroutineScope.launch {
            authStateUseCase.userRepository.userCache.observe(
                ClearLatestTestResultsOnLogoutStep(
                    authStateUseCase.name,
                    authStateUseCase
                )
            )
        }
        coroutineScope.launch {
            deviceUseCase.userRepository.userCache.observe(
           ClearPersonalizationVisualizationOnLogoutStep(
               deviceUseCase.name,
               deviceUseCase
           )
            )
        }

        // This is the last of the twelve observers, and nothing in onResult waits for any of them
        // to finish.
        coroutineScope.launch {
            sessionUseCase.userRepository.userCache.observe(
                ClearUpDownPresetsOnLogoutStep(
                    sessionUseCase.name,
                    sessionUseCase
                )
            )
        }
    }
}

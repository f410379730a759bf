/*
 * Assembles a ScenarioStarter from the repositories of a StoreModule and the use cases of a
 * UseCaseModule, both taken out of an untyped Triple by casting. Each call to invoke builds the
 * twelve scenario and use-case objects afresh. The repositories and use cases those objects wrap
 * are the modules' lazily created single instances. Ten of the twelve receive the
 * UserSessionRepository returned by getUpDownPresetRepository, so they all work against one
 * session repository instance.
 */
package app.di

import app.mimicore.LazyValue
import app.util3.LogMsgFactory
import app.scenario.ClearGroupsOnUserLogoutScenario
import app.scenario.ClearLatestTestResultsOnLogoutScenario
import app.scenario.ClearPersonalizationVisualizationOnLogoutScenario
import app.scenario.ClearUpDownPresetsOnLogoutScenario
import app.scenario.ClearUserOnTokenInvalidationScenario
import app.scenario.DateOfBirthState
import app.scenario.GroupRepositoryHolder
import app.scenario.LoginGroupsState
import app.scenario.TestResultsState
import app.scenario.UpdateGroupsOnUserChangeScenario
import app.session.ScenarioStarter
import app.session.TokenUseCase

// Builds the scenario starter from a holder whose first value is the StoreModule and second the UseCaseModule.
internal class BaseSettingsFragment(
    val logger: LogMsgFactory,
    val modules: Triple<*, *, *>,
) : () -> ScenarioStarter {
    /**
     * Every call builds a new ScenarioStarter and new scenarios. The repositories and use cases
     * come from lazy properties, so repeated calls share them. If modules.first is not a StoreModule
     * or modules.second is not a UseCaseModule, the cast throws ClassCastException.
     */
    override fun invoke(): ScenarioStarter {
        // Arguments are evaluated in order, so a bad cast fails before any scenario object exists.
        // The token, test results and profile arguments all receive the same
        // PersonalizationRefresherImpl from getConfigUseCase. Each logout scenario pairs the
        // session repository with a second one: getAuthRepository for groups, getGroupRepository
        // for test results, getSettingsRepository for visualization and getPresetRepository for
        // up-down presets. preferencesUseCase gets a new GroupRepositoryHolder on every call,
        // distinct from UseCaseModule.localUseCase.
        return ScenarioStarter(
            authUseCase = LoginGroupsState(
                userRepository = (modules.first as StoreModule).getUpDownPresetRepository(),
                updateGroupsUseCase = (modules.second as UseCaseModule).apiUseCase,
            ),
            userUseCase = LazyValue(
                valueProvider = (modules.first as StoreModule).getUpDownPresetRepository(),
                messageProvider = (modules.second as UseCaseModule).getSyncUseCase(),
            ),
            tokenUseCase = TokenUseCase(
                sessionRepository = (modules.first as StoreModule).getUpDownPresetRepository(),
                loadPersonalizationVisualizationUseCase = (modules.second as UseCaseModule).getConfigUseCase(),
            ),
            testResultsUseCase = TestResultsState(
                testRepository = (modules.first as StoreModule).getGroupRepository(),
                loadPersonalizationVisualizationUseCase = (modules.second as UseCaseModule).getConfigUseCase(),
            ),
            profileUseCase = DateOfBirthState(
                userRepository = (modules.first as StoreModule).getUpDownPresetRepository(),
                loadPersonalizationVisualizationUseCase = (modules.second as UseCaseModule).getConfigUseCase(),
            ),
            preferencesUseCase = GroupRepositoryHolder(
                groupRepository = (modules.first as StoreModule).getAuthRepository(),
            ),
            settingsUseCase = UpdateGroupsOnUserChangeScenario(
                userRepository = (modules.first as StoreModule).getUpDownPresetRepository(),
                groupRepository = (modules.first as StoreModule).getAuthRepository(),
            ),
            secureTokenUseCase = ClearUserOnTokenInvalidationScenario(
                userRepository = (modules.first as StoreModule).getUpDownPresetRepository(),
            ),
            configUseCase = ClearGroupsOnUserLogoutScenario(
                userRepository = (modules.first as StoreModule).getUpDownPresetRepository(),
                groupRepository = (modules.first as StoreModule).getAuthRepository(),
            ),
            authStateUseCase = ClearLatestTestResultsOnLogoutScenario(
                userRepository = (modules.first as StoreModule).getUpDownPresetRepository(),
                testsRepository = (modules.first as StoreModule).getGroupRepository(),
            ),
            deviceUseCase = ClearPersonalizationVisualizationOnLogoutScenario(
                userRepository = (modules.first as StoreModule).getUpDownPresetRepository(),
                personalizationRepository = (modules.first as StoreModule).getSettingsRepository(),
            ),
            sessionUseCase = ClearUpDownPresetsOnLogoutScenario(
                userRepository = (modules.first as StoreModule).getUpDownPresetRepository(),
                upDownPresetRepository = (modules.first as StoreModule).getPresetRepository(),
            ),
        )
            .also {
                // This line is reached only after every cast and constructor above has succeeded,
                // and it uses the same tag format the modules use for their lazy instances.
                logger.debug("Instance created: ${ScenarioStarter::class.java.simpleName} (tag=${it.hashCode()})")
            }
    }
}

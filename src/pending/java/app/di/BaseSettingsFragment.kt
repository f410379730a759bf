package app.di

import androidx.viewpager2.widget.d_2
import loader.SessionLoader
import app.mimicore.LazyValue
import app.util3.Logger2
import app.scenario.ClearGroupsOnUserLogoutScenario
import app.scenario.ClearLatestTestResultsOnLogoutScenario
import app.scenario.ClearPersonalizationVisualizationOnLogoutScenario
import app.scenario.ClearUpDownPresetsOnLogoutScenario
import app.scenario.ClearUserOnTokenInvalidationScenario
import app.scenario.DateOfBirthState
import scenario.GroupRepositoryScenario
import app.scenario.LoginGroupsState
import app.scenario.TestResultsState
import app.scenario.UpdateGroupsOnUserChangeScenario
import app.session.ScenarioStarter

// Builds the scenario starter from a holder whose first value is the StoreModule and second the UseCaseModule.
internal class BaseSettingsFragment(
    val logger: Logger2,
    val modules: d_2,
) : () -> ScenarioStarter {
    /**
     * Every call builds a new ScenarioStarter and new scenarios. The repositories and use cases
     * come from lazy properties, so repeated calls share them. If modules.a is not a StoreModule
     * or modules.b is not a UseCaseModule, the cast throws ClassCastException.
     */
    override fun invoke(): ScenarioStarter {
        // Most scenarios take the session repository from getUpDownPresetRepository. The
        // logout-clearing scenarios pair it with the repository each one clears.
        return ScenarioStarter(
            sessionStateFactory = LoginGroupsState(
                repository = (modules.a as StoreModule).getUpDownPresetRepository(),
                useCase = (modules.b as UseCaseModule).apiUseCase,
            ),
            lazyValue = LazyValue(
                repository = (modules.a as StoreModule).getUpDownPresetRepository(),
                useCase = (modules.b as UseCaseModule).getSyncUseCase(),
            ),
            sessionLoader = SessionLoader(
                repository = (modules.a as StoreModule).getUpDownPresetRepository(),
                useCase = (modules.b as UseCaseModule).getConfigUseCase(),
            ),
            testResultsState = TestResultsState(
                repository = (modules.a as StoreModule).getGroupRepository(),
                config = (modules.b as UseCaseModule).getConfigUseCase(),
            ),
            dateOfBirthState = DateOfBirthState(
                repository = (modules.a as StoreModule).getUpDownPresetRepository(),
                config = (modules.b as UseCaseModule).getConfigUseCase(),
            ),
            groupHolder = GroupRepositoryScenario(
                groupRepository = (modules.a as StoreModule).getAuthRepository(),
            ),
            updateGroups = UpdateGroupsOnUserChangeScenario(
                repository = (modules.a as StoreModule).getUpDownPresetRepository(),
                groupRepository = (modules.a as StoreModule).getAuthRepository(),
            ),
            clearUser = ClearUserOnTokenInvalidationScenario(
                groupRepository = (modules.a as StoreModule).getUpDownPresetRepository(),
            ),
            clearGroups = ClearGroupsOnUserLogoutScenario(
                sessionRepository = (modules.a as StoreModule).getUpDownPresetRepository(),
                groupRepository = (modules.a as StoreModule).getAuthRepository(),
            ),
            clearTestResults = ClearLatestTestResultsOnLogoutScenario(
                sessionRepository = (modules.a as StoreModule).getUpDownPresetRepository(),
                groupRepository = (modules.a as StoreModule).getGroupRepository(),
            ),
            clearVisualization = ClearPersonalizationVisualizationOnLogoutScenario(
                sessionRepository = (modules.a as StoreModule).getUpDownPresetRepository(),
                repository = (modules.a as StoreModule).getSettingsRepository(),
            ),
            clearPresets = ClearUpDownPresetsOnLogoutScenario(
                sessionRepository = (modules.a as StoreModule).getUpDownPresetRepository(),
                repository = (modules.a as StoreModule).getPresetRepository(),
            ),
        )
            .also {
                // Unlike the module properties, this logs on every invoke, once per new starter.
                logger.debug("Instance created: ${ScenarioStarter::class.java.simpleName} (tag=${it.hashCode()})")
            }
    }
}

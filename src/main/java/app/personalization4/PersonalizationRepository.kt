/*
 * Adapts the injected session stores and use cases to the app-level personalization repository
 * contract by plain delegation. The visualization and up/down preset observables are fetched once,
 * when the repository is constructed, and the same instances are returned to every caller. Preset
 * loading and session resolution are forwarded to the loader and resolver collaborators each time
 * they are called.
 */
package app.personalization4

import app.observable.AsyncState
import app.observable.MimiObservable
import app.processing2.Fitting
import app.processing2.FittingState
import app.processing2.PresetSource
import app.session.LoadPersonalizationUpDownPresetUseCase
import app.session.PersonalizationLoader
import app.session.PersonalizationVisualizationStore
import app.session.ResultResolver
import app.session.PersonalizationVisualizationUseCase
import app.session.UpDownPresetsProvider
import app.session.UpDownPresetsSource
import io.mimi.sdk.core.model.personalization.PersonalizationVisualization
import io.mimi.sdk.core.model.personalization.updown.UpDownPreset

internal class PersonalizationRepository(
    private val service: PersonalizationLoader,
    private val presetSource: LoadPersonalizationUpDownPresetUseCase,
    private val sessionSource: ResultResolver,
    visualizationStore: PersonalizationVisualizationUseCase,
    upDownPresetsStore: UpDownPresetsProvider
) : app.repository.PersonalizationRepository {

    /**
     * The constructor requires both stores to be the concrete store types: any other
     * implementation of the interfaces throws ClassCastException here, before the repository is
     * usable.
     */
    private val visualizationsFlow = (visualizationStore as PersonalizationVisualizationStore).getVisualizations()
    private val upDownPresetsFlow = (upDownPresetsStore as UpDownPresetsSource).getUpDownPresets()

    override fun observeVisualization(): MimiObservable<AsyncState<PersonalizationVisualization?>> =
        visualizationsFlow

    override val upDownPresets: MimiObservable<AsyncState<UpDownPreset?>> get() = upDownPresetsFlow

    /**
     * Suspends until the preset use case has loaded the up/down preset for the given fitting, then
     * returns that result unchanged.
     */
    override suspend fun applyPreset(fitting: Fitting): UpDownPreset {
       return presetSource.loadUpDownPreset(fitting)
    }

    /**
     * Resolution is not cached, so each call asks the resolver again with the given fitting state.
     */
    override fun createSession(upDownPreset: FittingState): PresetSource =
        sessionSource.resolve(upDownPreset)
}

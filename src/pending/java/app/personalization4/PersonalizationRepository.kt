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
import app.session.UpDownPresetsSource
import app.session.UpDownPresetsStore
import app.session.VisualizationStore
import io.mimi.sdk.core.model.personalization.PersonalizationVisualization
import io.mimi.sdk.core.model.personalization.updown.UpDownPreset

internal class PersonalizationRepository(
    private val service: PersonalizationLoader,
    private val presetSource: LoadPersonalizationUpDownPresetUseCase,
    private val sessionSource: ResultResolver,
    visualizationStore: VisualizationStore,
    upDownPresetsStore: UpDownPresetsStore
) : app.repository.PersonalizationRepository {

    /**
     * Both casts require the injected stores to also implement the narrower interfaces; any other
     * implementation throws ClassCastException when the repository is built.
     */
    private val visualizationsFlow = (visualizationStore as PersonalizationVisualizationStore).visualizations
    private val upDownPresetsFlow = (upDownPresetsStore as UpDownPresetsSource).upDownPresets

    /**
     * Returns the same observable on every call, so all observers share one visualization stream.
     */
    override fun observeVisualization(): MimiObservable<AsyncState<PersonalizationVisualization>> =
        visualizationsFlow

    override fun getUpDownPresets(): MimiObservable<AsyncState<UpDownPreset>> = upDownPresetsFlow

    /**
     * Suspends until the preset for this fitting has loaded.
     */
    override suspend fun applyPreset(fitting: Fitting): UpDownPreset {
       return presetSource.loadUpDownPreset(fitting)
    }

    override fun createSession(upDownPreset: FittingState): PresetSource =
        sessionSource.resolve(upDownPreset)
}

package app.processing

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun ProcessingViewModel.setProcessingIntensity(intensity: Int) {
    viewModelScope.launch {
        // The preset is read from the state at launch time. Before a session is available, this is
        // the selection in FineTuningUiState.DEFAULT.
        intensityUpdater(intensity, uiState.value.fineTuningState.presetSelection)
    }
}

/*
 * Extension that runs the enabled use case in viewModelScope.
 */
package app.processing

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun ProcessingViewModel.setProcessingEnabled(enabled: Boolean) {
    viewModelScope.launch { processingEnabler(enabled) }
}

package util

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The application a view model was created with.
 */
fun applicationOf(viewModel: AndroidViewModel): Application = viewModel.getApplication()

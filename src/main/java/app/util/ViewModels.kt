package app.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the owner's view model of the given class, creating it on first use.
 */
fun <T : ViewModel> ViewModelStoreOwner.getViewModel(modelClass: Class<T>): T = ViewModelProvider(this)[modelClass]

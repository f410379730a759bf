package app.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The view model of the given class scoped to this owner, created on first use.
 */
fun <T : ViewModel> ViewModelStoreOwner.obtainViewModel(modelClass: Class<T>): T =
    ViewModelProvider(this).get(modelClass)

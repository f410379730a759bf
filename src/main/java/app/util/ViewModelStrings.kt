package app.util

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

/**
 * Reads a string resource through the view model's application.
 */
fun AndroidViewModel.getString(@StringRes resId: Int): String = getApplication<Application>().getString(resId)

/**
 * Reads a string resource through the view model's application and fills its format arguments.
 */
fun AndroidViewModel.getString(@StringRes resId: Int, vararg formatArgs: Any): String =
    getApplication<Application>().getString(resId, *formatArgs)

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

/**
 * Reads a string resource through the given view model's application.
 */
fun getStringRes(viewModel: AndroidViewModel, @StringRes resId: Int): String = viewModel.getString(resId)

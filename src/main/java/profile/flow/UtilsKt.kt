/*
 * Holds small profile-screen helpers: a logged StateFlow conversion, an error dialog, a failure
 * snackbar, an auth guard for suspend work and a verified-user check. None of them shares state
 * with another.
 */
package profile.flow

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.repository.AuthRepository
import app.ui.feedback.ViewHelper
import app.ui.feedback.ViewHelper.setClickAction
import app.util3.LogMsgFactory
import com.google.android.material.snackbar.Snackbar
import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.profile.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

fun <T> Flow<T>.asUiStateFlow(
    scope: CoroutineScope,
    initialValue: T,
    logger: LogMsgFactory
): StateFlow<T> {
    // Every value is logged before sharing. Sharing stops 5000 ms after the last subscriber
    // leaves, and Long.MAX_VALUE keeps the last value cached instead of resetting to initialValue.
    return onEach {
        logger.debug("Emitting uiState: $it")
    }.stateIn(
        scope,
        SharingStarted.WhileSubscribed(
            5000L,
            Long.MAX_VALUE
        ),
        initialValue
    )
}

internal fun Context.createErrorDialog(
    @StringRes message: Int
): AlertDialog {
    // Only a negative OK button with no listener is set, so tapping it just dismisses the dialog;
    // the caller must call show().
    return AlertDialog.Builder(this, R.style.Dialog_Mimi)
        .setTitle(R.string.mimi_generic_error_connection)
        .setMessage(message)
        .setNegativeButton(R.string.mimi_generic_ok, null)
        .create()
}

internal fun View.showPersonalizationSnackbar(
    isSuit: Boolean
): Snackbar {
    val snackbar = Snackbar
        .make(this, R.string.mimi_sound_personalization_failed, Snackbar.LENGTH_SHORT)

    snackbar.view.setClickAction(snackbar::dismiss)

    if (isSuit) {
        ViewHelper.applyTheme(snackbar, 16, true)
        // Match the snackbar width to this view once it has been measured
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                snackbar.view.layoutParams.width = this@showPersonalizationSnackbar.measuredWidth
                // The listener removes itself after the first layout pass, so the width is copied
                // only once.
                this@showPersonalizationSnackbar.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    } else {
        ViewHelper.applyTheme(snackbar, 14, false)
    }

    return snackbar
}

// Signs in anonymously when there is no user yet, then runs the block
internal suspend fun AuthRepository.runAuthenticated(
    block: suspend () -> Unit
) {
    // Only a null user triggers the anonymous sign-in. The block then runs whether or not sign-in
    // happened, unless signIn throws.
    val user = observeUser().currentValue()
    if (user.value == null) {
        signIn(MimiAuthRoute.Anonymously)
    }
    block()
}

/**
 * Anonymous users are never verified, and a null verified flag counts as unverified.
 */
val MimiUser.isVerified: Boolean get() = !anonymous && verified == true

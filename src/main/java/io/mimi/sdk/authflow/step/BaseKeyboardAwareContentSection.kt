/*
 * Extends the close-button section with a header, an error card and keyboard handling.
 * setupContent is final: it runs the parent setup, binds the header and the card inside it,
 * records the focusViews, and attaches a KeyboardHeightListener with a KeyboardPaddingUpdater to
 * the view's global layout. showErrorView fades the error card in and hideErrorView fades it out.
 * attachErrorWatcher calls hideErrorView when its field gains focus and clears the input error as
 * text changes.
 */
package io.mimi.sdk.authflow.step

import android.view.View
import android.widget.EditText

import androidx.annotation.StringRes

import animation.animateAlpha
import app.ui.binding.CardMessageBinding
import app.ui.binding.ErrorBinding
import app.ui.feedback.AfterTextChangedWatcher
import app.authflow.ui.InputErrorClearer
import app.authflow.ui.KeyboardPaddingUpdater
import com.google.android.material.textfield.TextInputLayout

import ui.input.KeyboardHeightListener

internal abstract class BaseKeyboardAwareContentSection(view: View) : BaseContentSection(view) {
  /** Header title, header logo and error view. */
  lateinit var focusViews: List<View>

  lateinit var headerBinding: ErrorBinding

  lateinit var errorBinding: CardMessageBinding

  final override fun setupContent(showBack: Boolean, handleCloseClick: () -> Any) {
    super.setupContent(showBack, handleCloseClick)

    headerBinding = ErrorBinding.bindError(children)
    // The cast throws if the header's content is not a CardMessageBinding.
    errorBinding = headerBinding.content as CardMessageBinding

    focusViews = listOf(headerBinding.trailingView, headerBinding.leadingView, errorBinding.cardView)
    // Each setupContent call adds another layout listener, and none is removed here.
    view.viewTreeObserver.addOnGlobalLayoutListener(
      KeyboardHeightListener(
        view,
        KeyboardPaddingUpdater(this)
      )
    )
  }

  fun attachErrorWatcher(
    inputLayout: TextInputLayout,
    inputField: EditText
  ) {
    with(inputField) {
      setOnFocusChangeListener { _, hasFocus -> if (hasFocus) hideErrorView() }
      addTextChangedListener(
        AfterTextChangedWatcher(InputErrorClearer(inputField, inputLayout))
      )
    }
  }

  fun hideErrorView() {
    with(errorBinding) {
      cardView.run {
        // Only a fully opaque card is faded, so repeated hides or a hide during a fade start no
        // new animation.
        if (alpha == 1F) {
          animateAlpha(0F)
        }
      }
    }
  }

  /**
   * Shows an error message with the given @string resource.
   */
  fun showErrorView(@StringRes errorMessageRes: Int) {
    with(errorBinding) {
      cardView.apply {
        // The message text is set before the fade-in starts, so the card never appears with stale
        // text.
        headerTextView.setText(errorMessageRes)
        animateAlpha(1F)
      }
    }
  }
}

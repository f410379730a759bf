package app.ui.cards

import androidx.lifecycle.ViewModel
import app.analytics.events.ProfileEventDispatcher

/**
 * ViewModel holding the profile event dispatcher for card interactions.
 */
internal class CardViewModel : ViewModel() {
  /**
   * One dispatcher per view model, kept with it across configuration changes.
   */
  val eventDispatcher = ProfileEventDispatcher(1)
}

package io.mimi.sdk.profile.cards

import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.AndroidViewModel
import app.util3.PersistentField

/**
 * Keep stops shrinking from removing the Application constructor, which the ViewModel factory
 * calls by reflection.
 */
@Keep
class UiPreferencesViewModel(app: Application) : AndroidViewModel(app) {

  // Persisted time at which the test result issues were last hidden
  @PersistentField.PersistentKey(name = "last_hidden_test_result_issues_timestamp")
  var lastHiddenTestResultIssuesTimestamp: Long? by PersistentField(getApplication<Application>())


  fun clear() {
    lastHiddenTestResultIssuesTimestamp = null
  }
}

package app.scenario

import app.view.ViewVisibilityAdapter
import app.session.PersonalizationRefresher
import app.user2.SessionRepository
import io.mimi.sdk.core.model.MimiUser

internal class DateOfBirthState(
    val userRepository: SessionRepository,
    val loadPersonalizationVisualizationUseCase: PersonalizationRefresher
) {
    /**
     * User from the previous emission, used to detect a year-of-birth change.
     */
    var user: MimiUser? = null

    val tag: String = ViewVisibilityAdapter.tagOf(this)
}

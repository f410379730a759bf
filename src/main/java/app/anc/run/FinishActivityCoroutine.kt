/*
 * Wraps finishing the given personalised run activity as a callable object.
 */
package app.anc.run

import com.taltato.ear.two.anc.personalised.run.PersonalisedRunActivity

class FinishActivityCoroutine(private val activity: PersonalisedRunActivity) {

    operator fun invoke() {
        activity.finish()
    }
}

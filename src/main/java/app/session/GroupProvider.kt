/*
 * Supplies an observable of the current group, whose value may be null.
 */
package app.session

import app.observable.MimiObservable
import io.mimi.sdk.core.model.group.MimiGroup

interface GroupProvider {
  operator fun invoke(): MimiObservable<MimiGroup?>
}

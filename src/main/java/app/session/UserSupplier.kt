/*
 * Declares a synchronous call that returns the current MimiUser, or null.
 */
package app.session

import io.mimi.sdk.core.model.MimiUser

interface UserSupplier {

    operator fun invoke(): MimiUser?
}

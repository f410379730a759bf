/*
 * Accepts a name only when it has at most 16 characters, so 16 passes and 17 fails.
 */
package equalizer.advanced

import kotlin.jvm.internal.Lambda

class NameLengthValidator : Lambda<Boolean>(1), Function1<String, Boolean> {
    override fun invoke(name: String): Boolean = name.length <= 16

    companion object {
        val instance = NameLengthValidator()
    }
}

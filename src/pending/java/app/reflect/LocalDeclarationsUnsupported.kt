/*
 * Container singleton whose members throw m0_2 with a message about local declarations; u alone
 * returns null instead of throwing.
 */
package app.reflect

import app.reflect.m0_2
import app.reflect.o_2
import ql.e_2
import vk.d0_2
import vk.j_2
import vk.r_2

object LocalDeclarationsUnsupported : o_2() {

    override fun f(): Class<*> = throwUnsupported()

    override fun t(name: e_2): Collection<r_2> {
        throwUnsupported()
    }

    override fun s(): Collection<j_2> {
        throwUnsupported()
    }

    override fun u(index: Int): d0_2? = null

    override fun C(name: e_2): Collection<d0_2> {
        throwUnsupported()
    }

    /**
     * Declared as Nothing, so callers can use it as a block body or expression without supplying a
     * return value.
     */
    fun throwUnsupported(): Nothing = throw m0_2(
        "Introspecting local functions, lambdas, anonymous functions " +
            "and local variables is not yet fully supported in Kotlin reflection"
    )
}

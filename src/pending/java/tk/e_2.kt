/*
 * Supplies a list for a function class descriptor. The list is built only for the Function and
 * SuspendFunction kinds, and the boolean passed to f_2.M.a tells the two apart.
 */
package tk

import fm.j_2
import vk.r_2

internal class e_2(
    storageManager: j_2,
    containingClass: FunctionClassDescriptor

) : zl.e_2(storageManager, containingClass) {

    public override fun g(): List<r_2> {
        // The cast requires c to be a FunctionClassDescriptor; any other value throws
        // ClassCastException.
        val functionClassDescriptor = c as FunctionClassDescriptor

        return when (functionClassDescriptor.s) {
            FunctionClassDescriptor.c_2.Function ->
                listOf(f_2.M.a(functionClassDescriptor, false))

            // This is the only branch that passes true; every other kind returns an empty list.
            FunctionClassDescriptor.c_2.SuspendFunction ->
                listOf(f_2.M.a(functionClassDescriptor, true))

            else -> emptyList()
        }
    }
}

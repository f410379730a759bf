/*
 * Holds a layout id and ordered binding variables; addBinding returns this so calls can be
 * chained.
 */
package app.ui2

import androidx.annotation.LayoutRes

open class ViewConfig {

    @LayoutRes
    var layoutRes: Int = 0

    var bindingValues: ArrayList<Pair<Int, Any>> = ArrayList()

    open fun addBinding(id: Int, value: Any): ViewConfig {
        bindingValues.add(Pair(id, value))
        return this
    }
}

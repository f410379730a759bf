/*
 * Lets a for loop walk a SparseArray's values in index order; keys are not yielded.
 */
package app.sparse

import android.util.SparseArray

public operator fun <T> SparseArray<T>.iterator(): Iterator<T> {
    return object: Iterator<T> {

        private var index = 0

        override fun hasNext(): Boolean {
            return index < size()
        }

        override fun next(): T {
            return valueAt(index ++)
        }
    }
}

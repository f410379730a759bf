/*
 * Iterates an array from index zero. Reading past the end undoes the increment and throws
 * NoSuchElementException, so hasNext stays false.
 */
package kotlin.internal

import java.util.NoSuchElementException

class ArrayIteratorImpl<T>(private val array: Array<T>) : Iterator<T> {
    private var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}

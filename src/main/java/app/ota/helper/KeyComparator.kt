/*
 * Orders map entries by key only; a null key sorts before any non-null key.
 */
package app.ota.helper

internal class KeyComparator<T> : Comparator<Map.Entry<String?, T>> {
    override fun compare(o1: Map.Entry<String?, T>, o2: Map.Entry<String?, T>): Int {
        return compareValues(o1.key, o2.key)
    }
}

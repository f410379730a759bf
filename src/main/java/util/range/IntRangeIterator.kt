/*
 * Yields integers from first toward last by step, stopping after last is returned.
 */
package util.range

internal class IntRangeIterator(first: Int, val last: Int, val step: Int) : IntIterator() {
    private var hasRemaining = if (step > 0) first <= last else first >= last
    /**
     * For an empty range, such as 5 to 1 with step 1, `next` becomes `last`, so the first
     * `nextInt` takes the `last` branch and throws.
     */
    private var next = if (hasRemaining) first else last

    override fun hasNext(): Boolean = hasRemaining

    override fun nextInt(): Int {
        val value = next
        if (value == last) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        }
        else {
            next += step
        }
        return value
    }
}

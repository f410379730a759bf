package util.range

import vj.c0_2

internal class IntRangeIterator(first: Int, val last: Int, val step: Int) : c0_2() {
    private var hasRemaining = if (step > 0) first <= last else first >= last
    private var next = if (hasRemaining) first else last

    override fun hasNext(): Boolean = hasRemaining

    override fun a(): Int {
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

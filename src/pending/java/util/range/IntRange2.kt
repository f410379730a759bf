/*
 * A closed integer range with step 1, bounded by `j` and `k`, which is empty when `j` exceeds `k`.
 */
package util.range

import util.range.a_2

public class IntRange2 : a_2 {

    public constructor(first: Int, last: Int) : super(first, last, 1)

    public fun contains(value: Int): Boolean = j <= value && value <= k

    override fun equals(other: Any?): Boolean {
        if (other is IntRange2) {
            // All empty ranges are equal whatever their bounds, for example `1..0` and `5..2`.
            return isEmpty() && other.isEmpty() || j == other.j && k == other.k
        }
        return false
    }

    public val last: Int
        get() = k

    override fun hashCode(): Int {
        // Empty ranges share the hash -1, which keeps `hashCode` consistent with `equals`.
        return if (isEmpty()) -1 else 31 * j + k
    }

    override fun isEmpty(): Boolean = j > k

    public val first: Int
        get() = j

    override fun toString(): String = "$j..$k"

    public companion object {
        /**
         * `1..0` is empty because 1 > 0.
         */
        public val EMPTY: IntRange2 = IntRange2(1, 0)
    }
}

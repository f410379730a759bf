/*
 * Holds a dotted version as major, minor and patch parts plus any extras, where a missing part
 * reads as -1. It decides whether this version is compatible with another. Equality and hashing
 * compare those four parts, and equality also needs the same runtime class.
 */
package metadata

abstract class BinaryVersion (
        vararg val numbers: Int
) {

    /**
     * For example, numbers (1, 4) give major 1, minor 4 and patch -1.
     */
    val major: Int = numbers.getOrElse(0) { -1 }
    val minor: Int = numbers.getOrElse(1) { -1 }
    val patch: Int = numbers.getOrElse(2) { -1 }
    val rest: List<Int> = if (numbers.size > 3) numbers.asList().subList(3, numbers.size).toList() else emptyList()

    // Major version 0 only accepts the same minor version
    fun isCompatibleTo(ourVersion: BinaryVersion): Boolean =
            if (major == 0)
                ourVersion.major == 0 && minor == ourVersion.minor
            else
                major == ourVersion.major && minor <= ourVersion.minor

    final override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + rest.hashCode()
        return result
    }

    final override fun toString(): String {
        // Output stops at the first -1, so (1, 2, -1, 5) prints "1.2", and an empty list prints
        // "unknown".
        val numbersToString = numbers.takeWhile { it != -1 }.map(Int::toString).ifEmpty { listOf("unknown") }
        return numbersToString.joinToString(separator = ".")
    }

    final override fun equals(other: Any?) =
        other != null && javaClass == other.javaClass &&
        (other as BinaryVersion).let { major == it.major && minor == it.minor && patch == it.patch && rest == it.rest }
}

/*
 * Two-argument function that ignores its first value and returns the second.
 */
package update

class ReturnSecond<T> : (T, T) -> T {
    override fun invoke(first: T, second: T): T = second
}

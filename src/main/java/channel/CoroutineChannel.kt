/*
 * Joins a coroutine scope with send operations in one object.
 */
package channel

import kotlinx.coroutines.CoroutineScope

interface CoroutineChannel<E> : CoroutineScope, SendChannel<E>

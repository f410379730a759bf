/*
 * Thread that runs the supplied block once when started.
 */
package worker

class CallbackThread(private val block: () -> Unit) : Thread() {
    override fun run() {
        block()
    }
}

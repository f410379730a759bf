/*
 * Failure callback that drops the owner's connection state to 0.
 */
package bluetooth2

class DisconnectAction(
    val owner: BluetoothConnection
) : () -> Unit {

    override fun invoke() {
        owner.setState(0)
    }
}

/*
 * No-argument callback that calls LeftDrawerFragment.checkBluetoothAndScan on its fragment.
 */
package device.left

class GrantedFragmentAction(private val fragment: LeftDrawerFragment) : () -> Unit {
    override fun invoke() {
        LeftDrawerFragment.checkBluetoothAndScan(fragment)
    }
}

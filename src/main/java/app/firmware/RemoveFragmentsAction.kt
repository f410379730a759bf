package app.firmware

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentTransaction
import com.taltato.telrolio.ota.BaseFirmwareActivity

class RemoveFragmentsAction(private val activity: BaseFirmwareActivity<*>) : (FragmentTransaction) -> Unit {
    /**
     * Passes every fragment the activity's manager currently holds to remove, then commits once
     * after the loop.
     */
    override fun invoke(transaction: FragmentTransaction) {
        val fragments = activity.supportFragmentManager.fragments
        for (fragment in fragments) {
            transaction.remove(fragment)
        }
        transaction.commitAllowingStateLoss()
    }
}

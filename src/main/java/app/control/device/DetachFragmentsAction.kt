/*
 * Detaches every fragment held by the activity's fragment manager within the given transaction,
 * then commits it.
 */
package app.control.device

import androidx.fragment.app.FragmentTransaction
import com.taltato.control.device.DrawerActivity

/**
     * 分离所有Fragment
    */
    class DetachFragmentsAction(private val activity: DrawerActivity)
        : (FragmentTransaction) -> Unit {
        override fun invoke(transaction: FragmentTransaction) {
            activity.supportFragmentManager.fragments.forEach {
                transaction.detach(it)
            }
            // The commit happens here, so the caller must not commit the same transaction again.
            transaction.commit()
        }
    }

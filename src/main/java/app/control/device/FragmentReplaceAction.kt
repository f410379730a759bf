/*
 * Makes one fragment the only visible one in the container. It adds the fragment under the given
 * tag on first use, hides every other fragment except the one tagged "left", then commits.
 */
package app.control.device

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.taltato.control.device.DrawerActivity

/**
     * 替换Fragment
     */
    class FragmentReplaceAction(
        private val fragment: Fragment,
        private val containerId: Int,
        private val tag: String,
        private val activity: DrawerActivity
    ) : (FragmentTransaction) -> Unit {
        override fun invoke(transaction: FragmentTransaction) {
            // Adding an already added fragment would throw, so later calls only show it.
            if (!fragment.isAdded) {
                transaction.add(containerId, fragment, tag)
            }

            transaction.show(fragment)

            activity.supportFragmentManager.fragments.forEach {
                if (it != fragment && it.tag != "left") {
                    transaction.hide(it)
                }
            }

            transaction.commit()
        }
    }

/*
 * Reacts to each onboarding step value. Depending on the value, it switches the page shown in the
 * fl_content container, saves the chosen pager in AppPreferences, starts a permission request or
 * opens another screen. Values 0 to 6 each have their own branch, and null or any other value does
 * nothing. A page switch hides the fragment held in containerFragment and stores the new page
 * there. The switch is skipped when that page is already current, because adding an already added
 * fragment makes FragmentManager throw. Shared-element transitions are used only when both source
 * views exist.
 */
package app.home3

import androidx.fragment.app.FragmentTransaction
import app.data.AppPreferences
import app.router3.RouterHub
import com.taltato.home.R
import com.taltato.home.activity.FirstActivity
import android.widget.ImageView

internal class FirstActivityStateListener(
    private val activity: FirstActivity
) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        // The nested checks test 0, 1, 2, 3, 5, 4 and 6 in that order, and each value's work sits
        // in the else branch of its check. For example, 0 runs the last block.
        if (state == null || state != 0) {
            if (state == null || state != 1) {
                if (state == null || state != 2) {
                    if (state == null || state != 3) {
                        if (state == null || state != 5) {
                            if (state == null || state != 4) {
                                // Value 6: if widgetGoto is set, the activity finishes and the
                                // flag is cleared; otherwise the drawer screen is started.
                                if (state != null && state == 6) {
                                    val prefs = AppPreferences
                                    if (prefs.widgetGoto) {
                                        activity.finish()
                                        prefs.widgetGoto = false
                                    } else {
                                        RouterHub.deviceRouter.startDrawerActivity(activity, false, null)
                                    }
                                }
                            } else {
                                // Value 4: opens the scan screen with the device page's image, or
                                // with null while that page's binding is unbound.
                                val deviceRouter = RouterHub.deviceRouter
                                val page = activity.deviceViewModelHolder
                                deviceRouter.permissionToScanActivity(
                                    activity,
                                    if (!page.isBound()) {
                                        null
                                    } else {
                                        page.getBinding().image
                                    }
                                )
                            }
                        } else {
                            // Value 5: requests Bluetooth permissions with callbacks that rerun
                            // the Bluetooth and location check, log "denied" or call
                            // openAppSettings.
                            activity.requestBluetoothPermissions(
                                FirstFinishListener(activity),
                                FirstDeniedLogListener,
                                FirstRefreshListener(activity),
                                false
                            )
                        }
                    } else {
                        // Value 3: marks the first open as done, and a pending code sets step to
                        // 6, the value that the last branch handles.
                        val prefs = AppPreferences
                        prefs.isAppFirstOpen = false
                        val firstViewModel = activity.firstViewModel
                        if (firstViewModel.pendingCode != null) {
                            firstViewModel.step.value = 6
                        } else if (activity.containerFragment != activity.deviceViewModelHolder) {
                            // Unless the device page is already current, both circles come from
                            // the first page when firstAppPager is 1 and from the step page
                            // otherwise. Each circle is null while its page is unbound.
                            var whiteCircle: ImageView?
                            if (prefs.firstAppPager == 1) {
                                val page = activity.firstPageHolder
                                whiteCircle = if (!page.isBound()) null else page.getBinding().middleImage
                            } else {
                                val page = activity.stepViewModelHolder
                                whiteCircle = if (!page.isBound()) null else page.getBinding().middleImage
                            }
                            var redCircle: ImageView?
                            if (prefs.firstAppPager == 1) {
                                val page = activity.firstPageHolder
                                redCircle = if (!page.isBound()) null else page.getBinding().startImage
                            } else {
                                val page = activity.stepViewModelHolder
                                redCircle = if (!page.isBound()) null else page.getBinding().startImage
                            }
                            // FirstTransactionWithCircles adds the device page and links the
                            // circles only if neither of them is null.
                            val fm = activity.supportFragmentManager
                            activity.commitFragmentTransaction(
                                fm,
                                FirstTransactionWithCircles(whiteCircle, redCircle, activity)
                            )
                        }
                    }
                } else {
                    // Value 2: records pager 2 and, unless the step page is already current, shows
                    // it with both circles taken from the first page.
                    val prefs = AppPreferences
                    prefs.isAppFirstOpen = false
                    prefs.firstAppPager = 2
                    if (activity.containerFragment != activity.stepViewModelHolder) {
                        val whitePage = activity.firstPageHolder
                        val whiteCircle = if (!whitePage.isBound()) null else whitePage.getBinding().middleImage
                        val redPage = activity.firstPageHolder
                        val redCircle = if (!redPage.isBound()) null else redPage.getBinding().startImage
                        val transaction: FragmentTransaction
                        // addSharedElement needs non-null views, so the shared transition is built
                        // only when both circles exist; otherwise the page is added plainly.
                        if (whiteCircle != null && redCircle != null) {
                            val fm = activity.supportFragmentManager
                            transaction = fm.beginTransaction()
                            transaction.add(R.id.fl_content, activity.stepViewModelHolder)
                            transaction.addSharedElement(whiteCircle, "white_circle")
                            transaction.addSharedElement(redCircle, "red_circle")
                            transaction.show(activity.stepViewModelHolder)
                        } else {
                            val fm = activity.supportFragmentManager
                            transaction = fm.beginTransaction()
                            transaction.add(R.id.fl_content, activity.stepViewModelHolder)
                            transaction.show(activity.stepViewModelHolder)
                        }
                        // Read before containerFragment is set, so hide receives the previous
                        // fragment.
                        val currentFragment = activity.containerFragment
                        if (currentFragment != null) {
                            transaction.hide(currentFragment)
                        }
                        activity.containerFragment = activity.stepViewModelHolder
                        // commitAllowingStateLoss still commits after the activity has saved its
                        // state, where commit would throw, though the change can be lost when the
                        // state is restored.
                        transaction.commitAllowingStateLoss()
                    }
                }
            } else {
                // Value 1: records pager 1 and, unless the first page is already current, shows it
                // with the start page's header view and icon as shared elements.
                val prefs = AppPreferences
                prefs.firstAppPager = 1
                if (activity.containerFragment != activity.firstPageHolder) {
                    // Both values are null when startFragmentProvider is null, and the first page
                    // is then added without shared elements.
                    val headerView = activity.startFragmentProvider?.getHeaderView()
                    val headerIcon = activity.startFragmentProvider?.getHeaderIcon()
                    val fm = activity.supportFragmentManager
                    activity.commitFragmentTransaction(
                        fm,
                        FirstTransactionWithImages(headerView, headerIcon, activity)
                    )
                }
            }
        } else {
            // Value 0: records pager 0 and shows the start page only when it exists and is not
            // already current.
            val prefs = AppPreferences
            prefs.firstAppPager = 0
            val target = activity.startFragmentProvider
            if (target != null && activity.containerFragment != activity.startFragmentProvider) {
                val fm = activity.supportFragmentManager
                val transaction = fm.beginTransaction()
                transaction.add(R.id.fl_content, target)
                transaction.show(target)
                // Read before containerFragment is set, so hide receives the previous fragment.
                val currentFragment = activity.containerFragment
                if (currentFragment != null) {
                    transaction.hide(currentFragment)
                }
                activity.containerFragment = activity.startFragmentProvider
                transaction.commitAllowingStateLoss()
            }
        }
    }
}

package navigation

import android.view.View
import androidx.activity.ComponentActivity
import app.ui2.BaseFragment
import com.taltato.base.popupwindow.ForBottomPopupWindow

/**
 * Opens a product's screens. A product without its own navigator keeps this one, so each
 * navigation does nothing and no ANC dialog or page fragment is provided.
 */
open class DevicePageNavigator {

    open fun navigateToControl(activity: ComponentActivity, earViews: Pair<View, View>, isLeftSelected: Boolean) {
    }

    open fun navigateToDetail(activity: ComponentActivity) {
    }

    open fun navigateToEqualizer(activity: ComponentActivity) {
    }

    open fun navigateToFirmware(activity: ComponentActivity) {
    }

    open fun navigateToGuide(activity: ComponentActivity, view: View?, modeId: String?) {
    }

    open fun navigateToPair(activity: ComponentActivity, earView: Triple<View, View, View>) {
    }

    open fun createAncDialog(): ForBottomPopupWindow<*>? = null

    /**
     * The fragment for the equalizer's first page; null means the default simple page.
     */
    open fun createPageData(): BaseFragment<*>? = null
}

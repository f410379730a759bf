/*
 * Runs the left drawer: a user avatar, a user title and a list of device items, all bound to a
 * LeftViewModel obtained from the host activity's ViewModelProvider. configureContent must run
 * before the other callbacks, because it sets the lateinit leftViewModel that they all read.
 * onRestoreState sets up the list and a toastMessage observer that loads the avatar. onResume
 * refreshes the user fields and writes the avatar URL into toastMessage, which fires that
 * observer. The companion function checks Bluetooth and location state before opening the scan
 * screen.
 */
package device.left

import adapter.InflatingAdapter
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.bigdata.BigDataUploader
import app.bigdata.EventLogger
import bluetooth.broadcast.BluetoothBroadcast
import app.device.ResultCallback
import app.ui.ViewClickHandler
import com.bumptech.glide.Glide
import com.taltato.base.view.BaseActivity
import com.taltato.control.R
import app.control.binding.ConnectionBaseBinding
import app.control.binding.AbstractCircleListBinding
import com.taltato.control.scan.ScanActivity
import com.taltato.event.log.database.entity.EventParams
import app.data.DatabaseRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.text.ActivityNavigator
import app.router3.RouterHub
import app.ui2.ActivityTrackerViewModel
import app.ui2.BaseFragment
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.util.getString

class LeftDrawerFragment : BaseFragment<ViewDataBinding>(), ResultCallback {
    lateinit var leftViewModel: LeftViewModel

    override fun configureContent(config: ViewConfig) {
        (context as? AppCompatActivity)?.let {
            // If the context is not an AppCompatActivity, leftViewModel stays uninitialised, and
            // the addBinding call below throws when it reads the property.
            leftViewModel = ViewModelProvider(it).get(LeftViewModel::class.java)
        }
        val tracker = (requireActivity().application as? ViewModelStoreOwner)?.let {
            ViewModelProvider(it).get(ActivityTrackerViewModel::class.java)
        }
        config.layoutRes = R.layout.left_drawer_fragment
        // data binding variable ids of the layout
        config.addBinding(7, leftViewModel)
        config.addBinding(4, this)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        context?.let { ctx ->
            BigDataUploader.bindLogService(ctx, this)
            val textColor = ContextCompat.getColor(ctx, R.color.nt_798694)
            val mainColor = ContextCompat.getColor(ctx, R.color.nt_2B2D2F_F0F2F2)
            // Two resolved colour ints are stored in the view model's sortOrder and displayMode
            // fields.
            leftViewModel.sortOrder = textColor
            leftViewModel.displayMode = mainColor
        }
        (getBinding() as AbstractCircleListBinding).list.layoutManager = LinearLayoutManager(requireContext())
        (getBinding() as AbstractCircleListBinding).list.adapter = InflatingAdapter(
            ConnectionBaseBinding::inflate,
            leftViewModel.deviceItems
        ) { _, holder, item ->
            holder.binding.setViewModel(item)
            holder.itemView.setOnClickListener(ViewClickHandler(this@LeftDrawerFragment, item, 1))
        }

        // Each value posted to toastMessage is treated as an image URL and starts a new Glide load
        // into avatarImage. AvatarLoadListener then updates isLoading and isSelecting.
        leftViewModel.toastMessage.observe(this) { url ->
            Glide.with(this)
                .load(url)
                .addListener(AvatarLoadListener(this))
                .into((getBinding() as AbstractCircleListBinding).avatarImage)
        }

        EventLogger.logEvent(
            EventParams("app_real_user_active", "1", "int"),
            "App_Device_User"
        )

        // When the global router reports no support, nameText and divider are hidden.
        if (!RouterHub.globalRouter.hasSupport()) {
            (getBinding() as AbstractCircleListBinding).nameText.visibility = View.GONE
            (getBinding() as AbstractCircleListBinding).divider.visibility = View.GONE
        }
    }

    override fun onBind(binding: ViewDataBinding) {
        (binding as AbstractCircleListBinding)
        // Only a true value triggers a rebind, and it redraws every row of the device list.
        leftViewModel.rightSelected.observe(this) { selected ->
            if (selected) {
                (getBinding() as AbstractCircleListBinding).list.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the bindLogService call in onRestoreState.
        context?.let { ctx ->
            BigDataUploader.unbindLogService(ctx)
        }
    }

    override fun onResume() {
        super.onResume()
        // The setter receives the flag's previous value, and the flag is then reset to true. This
        // resume acts on any false written since the last one, and later resumes see true unless
        // it is cleared again.
        leftViewModel.setNeedCheckSystemDevice(leftViewModel.needCheckSystemDevice)
        leftViewModel.needCheckSystemDevice = true
        var user = DatabaseRegistry.userDao.getCurrentUser()
        // An expired token starts a refresh, and the user is treated as absent for the rest of
        // this resume.
        if (user?.isTokenExpire() == true) {
            RouterHub.userRouter.refreshToken()
            user = null
        }

        if (user != null && user.hasAvatar()) {
            leftViewModel.isLoading.set(false)
            leftViewModel.isSelecting.set(true)
            leftViewModel.deviceAddress.set(user.getAvatarUrlOrNull())
        } else {
            // isLoading takes user?.login. For example, with no user it is set to null, and with a
            // logged-in user who has no avatar it is set to true.
            leftViewModel.isLoading.set(user?.login)
            leftViewModel.isSelecting.set(false)
            leftViewModel.deviceAddress.set("")
        }

        // Without a user, the title falls back to the user_login string resource.
        leftViewModel.titleText.set(user?.userName ?: leftViewModel.getString(R.string.user_login))
        leftViewModel.deviceName.set(user?.getNickNameFirstUpper())
        // Copies deviceAddress into toastMessage, so the observer in onRestoreState reloads the
        // avatar on every resume.
        leftViewModel.toastMessage.value = leftViewModel.deviceAddress.get()
    }

    override fun configureTitleBar(config: TitleBarConfig) {
        config.layoutRes = 0
    }

    fun openProfileOrLogin() {
        RouterHub.userRouter
            .startProfileOrLoginActivity(requireActivity())
    }

    companion object {
        @JvmStatic
        fun checkBluetoothAndScan(fragment: LeftDrawerFragment) {
            // Checks run in order, and the first failing one ends the call. If Bluetooth is not
            // ready, nothing happens. If Bluetooth is off, an enable request is launched. If
            // location is off below Android 12 (S), grantedPermissionCoroutine runs. Otherwise
            // ScanActivity starts and locationHideCoroutine runs.
            if (!BluetoothBroadcast.instance.isReady) {
                return
            }
            if (!BluetoothBroadcast.instance.isBluetoothEnabled) {
                val activity = fragment.requireActivity()
                (activity as BaseActivity<*>).permissionRegistry.launch(
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    BluetoothResultHandler(fragment)
                )
                return
            }
            if (!BluetoothBroadcast.instance.isLocationEnabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // The coroutine runs on Dispatchers.Default in a new scope that the fragment's
                // lifecycle does not cancel.
                CoroutineScope(Dispatchers.Default).launch {
                    grantedPermissionCoroutine(fragment)
                }
                return
            }
            val activity = fragment.requireActivity()
            ActivityNavigator.start(activity, ScanActivity::class.java, null)
            CoroutineScope(Dispatchers.Default).launch {
                locationHideCoroutine(fragment)
            }
        }
    }

    override fun onResult(progress: Int, percentText: String?) {}
}

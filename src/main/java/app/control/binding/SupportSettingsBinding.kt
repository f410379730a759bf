/*
 * Binds a side menu's profile header, status texts and footer to a LeftViewModel and forwards
 * their clicks to a LeftDrawerFragment. Five observable fields of the view model hold slots 0 to 4
 * through updateRegistration(), and a change in one sets its own dirty bit, 0x1 to 0x10. Setting
 * the fragment sets 0x20, setting the view model sets 0x40, and invalidateAll() sets 0x80.
 * executeBindings() takes and clears these bits, rereads only the fields whose bit (or the
 * view-model or initial bit) is set, and pushes them into the avatar image and texts.
 * onItemClick() reads the fragment at click time.
 */
package app.control.binding

import adapter.TextBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.content.Intent
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import app.bigdata.EventLogger
import com.taltato.base.view.BaseActivity
import com.taltato.base.wiget.RoundTextView
import com.taltato.base.wiget.image.CircleImageView
import com.taltato.control.R
import com.taltato.control.setting.AppSettingsActivity
import com.taltato.event.log.database.entity.EventParams
import app.router3.RouterHub
import device.left.EmptyListHandler
import device.left.GrantedFragmentAction
import device.left.LeftDrawerFragment
import device.left.LeftViewModel
import device.left.PermissionGrantHandler
import listener.ClickListener
import app.ui.ViewBindings

class SupportSettingsBinding : AbstractCircleListBinding, ClickListener.ClickCallback {
    // views
    val roundTextView: RoundTextView
    val subtitleView: TextView
    val footerView: TextView

    // listener
    val clickListener1 = ClickListener(this, 1)

    val clickListener2 = ClickListener(this, 2)

    val clickListener3 = ClickListener(this, 3)

    val clickListener4  = ClickListener(this, 4)

    val clickListener5  = ClickListener(this, 5)

    val clickListener6  = ClickListener(this, 6)

    /**
     * Starts with every bit set; the constructor then narrows it to 0x80 through invalidateAll().
     */
    var mDirtyFlags: Long = -1L

    /**
     * Nine slots: indices 7 and 8 come from sViewsWithIds, and the rest come from tags on bound
     * views.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
    ) : super(
        bindingComponent, root, bindings[1] as CircleImageView, bindings[7] as RecyclerView, bindings[6] as TextView, bindings[8] as View, bindings[3] as TextView
    ) {
        // Clearing these tags removes the markers mapBindings() used to find each view. The root
        // then carries the binding under the dataBinding id.
        avatarImage.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        roundTextView = bindings[2] as RoundTextView
        roundTextView.setTag(null)
        subtitleView = bindings[4] as TextView
        subtitleView.setTag(null)
        footerView = bindings[5] as TextView
        footerView.setTag(null)
        nameText.setTag(null)
        footerText.setTag(null)

        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Resets to only the initial-bind bit, so the next executeBindings() rebinds everything, including click
     * listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80
        }
        requestRebind()
    }

    /**
     * True while any bit is set, including a pass queued only by setting the fragment.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 0 to 4 match the updateRegistration() slots used in executeBindings(); an unknown id is reported as unhandled.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeDataSourceDeviceAddress(`object` as ObservableField<*>?, fieldId)
            1 -> return onChangeDataSourceIsLoading(`object` as ObservableField<*>?, fieldId)
            2 -> return onChangeDataSourceTitleText(`object` as ObservableField<*>?, fieldId)
            3 -> return onChangeDataSourceDeviceName(`object` as ObservableField<*>?, fieldId)
            4 -> return onChangeDataSourceIsSelecting(`object` as ObservableField<*>?, fieldId)
        }
        return false
    }

    private fun onChangeDataSourceDeviceAddress(
        DataSourceDeviceAddress: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        // ObservableField notifies with fieldId 0; any other id is ignored and reported as
        // unhandled. The four handlers below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeDataSourceIsLoading(
        DataSourceIsLoading: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeDataSourceTitleText(
        DataSourceTitleText: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    private fun onChangeDataSourceDeviceName(
        DataSourceDeviceName: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    private fun onChangeDataSourceIsSelecting(
        DataSourceIsSelecting: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Id 4 is the fragment and id 7 the view model. Any other id returns false, so the caller
        // knows this layout does not use it.
        if (4 == variableId) {
            fragment = variable as LeftDrawerFragment?
            synchronized(this) {
                // 0x20 lies outside every mask tested in executeBindings(), so replacing the
                // fragment queues a pass that updates no view. Clicks pick up the new fragment
                // when they read it.
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(4)
            requestRebind()
        } else if (7 == variableId) {
            viewModel = variable as LeftViewModel?
            synchronized(this) {
                // 0x40 is part of every field mask, so a new view model rereads and re-registers
                // all five fields.
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyPropertyChanged(7)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onItemClick(variableId: Int, listener: View?) {
        when (variableId) {
            // Ids follow the click bindings in executeBindings(): 1 avatarImage, 2 roundTextView, 3 footerText, 4
            // subtitleView, 5 footerView, 6 nameText.
            1, 2 -> {
                val eventHandler1 = fragment
                if (eventHandler1 != null) {
                    // With a null fragment this click, like every other here, has no effect.
                    eventHandler1.openProfileOrLogin()
                    return
                }
            }

            // Same action as ids 1 and 2, reached from footerText.
            3 -> {
                val handler6 = fragment
                if (handler6 != null) {
                    handler6.openProfileOrLogin()
                    return
                }
            }

            4 -> {
                val handler5 = fragment
                if (handler5 != null) {
                    // The fragment must be attached to a BaseActivity, because requireActivity()
                    // or the cast throws otherwise. The three actions are built from the fragment
                    // and its activity and passed to requestBluetoothPermissions() with true.
                    val activity = handler5.requireActivity() as BaseActivity<*>
                    activity.requestBluetoothPermissions(
                        GrantedFragmentAction(handler5),
                        EmptyListHandler,
                        PermissionGrantHandler(activity, handler5),
                        true
                    )
                    return
                }
            }

            5 -> {
                val handler4 = fragment
                if (handler4 != null) {
                    // Opens AppSettingsActivity with an explicit intent built from the fragment's
                    // context. requireContext() throws if the fragment is detached.
                    handler4.startActivity(Intent(handler4.requireContext(), AppSettingsActivity::class.java))
                    return
                }
            }

            6 -> {
                val context = fragment
                context?.let {
                    // The event is logged before startSupport() is called, so it is recorded even
                    // if starting support throws.
                    EventLogger.instance.logEvent(
                        EventParams("enter", "menu", "string"), "App_support")
                    RouterHub.feedBackRouter.startSupport(it.requireActivity())
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change during this pass sets a
            // new bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val source = viewModel
        var handlerDeviceName: String? = null
        var deviceAddress: String? = null
        var titleText: String? = null
        var isSelecting: Boolean? = null
        var isLoading: Boolean? = null

        // 0xdf is every bit except 0x20, so a fragment-only pass skips all reads. Example: an
        // isLoading change gives 0x2, and only 0xc2 matches, so only isLoading is read and only
        // roundTextView's visibility is updated below.
        if ((dirtyFlags and 0xdfL) != 0L) {
            if ((dirtyFlags and 0xc1L) != 0L) {
                val address = source?.deviceAddress
                // updateRegistration() points slot 0 at the current view model's field and
                // unregisters the previous one. A null view model clears the slot and leaves
                // deviceAddress null.
                updateRegistration(0, address)
                deviceAddress = address?.get() as String?
            }
            if ((dirtyFlags and 0xc2L) != 0L) {
                val loading = source?.isLoading
                updateRegistration(1, loading)
                isLoading = loading?.get() as Boolean?
            }
            if ((dirtyFlags and 0xc4L) != 0L) {
                val title = source?.titleText
                updateRegistration(2, title)
                titleText = title?.get() as String?
            }
            if ((dirtyFlags and 0xc8L) != 0L) {
                val name = source?.deviceName
                updateRegistration(3, name)
                handlerDeviceName = name?.get() as String?
            }
            if ((dirtyFlags and 0xd0L) != 0L) {
                val selecting = source?.isSelecting
                updateRegistration(4, selecting)
                isSelecting = selecting?.get() as Boolean?
            }
        }

        // Click listeners are attached only on a pass started by invalidateAll(), not on data changes.
        if ((dirtyFlags and 0x80L) != 0L) {
            with(ViewBindings) { roundTextView.setThrottledClickListener(clickListener2) }
            with(ViewBindings) { subtitleView.setThrottledClickListener(clickListener4) }
            with(ViewBindings) { footerView.setThrottledClickListener(clickListener5) }
            with(ViewBindings) { nameText.setThrottledClickListener(clickListener6) }
            with(ViewBindings) { footerText.setThrottledClickListener(clickListener3) }
            with(ViewBindings) { avatarImage.setThrottledClickListener(clickListener1) }
        }

        // The address goes to loadImageUrl() for avatarImage, while isSelecting sets that same
        // view's visibility. The two use separate masks, so one can change without touching the
        // other.
        if ((dirtyFlags and 0xc1L) != 0L) {
            with(ViewBindings) { avatarImage.loadImageUrl(deviceAddress) }
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
            ViewBindings.setInvisibleIf(avatarImage, isSelecting)
        }
        // roundTextView takes the device name as text under 0xc8 and isLoading for visibility
        // under 0xc2.
        if ((dirtyFlags and 0xc8L) != 0L) {
            TextBindingAdapter.setText(roundTextView, handlerDeviceName)
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
            ViewBindings.setVisibleIf(roundTextView, isLoading)
        }
        if ((dirtyFlags and 0xc4L) != 0L) {
            TextBindingAdapter.setText(footerText, titleText)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // rcv and support_line have ids but no binding expressions. mapBindings() places them
            // at 7 and 8, where the constructor passes them to the superclass.
            sViewsWithIds.put(R.id.rcv, 7)
            sViewsWithIds.put(R.id.support_line, 8)
        }
    }
}

/*
 * Binds a firmware detail screen's views to a BaseFirmwareFragment and a FirmwareViewModel, using
 * the AndroidX data binding dirty-flag scheme. Each observable on the view model owns one bit in
 * mDirtyFlags: onFieldChange sets that bit, setVariable sets a bit for the fragment or view model
 * variable, and invalidateAll sets 0x80000 to force a full pass. executeBindings takes and clears
 * the flags in one step, re-registers and reads each observable whose bit is set, then pushes the
 * values into views. Clicks on three views reach onItemClick through ClickListener ids 1 to 3,
 * which call back into the fragment or its view model. Every change to mDirtyFlags after
 * construction goes through synchronized(this).
 */
package app.databinding

import androidx.lifecycle.MutableLiveData

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.db.DispatchTask
import app.firmware.BaseFirmwareFragment
import app.firmware.FirmwareViewModel
import app.ui.ViewBindings
import app.util.getString
import com.taltato.base.wiget.RoundLinearLayout
import com.taltato.base.wiget.RoundTextView
import com.taltato.ear.base.R
import com.taltato.telrolio.ota.BaseFirmwareActivity
import com.taltato.telrolio.ota.entity.ServerFirmware
import app.binding3.PairBinding
import listener.ClickListener

/**
 * Unpacks the 15-slot view array from mapBindings and passes ten of its entries to PairBinding in
 * a fixed order, cast to their widget types. A wrong index or type here fails with
 * ClassCastException at inflation. Implementing ClickCallback lets the ClickListener fields call
 * onItemClick.
 */
class FirmwareDetailBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : PairBinding(component, view, os[9] as ConstraintLayout, os[5] as ProgressBar, os[10] as RoundLinearLayout, os[0] as NestedScrollView, os[8] as TextView, os[7] as RoundTextView, os[2] as TextView, os[4] as RoundTextView, os[1] as TextView, os[6] as TextView), ClickListener.ClickCallback {
    companion object {
        /**
         * Holds views that have an id but no binding tag. mapBindings places cl_top at index 14 of
         * the array.
         */
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
                .apply { put(R.id.cl_top, 14) }
        }
    }

    /**
     * mapBindings walks the view tree and collects 15 views into an array, which the private
     * constructor then unpacks by index.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, sViewsWithIds))

    /**
     * Bits 0x1 to 0x10000 match observable ids 0 to 16 in onFieldChange, 0x20000 and 0x40000 mark
     * the fragment and view model variables, and 0x80000 means a full rebind. The -1 start value
     * is replaced by invalidateAll in init.
     */
    var mDirtyFlags: Long = -1
    val mActionButton: RoundTextView
    /**
     * Each ClickListener carries an id (1, 2 or 3) that comes back in onItemClick to pick the
     * action.
     */
    val mCallback1: ClickListener
    val mCallback3: ClickListener
    val mCallback2: ClickListener
    val mStatusText: TextView
    val mSubtitleText: TextView
    val mVersionText: TextView

    /**
     * Clears the layout tags that mapBindings used to find each view.
     */
    init {
        rootLayout.tag = null
        (animalView as ProgressBar).tag = null
        (leftEar as RoundLinearLayout).tag = null
        // Slots 11, 12, 13 and 3 are views held only by this class; PairBinding holds the other
        // tagged slots.
        mStatusText = os[11] as TextView
        mStatusText.tag = null
        mVersionText = os[12] as TextView
        mVersionText.tag = null
        mActionButton = os[13] as RoundTextView
        mActionButton.tag = null
        mSubtitleText = os[3] as TextView
        mSubtitleText.tag = null
        (rightEar as NestedScrollView).tag = null
        statusText.tag = null
        actionButton.tag = null
        subtitleText.tag = null
        (centerLine as RoundTextView).tag = null
        (leftEarLayout as TextView).tag = null
        (rightEarLayout as TextView).tag = null
        // Stores this binding on the root under the library's dataBinding tag id, where
        // DataBindingUtil looks up an existing binding for a view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        mCallback1 = ClickListener(this, 1)
        mCallback3 = ClickListener(this, 3)
        mCallback2 = ClickListener(this, 2)
        // Sets only the 0x80000 bit and requests a rebind. The first pass therefore reads every
        // observable and attaches the click listeners.
        invalidateAll()
    }

    /**
     * Dispatches clicks by listener id. The activity variable is cast to BaseFirmwareFragment, and
     * while it is unset, each branch does nothing.
     */
    override fun onItemClick(i: Int, v: View?) {
        val activity = activity as BaseFirmwareFragment<*>?
        when (i) {
            1 -> activity?.onCheckBatteryAndStatus()
            // Toggles the details section. It reads isDetailsVisible with null counted as false,
            // picks the read-less text if it was visible and the read-more text otherwise, then
            // stores the negated value. These writes reach onFieldChange ids 1 and 2, which mark
            // bits 0x2 and 0x4.
            2 -> {
                activity?.let { fragment ->
                    val viewModel = fragment.baseFirmwareViewModel
                    val isVisible = viewModel.isDetailsVisible.get() ?: false
                    if (isVisible) {
                        viewModel.readMoreText.set(viewModel.getString(R.string.firmware_read_less))
                    } else {
                        viewModel.readMoreText.set(viewModel.getString(R.string.firmware_read_more))
                    }
                    viewModel.isDetailsVisible.set(!isVisible)
                }
            }
            // If the fragment's host is a BaseFirmwareActivity, it first gets
            // finishWithUpgradeResult. In every case, the host activity is then finished.
            3 -> {
                activity?.let { fragment ->

                    if( fragment.activity is BaseFirmwareActivity<*>){
                        (fragment.activity as BaseFirmwareActivity<*>).finishWithUpgradeResult()
                    }
                    fragment.activity?.finish()
                }
            }
        }
    }

    /**
     * i is the registration id given to updateRegistration, and i2 is the changed property id.
     * Only i2 == 0 (the whole object changed) marks a bit, equal to 1 shl i, and returns true so a
     * rebind is scheduled. For example, id 9 sets 0x200. Other property ids and unknown
     * registration ids return false.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return when (i) {
            0 -> {
                val observable = obj as ObservableField<*>?
                if (i2 == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                    true
                } else false
            }
            1 -> {
                val observable = obj as ObservableField<*>?
                if (i2 == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
                    true
                } else false
            }
            2 -> {
                val observable = obj as ObservableField<*>?
                if (i2 == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
                    true
                } else false
            }
            3 -> {
                val observable = obj as ObservableField<*>?
                if (i2 == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
                    true
                } else false
            }
            4 -> {
                val observable = obj as ObservableField<*>?
                if (i2 == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
                    true
                } else false
            }
            5 -> {
                val observable = obj as ObservableBoolean?
                if (i2 == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
                    true
                } else false
            }
            6 -> {
                val observable = obj as ObservableField<*>?
                if (i2 == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
                    true
                } else false
            }
            7 -> {
                val observable = obj as ObservableField<*>?
                if (i2 == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
                    true
                } else false
            }
            8 -> {
                val observable = obj as ObservableField<*>?
                if (i2 == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
                    true
                } else false
            }
            9 -> {
                val observableInt = obj as ObservableInt?
                if (i2 == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
                    true
                } else false
            }
            10 -> {
                // Id 10 comes from updateLiveDataRegistration rather than updateRegistration, yet
                // it marks its bit 0x400 the same way.
                val liveData = obj as MutableLiveData<*>?
                if (i2 == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
                    true
                } else false
            }
            11 -> {
                val observable = obj as ObservableField<*>?
                if (i2 == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
                    true
                } else false
            }
            12 -> {
                val observableInt = obj as ObservableInt?
                if (i2 == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000L }
                    true
                } else false
            }
            13 -> {
                val observable = obj as ObservableField<*>?
                if (i2 == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000L }
                    true
                } else false
            }
            14 -> {
                val observable = obj as ObservableField<*>?
                if (i2 == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000L }
                    true
                } else false
            }
            15 -> {
                val observableInt = obj as ObservableInt?
                if (i2 == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000L }
                    true
                } else false
            }
            16 -> {
                val observable = obj as ObservableField<*>?
                if (i2 == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000L }
                    true
                } else false
            }
            else -> false
        }
    }

    /**
     * Accepts two variable ids: 4 stores the fragment in activity and 7 stores the view model in
     * scanAnimation. Each marks its own bit, notifies observers of that property and requests a
     * rebind. Any other id returns false, meaning the variable does not belong to this layout.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        return if (4 == i) {
            activity = obj as BaseFirmwareFragment<*>?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20000L }
            notifyPropertyChanged(4)
            requestRebind()
            true
        } else if (7 == i) {
            scanAnimation = obj as FirmwareViewModel?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40000L }
            notifyPropertyChanged(7)
            requestRebind()
            true
        } else false
    }

    /**
     * Each observable is read only when its own bit, the view-model bit 0x40000 or the full bit
     * 0x80000 is set. For example, a lone readMoreText change gives flags 0x2, which passes
     * 0xdffef and 0xc0002 but no other test, so only statusText's underlined text is updated.
     */
    override fun executeBindings() {
        // Snapshots and clears the flags before touching views. Changes that arrive during the
        // pass then set fresh bits for another pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val fragment = activity as BaseFirmwareFragment<*>?
        val viewModel = scanAnimation as FirmwareViewModel?
        val fragmentDirty = 0xa0010L and dirtyFlags
        if (fragmentDirty != 0L) {
            // Registering the current flag object under id 4 keeps onFieldChange tied to the
            // fragment now in use.
            val flag = fragment?.flag
            updateRegistration(4, flag)
            if (flag != null) {
                flag.get() as Boolean?
            }
        }
        // Each value is read and applied under the same mask. A setter therefore sees the default
        // null, 0 or false only when the view model or its field is null.
        var hintMessage: String? = null
        var hintTitle: String? = null
        var progressBackground: ObservableInt? = null
        var fileSizeText: String? = null
        var readMoreText: String? = null
        var releaseNote: String? = null
        var updateMessage: String? = null
        var isHintVisible: Boolean? = null
        var isLoadingVisible: Boolean? = null
        var progressValue = 0
        var isIndeterminate = false
        var progressText: String? = null
        var isDownloading: Boolean? = null
        var isDetailsVisible: Boolean? = null
        var isReadMoreVisible: Boolean? = null
        var detailsVisible: ObservableField<Boolean>? = null
        // 0xdffef is every view-model field bit plus 0x40000 and 0x80000, with the fragment bits
        // 0x10 and 0x20000 left out. A fragment-only change therefore skips all view-model reads.
        if ((dirtyFlags and 0xdffefL) != 0L) {
            // Each inner mask is the field's own bit plus 0x40000 and 0x80000, so a new view model
            // or a full rebind re-reads every field.
            if ((dirtyFlags and 0xc0001L) != 0L) {
                val field = viewModel?.hintMessage
                updateRegistration(0, field)
                hintMessage = field?.get()
            }
            if ((dirtyFlags and 0xc0002L) != 0L) {
                val field = viewModel?.readMoreText
                updateRegistration(1, field)
                readMoreText = field?.get()
            }
            if ((dirtyFlags and 0xc0004L) != 0L) {
                // Kept in a variable so the height step below can read the field again.
                detailsVisible = viewModel?.isDetailsVisible
                updateRegistration(2, detailsVisible)
                isDetailsVisible = detailsVisible?.get()
            }
            if ((dirtyFlags and 0xc0008L) != 0L) {
                val field = viewModel?.hintTitle
                updateRegistration(3, field)
                hintTitle = field?.get()
            }
            if ((dirtyFlags and 0xc0020L) != 0L) {
                val field = viewModel?.isIndeterminate
                updateRegistration(5, field)
                // Unboxed with false as the fallback, as progressValue is with 0, so the setters
                // below receive a primitive.
                isIndeterminate = field?.get() ?: false
            }
            if ((dirtyFlags and 0xc0040L) != 0L) {
                val field = viewModel?.isReadMoreVisible
                updateRegistration(6, field)
                isReadMoreVisible = field?.get()
            }
            if ((dirtyFlags and 0xc0080L) != 0L) {
                val field = viewModel?.progressText
                updateRegistration(7, field)
                progressText = field?.get()
            }
            if ((dirtyFlags and 0xc0100L) != 0L) {
                val field = viewModel?.fileSizeText
                updateRegistration(8, field)
                fileSizeText = field?.get()
            }
            if ((dirtyFlags and 0xc0200L) != 0L) {
                // Only the ObservableInt itself is kept; its value is read later as a drawable
                // resource id.
                progressBackground = viewModel?.progressBackground
                updateRegistration(9, progressBackground)
            }
            if ((dirtyFlags and 0xc0400L) != 0L) {
                // Registered through the LiveData path, so value changes arrive as onFieldChange
                // id 10. A null value or firmware leaves releaseNote null.
                val liveData = viewModel?.serverFirmwareLiveData
                updateLiveDataRegistration(10, liveData)
                val serverFirmware = liveData?.value as ServerFirmware?
                releaseNote = serverFirmware?.release_note
            }
            if ((dirtyFlags and 0xc0800L) != 0L) {
                val field = viewModel?.updateMessage
                updateRegistration(11, field)
                updateMessage = field?.get()
            }
            // Subscribed so that its changes set 0x1000; the work for that bit happens at the end,
            // through DispatchTask.
            if ((dirtyFlags and 0xc1000L) != 0L) {
                val field = viewModel?.downloadStep
                updateRegistration(12, field)
            }
            if ((dirtyFlags and 0xc2000L) != 0L) {
                val field = viewModel?.isHintVisible
                updateRegistration(13, field)
                isHintVisible = field?.get()
            }
            if ((dirtyFlags and 0xc4000L) != 0L) {
                val field = viewModel?.isDownloading
                updateRegistration(14, field)
                isDownloading = field?.get()
            }
            if ((dirtyFlags and 0xc8000L) != 0L) {
                val field = viewModel?.progressValue
                updateRegistration(15, field)
                progressValue = field?.get() ?: 0
            }
            if ((dirtyFlags and 0xd0000L) != 0L) {
                val field = viewModel?.isLoadingVisible
                updateRegistration(16, field)
                isLoadingVisible = field?.get()
            }
        }
        // Only fragment-related or full passes reapply the bottom margin to rootLayout.
        if (fragmentDirty != 0L) {
            ViewBindings.applyBottomMargin(rootLayout, false)
        }
        if ((dirtyFlags and 0xc8000L) != 0L) {
            (animalView as ProgressBar).progress = progressValue
        }
        if ((dirtyFlags and 0xc0200L) != 0L) {
            val bar = animalView as ProgressBar
            // With a null view model, the progress drawable is left unchanged.
            if (progressBackground != null) {
                val context = bar.context
                bar.progressDrawable = ContextCompat.getDrawable(context, progressBackground.get())
            }
        }
        if ((dirtyFlags and 0xc4000L) != 0L) {
            ViewBindings.setVisibleIf(animalView as ProgressBar, isDownloading)
            ViewBindings.setVisibleIf(mSubtitleText, isDownloading)
        }
        if ((dirtyFlags and 0xc2000L) != 0L) {
            ViewBindings.setInvisibleIf(leftEar as RoundLinearLayout, isHintVisible)
        }
        if ((dirtyFlags and 0xc0008L) != 0L) {
            TextViewBindingAdapter.setText(mStatusText, hintTitle)
        }
        // Only a full rebind reaches this block, so the bold font and the three throttled
        // listeners are set once per invalidateAll. centerLine sends id 1, statusText id 2 and
        // mActionButton id 3 to onItemClick.
        if ((dirtyFlags and 0x80000L) != 0L) {
            ViewBindings.setBoldFont(mStatusText)
            with(ViewBindings) {
                mActionButton.setThrottledClickListener(mCallback3)
                statusText.setThrottledClickListener(mCallback2)
                (centerLine as RoundTextView).setThrottledClickListener(mCallback1)
            }
        }
        if ((dirtyFlags and 0xc0001L) != 0L) {
            TextViewBindingAdapter.setText(mVersionText, hintMessage)
        }
        if ((dirtyFlags and 0xd0000L) != 0L) {
            ViewBindings.setVisibleIf(mActionButton, isLoadingVisible)
        }
        if ((dirtyFlags and 0xc0080L) != 0L) {
            TextViewBindingAdapter.setText(mSubtitleText, progressText)
        }
        if ((dirtyFlags and 0xc0040L) != 0L) {
            ViewBindings.setVisibleIf(statusText, isReadMoreVisible)
        }
        if ((dirtyFlags and 0xc0002L) != 0L) {
            ViewBindings.setUnderlinedText(statusText, readMoreText)
        }
        if ((dirtyFlags and 0xc0004L) != 0L) {
            // actionButton follows isDetailsVisible, while rightEarLayout, which shows the release
            // note, may also get a new height.
            ViewBindings.setVisibleIf(actionButton, isDetailsVisible)
            val textView: View = rightEarLayout as TextView
            // Limit the release note height while collapsed, otherwise wrap its content
            if (detailsVisible != null && viewModel != null && viewModel.retryCount != 0) {
                val layoutParams = textView.layoutParams
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. With retryCount 300, a true field
                // gives a height of 300 px and false gives WRAP_CONTENT, while a retryCount of 0
                // leaves the height alone.
                layoutParams.height = if (detailsVisible.get() == true) viewModel.retryCount else -2
                textView.layoutParams = layoutParams
            }
        }
        if ((dirtyFlags and 0xc0100L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, fileSizeText)
        }
        if ((dirtyFlags and 0xc0020L) != 0L) {
            ViewBindings.setVisibleIf(centerLine as RoundTextView, isIndeterminate)
        }
        if ((dirtyFlags and 0xc0800L) != 0L) {
            TextViewBindingAdapter.setText(leftEarLayout as TextView, updateMessage)
        }
        if ((dirtyFlags and 0xc0400L) != 0L) {
            TextViewBindingAdapter.setText(rightEarLayout as TextView, releaseNote)
        }
        // A downloadStep change posts a DispatchTask for rightEarLayout with the view model and
        // argument 9, delayed by 10 ms. The task therefore runs on a later message-loop turn, not
        // inside this pass.
        if ((dirtyFlags and 0xc1000L) != 0L) {
            val textView: View = rightEarLayout as TextView
            if (viewModel != null) {
                textView.postDelayed(DispatchTask(textView, viewModel, 9), 10L)
            }
        }
    }

    /**
     * Returns true while any bit is pending, including the two variable bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true
            return false }
    }

    /**
     * Replaces any pending bits with 0x80000 alone. Every read mask includes that bit, so the next
     * pass refreshes all views and reattaches the click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x80000 }
        requestRebind()
    }
}

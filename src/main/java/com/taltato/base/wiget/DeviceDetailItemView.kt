/*
 * Builds a row view that inflates one binding holding three alternative sub-layouts and shows only
 * the one selected by the style_type attribute (0, 1 or 2), filling it from further styled
 * attributes during construction. After construction, the data-binding adapters in the companion
 * object pass bound values to private setters that work on the same binding. Those setters only
 * have a visible effect on the sub-layout that init made visible. In edit mode nothing is
 * inflated, and every access uses safe calls, so all setters then do nothing.
 */
package com.taltato.base.wiget

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.taltato.util.R
import ui.binding2.DetailStyleBaseBinding

class DeviceDetailItemView : ConstraintLayout {

    /**
     * Set only in init; it stays null in the layout editor because init returns before inflating.
     */
    var binding: DetailStyleBaseBinding? = null
        private set
    private var styleType: Int = DEFAULT_STYLE_TYPE//0:默认，1：arrowType, 2:switchType
    /**
     * Starts from the switch_cover_first attribute; setSwitchNeedClick later overwrites it with
     * the inverse of its argument.
     */
    var switchCoverFirst: Boolean = false//switchFirst

    private var title: String = ""

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Returning here skips both attribute reading and inflation, so binding stays null in
        // previews.
        if (isInEditMode) return
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.DeviceDetailView, defStyle, 0
        )
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToParent is true, so the inflated layout becomes a child of this ConstraintLayout.
        binding = DataBindingUtil.inflate<DetailStyleBaseBinding>(inflater, R.layout.device_detail_view, this, true, null)
        styleType = a.getInt(R.styleable.DeviceDetailView_style_type, DEFAULT_STYLE_TYPE)
        title = a.getString(R.styleable.DeviceDetailView_title_string) ?: ""
        // One root is visible for each of 0, 1 and 2. Any other value hides all three, and the
        // when below fills nothing.
        binding?.defaultStyle?.root?.visibility = if (styleType == 0) View.VISIBLE else View.GONE
        binding?.arrowStyle?.root?.visibility = if (styleType == 1) View.VISIBLE else View.GONE
        binding?.switchStyle?.root?.visibility = if (styleType == 2) View.VISIBLE else View.GONE
        when (styleType) {
            0 -> {
                val isTitleLine = a.getBoolean(R.styleable.DeviceDetailView_title_line, false)
                binding?.defaultStyle?.titleView?.text = title
                // title_line defaults to false, so the divider is hidden unless the attribute is
                // set to true.
                binding?.defaultStyle?.divider?.visibility = if (!isTitleLine) View.GONE else View.VISIBLE
            }
            1 -> {
                binding?.arrowStyle?.subtitleView?.text = title
                val hasMsgString = a.getBoolean(R.styleable.DeviceDetailView_has_msg, false)
                val hasArrow = a.getBoolean(R.styleable.DeviceDetailView_has_arrow, false)
                // Without has_msg, the msg_string attribute is not read and the title view is
                // hidden.
                if (hasMsgString) {
                    val msg = a.getString(R.styleable.DeviceDetailView_msg_string) ?: ""
                    binding?.arrowStyle?.titleView?.visibility = View.VISIBLE
                    binding?.arrowStyle?.titleView?.text = msg
                } else
                    binding?.arrowStyle?.titleView?.visibility = View.GONE
                binding?.arrowStyle?.arrowView?.visibility = if (!hasArrow) View.GONE else View.VISIBLE
            }
            2 -> {
                binding?.switchStyle?.titleView?.text = title
                val msg = a.getString(R.styleable.DeviceDetailView_msg_string) ?: ""
                binding?.switchStyle?.messageView?.text = msg
                val msgUnder: String = (a.getString(R.styleable.DeviceDetailView_msg_under_line) ?: "")
                var spannableString = SpannableString(msgUnder)
                // The underline covers the whole text. For an empty string the span has length
                // zero.
                spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
                binding?.switchStyle?.underTextView?.text = spannableString
                // The underlined text starts hidden; only setSwitchNeedClick(true) makes it
                // visible.
                binding?.switchStyle?.underTextView?.visibility = View.GONE

                val needClick = a.getBoolean(R.styleable.DeviceDetailView_switch_cover, false)
                switchCoverFirst = a.getBoolean(R.styleable.DeviceDetailView_switch_cover_first, false)
                // Either switch_cover or switch_cover_first turns on setCanClick.
                binding?.switchStyle?.switchView?.setCanClick(needClick || switchCoverFirst)
            }
        }
        // Every attribute read happens before this, because the TypedArray must not be used after
        // recycling.
        a.recycle()

    }


    private fun setTitleLineGone(gone: Boolean) {
        // A true argument shows the divider and false hides it. For example, titleLineGone=true
        // passed through applyTitleLineGone makes the divider VISIBLE.
        binding?.defaultStyle?.divider?.visibility = if (gone) View.VISIBLE else View.GONE
    }

    private fun setSwitchNeedClick(needClick: Boolean) {
        // With needClick true, this calls setCanClick(false), shows the underlined text, sets
        // switchCoverFirst to false and removes the switch's click listener. With false, it calls
        // setCanClick(true), hides the underlined text, sets switchCoverFirst to true and keeps
        // any existing listener.
        binding?.switchStyle?.switchView?.setCanClick(!needClick)
        binding?.switchStyle?.underTextView?.visibility = if (needClick) View.VISIBLE else View.GONE
        switchCoverFirst = !needClick
        if (needClick)
            binding?.switchStyle?.switchView?.setOnClickListener(null)
    }

    private fun setArrowMsg(msg: String) {
        binding?.arrowStyle?.titleView?.text = msg
    }

    private fun setFirmwareUpdate(isUpdate: Boolean) {
        // The badge follows this item's own visibility when an update is available
        binding?.arrowStyle?.updateView?.visibility = if (isUpdate) visibility else View.GONE
    }

    fun setSwitchCheck(isCheck: Boolean) {
        binding?.switchStyle?.switchView?.isChecked = isCheck
    }

    /**
     * A later setSwitchNeedClick(true) clears the listener installed here.
     */
    fun setSwitchClick(click: OnClickListener) {
        binding?.switchStyle?.switchView?.setOnClickListener(click)
    }

    fun setSwitchChangeCheck(change: CompoundButton.OnCheckedChangeListener) {
        binding?.switchStyle?.switchView?.setOnCheckedChangeListener(change)
    }

    companion object {
        private const val DEFAULT_STYLE_TYPE = 0
        @JvmStatic
        @BindingAdapter("titleLineGone")
        fun applyTitleLineGone(
            view: DeviceDetailItemView,
            hasTitleLine: Boolean?
        ) {
            // A null bound value counts as false, which hides the divider.
            view.setTitleLineGone(hasTitleLine == true)
        }

        @JvmStatic
        @BindingAdapter("isUpdate")
        fun applyFirmwareUpdate(
            view: DeviceDetailItemView,
            isUpdate: ObservableField<Boolean>?
        ) {
            // The field is read once per binding pass. A null field or null value leaves the badge
            // as it was.
            val value = isUpdate?.get()
            if (value != null) {
                view.setFirmwareUpdate(value)
            }
        }

        @JvmStatic
        @BindingAdapter("arrowMsg")
        fun applyArrowMsg(
            view: DeviceDetailItemView,
            msg: String?
        ) {
            // Null or empty text is skipped, so the message set from msg_string in init stays.
            if (!msg.isNullOrEmpty()) {
                view.setArrowMsg(msg)
            }
        }


        @JvmStatic
        @BindingAdapter("switchNeedClick")
        fun applySwitchNeedClick(view: DeviceDetailItemView, needClick: Boolean?) {
            view.setSwitchNeedClick(needClick == true)
        }

        @JvmStatic
        @BindingAdapter("switchCheck")
        fun applySwitchCheck(view: DeviceDetailItemView, isCheck: Boolean?) {
            // A null bound value unchecks the switch.
            view.setSwitchCheck(isCheck ?: false)
        }

        @JvmStatic
        @BindingAdapter("switchCheckAttrChanged")
        fun setSwitchOnCheckedChangeListeners(
            view: DeviceDetailItemView,
            change: CompoundButton.OnCheckedChangeListener?
        ) {
            // A null listener is ignored, so any listener set earlier is not removed.
            if (change != null) {
                view.setSwitchChangeCheck(change)
            }
        }
    }

}

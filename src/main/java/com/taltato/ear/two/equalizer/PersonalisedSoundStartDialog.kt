/*
 * Bottom popup that fills its headline from a formatted string and its summary from two bulleted
 * benefit lines.
 */
package com.taltato.ear.two.equalizer

import android.app.Activity
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.binding.AbstractSoundStartDialogBinding
import com.taltato.base.popupwindow.ForBottomPopupWindow
import com.taltato.ear.two.R

public class PersonalisedSoundStartDialog : ForBottomPopupWindow<ViewDataBinding> {

    public lateinit var activity: AppCompatActivity

    public constructor() : super(R.layout.ear_personalised_sound_start_dialog)

    public override fun onBind(activity: Activity, popupWindow: PopupWindow, binding: ViewDataBinding) {
        val dataBinding = binding as AbstractSoundStartDialogBinding
        super.onBind(activity, popupWindow, binding)
        this.activity = activity as AppCompatActivity
        dataBinding.setDialog(this)
        val headText = activity.getString(com.taltato.util.R.string.adapt_hearing, "Ear (2)")
        dataBinding.tvSummaryHead.text = headText
        // The first bullet starts on a new line and the second is preceded by two newlines, which
        // leaves a blank line between them.
        val line1 = "\n\u2022 " + activity.getString(R.string.personalised_sound_benefit_1_detial)
        val line2 = "\n\n\u2022 " + activity.getString(R.string.personalised_sound_benefit_2_detail)
        dataBinding.tvSummary.text = line1 + line2
    }
}

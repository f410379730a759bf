package app.sylano.dialog

import adapter.InflatingAdapter
import android.view.View
import app.databinding.ItemHeaderBinding
import app.db.DispatchTask
import com.taltato.ear.base.R
import com.taltato.telrolio.equalizer.dialog.ShareDialog
import com.taltato.telrolio.equalizer.entity.ShareStyleItem

class ShareStyleBinder(
    private val shareDialog: ShareDialog
) : Function3<InflatingAdapter<ShareStyleItem>, InflatingAdapter.ItemViewHolder, ShareStyleItem, Unit> {
    override fun invoke(
        adapter: InflatingAdapter<ShareStyleItem>,
        holder: InflatingAdapter.ItemViewHolder,
        item: ShareStyleItem
    ) {
        val binding = holder.binding as ItemHeaderBinding
        // With no bitmap, the code view is left as it was.
        if (item.codeBitmap != null) {
            binding.item.codeView.setImageBitmap(item.codeBitmap)
        }
        // An imageBg of 0 means no background resource, so transparent is used instead.
        if (item.type.imageBg == 0) {
            binding.item.iconView.setImageResource(R.color.nt_transparent)
        } else {
            binding.item.iconView.setImageResource(item.type.imageBg)
        }
        // An abbreviationName of 0 means no abbreviation: the title falls back to the "none" label
        // and the abbreviation text is cleared.
        if (item.type.abbreviationName == 0) {
            binding.itemTitleText.setText(R.string.eq_advanced_genre_none)
            binding.item.abbreviationText.setText("")
        } else {
            binding.item.abbreviationText.setText(item.type.abbreviationName)
            binding.itemTitleText.setText(item.type.abbreviationName)
        }
        binding.item.fullNameText.setText(item.type.fullName)
        // The user label is visible only when userVisibility is set; otherwise it takes no space.
        if (item.userVisibility) {
            binding.item.userLabelView.visibility = View.VISIBLE
            binding.item.userLabelView.text = shareDialog.userLabel
        } else {
            binding.item.userLabelView.visibility = View.GONE
        }
        // Posted, so the task runs after this bind returns, on a later pass of the main loop.
        binding.item.container.post(DispatchTask(holder, shareDialog, 8))
        binding.item.deviceNameView.text = shareDialog.deviceNameLabel
    }
}

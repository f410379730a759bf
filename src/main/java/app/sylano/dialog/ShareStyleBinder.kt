/*
 * Binds one share style item into a header row of the share dialog's list. It fills the code
 * image, genre artwork, titles, user label and device name. The user and device texts come from
 * the dialog. The wave view is filled later by a task posted to it.
 */
package app.sylano.dialog

import adapter.InflatingAdapter
import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.ItemHeaderBinding
import app.db.DispatchTask
import com.taltato.ear.base.R
import com.taltato.telrolio.equalizer.dialog.ShareDialog
import com.taltato.telrolio.equalizer.entity.ShareStyleItem

class ShareStyleBinder(
    private val shareDialog: ShareDialog
) : Function3<InflatingAdapter<ShareStyleItem, ViewDataBinding>, InflatingAdapter.ItemViewHolder<ViewDataBinding>, ShareStyleItem, Unit> {
    override fun invoke(
        adapter: InflatingAdapter<ShareStyleItem, ViewDataBinding>,
        holder: InflatingAdapter.ItemViewHolder<ViewDataBinding>,
        item: ShareStyleItem
    ) {
        val binding = holder.binding as ItemHeaderBinding
        // A null bitmap leaves the image view's previous content in place.
        if (item.codeBitmap != null) {
            binding.item.ivCode.setImageBitmap(item.codeBitmap)
        }
        // A zero resource id means there is no artwork, so a transparent color is shown instead.
        if (item.type.imageBg == 0) {
            binding.item.musicType.setImageResource(R.color.nt_transparent)
        } else {
            binding.item.musicType.setImageResource(item.type.imageBg)
        }
        // A zero name id shows the none-genre title with an empty type label. Otherwise both views
        // show the same abbreviation.
        if (item.type.abbreviationName == 0) {
            binding.itemTitleText.setText(R.string.eq_advanced_genre_none)
            binding.item.tvType.setText("")
        } else {
            binding.item.tvType.setText(item.type.abbreviationName)
            binding.itemTitleText.setText(item.type.abbreviationName)
        }
        binding.item.tvFullName.setText(item.type.fullName)
        // The user label is shown only when the item asks for it; GONE also removes the view's
        // space.
        if (item.userVisibility) {
            binding.item.tvUser.visibility = View.VISIBLE
            binding.item.tvUser.text = shareDialog.userLabel
        } else {
            binding.item.tvUser.visibility = View.GONE
        }
        // Runs later from the view's message queue, receiving the holder, the dialog and code 8.
        binding.item.waveView.post(DispatchTask(holder, shareDialog, 8))
        binding.item.tvUseEar.text = shareDialog.deviceNameLabel
    }
}

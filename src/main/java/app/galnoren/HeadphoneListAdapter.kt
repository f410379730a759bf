/*
 * Shows headphones in a RecyclerView, one row per entry, and checks the radio button of the row
 * whose id matches the currently selected headphone. onCreateViewHolder inflates the row layout
 * and packs its child views into an InputFormBinding. onBindViewHolder sets the selected state,
 * fills the row through HeadphoneViewHolder.bind, and attaches a click listener that carries the
 * row position. When the list is null, one row is still counted and bound with a null headphone,
 * so that row shows error text and a reload icon.
 */
package app.galnoren

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.viewbinding.ViewBindings
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.InputFormBinding

import com.bumptech.glide.Glide

import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.testflow.R

class HeadphoneListAdapter(
    val observableSelected: LiveData<Headphone?>,
    val reloadOnTouch: () -> Unit,
    val onSelect: (Int) -> Unit
) : RecyclerView.Adapter<HeadphoneListAdapter.HeadphoneViewHolder>() {

    /**
     * A null list produces the single error row, while the default empty list produces no rows at
     * all.
     */
    var headphoneList: List<Headphone>? = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadphoneViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.mimi_select_headphone_item_view, parent, false)
        // Look up every required child view; the last id tried names the missing one
        var missingId = R.id.headphoneImg
        // Each lookup returns null when its id is absent, which falls through to the exception
        // below with missingId still holding that id.
        val headphoneImg = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
        if (headphoneImg != null) {
            val container = view as ConstraintLayout
            missingId = R.id.headphoneManufacturerName
            val manufacturerName = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
            if (manufacturerName != null) {
                missingId = R.id.headphoneModelName
                val modelName = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                if (modelName != null) {
                    missingId = R.id.headphoneRB
                    val headphoneRadioButton = ViewBindings.findChildViewById<View>(view, missingId) as RadioButton?
                    if (headphoneRadioButton != null) {
                        // The holder reads these views back through the binding's fields and casts
                        // them to concrete view types, so placing a view in a different slot here
                        // makes those casts throw ClassCastException.
                        val binding = InputFormBinding(
                            container,
                            headphoneImg,
                            container,
                            manufacturerName,
                            modelName,
                            headphoneRadioButton
                        )
                        return HeadphoneViewHolder(binding)
                    }
                }
            }
        }
        // This is reached only when a lookup failed, and the message gives the resource name of
        // the id that was not found.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    /**
     * Returning 1 for a null list leaves room for the error/reload row that bind draws for a null
     * headphone.
     */
    override fun getItemCount(): Int = headphoneList?.size ?: 1

    override fun onBindViewHolder(holder: HeadphoneViewHolder, position: Int) {
        // Rows are compared by id, not by object identity, and the selection is read only at bind
        // time, so a row changes state only when the adapter re-binds it.
        val isSelected = observableSelected.value?.id == headphoneList?.get(position)?.id
        holder.binding.fieldView.setSelected(isSelected)
        (holder.binding.secondaryView as RadioButton).setChecked(isSelected)
        holder.bind(headphoneList?.get(position))
        // The listener keeps the position it was given at bind time.
        holder.binding.fieldView.setOnClickListener(
            HeadphoneClickListener(holder.binding, this, position)
        )
    }

    /**
     * The field initialisers cast the binding slots to TextView, ImageView and RadioButton, so a
     * binding built with different views throws when the holder is created.
     */
    class HeadphoneViewHolder(val binding: InputFormBinding) : RecyclerView.ViewHolder(binding.root) {
        var manufacturerText: TextView = binding.textView
        var modelText = binding.fieldContainer as TextView
        var headphoneImage = binding.actionView as ImageView
        var radioButton = binding.secondaryView as RadioButton

        fun bind(headphone: Headphone?) {
            val manufacturerTextValue = headphone?.manufacturer
                ?: binding.root.context.getString(R.string.mimi_flow_setup_headphone_selection_item_error_title)
            manufacturerText.setText(manufacturerTextValue)

            val modelTextValue = headphone?.displayName
                ?: binding.root.context.getString(R.string.mimi_flow_setup_headphone_selection_item_error_subtitle)
            modelText.setText(modelTextValue)

            val iconUrl = headphone?.displayIcon
            val placeholderId = R.drawable.mimi_ic_failed_load_headphones
            // The placeholder drawable is shown while the icon loads.
            Glide.with(headphoneImage.context)
                .load(iconUrl)
                .centerCrop()
                .placeholder(placeholderId)
                .into(headphoneImage)

            // A null headphone swaps the radio button's drawable for a reload icon, which marks
            // the error row.
            val drawableId = if (headphone == null) R.drawable.mimi_ic_reload else R.drawable.mimi_circular_checkbox
            radioButton.setButtonDrawable(binding.root.context.getDrawable(drawableId))
        }
    }
}

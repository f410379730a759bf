/*
 * Represents the non-customisable section as view type 2, with a localised title and an observable
 * copy of the given items that the adapter shows as a nested list.
 */
package telrolio.control

import adapter.ItemType
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.taltato.ear.base.R

class ControlNotCustomisableViewModel(list:ArrayList<ControlItemViewModel>, mContext: Context) : ItemType{
    override fun getItemViewType(): Int {
        return 2
    }

    val title = ObservableField(mContext.getString(R.string.gesture_not_customisation))
    val items = ObservableArrayList<ControlItemViewModel>().apply {
        addAll(list)
    }
}

/*
 * Keeps a mutable, initially empty list of ear items inside an Android view model.
 */
package app.feedback

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.taltato.support.entity.EarItem

class EarItemListViewModel(application: Application) : AndroidViewModel(application) {
    val earItems = ArrayList<EarItem>()
}

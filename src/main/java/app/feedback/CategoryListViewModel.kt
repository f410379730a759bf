/*
 * Holds a mutable, initially empty list of category items inside an Android view model.
 */
package app.feedback

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.taltato.support.entity.CategoryItem

class CategoryListViewModel(application: Application) : AndroidViewModel(application) {
    val categories = ArrayList<CategoryItem>()
}

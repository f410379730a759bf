/*
 * Data-binding state for the banner: a visibility that starts at 8, an error message loaded from a
 * string resource at creation, and an error background drawable id.
 */
package ui.banner

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import app.util.getString
import com.taltato.util.R

class BannerViewModel(application: Application) : AndroidViewModel(application) {
    var visible = ObservableField<Int>(8)
    var errorMessage = ObservableField<String>(getString(R.string.user_network_error_message))
    var errorBackground = ObservableField<Int>(R.drawable.error_snack_bg)
}

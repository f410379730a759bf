package licence

import androidx.lifecycle.ViewModel
import model.ItemModel

/**
 * The open source libraries the app is built with, one row each on the licences screen.
 */
class LicencesViewModel : ViewModel() {
    val items = arrayListOf(
        ItemModel("AndroidX"),
        ItemModel("Material Components for Android"),
        ItemModel("Kotlin"),
        ItemModel("kotlinx.coroutines"),
        ItemModel("OkHttp"),
        ItemModel("Okio"),
        ItemModel("Retrofit"),
        ItemModel("Moshi"),
        ItemModel("Gson"),
        ItemModel("Glide"),
        ItemModel("Lottie"),
        ItemModel("ZXing"),
        ItemModel("ZXing Android Embedded"),
        ItemModel("ExoPlayer"),
        ItemModel("AWS SDK for Android"),
        ItemModel("Mixpanel"),
        ItemModel("Shimmer"),
        ItemModel("AndroidUtilCode")
    )
}

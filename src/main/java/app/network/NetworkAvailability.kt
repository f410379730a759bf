package app.network

import android.content.Context
import android.net.ConnectivityManager

object NetworkAvailability {
    /**
     * True when the active network is connected; no active network gives false.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}

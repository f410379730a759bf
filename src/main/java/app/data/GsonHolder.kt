/*
 * Holds one shared Gson instance; callers may replace it.
 */
package app.data

import com.google.gson.Gson

object GsonHolder {
    var gson = Gson()
}

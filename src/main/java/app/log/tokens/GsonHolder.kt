package app.log.tokens

import com.google.gson.Gson

/**
 * [Gson] 持有器.
 *
 * 持有一个 [Gson] 实例.
 */
internal class GsonHolder {

    /** Gson 实例. */
    val gson: Gson = Gson()
}

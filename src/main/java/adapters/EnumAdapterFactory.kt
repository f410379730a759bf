/*
 * Gives Moshi a null-safe adapter for every enum type, chosen by raw class regardless of
 * annotations; any other type gets null so Moshi asks its next factory.
 */
package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.EnumJsonAdapter
import java.lang.reflect.Type

class EnumAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)

        return if (rawType.isEnum) {
            // Unknown constants are read as null
            @Suppress("UNCHECKED_CAST")
            EnumJsonAdapter.create(rawType as Class<Nothing>).withUnknownFallback(null).nullSafe()
        } else {
            null
        }
    }
}

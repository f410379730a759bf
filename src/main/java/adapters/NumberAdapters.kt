/*
 * Replaces Moshi's handling of Double and Float, primitive and boxed, with shared null-safe
 * adapters that read numbers as usual but write them rounded to three decimals. Both adapters
 * inherit the same writing logic from the abstract base, and the factory hands out the two shared
 * instances.
 */
package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.math.BigDecimal
import java.math.RoundingMode

internal object NumberAdapters {

    private object DoubleAdapter : RationalNumberAdapter<Double>() {

        override fun fromJson(reader: JsonReader) = reader.nextDouble()

        override fun toString(): String = "RationalNumberAdapter(Double)"
    }

    private object FloatAdapter : RationalNumberAdapter<Float>() {

        override fun fromJson(reader: JsonReader): Float? {
            val value = reader.nextDouble().toFloat()
            // The source double is finite, but narrowing can overflow, e.g. 1e39 becomes Float
            // infinity, which only a lenient reader lets through.
            if (!reader.isLenient && value.isInfinite()) {
                throw JsonDataException("JSON forbids NaN and infinities: $value at path ${reader.path}")
            }
            return value
        }

        override fun toString(): String = "RationalNumberAdapter(Float)"
    }

    private abstract class RationalNumberAdapter<N : Number> : JsonAdapter<N>() {

        // Writes the value rounded to three decimals, without trailing zeros
        override fun toJson(writer: JsonWriter, value: N?) {
            // Builds from the value's string form; value is not null here when reached through the
            // nullSafe wrappers below. Example: 2.0 gives 2.000 and prints as 2, 1.23456 gives
            // 1.235, and 0.0005 rounds half down to 0.000, printed as 0.
            val s = BigDecimal("${value}").setScale(3, RoundingMode.HALF_DOWN).toPlainString()
            val parts = s.split('.', limit = 2)
            val output = if (parts.size == 1) {
                s
            } else {
                val frac = parts[1].trimEnd('0')
                if (frac.isEmpty()) parts[0] else "${parts[0]}.$frac"
            }

            // The raw sink bypasses the writer's own number formatting; closing it ends the value
            // so the writer can go on to the next token.
            writer.valueSink().run {
                writeUtf8(output)
                close()
            }
        }
    }

    val doubleAdapter = DoubleAdapter.nullSafe()
    val floatAdapter = FloatAdapter.nullSafe()

    internal class NumberAdapterFactory : JsonAdapter.Factory {

        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            return when (type) {
                Double::class.javaPrimitiveType, Double::class.javaObjectType -> doubleAdapter
                Float::class.javaPrimitiveType, Float::class.javaObjectType -> floatAdapter
                else -> null
            }
        }
    }
}

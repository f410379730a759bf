/*
 * Turns an EQ preset QR code back into a name and an EQEntity. decodeQrFromImage loads an image
 * from a content Uri, scans it with ZXing and passes the text to decodeEqPreset. decodeEqPreset
 * Base64-decodes the text, gunzips it and parses two key/length records: a UTF-8 name and 96 bytes
 * of band data. Every value is range-checked. A failed check returns null, and exceptions from
 * decoding, unzipping and image loading are caught and turned into null.
 */
package app.eq.qr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import app.text.readFloat
import app.text.readUnsignedInt
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.journeyapps.barcodescanner.Decoder
import com.journeyapps.barcodescanner.MixedDecoder
import com.taltato.core.entity.EQEntity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream

object EqQrDecoder {

    /**
     * Returns the value unchanged with a flag for min <= value <= max, both ends inclusive. For
     * example, 15f with -15..15 gives (true, 15f), and 15.1f gives (false, 15.1f).
     */
    fun checkRange(value: Float, min: Float, max: Float): Pair<Boolean, Float> {
        if (value < min || value > max) {
            return Pair(false, value)
        }
        return Pair(true, value)
    }

    fun decodeEqPreset(raw: String?): Pair<String, EQEntity>? {
        if (raw.isNullOrEmpty()) return null

        // base64 解码
        val rawBytes = try {
            // Invalid Base64 throws, which is caught here as null, so srcBytes also becomes null.
            Base64.decode(raw, Base64.NO_WRAP)
        } catch (e: Exception) {
            null
        }

        // gzip 解压,得到原始 bytes
        val srcBytes = rawBytes?.let {
            try {
                val gis = ByteArrayInputStream(it).let(::GZIPInputStream)
                val baos = ByteArrayOutputStream()
                val buf = ByteArray(1024)
                var n: Int
                // read returns -1 at the end of the stream, which stops the loop. A corrupt gzip
                // stream throws instead, and the whole result becomes null.
                while (gis.read(buf).also { n = it } > 0) {
                    baos.write(buf, 0, n)
                }
                gis.close()
                baos.close()
                baos.toByteArray()
            } catch (e: Exception) {
                null
            }
        }

        if (srcBytes == null || srcBytes.isEmpty()) return null

        var index = 0
        var key_name = ""
        var eq: EQEntity? = null

        // Exactly two records are read, in either order. Each starts with a one-byte key and a
        // one-byte length (0..255). If both carry the same key, the later one overwrites the first
        // and the other field stays unset, which fails below.
        for (i in 0 until 2) { // key and eq
            // The two header bytes must exist before they are read.
            if (index + 2 > srcBytes.size) return null
            // 读 key(0,eq) (1, key_name)
            val key = srcBytes.readUnsignedInt(index, 1); index++
            // 读 length
            val len = srcBytes.readUnsignedInt(index, 1); index++
            if (len < 0 || index + len > srcBytes.size) return null
            if (key == 1) {
                key_name = String(srcBytes.copyOfRange(index, index + len), charset = Charsets.UTF_8)
                index += len
            } else if (key == 0) {
                // 96 bytes fits 8 bands of gain, frequency and quality at 12 bytes each. The loop
                // walks eqList as built by EQEntity(0, 0f), so that list's size decides how many
                // bytes are consumed.
                if (len != 96) { // len 值不对
                    return null
                }
                eq = EQEntity(0, 0f)
                eq.eqList?.forEach {
                    // Each band needs 12 bytes. A shorter tail returns null from the whole
                    // function, because return inside forEach is non-local.
                    if (index + 12 > srcBytes.size) return null
                    // gain
                    srcBytes.readFloat(index, 4, 4).run {
                        val result = checkRange(this, -15f, 15f)
                        if (result.first) it.gain = result.second
                        else return null
                    }
                    index += 4 // 读取 gain 后 index 向后移动四个字节
                    // frequency
                    srcBytes.readFloat(index, 4, 4).run {
                        // Frequency limits come from each band's own minFrequency and
                        // maxFrequency, so they can differ per band.
                        val result = checkRange(this, it.minFrequency, it.maxFrequency)
                        if (result.first) it.frequency = result.second
                        else return null
                    }
                    index += 4 // 读取 frequency 后 index 向后移动四个字节
                    // quality
                    srcBytes.readFloat(index, 4, 4).run {
                        val result = checkRange(this, 0.1f, 10f)
                        if (result.first) it.quality = result.second
                        else return null
                    }
                    index += 4
                }
            }
        }

        // A name record of length 0 also ends here with null.
        if (key_name.isEmpty()) return null
        if (eq == null) return null

        return Pair(key_name, eq)
    }

    fun decodeQrFromImage(context: Context?, imageUri: Uri?): Pair<String, EQEntity>? {
        if (imageUri == null || context == null) return null
        var result: Result?
        try {
            // Below API 28 the MediaStore call is used. From P on, ImageDecoder is used and its
            // result is copied into a mutable RGBA_F16 bitmap that getPixels can read.
            val bitmap: Bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                MediaStore.Images.Media.getBitmap(context.contentResolver, imageUri)
            } else {
                val src = ImageDecoder.createSource(context.contentResolver, imageUri)
                ImageDecoder
                    .decodeBitmap(src)
                    .copy(Bitmap.Config.RGBA_F16, true)
            }
            // One int is allocated per pixel; a 4000x3000 image needs 12,000,000 ints, about 48
            // MB.
            val intArray = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(intArray, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, intArray)
            val reader: Decoder = MixedDecoder(MultiFormatReader())
            result = reader.decode((source))
            // a second attempt when the first pass finds nothing
            if (result == null) {
                // MixedDecoder alternates normal and inverted scans between calls, so repeating
                // the call on the same source tries the inverted image.
                result = reader.decode(source)
            }
            // A null text hits decodeEqPreset's empty check and returns null.
            return EqQrDecoder.decodeEqPreset(result?.text)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

}

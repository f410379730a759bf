/*
 * Loads the support product list from a remote request and fills the view model's lists in one of
 * two ways. If the response says the versions match, products are rebuilt from rows already stored
 * in productDao, whose pictures are local file paths. Otherwise an image key from the response is
 * RSA-decrypted with a private key from AppKeyUtils. Each product's picture is then decoded,
 * decrypted by ImageCrypto, written as a PNG under the external files directory and stored as a
 * new ProductItem row. Both paths fill earProducts, which is pushed to EarItemCache, and
 * displayProducts, whose items all take their sizes from itemSize.
 */
package earphone.support

import android.app.Application
import android.net.Uri
import android.util.Base64
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import ad.ImageCrypto
import app.base.repo.ApiResult
import com.taltato.base.util.AppGlobals
import com.taltato.database.entity.ProductItem
import com.taltato.database.manager.ProductDatabase
import com.taltato.event.log.cpp.AppKeyUtils
import com.taltato.support.entity.EarProductApi
import com.taltato.support.entity.EarProductItem
import com.taltato.support.entity.SupportItemSize
import com.taltato.support.entity.SupportProductItem
import app.data.AppPreferences
import app.data.DatabaseRegistry
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.interfaces.RSAPrivateKey
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.Cipher
import app.support.net.ProductImageRequest
import app.support.net.SupportRepo

class EarProductViewModel (application: Application) : AndroidViewModel(application) {
    /**
     * Products in EarProductItem form; either branch of loadProducts appends to it and then hands
     * the whole list to EarItemCache.replaceItems.
     */
    val earProducts = ArrayList<EarProductItem>()
    val supportProducts = ArrayList<SupportProductItem>()
    val loading = ObservableField(true)
    val visible = MutableLiveData(false)
    /**
     * Items shown in the UI; each gets a name, picture Uri, value, label and the sizes from
     * itemSize at the time it is built.
     */
    val displayProducts = ArrayList<SupportProductItem>()
    var columns = 2
    /**
     * Read only while items are built, so changing it later affects only items created afterwards.
     */
    var itemSize: SupportItemSize = SupportItemSize(2, 2, 2)

    /**
     * Only an ApiResult.Success changes anything; any other result returns with every list
     * untouched.
     */
    suspend fun loadProducts(){
        val productResp = SupportRepo.safeCall<EarProductApi>(ProductImageRequest())
        if (productResp is ApiResult.Success) {
            // Ends with a separator so product file names can be appended directly, and so
            // isInsideDir has a directory prefix to test against.
            val earPath =
                java.lang.StringBuilder().append(
                    AppGlobals.get()?.getExternalFilesDir(null)?.absolutePath
                ).append(
                    File.separator
                ).toString()
            val versionMatch = productResp.data.versionMatch
            // The comparison ignores case ("SAME" matches); a null versionMatch counts as a
            // mismatch and takes the download branch.
            if (versionMatch != null && versionMatch.equals(
                    "same",
                    true
                )
            ) {
                // A null result from getAll becomes an empty list and null rows are dropped, so
                // nothing is shown when no rows are stored.
                val productData = DatabaseRegistry.productDao.getAll().orEmpty().filterNotNull()
                for (it in productData){
                    val supportProductItem = SupportProductItem(true)
                    supportProductItem.name.set(it.name)
                    // In stored rows, picture holds the absolute path of the PNG written by the
                    // download branch, so it becomes a file Uri.
                    supportProductItem.picture.set(
                        Uri.fromFile(File(it.picture))
                    )
                    supportProductItem.modeId = it.modeId
                    // Stored rows may hold a null categoryId; items use "" instead.
                    supportProductItem.categoryId = it.categoryId ?: ""
                    supportProductItem.value.set(it.value)
                    supportProductItem.size.set(
                        itemSize.size
                    )
                    supportProductItem.imageWidth.set(
                        itemSize.imageWidth
                    )
                    supportProductItem.imageHeight.set(
                        itemSize.imageHeight
                    )
                    supportProductItem.label = it.label.orEmpty()
                    displayProducts.add(supportProductItem)

                    // The picture is passed as "" here because the image is already on disk; only
                    // the download branch reads and decodes picture.
                    earProducts.add(
                        EarProductItem(
                            it.name, it.value,
                            "", supportProductItem.modeId,
                            supportProductItem.categoryId, it.label
                        )
                    )
                }
                EarItemCache.replaceItems(earProducts)
            } else {
                val result = productResp.data
                val key =
                    AppKeyUtils.singleInstance
                        .stringSupportProductKeySafe(AppGlobals.get()!!)
                val keyBytes = Base64.decode(key!!.toByteArray(StandardCharsets.UTF_8), 0)
                // A null earphones list adds nothing, but the cache is still replaced and the key
                // is still decrypted.
                result.earphones?.let {
                    earProducts.addAll(it)
                }
                // The cache is filled before any image is handled, so it holds the whole list even
                // if a later decryption or file write throws.
                EarItemCache.replaceItems(earProducts)
                // The image key in the response is RSA-encrypted with the app's private key
                val encryptedKey = Base64.decode(result.str!!.toByteArray(StandardCharsets.UTF_8), 0)
                val privateKey = KeyFactory.getInstance("RSA")
                    .generatePrivate(PKCS8EncodedKeySpec(keyBytes)) as RSAPrivateKey
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.DECRYPT_MODE, privateKey)
                // The RSA-decrypted bytes are read as a UTF-8 string, which is the key handed to
                // ImageCrypto.decrypt for every picture.
                val decryptKey = String(cipher.doFinal(encryptedKey), StandardCharsets.UTF_8)
                // The earlier version's rows go (reading productDao opens the database), so a later
                // matching load shows only these products.
                DatabaseRegistry.productDao.also { ProductDatabase.instance?.clearAllTables() }
                for (i in earProducts.indices) {
                    // Each char of picture becomes one byte under ISO_8859_1, and those bytes are
                    // then Base64-decoded into the encrypted image.
                    val data =
                        earProducts[i].picture!!.toByteArray(StandardCharsets.ISO_8859_1).let { Base64.decode(it, 0) }
                    // A null result still creates the file below, but it is left empty.
                    val it = ImageCrypto.decrypt(data, decryptKey)
                    // Only the last three digits of the clock are used: at 1700000001234 ms, a
                    // product named X1 is saved as X1234.png.
                    val timeStamp = System.currentTimeMillis() % (1000)
                    val ppp =
                        java.lang.StringBuilder().append(earPath).append(
                            earProducts[i].name
                        ).append(timeStamp).append(
                            ".png"
                        ).toString()
                    // A name whose canonical path lands outside earPath gets no file, display item
                    // or row, though it stays in earProducts and the cache.
                    if (!isInsideDir(earPath, ppp)) {
                        continue
                    }
                    val os = FileOutputStream(ppp)
                    val channel = os.channel
                    it?.let { channel.write(ByteBuffer.wrap(it)) }
                    channel.close()
                    os.close()
                    val supportProductItem = SupportProductItem(true)
                    supportProductItem.name.set(earProducts[i].name)
                    supportProductItem.picture.set(
                        Uri.fromFile(File(ppp))
                    )
                    supportProductItem.modeId = earProducts[i].modeId ?: ""
                    supportProductItem.categoryId = earProducts[i].categoryId ?: ""
                    supportProductItem.value.set(earProducts[i].value)
                    supportProductItem.size.set(
                        itemSize.size
                    )
                    supportProductItem.label = earProducts[i].label.orEmpty()
                    supportProductItem.imageWidth.set(
                        itemSize.imageWidth
                    )
                    supportProductItem.imageHeight.set(
                        itemSize.imageHeight
                    )
                    displayProducts.add(supportProductItem)
                    // The row keeps the file path, so a later matching load can rebuild the Uri
                    // without decrypting again.
                    val item = ProductItem(
                        earProducts[i].name, earProducts[i].value,
                        ppp, earProducts[i].modeId?:"", earProducts[i].categoryId,
                        earProducts[i].label
                    )
                    DatabaseRegistry.productDao.insert(item)
                }
                // Stored only once the rows are, so a load that throws above is downloaded again
                // next time instead of matching.
                AppPreferences.supportVersion = result.version?:"0"
            }
        }
    }

    /**
     * Both paths are canonicalized, resolving "..", and the target must sit strictly below base:
     * with base "/d/files/", "/d/files/a.png" passes, while "/d/filesX/a.png" and "/d/files" do
     * not.
     */
    private fun isInsideDir(base: String, path: String): Boolean {
        val baseDir = File(base).canonicalFile
        val target = File(path).canonicalFile
        return target.path.startsWith(baseDir.path.trimEnd(File.separatorChar) + File.separator)
    }

}

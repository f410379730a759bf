package app.support.net

import com.taltato.support.entity.PutImageItem
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

// 上传图片
fun PutImageUploadRequest(file: File, uploadItem: PutImageItem): suspend () -> Any = {
    // The file is sent as raw octet-stream bytes, not multipart form data.
    val json = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())

    val url = uploadItem.upload.url
    // A header missing from the upload descriptor is sent as an empty string, not omitted.
    val amz = uploadItem.upload.headers["X-Amz-Server-Side-Encryption"] ?: ""
    val contentDisposition = uploadItem.upload.headers["Content-Disposition"] ?: ""
    val contentType = uploadItem.upload.headers["Content-Type"] ?: ""

    SupportRepo.instance.getApiService().uploadFile(
        url,
        amz,
        contentDisposition,
        contentType,
        json)
}

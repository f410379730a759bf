package app.support.net

import com.taltato.support.entity.PutImageItem
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

// 获取图片上传信息
fun PutImageMessageRequest(): suspend () -> Any = {
    val timeNow = System.currentTimeMillis()
    val signature = SupportRepo.instance.createSignature(timeNow)

    // The body is fixed: content_type is always image/jpeg and file_size is always the string
    // "2000000", whatever file follows.
    val json = "{\"content_type\":\"image/jpeg\", \"file_size\":\"2000000\"}"

    SupportRepo.instance.getApiService().uploadUserImage(
        "application/json",
        signature,
        timeNow.toString(),
        json.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
}

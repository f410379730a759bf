package app.support.net

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

// 获取上传图片路径
fun UploadImagePathRequest(search: String): suspend () -> Any = {
    // brand_id is always the literal text BRAND_ID; only the token varies, taken from search.
    val json = "{\"token\":\"$search\", \"brand_id\":\"BRAND_ID\"}"

    val timeNow = System.currentTimeMillis()
    // The signature uses the same timeNow that is sent as a string.
    val signature = SupportRepo.instance.createSignature(timeNow)

    SupportRepo.instance.getApiService().generateImage(
        "application/json",
        signature,
        timeNow.toString(),
        json.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
}

package app.support.net

import app.data.AppPreferences

// 获取图标
fun ProductImageRequest(): suspend () -> Any = {
    val timeNow = System.currentTimeMillis()
    // The same timeNow is signed and sent as text, so the two always match.
    val signature = SupportRepo.instance.createSignature(timeNow)
    val version = AppPreferences.supportVersion

    SupportRepo.instance.getApiService().getModes(
        "application/json",
        signature,
        timeNow.toString(),
        "3x",
        version
    )
}

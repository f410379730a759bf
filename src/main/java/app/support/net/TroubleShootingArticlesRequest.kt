package app.support.net

import app.device.DeviceInfo

// 获取article List
fun TroubleShootingArticlesRequest(category: String): suspend () -> Any = {
    val timeNow = System.currentTimeMillis()
    val signature = SupportRepo.instance.createSignature(timeNow)

    // Argument order differs from the other requests: category first, device info last.
    SupportRepo.instance.getApiService().searchArticles(
        category, signature, timeNow.toString(), DeviceInfo.instance.getInfo(false))
}

package app.support.net

import app.device.DeviceInfo

// 获取article List
suspend fun TroubleShootingArticlesRequest(category: String): Response<List<Article>> {
    val timeNow = System.currentTimeMillis()
    val signature = SupportRepo.instance.createSignature(timeNow)

    // Argument order differs from the other requests: category first, device info last.
    return SupportRepo.instance.getApiService().searchArticles(
        category, signature, timeNow.toString(), DeviceInfo.instance.getInfo(false))
}

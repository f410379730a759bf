package app.support.net

import app.device.DeviceInfo

// 获取文章列表
fun ProductFeatureArticlesRequest(sectionId: String): suspend () -> Any = {
    val info = DeviceInfo.instance.getInfo(false)
    val timeNow = System.currentTimeMillis()
    // The signature and the timestamp sent below share one timeNow value, so they must match.
    val signature = SupportRepo.instance.createSignature(timeNow)

    SupportRepo.instance.getApiService().getArticleList(
        info,
        sectionId,
        "application/json",
        signature,
        timeNow.toString())
}

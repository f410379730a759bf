package app.support.net

import app.device.DeviceInfo

// 获取sections
suspend fun SectionsRequest(sourceId: String): Response<List<Section>> {
    val info = DeviceInfo.instance.getInfo(false)
    val timeNow = System.currentTimeMillis()
    // The signature and the timestamp header come from one clock reading; reading it twice could
    // mismatch them.
    val signature = SupportRepo.instance.createSignature(timeNow)

    return SupportRepo.instance.getApiService().getSections(
        info,
        sourceId,
        "application/json",
        signature,
        timeNow.toString())
}

package app.support.net

import app.device.DeviceInfo

// 获取sections
fun SectionsRequest(sourceId: String): suspend () -> Any = {
    val info = DeviceInfo.instance.getInfo(false)
    val timeNow = System.currentTimeMillis()
    // The signature and the timestamp header come from one clock reading; reading it twice could
    // mismatch them.
    val signature = SupportRepo.instance.createSignature(timeNow)

    SupportRepo.instance.getApiService().getSections(
        info,
        sourceId,
        "application/json",
        signature,
        timeNow.toString())
}

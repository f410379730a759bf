/*
 * Integer update-state codes from 0 to 5. TYPE is a source-retained annotation on types and
 * performs no check by itself.
 */
package com.taltato.database.entity

object OTAUpdateType {
    const val LATEST = 0 //已经是最新版本
    const val DOWNLOAD = 1//未下载
    const val BREAKPOINT_DOWNLOAD = 2 //断点续传,续下载
    const val TRANSFER = 3 //下载完成准备传输
    const val BREAKPOINT_TRANSFER = 4 //断点续传,续传输
    const val DOWNLOAD_ERROR = 5  //下载失败

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class TYPE
}

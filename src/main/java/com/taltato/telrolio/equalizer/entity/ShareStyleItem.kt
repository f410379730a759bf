/*
 * Holds the data for one shared image: point and curve coordinate lists, a user name with a flag
 * for showing it, a device name, a ShareType style and an optional bitmap. Each setter replaces
 * the stored value. The two list methods clear first, so a null or empty argument leaves that list
 * empty instead of keeping the old data.
 */
package com.taltato.telrolio.equalizer.entity

import android.graphics.Bitmap

/**
 * 分享图片数据类
 */
class ShareStyleItem {
    var cureData = ArrayList<Pair<Float, Float>>()
    var points = ArrayList<Pair<Float, Float>>()
    var userName: String = ""
    var userVisibility: Boolean = false
    var deviceName: String = ""
    var type: ShareType = ShareType.NONE
    var codeBitmap: Bitmap? = null

    // 添加点数据
    fun addPointData(pointList: List<Pair<Float, Float>>?) {
        points.clear()
        if (!pointList.isNullOrEmpty()){
            points.addAll(pointList)
        }
    }

    // 添加曲线数据
    fun addCureData(curveList: List<Pair<Float, Float>>?) {
        cureData.clear()
        if (!curveList.isNullOrEmpty()){
            cureData.addAll(curveList)
        }
    }

    // 设置分享的用户名
    fun setShareUser(name: String, visible: Boolean) {
        userName = name
        userVisibility = visible
    }

    // 设置二维码
    fun setBitmap(bitmap: Bitmap) {
        codeBitmap = bitmap
    }

    fun setShareDeviceName(name: String) {
        deviceName = name
    }

    fun setShowStyle(style: ShareType) {
        type = style
    }

}

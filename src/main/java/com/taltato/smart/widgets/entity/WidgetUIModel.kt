/*
 * Holds one home-screen widget's view of an earbud device: battery and charging per part, noise
 * mode, connection state and which page is shown. equalBattery and equalNoiseModel merge an
 * incoming device report into these fields and return true only when the report counts as no
 * visible change; a report arriving while not connected always counts as a change and marks the
 * model connected. The image and resource helpers resolve drawables from DeviceCache by modelId,
 * choosing variants by widgetTheme and connection state. earPage and noisePageTime work as a pair:
 * setViewPageEarPage(false) stamps the time, and equalBattery returns to the ear page once
 * PAGE_RESET_TIME has passed.
 */
package com.taltato.smart.widgets.entity

import com.taltato.telrolio.ota.entity.DeviceBattery
import com.taltato.database.entity.WidgetItem
import com.taltato.telrolio.anc.entity.DeviceNoiseItem
import com.taltato.smart.widgets.R
import app.device3.DeviceCache

/**
 * Data which are designed for Widget UI intercode
 */
class WidgetUIModel(
    /* unique widget id */
    var widgetId: Int,
    var widgetTheme: Int,
    var deviceAddress: String,
    var modelId: String,
    var batteryLeft: Int,
    var batteryRight: Int,
    var batteryCase: Int,
    var noiseModel: Int,
    var connectStatus: Int,
    var isLeftCharging: Boolean,
    var isRightCharging: Boolean,
    var isCaseCharging: Boolean,

    /* if widget's current view is earPage, or noisePage*/
    var earPage: Boolean = true,
    /* widget noise page's showing time
    * if earPage is false, noisePageTime =  System.currentTimeMillis()
    */
    var noisePageTime: Long = 0,
    //上次开启过的降噪模式
    var noiseLastModel: Int = -1,
    var isNeedFailAnimator: Boolean = false,
    var isHasNoiseAnimator: Boolean = true,
    var isWidgetStop: Boolean = false
) {

    /**
     * Level helpers compare against BATTERY_UNIT and return only the low or high level;
     * BATTERY_MEDIUM_LEVEL is not produced here.
     */
    companion object {
        const val BATTERY_UNIT = 10
        const val BATTERY_LOW_LEVEL = 1
        const val BATTERY_MEDIUM_LEVEL = 2
        const val BATTERY_HIGH_LEVEL = 3

        /**
         * Noise modes come in two encodings that are treated alike: pass-through is 7 or 254, off
         * is 5 or 0.
         */
        const val MODE_NOISE_REDUCTION_STRONG = 1
        const val MODE_PASS_THROUGH = 7
        const val VALUE_PASS_THROUGH = 254
        const val MODE_NOISE_REDUCTION_CLOSE = 5
        const val VALUE_NOISE_REDUCTION_CLOSE = 0

        /**
         * equalNoiseModel skips its change branch while noiseModel holds this value.
         */
        const val NOT_NEED_COPY = -1

        const val CONNECTED = 0
        const val CONNECTING = 1
        const val CONNECT_FAIL = 2
        const val DISCONNECT = 3

        const val LIGHT_THEME = 0
        const val DARK_THEME = 1
        const val FOLLOW_SYSTEM = 2
        const val NOT_DEFINED = 0

        /**
         * 15 seconds, in milliseconds.
         */
        const val PAGE_RESET_TIME = 15 * 1000L
    }

    fun isConnectFail(): Boolean {
        return connectStatus == CONNECT_FAIL
    }

    fun isConnecting(): Boolean {
        return connectStatus == CONNECTING
    }

    fun isConnected(): Boolean {
        return connectStatus == CONNECTED
    }

    fun isDisconnected(): Boolean {
        return connectStatus == DISCONNECT
    }

    /**
     * A battery value of 0 is read as that part being absent, here and in isDoubleEar and
     * getEarImageSize.
     */
    fun hasLeftBattery(): Boolean {
        return batteryLeft != 0
    }

    fun hasRightBattery(): Boolean {
        return batteryRight != 0
    }

    fun hasCaseBattery(): Boolean {
        return batteryCase != 0
    }

    fun isLargeBatteryText(): Boolean {
        return !hasCaseBattery()
    }

    fun hasNoiseFunction(): Boolean {
        // Looks the device up by address; an unknown address yields false.
        val device = DeviceCache.getDeviceByMac(deviceAddress)
        return device?.isSupportAnc(deviceAddress) == true
    }

    /**
     * Example: 10 gives the low level and 11 gives the high level, since the comparison is strict.
     */
    fun leftLevel(): Int {
        return when {
            batteryLeft > BATTERY_UNIT -> BATTERY_HIGH_LEVEL
            else -> BATTERY_LOW_LEVEL
        }
    }

    fun rightLevel(): Int {
        return when {
            batteryRight > BATTERY_UNIT -> BATTERY_HIGH_LEVEL
            else -> BATTERY_LOW_LEVEL
        }
    }

    fun caseLevel(): Int {
        return when {
            batteryCase > BATTERY_UNIT -> BATTERY_HIGH_LEVEL
            else -> BATTERY_LOW_LEVEL
        }
    }

    fun equalBattery(batteryInfo: DeviceBattery): Boolean {
        // Copying also sets connectStatus to CONNECTED, so only the first report after a
        // disconnect takes this path.
        if (!isConnected()) {
            copyBattery(batteryInfo)
            setViewPageEarPage(true)
            return false
        }
        // Missing parts are compared as battery 0. For charging, a missing part gives null, which
        // never equals the stored Boolean, so any missing part makes the report count as changed.
        if (batteryCase == batteryInfo.case?.battery ?: 0 && batteryLeft == batteryInfo.left?.battery ?: 0 && batteryRight == batteryInfo.right?.battery ?: 0 && isRightCharging == batteryInfo.right?.isRecharging && isLeftCharging == batteryInfo.left?.isRecharging && isCaseCharging == batteryInfo.case?.isRecharging) {
            copyBattery(batteryInfo)
            //判断进度是否展示时间过多 若展示太久 切换回耳机图标页
            val currentTime = System.currentTimeMillis()
            // Example: noisePageTime 1,000,000 with current time 1,010,000 is inside the window
            // and returns true; at 1,016,000 the page resets to the ear page and returns false.
            // While noisePageTime is still 0, this branch always resets.
            if (currentTime > noisePageTime + PAGE_RESET_TIME) {
                setViewPageEarPage(true)
                return false
            }
            return true
        }
        copyBattery(batteryInfo)
        return false
    }

    /**
     * Missing parts become battery 0 and not charging.
     */
    private fun copyBattery(batteryInfo: DeviceBattery) {
        batteryCase = batteryInfo.case?.battery ?: 0
        batteryLeft = batteryInfo.left?.battery ?: 0
        batteryRight = batteryInfo.right?.battery ?: 0
        isRightCharging = batteryInfo.right?.isRecharging == true
        isLeftCharging = batteryInfo.left?.isRecharging == true
        isCaseCharging = batteryInfo.case?.isRecharging == true
        connectStatus = CONNECTED
    }

    /**
     * Only switching to the noise page restamps noisePageTime; switching back leaves the old stamp
     * in place.
     */
    fun setViewPageEarPage(earPage: Boolean) {
        this.earPage = earPage
        if (!earPage) {
            noisePageTime = System.currentTimeMillis()
        }
    }


    /**
     * True for every value except off in either encoding, so pass-through also counts.
     */
    fun isRedNoise() = noiseModel != VALUE_NOISE_REDUCTION_CLOSE && noiseModel != MODE_NOISE_REDUCTION_CLOSE

    fun equalNoiseModel(noiseItem: DeviceNoiseItem): Boolean {
        // The incoming value is adopted without touching noiseLastModel.
        if (!isConnected()) {
            noiseModel = noiseItem.value
            connectStatus = CONNECTED
            setViewPageEarPage(true)
            return false
        }
        // The range is 1 to 4 inclusive. Moving within it, for example from 1 to 3, is treated as
        // the same on state: both fields take the new value and true is returned.
        if ((noiseModel in MODE_NOISE_REDUCTION_STRONG until MODE_NOISE_REDUCTION_CLOSE) && (noiseItem.value in MODE_NOISE_REDUCTION_STRONG until MODE_NOISE_REDUCTION_CLOSE)) {
            noiseModel = noiseItem.value
            noiseLastModel = noiseModel
            return true
        }
        // A real change records the old value as noiseLastModel, unless isWidgetStop is set, in
        // which case noiseLastModel becomes the new value. Passing the current earPage keeps the
        // page but restamps noisePageTime when on the noise page.
        if (noiseModel != noiseItem.value && noiseModel != NOT_NEED_COPY) {
            noiseLastModel = noiseModel
            noiseModel = noiseItem.value
            if (isWidgetStop) noiseLastModel = noiseModel
            setViewPageEarPage(earPage)
            return false
        }

        // Reached when the value is unchanged or noiseModel is NOT_NEED_COPY.
        connectStatus = CONNECTED
        noiseModel = noiseItem.value
        return true

    }


    fun isDoubleEar(): Boolean {
        return hasRightBattery() && hasLeftBattery()
    }

    enum class EAR_PROGRESS {
        NO_BATTERY, BOTH_NO_REPLUGGED, ONE_REPLUGGED, BOTH_REPLUGGED,
    }

    /**
     * Both batteries present gives ONE_REPLUGGED if either bud is charging, otherwise
     * BOTH_NO_REPLUGGED; fewer than two gives BOTH_REPLUGGED if either is charging, otherwise
     * NO_BATTERY. Example: left 50, right 0, left charging gives BOTH_REPLUGGED and (68, 96, 18).
     */
    fun getEarImageSize(): Triple<Float, Float, Float> {
        val progress = if (hasLeftBattery() && hasRightBattery()) {
            if (isLeftCharging || isRightCharging) {
                EAR_PROGRESS.ONE_REPLUGGED
            } else {
                EAR_PROGRESS.BOTH_NO_REPLUGGED
            }
        } else {
            if (isLeftCharging || isRightCharging) {
                EAR_PROGRESS.BOTH_REPLUGGED
            } else {
                EAR_PROGRESS.NO_BATTERY
            }
        }

        return when (progress) {
            EAR_PROGRESS.NO_BATTERY -> {
                Triple(68f, 96f, 28f)
            }

            EAR_PROGRESS.BOTH_NO_REPLUGGED -> {
                Triple(48f, 78f, 38f)
            }

            EAR_PROGRESS.ONE_REPLUGGED -> {
                Triple(48f, 78f, 28f)
            }

            EAR_PROGRESS.BOTH_REPLUGGED -> {
                Triple(68f, 96f, 18f)
            }
        }
    }

    /**
     * Compact and split widgets get the model's left and right images. Otherwise the first item is
     * the main image and the second is the model's widgetImage, or 0 for an unknown model.
     */
    fun earImage(isCompact: Boolean = false, isSplitWidget: Boolean = false): Pair<Int?, Int?> {
        val widget = DeviceCache.findDeviceByModelId(modelId)
        var (img, oldLight, oldDark) = if (widget != null) {
            Triple(widget.widgetImage, widget.widgetDisconnectImage, widget.widgetDisconnectImage)
        } else {
            Triple(0, 0, 0)
        }

        val earImage = if (isCompact || isSplitWidget) {
            if (widget != null) {
                val leftImage = widget.widgetLeftImage
                val rightImage = widget.widgetRightImage
                Pair<Int?, Int?>(leftImage, rightImage)
            } else {
                Pair(0, 0)
            }
        } else if (img == 0) {
            val result = when (widgetTheme) {
                LIGHT_THEME, FOLLOW_SYSTEM -> R.drawable.widget_default
                DARK_THEME -> R.drawable.widget_default_dark
                else -> R.drawable.widget_default
            }
            Pair(result, widget?.widgetImage ?: 0)
        } else {
            // While not connected, widgetDisconnectImage replaces the main image, whatever the
            // theme.
            if (!isConnected()) {
                when (widgetTheme) {
                    DARK_THEME -> img = oldDark
                    else -> img = oldLight
                }
            }
            Pair(img, widget?.widgetImage ?: 0)
        }

        return earImage
    }

    /**
     * An unknown model gives zeros for all three images.
     */
    fun osEarImage(): Triple<Int, Int, Int> {
        val widget = DeviceCache.findDeviceByModelId(modelId)
        return if (widget != null) {
            Triple(widget.osLeftImage, widget.osRightImage, widget.osDisconnectedImage)
        } else {
            Triple<Int, Int, Int>(0, 0, 0)
        }
    }

    /**
     * Style flags take precedence in order: isNothingStyle, then isEarNewStyle, then widgetTheme,
     * where an unknown theme uses the system variant. Any value other than pass-through or off,
     * including the initial -1 of noiseLastModel, maps to the noise cancellation resources.
     */
    fun noiseModelResources(isNothingStyle: Boolean = false, isShowLastModel: Boolean = false, isEarNewStyle: Boolean = false): Pair<Int, Int> {

        val value = if (isShowLastModel) {
            noiseLastModel
        } else {
            noiseModel
        }
        return when (value) {
            MODE_PASS_THROUGH, VALUE_PASS_THROUGH -> {
                val drawable = if (isNothingStyle) R.drawable.nothing_widget_transparency else if (isEarNewStyle) R.drawable.ear_new_widget_noise_transparent else when (widgetTheme) {
                    LIGHT_THEME -> R.drawable.ic_noise_transparency_light
                    DARK_THEME -> R.drawable.ic_noise_transparency_dark
                    FOLLOW_SYSTEM -> R.drawable.ic_noise_transparency_system
                    else -> R.drawable.ic_noise_transparency_system
                }
                Pair(drawable, R.string.anc_noise_transparency)
            }

            MODE_NOISE_REDUCTION_CLOSE, VALUE_NOISE_REDUCTION_CLOSE -> {
                val drawable =
                    if (isNothingStyle) R.drawable.nothing_widget_off else if (isEarNewStyle) R.drawable.ear_new_widget_noise_off else when (widgetTheme) {
                        LIGHT_THEME -> R.drawable.ic_noise_off_light
                        DARK_THEME -> R.drawable.ic_noise_off_dark
                        FOLLOW_SYSTEM -> R.drawable.ic_noise_off_system
                        else -> R.drawable.ic_noise_off_system
                    }
                Pair(drawable, R.string.anc_noise_off)
            }

            else -> {
                val drawable = if (isNothingStyle) R.drawable.nothing_widget_noise else if (isEarNewStyle) R.drawable.ear_new_widget_noise else when (widgetTheme) {
                    LIGHT_THEME -> R.drawable.ic_noise_strong_light
                    DARK_THEME -> R.drawable.ic_noise_strong_dark
                    FOLLOW_SYSTEM -> R.drawable.ic_noise_strong_system
                    else -> R.drawable.ic_noise_strong_system
                }
                Pair(drawable, R.string.anc_noise_cancellation_single_line)
            }
        }
    }

    //拷贝到中间变量
    fun createWidgetItem() = WidgetItem(widgetId, deviceAddress, modelId, widgetTheme, 0)

}

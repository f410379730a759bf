/*
 * Checks runtime permission grants. hasPermissions is true only when every listed permission is
 * granted, and it is true for an empty list. The nearby-device check chooses the Bluetooth set or
 * the location set by SDK level and delegates to hasPermissions.
 */
package app.util4

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * 是否拥有指定列表中**所有**权限.
 *
 * @param permissions 权限列表
 */
fun Context.hasPermissions(vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

/**
 * 是否拥有邻近设备相关权限.
 *
 * Android 12(S) 及以上检查 `BLUETOOTH_SCAN / BLUETOOTH_ADVERTISE / BLUETOOTH_CONNECT`,
 * 更低版本检查 `ACCESS_FINE_LOCATION / ACCESS_COARSE_LOCATION`.
 */
fun Context.hasNearbyDevicePermissions(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // All three Bluetooth permissions must be granted, and one missing grant gives false.
            hasPermissions(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            // Fine and coarse location must both be granted, so coarse alone gives false.
            hasPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

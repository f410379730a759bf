/*
 * Retrofit declaration of the firmware check: one GET to firmware/version with appid, timestamp,
 * nonce and sign as named query parameters plus a map of the rest.
 */
package ota.api

import com.taltato.telrolio.ota.entity.ServerFirmware
import com.taltato.network.core.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface FirmwareApi {
    @GET("firmware/version")
    suspend fun checkFirmwareVersion(
        @Query("appid") appKey: String,
        @Query("timestamp") timestamp: Long,
        @Query("nonce") nonce: String,
        @Query("sign") sign: String,
        @QueryMap params: Map<String, String>,
    ): ApiResponse<ServerFirmware>
}

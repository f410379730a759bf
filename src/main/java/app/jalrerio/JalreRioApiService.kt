/*
 * Retrofit endpoints for v1/account: read with header parameters, update with a JSON body, and
 * delete with a body. Each call suspends and returns an ApiCommonResponse wrapping a
 * MimiAccountEntity.
 */
package app.jalrerio

import com.taltato.ear.two.core.protocol.entity.MimiAccountEntity
import com.taltato.network.core.ApiCommonResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.PUT

interface JalreRioApiService {

    @GET("v1/account")
    suspend fun getAccount(@HeaderMap hearders : Map<String, String>): ApiCommonResponse<MimiAccountEntity>

    @PUT("v1/account")
    suspend fun updateAccount(@Body body: RequestBody): ApiCommonResponse<MimiAccountEntity>

    @HTTP(method = "DELETE", path = "v1/account", hasBody = true)
    suspend fun deleteAccount(@Body body: RequestBody): ApiCommonResponse<MimiAccountEntity>

}

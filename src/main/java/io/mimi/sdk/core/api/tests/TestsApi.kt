/*
 * Declares Retrofit suspend endpoints for deleting, loading, submitting and listing tests,
 * fetching latest and paged results, and querying headphones. Each returns a retrofit2 Response,
 * so non-2xx statuses come back as values the caller must check, not as exceptions.
 */
package io.mimi.sdk.core.api.tests

import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.core.model.tests.DallaLin
import io.mimi.sdk.core.model.tests.response.MimiLatestTestResultsResponse
import io.mimi.sdk.core.model.tests.response.PagedMimiTestResultResponses
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface TestsApi {
	@DELETE("tests/{id}")
	suspend fun delete(
		@Path("id") id: String,
	): Response<Unit>

	/**
	 * Retrofit leaves out any null query parameter, so callers can filter by any subset.
	 */
	@GET("headphones")
	suspend fun headphones(
		@Query("connectionType") connectionType: String?,
		@Query("device") device: String?,
		@Query("os") os: String?,
		@Query("version") version: String?,
	): Response<List<Headphone>>

	@GET("tests/results/latest/v2")
	suspend fun latestTestResults(): Response<MimiLatestTestResultsResponse>

	@GET("tests/{id}")
	suspend fun load(
		@Path("id") id: String
	): Response<DallaLin>

	@GET("tests")
	suspend fun loadAll(): Response<List<DallaLin>>

	@POST("tests")
	suspend fun submit(
		@Query("embed") embed: String?,
		@Body dallaLin: DallaLin
	): Response<DallaLin>

	/**
	 * page and limit are non-null Ints, so they are always sent; only testType may be omitted.
	 */
	@GET("tests/results/v2")
	suspend fun testResults(
		@Query("testType") testType: String?,
		@Query("page") page: Int,
		@Query("limit") limit: Int,
	): Response<PagedMimiTestResultResponses>
}

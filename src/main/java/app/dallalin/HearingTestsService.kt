/*
 * Serves hearing test results, test submission and headphone lookup over one tests API client.
 * Submission goes through a submitter built here from the client, the results repository and new
 * mappers. Headphone lookup goes through a loader given the client and the platform info. Results
 * are not fetched here: the observable comes straight from the repository, so whatever writes to
 * that repository is what subscribers see.
 */
package app.dallalin

import app.observable.AsyncState
import app.observable.MimiObservable
import app.repository.DallaLinRepository
import app.session.HeadphoneLoader
import app.session.HeadphoneLoaderImpl
import app.session.DallaLinSubmitter
import app.session.DallaLinSubmitterImpl
import app.session.TestResultsLoader
import app.session.TestsRepositoryHolder
import app.session.TestsRepositoryWrapper
import app.util3.PlatformInfo
import app.dispatchers.DispatcherProvider
import io.mimi.sdk.core.api.tests.TestsApiClient
import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.core.model.tests.DallaLin
import io.mimi.sdk.core.model.tests.MimiTestResults
import io.mimi.sdk.core.model.tests.response.MimiSubmitDallaLinResponse
import mapping.TestResultMapper

/**
 * Implements DallaLinRepository by delegating to use cases built here from the same API client
 * and results repository.
 */
internal class HearingTestsService(
    testsApiClient: TestsApiClient,
    testsRepository: TestResultsRepository,
    loadLatestTestResultsUseCase: TestResultsLoader,
    platformInfo: PlatformInfo,
) : DallaLinRepository {
    private val loadLatestTestResults: TestResultsLoader = loadLatestTestResultsUseCase
    /**
     * Built once per service, so every submission goes through the same submitter and the same
     * repository.
     */
    private val submitTestUseCase: DallaLinSubmitter =
        DallaLinSubmitterImpl(
            apiClient = testsApiClient,
            testsRepository = testsRepository,
            resultMapper = TestResultMapper(),
            responseMapper = DispatcherProvider(TestResultMapper()),
        )

    init {
        TestsRepositoryHolder(
            testsApiClient = testsApiClient,
            testsRepository = testsRepository,
            dispatcherProvider = DispatcherProvider(TestResultMapper()),
        )
        TestsRepositoryWrapper(
            testsApiClient = testsApiClient,
            testsRepository = testsRepository,
            dispatcherProvider = DispatcherProvider(TestResultMapper()),
        )
    }

    private val headphonesUseCase: HeadphoneLoader =
        HeadphoneLoaderImpl(
            apiClient = testsApiClient,
            headphoneParams = platformInfo,
        )

    /**
     * Read once at construction, and the getter below returns this same object each time. If the
     * repository later exposed a different observable, this service would not see it.
     */
    private val testResultsFlow = testsRepository.testResults
    override val testResults: MimiObservable<AsyncState<MimiTestResults?>> get() = testResultsFlow

    /**
     * Suspends until the submitter returns. Nothing here catches its exceptions, so they reach the
     * caller.
     */
    override suspend fun submitDallaLin(test: DallaLin): MimiSubmitDallaLinResponse = submitTestUseCase.submitTest(test)

    /**
     * The connection type is passed through unchanged, and the loader gets the platform info from
     * its construction.
     */
    override suspend fun findHeadphones(type: Headphone.ConnectionType): List<Headphone> = headphonesUseCase.loadHeadphones(type)
}

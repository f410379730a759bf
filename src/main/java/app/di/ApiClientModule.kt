/*
 * Builds the network API clients lazily over one shared Retrofit instance. Each client's lazy
 * block asks createApi for its interface, and the first such request builds Retrofit. Retrofit
 * uses an OkHttp client whose interceptors read and write tokens and the user profile through the
 * StoreModule's repository. Each client and the Retrofit are created at most once per module, on
 * the first read of their Lazy or getter. The retry interceptor reaches back into this module for
 * the remote config client, but only when a request runs, not while Retrofit is being built.
 */
package app.di

import android.content.Context
import android.os.Build
import app.config.SdkSetup
import app.intercept.ContextInterceptor
import app.util3.Logging
import app.session.RemoteConfigProvider
import io.mimi.sdk.core.Environment
import io.mimi.sdk.core.serverUrl
import io.mimi.sdk.core.api.AuthInterceptor
import io.mimi.sdk.core.api.ClientCredentials
import io.mimi.sdk.core.api.RemoteConfigRetryInterceptor
import io.mimi.sdk.core.api.TempAuthSessionProvider
import io.mimi.sdk.core.api.VersionInterceptor
import io.mimi.sdk.core.api.auth.AuthApi
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.config.RemoteConfigApi
import io.mimi.sdk.core.api.config.RemoteConfigApiClient
import io.mimi.sdk.core.api.group.GroupApiClient
import io.mimi.sdk.core.api.group.GroupsApi
import io.mimi.sdk.core.api.personalization.PersonalizationApi
import io.mimi.sdk.core.api.personalization.PersonalizationApiClient
import io.mimi.sdk.core.api.tests.TestsApi
import io.mimi.sdk.core.api.tests.TestsApiClient
import io.mimi.sdk.core.api.users.UsersApi
import io.mimi.sdk.core.api.users.UsersApiClient
import io.mimi.sdk.core.securestore.Tokens
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import mapping.ResultMapperHolder
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The lazy blocks below capture every parameter, and no parameter is used until a client or
 * Retrofit is first read.
 */
internal class ApiClientModule(credentials: ClientCredentials, environment: Environment, context: Context, graph: StoreModule,resultMapperHolder: ResultMapperHolder) {

    val authClient:Lazy<AuthApiClient>
    val usersClient:Lazy<UsersApiClient>
    val testsClient: Lazy<TestsApiClient>
    private val remoteConfigClient: Lazy<RemoteConfigApiClient>
    internal val personalizationClient: Lazy<PersonalizationApiClient>
    internal val groupClient: Lazy<GroupApiClient>
    private val retrofit: Lazy<Retrofit>

    init {

        // Logging.log is read here, when the module is constructed, and the lazy block captures
        // that logger; each client below follows the same pattern.
        val authLogger = Logging.log
        authClient = lazy {
            // This forces retrofit.value, so whichever client is read first builds the shared
            // Retrofit and OkHttp stack.
            val api = createApi(AuthApi::class)
            AuthApiClient(api,credentials).also {
                authLogger.debug("Instance created: AuthApiClient (tag=${it.hashCode()})")
            }
        }
        val userLogger = Logging.log
        usersClient = lazy {
            val api = createApi(UsersApi::class)
            UsersApiClient(api).also {
                userLogger.debug("Instance created: UsersApiClient (tag=${it.hashCode()})")
            }
        }
        val testsLogger = Logging.log
        testsClient = lazy {
            val api = createApi(TestsApi::class)
            TestsApiClient(api).also {
                testsLogger.debug("Instance created: TestsApiClient (tag=${it.hashCode()})")
            }
        }
        val remoteConfigLogger = Logging.log
        remoteConfigClient = lazy {
            val api = createApi(RemoteConfigApi::class)
            RemoteConfigApiClient(api).also {
                remoteConfigLogger.debug("Instance created: RemoteConfigApiClient (tag=${it.hashCode()})")
            }
        }
        val personalizationLogger = Logging.log
        personalizationClient = lazy {
            val api = createApi(PersonalizationApi::class)
            PersonalizationApiClient(api, resultMapperHolder).also {
                personalizationLogger.debug("Instance created: PersonalizationApiClient (tag=${it.hashCode()})")
            }
        }
        val groupLogger = Logging.log
        groupClient = lazy {
            val api = createApi(GroupsApi::class)
            GroupApiClient(api).also {
                groupLogger.debug("Instance created: GroupApiClient (tag=${it.hashCode()})")
            }
        }
        val retrofitLogger = Logging.log
        retrofit = lazy {
            val url = environment.serverUrl
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                // With level NONE, this interceptor passes requests through without logging
                // anything.
                level = HttpLoggingInterceptor.Level.NONE
            }
            val moshi = SdkSetup.moshi

            // Bridges the interceptor's synchronous token callback to the suspending cache update;
            // runBlocking holds the calling network thread until the update has finished.
            fun blockingWriteTokens(tokens: Tokens?) {
                runBlocking {
                    graph.getUpDownPresetRepository().tokensCache.update("blockingWriteTokens") { set ->
                        set { tokens }
                    }
                }
            }

            // Both suppliers are lambdas, so they read the repository's current user and tokens
            // each time they are called, not the values at build time.
            val authInterceptor = AuthInterceptor(
                baseUrl = url,
                clientCredentials = credentials,
                userProfileSupplier = { graph.getUpDownPresetRepository().userCache.currentValue().value },
                tokenSupplier = { graph.getUpDownPresetRepository().tokensCache.currentValue() },
                tokenWriter = ::blockingWriteTokens,
                moshi = moshi
            )
            // getRemoteConfigClient() sits inside the lambda because that client is itself built
            // from retrofit.value; resolving it here, while this lazy block is still running,
            // would re-enter the Retrofit initializer.
            val retryInterceptor = RemoteConfigRetryInterceptor(
                tempAuthSessionProvider = TempAuthSessionProvider(baseUrl = url, credentials = credentials),
                remoteConfigRequest = {
                    RemoteConfigProvider(getRemoteConfigClient(), graph.getRemoteConfigRepository()).fetchRemoteConfig()
                }
            )
            val contextInterceptor = ContextInterceptor(context.applicationContext)

            // callTimeout caps the whole call at 15 seconds, including time spent in every
            // interceptor and any extra requests they make.
            val okHttpClient = OkHttpClient.Builder()
                .callTimeout(15, TimeUnit.SECONDS)
                .apply {
                    // Application interceptors run in the order added: version, auth, retry,
                    // context, then logging nearest the network.
                    addInterceptor(VersionInterceptor())
                    addInterceptor(authInterceptor)
                    addInterceptor(retryInterceptor)
                    addInterceptor(contextInterceptor)
                    addInterceptor(loggingInterceptor)
                }
            // On API 24 only, restrict the connection to TLS 1.2 and 1.3
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                // connectionSpecs replaces OkHttp's default list, so on this level only this TLS
                // spec is offered and cleartext connections are not allowed.
                okHttpClient.connectionSpecs(listOf(
                    ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_3)
                        .build()
                ))
            }

            Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient.build())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build().also { retrofit ->
                    retrofitLogger.debug("Instance created: ${Retrofit::class.java.simpleName} (tag=${retrofit.hashCode()})")
                }
        }
    }

    /**
     * Each call returns a new proxy from the shared Retrofit; only the client lazies call it, so
     * each API interface is created once.
     */
    private fun <T: Any> createApi(cls: KClass<T>): T = retrofit.value.create(cls.java)

    /**
     * The first call creates the client, and also Retrofit if no other client has been built yet.
     */
    fun getGroupClient():GroupApiClient {
        return groupClient.value
    }

    fun getPersonalizationClient():PersonalizationApiClient {
        return personalizationClient.value
    }

    fun getRemoteConfigClient():RemoteConfigApiClient {
        return remoteConfigClient.value
    }
}

/*
 * Links the Mimi SDK's anonymous user to an ID backed up on the JalreRio server and to a headset
 * reached through JalreRioSppProtocol. Every settings call (enable, intensity, preset type,
 * snapshot) first gets a ProcessingSession from getProcessingSession. That method re-checks the
 * anonymous ID against the server, reads a level from the device and builds a session, then either
 * pushes the session's values to the headset or pulls the headset's values into the session. A
 * setting reaches the headset only after the session's apply returns ResolveNone. Most failures
 * are caught and become false or null.
 */
package mimi

import android.util.Log
import app.base.repo.ApiResult
import app.config.MimiSdkHolder
import app.data.DatabaseRegistry
import app.jalrerio.JalreRioRepository
import app.jalrerio.GetMimiAnonymousIdContinuation
import app.processing2.Fitting
import app.processing2.FittingState
import app.processing2.ProcessingSession
import app.processing2.ResolveState
import app.protocol.JalreRioSppProtocol
import app.preset.toPersonalizationPreset
import app.text.unsignedByteOrNull
import app.util.enabledRequest
import app.util.intensityRequest
import app.util.levelRequest
import com.taltato.base.util.AppGlobals
import com.taltato.protocol.model.Message
import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.model.personalization.Personalization
import io.mimi.sdk.core.model.personalization.updown.UpDownPreset

object MimiManager {
    /**
     * Level last read from the device in getProcessingSession; it stays 4 until then and whenever
     * the device gives no usable reply. getUpDownPreset builds its Fitting from it, so it should
     * be called after a session has been fetched.
     */
    var cachedLevel = 4

    /**
     * EmptyId means no usable ID was given, Success carries the ID the SDK reports after sign-in,
     * and Failure wraps either the configuration error or the exception thrown by sign-in.
     */
    sealed class AuthResult {
        object EmptyId : AuthResult()
        data class Success(val anonymousId: String) : AuthResult()
        data class Failure(val exception: Exception) : AuthResult()
    }

    /**
     * Returns Failure before any network work unless the SDK configuration allows anonymous users
     * only; a null or "" ID then yields EmptyId, and anything else goes to
     * authenticateValidAnonymousUserId.
     */
    suspend fun loginWithAnonymousId(anonymousIdToLogin: String?): AuthResult {
        val configuration = MimiSdkHolder.instance.configuration
        if (!configuration.allowAnonymousUserOnly) {
            return AuthResult.Failure(
                IllegalArgumentException(
                    "Logging in an anonymous user is not supported " +
                            "unless MimiConfiguration allowAnonymousUserOnly=true"
                )
            )
        }
        if (!isNonEmpty(anonymousIdToLogin)) {
            return AuthResult.EmptyId
        }
        // requireNotNull cannot throw here, because isNonEmpty has already rejected null.
        val authenticateAnonymousIdResult = authenticateValidAnonymousUserId(
            requireNotNull(
                anonymousIdToLogin
            ) { "anonymousIdToLogin shouldn't be null here" })
        return authenticateAnonymousIdResult
    }

    /**
     * Skips sign-in and returns Success when the SDK's current user already has this anonymous ID.
     * Otherwise it signs in with LoginAnonymously and reports the anonymous ID of the user the SDK
     * returns. Exceptions from signIn become Failure, but exceptions from refreshUser propagate to
     * the caller.
     */
    suspend fun authenticateValidAnonymousUserId(anonymousIdToLogin: String): AuthResult {
        // The EmptyId start value is always replaced by the try or the catch branch below.
        var authResult: AuthResult = AuthResult.EmptyId
        val currentUser: MimiUser? = MimiSdkHolder.instance.networkStore.observeUser().currentValue().value
        val currentAnonymousId: String? = currentUser?.anonymousId

        // 目前已登录的匿名ID已经是要登录的这个，不需要重复执行登录操作，直接返回成功
        if (currentAnonymousId == anonymousIdToLogin) {
            return AuthResult.Success(anonymousIdToLogin!!)
        }
        // This is only reached when the IDs differ, so the condition reduces to the current user
        // having no anonymous ID.
        if (!isNonEmpty(currentAnonymousId) && currentAnonymousId != anonymousIdToLogin) {
            // 当前没有匿名ID时，先刷新一下用户
            MimiSdkHolder.instance.networkStore.refreshUser()
        }

        try {
            val mimiAuthRoute = MimiAuthRoute.LoginAnonymously(anonymousIdToLogin)
            val signinUserResult: MimiUser = MimiSdkHolder.instance.networkStore
                .signIn(mimiAuthRoute)
            authResult = AuthResult.Success(signinUserResult.anonymousId)
        } catch (e: Exception) {
            authResult = AuthResult.Failure(e)
        }

        return authResult
    }

    /**
     * Uses cacheable=false, so a cached session is reused unless the ID check switched users.
     * Returns false when there is no session or apply gives any state other than ResolveNone.
     */
    suspend fun changeEnable(enabled: Boolean, protocol: JalreRioSppProtocol): Boolean {
        val session: ProcessingSession? = getProcessingSession(false, protocol)
        if (session == null) return false
        val changeEnableRes = session.enabledAlias.apply(enabled)
        if (changeEnableRes is ResolveState.ResolveNone) {
            protocol.setFeatureEnabled(enabled)
            return true
        }
        return false
    }

    suspend fun changeIntensity(percent: Int, protocol: JalreRioSppProtocol): Boolean {
        val session: ProcessingSession? = getProcessingSession(false, protocol)
        if (session == null) return false
        // For example, 75 becomes 0.75f. Nothing is clamped here, so 150 is passed on as 1.5.
        val intensity = percent / 100f
        val changeIntensityRes = session.intensityParameter.apply(intensity.toDouble())
        return if (changeIntensityRes is ResolveState.ResolveNone) {
            protocol.setSliderValue(intensity.toDouble())
            Log.i("","changeIntensity Success")
            true
        } else if (changeIntensityRes is ResolveState.ResolveFailure) {
            false.also { Log.i("","changeIntensity failed " + changeIntensityRes.cause) }
        } else {
            false.also { Log.i("","changeIntensity failed " + changeIntensityRes) }
        }
    }

    /**
     * The type selects a preset: 0 is down, 1 is default, 2 is up. Any other type, or a preset
     * with no payload, leaves an empty payload string, which is still converted and applied to the
     * session.
     */
    suspend fun changeType(cacheable: Boolean, type: Int, protocol: JalreRioSppProtocol): Boolean {
        val session: ProcessingSession? = getProcessingSession(cacheable, protocol)
        if (session == null) return false
        val presets: UpDownPreset? =
            if (type in 0..2) getUpDownPreset() else null
        val presetSourcePayload: String = when (type) {
            0 -> presets?.presets?.down?.payload ?: ""
            1 -> presets?.presets?.default?.payload ?: ""
            2 -> presets?.presets?.up?.payload ?: ""
            else -> ""
        }
        val personalization = presetSourcePayload.toPersonalizationPreset()
        val setPresetRes = session.presetParameter.apply(personalization)
        return if (setPresetRes is ResolveState.ResolveNone) {
            // The headset takes the preset's id and payload, as the session's preset is sent to it.
            protocol.sendText(personalization.id)
            protocol.sendBase64Command(personalization.payload)
            Log.i("","changeToRecommended Success")
            true
        } else if (setPresetRes is ResolveState.ResolveFailure) {
            false.also { Log.i("","changeToRecommended failed " + setPresetRes.cause) }
        } else {
            false.also { Log.i("","changeToRecommended failed " + setPresetRes) }
        }
    }

    /**
     * Reconciles three copies of the anonymous ID: the server backup, the SDK user and the local
     * database user row. Returns true only when the server holds a non-empty ID that differs from
     * the SDK's, after trying to log in with it. getProcessingSession uses that true to rebuild
     * its session. Every other case, including having no local user, returns false.
     */
    suspend fun checkAuthenticateAnonymousId(): Boolean {
        val user = DatabaseRegistry.instance.userDao.getCurrentUser() ?: return false
        var serverAppUid = ""
        // 取回已经备份到服务器上的匿名ID作为目前设备要保存的匿名ID
        val response = JalreRioRepository.getMimiAnonymousId(user.email)
        // A failed fetch is handled like an empty server value, so the SDK's ID may then be
        // uploaded.
        if (response is ApiResult.Success) {
            val account = response.data
            serverAppUid = account.mimiId ?: ""
        }
        val appUid = MimiSdkHolder.instance.networkStore.observeUser().currentValue().value?.anonymousId ?: ""
        if (serverAppUid.isEmpty()) {
            if (appUid.isNotEmpty()) {
                // 只有当服务器上为空并且app中mimisdk中的个人匿名ID的情况下，将app中的个给上传备份
                val uploadItemResponse = JalreRioRepository.refreshMimiAnonymousId(
                    appUid, user.email
                )
                if (uploadItemResponse is ApiResult.Success) {
                    // 这里就可以将其存到本地对象数据表中
                    user.mimiAnonymousId = appUid
                    DatabaseRegistry.instance.userDao.update(user)
                } else if (uploadItemResponse is ApiResult.Failure) {
                    // Only code 10506 refreshes the SDK user and clears the local ID; any other
                    // failure leaves the local row unchanged.
                    if (uploadItemResponse.code == 10506) {
                        // 服务器返回 10506 时，刷新用户并清空本地保存的匿名ID
                        MimiSdkHolder.instance.networkStore.refreshUser()
                        user.mimiAnonymousId = ""
                        DatabaseRegistry.instance.userDao.update(user)
                    }
                }
            } else {
                // Neither the server nor the SDK has an ID, so the local copy is cleared as well.
                user.mimiAnonymousId = ""
                DatabaseRegistry.instance.userDao.update(user)
            }
        } else if (appUid == serverAppUid) {
            user.mimiAnonymousId = serverAppUid
            DatabaseRegistry.instance.userDao.update(user)
        } else {
            // A failed or throwing login does not stop the server ID from being stored locally
            // below.
            try {
                // 服务器上的匿名ID与本地不同，用服务器上的匿名ID登录
                val loginRes = loginWithAnonymousId(serverAppUid)
                if (loginRes is AuthResult.Success) {
                    MimiSdkHolder.instance.networkStore.getCurrentUser()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            user.mimiAnonymousId = serverAppUid
            DatabaseRegistry.instance.userDao.update(user)
            return true
        }
        return false
    }

    /**
     * With no local user, only the SDK refresh happens. The result of the server clear call is not
     * checked.
     */
    suspend fun clearHearId() {
        // 刷新获取新的匿名token
        MimiSdkHolder.instance.networkStore.refreshUser()
        val user = DatabaseRegistry.instance.userDao.getCurrentUser()
        if (user != null) {
            user.mimiAnonymousId = ""
            DatabaseRegistry.instance.userDao.update(user)
            // 将匿名ID数据在服务器上清除
            JalreRioRepository.clearMimiAnonymousId(user.email)
        }
    }

    /**
     * Builds a snapshot from the session, then sets mode by matching the session's current preset
     * payload against the up/down payloads. Returns null when no session can be obtained.
     */
    suspend fun getMimiData(protocol: JalreRioSppProtocol, cacheable: Boolean): MimiSettingsSnapshot? {
        val session: ProcessingSession? = getProcessingSession(cacheable, protocol)
        if (session == null) return null
        val snapshot = MimiSettingsSnapshot(session)
        try {
            val presets: UpDownPreset? = getUpDownPreset()
            if (presets != null) {
                val presetDownPayload =
                    presets.presets?.down?.payload
                val presetUpPayload =
                    presets.presets?.up?.payload
                val presetNormalPayload =
                    presets.presets?.default?.payload
                val libPreset: Personalization.PersonalizationPreset? =
                    session.presetParameter.currentValue()
                val payload = libPreset?.payload
                // Down is checked first, then up, then default, so equal payloads resolve to the
                // earlier match. If the session has no preset and the down payload is also null,
                // null == null holds and mode becomes 0. With no match, mode keeps the value
                // MimiSettingsSnapshot gave it.
                if (payload == presetDownPayload) {
                    snapshot.mode = 0
                } else if (payload == presetUpPayload) {
                    snapshot.mode = 2
                } else if (payload == presetNormalPayload) {
                    snapshot.mode = 1
                }
                // Each flag is true only when its matching payload exists and the snapshot reports
                // enabled.
                snapshot.presetActive = presetDownPayload != null &&
                        requireNotNull(snapshot).enabled
                snapshot.locked = presetNormalPayload != null &&
                        requireNotNull(snapshot).enabled
                snapshot.ready = presetUpPayload != null &&
                        requireNotNull(snapshot).enabled
            }
        } catch (e: Exception) {
            // A failed preset lookup still returns the snapshot, with only the fields filled
            // before the exception.
            e.printStackTrace()
        }
        return snapshot
    }

    /**
     * checkAuthenticateAnonymousId always runs first. With cacheable=false, an existing session
     * from the logging store is returned without device I/O, unless the check reports a user
     * switch; cacheable=true always rebuilds. Any exception gives null.
     */
    suspend fun getProcessingSession(cacheable: Boolean, protocol: JalreRioSppProtocol?): ProcessingSession? {
        try {
            val anonymousIdBack: Boolean = checkAuthenticateAnonymousId()
            val repo = MimiSdkHolder.instance.loggingStore
            val cachedStatus: ProcessingSession? = repo.observeStatus().currentValue()
            if (cachedStatus != null && !cacheable) {
                if (!anonymousIdBack) return cachedStatus
            }
            // 获取评级
            val currentDevice = protocol?.getConnectedDevice()
            val levelMessage: Message? =
                currentDevice?.request(49189, null)
            val levelPayload: ByteArray? = levelMessage?.payload
            // The level is taken from index 3 of the reply payload. No device, no reply or a null
            // result from unsignedByteOrNull all fall back to 4.
            val safeLevel: Int = levelPayload?.let { it.unsignedByteOrNull(3) } ?: 4

            cachedLevel = safeLevel

            // 用评级创建会话
            val state = FittingState.UpDownState(Fitting(cachedLevel))
            // If creation throws, the "UPDOWN_PRESETS" entry is removed from the "mimi_core"
            // preferences and creation is retried once. A second failure reaches the outer catch
            // and returns null.
            val createSession = try {
                MimiSdkHolder.instance.localeStore.createSession(state)
            } catch (e: Exception) {
                // 清空缓存，再尝试一次
                AppGlobals.get()?.getSharedPreferences("mimi_core", 0)
                    ?.edit()?.remove("UPDOWN_PRESETS")?.apply()
                MimiSdkHolder.instance.localeStore.createSession(state)
            }
            // The session used below is read back from the logging store after fetchStatus, not
            // taken from createSession's return value.
            repo.fetchStatus(createSession)

            val session: ProcessingSession = repo.observeStatus().currentValue() ?: return null

            // 业务获取初始数据：启用状态、intensity、preset 组合
            val presetIdMessage: Message? =
                protocol?.getConnectedDevice()?.let { levelRequest(it).sendForReply(true, null) }
            val libPreset: Personalization.PersonalizationPreset? = session.presetParameter.currentValue()
            val isPreSet: String = presetIdMessage?.payloadAs(String::class.java) ?: ""
            // When the headset's preset id differs from the session's, the session's values are
            // written to the headset and the session is returned. No device gives "", which
            // usually differs. When the ids match, the headset's intensity and enabled state are
            // read into the session instead.
            if (isPreSet != libPreset?.id) {
                // 耳机上的 preset 与会话中的不一致时，把会话中的数据写入耳机
                if (protocol != null) {
                    // 设置启用状态
                    protocol.setFeatureEnabled(session.enabledAlias.currentValue())
                    protocol.setSliderValue(session.intensityParameter.currentValue().toDouble())
                    // 设置preset
                    libPreset?.id?.let {
                        protocol.sendText(it)
                    }
                    libPreset?.payload?.let {
                        protocol.sendBase64Command(it)
                    }
                }
                return session
            }
            // These defaults, 0 intensity and disabled, are still applied to the session when
            // there is no protocol or a reply is missing.
            var safeLevelIntensity = 0f
            var safeLevelEnabledIntensity = false
            if (protocol != null) {
                val levelIntensityMessage: Message? =
                    protocol.getConnectedDevice()?.let { intensityRequest(it).sendForReply(true, null) }
                safeLevelIntensity = levelIntensityMessage?.payloadAs(Float::class.java) ?: 0f

                val levelEnabledIntensityMessage: Message? =
                    protocol.getConnectedDevice()?.let { enabledRequest(it, null).sendForReply(true, null) }
                safeLevelEnabledIntensity =
                    levelEnabledIntensityMessage?.payloadAs(Boolean::class.java) ?: false
            }
            // The apply results are ignored, and the session is returned whatever state they
            // resolve to.
            session.intensityParameter.apply(safeLevelIntensity.toDouble())
            session.enabledAlias.apply(safeLevelEnabledIntensity)
            return session
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns null without touching presets when the SDK user has no anonymous ID, even if presets
     * are cached. Otherwise it returns the cached presets, or calls applyPreset with
     * Fitting(cachedLevel). After an exception it returns whatever cached value was read before
     * the failure, which may be null.
     */
    suspend fun getUpDownPreset(): UpDownPreset? {
        var upDownPreset: UpDownPreset? = null
        try {
            upDownPreset = MimiSdkHolder.instance.localeStore.upDownPresets.currentValue().value
            val uid = MimiSdkHolder.instance.networkStore.observeUser().currentValue().value?.anonymousId
            if (!isNonEmpty(uid)) return null
            if (upDownPreset != null) {
                return upDownPreset
            } else {
                // 匿名ID认证后才能请求接口获取预设的值
                val upDownState =
                    Fitting(cachedLevel)
                upDownPreset = MimiSdkHolder.instance.localeStore
                    .applyPreset(upDownState)
                return upDownPreset
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return upDownPreset
    }

    /**
     * True for any non-null string of length at least 1, so "  " counts as non-empty.
     */
    fun isNonEmpty(username: String?): Boolean {
        return username != null && username.isNotEmpty()
    }


}

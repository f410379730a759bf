package com.taltato.event.log.cpp

import android.content.Context
import app.router3.RouterHub

/**
 * description：Reads the app keys from native code; the *Safe variants fall back to a default value when the native call fails
 */
class AppKeyUtils {

    companion object {
        /**
         * Runs once when the class is initialized. A load failure is recorded and swallowed, so
         * the app keeps running, but every external call then throws UnsatisfiedLinkError.
         */
        init {
            try {
                System.loadLibrary("native-lib")
            } catch (e: Throwable) {
                RouterHub.globalRouter.recordException(e)
            }
        }

        /**
         * SYNCHRONIZED makes concurrent first callers share one instance.
         */
        private val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppKeyUtils()
        }

        /**
         * Building the instance initializes the class first, so the library load above has already
         * been attempted.
         */
        val singleInstance: AppKeyUtils
            get() = instance
    }

    /**
     * C++ get point app key
     */
    external fun stringPointAppKey(context: Context): String

    /**
     * C++ get support appKey
     */
    external fun stringSupportAppKey(context: Context): String

    /**
     * C++ get support product key
     */
    external fun stringSupportProductKey(context: Context): String

    /**
     * C++ get Mimi app key
     */
    external fun stringMIMIAppKey(context: Context): String

    /**
     * C++ get OTAAppKey
     */
    external fun stringOTAAppKey(context: Context): String

    /**
     * C++ get OTAAppSecret
     */
    external fun stringOTAAppSecret(context: Context): String

    /**
     * C++ check of the application signature SHA-1
     */
    external fun checkSha1FromC(context: Context): Boolean

    /**
     * C++ gets the signature SHA-1 string
     */
    external fun getSignaturesSha1FromC(): String

    /**
     * Get the point app key, or "" on failure
     */
    fun stringPointAppKeySafe(context: Context): String {
        // Catches Throwable, not only Exception, so a missing native library (an Error) also falls
        // back to "". Callers must treat "" as "no key".
        return try {
            stringPointAppKey(context)
        } catch (e: Throwable) {
            // Failures are both recorded through the router and printed. Each *Safe method below
            // repeats this pattern.
            RouterHub.globalRouter.recordException(e)
            e.printStackTrace()
            ""
        }
    }

    /**
     * Get the support appKey, or "" on failure
     */
    fun stringSupportAppKeySafe(context: Context): String {
        return try {
            stringSupportAppKey(context)
        } catch (e: Throwable) {
            RouterHub.globalRouter.recordException(e)
            e.printStackTrace()
            ""
        }
    }

    /**
     * Get the support productKey, or "" on failure
     */
    fun stringSupportProductKeySafe(context: Context): String {
        return try {
            stringSupportProductKey(context)
        } catch (e: Throwable) {
            RouterHub.globalRouter.recordException(e)
            e.printStackTrace()
            ""
        }
    }


    /**
     * Get the Mimi app key, or "" on failure
     */
    fun stringMIMIAppKeySafe(context: Context): String {
        return try {
            stringMIMIAppKey(context)
        } catch (e: Throwable) {
            RouterHub.globalRouter.recordException(e)
            e.printStackTrace()
            ""
        }
    }

    /**
     * Get the OTAAppKey, or "" on failure
     */
    fun stringOTAAppKeySafe(context: Context): String {
        return try {
            stringOTAAppKey(context)
        } catch (e: Throwable) {
            RouterHub.globalRouter.recordException(e)
            e.printStackTrace()
            ""
        }
    }

    /**
     * Get the OTAAppSecret, or "" on failure
     */
    fun stringOTAAppSecretSafe(context: Context): String {
        return try {
            stringOTAAppSecret(context)
        } catch (e: Throwable) {
            RouterHub.globalRouter.recordException(e)
            e.printStackTrace()
            ""
        }
    }

    /**
     * Verification application signature, false on failure
     */
    fun checkSha1FromCSafe(context: Context): Boolean {
       return try {
            checkSha1FromC(context)
        } catch (e: Throwable) {
            RouterHub.globalRouter.recordException(e)
            e.printStackTrace()
            // A check that fails to run returns the same result as a signature that does not
            // match.
            false
        }
    }

    /**
     * Get signature string, or "" on failure
     */
    fun getSignaturesSha1FromCSafe(): String {
        // Unlike the other *Safe methods, this one only prints the failure and does not record it.
        return try {
            getSignaturesSha1FromC()
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }
}

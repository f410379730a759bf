/*
 * An OkHttp interceptor that forwards each request unchanged; it casts the chain to
 * RealInterceptorChain, so any other chain type throws ClassCastException.
 */
package app.intercept

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class ContextInterceptor(context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        return realChain.proceed(realChain.request())
    }
}

/*
 * Contract for routers: an initRouter setup hook and a clear hook.
 */
package com.taltato.base.router

interface NTRouter {
    fun initRouter()

    fun clear()
}

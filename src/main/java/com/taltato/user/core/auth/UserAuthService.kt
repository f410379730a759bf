/*
 * Builds one UserAuthenticator per service instance, in onCreate or on the first bind, and returns
 * its binder to every client that binds.
 */
package com.taltato.user.core.auth

import android.app.Service
import android.content.Intent
import android.os.IBinder

import app.account.UserAuthenticator

/**
 * Service that exposes the account authenticator.
 */
class UserAuthService : Service() {
    var authenticator: UserAuthenticator? = null
    override fun onBind(intent: Intent): IBinder? {
        // The null check lets onBind reuse an authenticator that onCreate already built, instead
        // of making a second one.
        if (authenticator == null) {
            authenticator = UserAuthenticator(this)
        }
        return authenticator!!.iBinder
    }

    override fun onCreate() {
        super.onCreate()
        if (authenticator == null) {
            authenticator = UserAuthenticator(this)
        }
    }
}

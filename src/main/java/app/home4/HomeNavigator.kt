/*
 * A router interface for the home module: implementations set up topics, start the home activity
 * with or without a request code, and supply a welcome class that may be null.
 */
package app.home4

import androidx.activity.ComponentActivity
import com.taltato.base.router.NTRouter

/**
 * Home page module route interface
 */
interface HomeNavigator : NTRouter {

    fun initTopics()

    fun startHomeActivity(activity: ComponentActivity)
    fun startHomeActivity(activity: ComponentActivity, requestCode: Int)

    fun getWelcomeClass(): Class<*>?
}

/*
 * Implements the home navigation contract. initTopics maps each device model id to its product's
 * push topic from the device cache and hands that map to the global router's push setup.
 * startHomeActivity logs an "app_launch" event, reports active time and then opens FirstActivity.
 * WelcomeActivity is given as the welcome screen, and initRouter and clear have no body.
 */
package com.taltato.home.router

import android.content.Intent
import androidx.activity.ComponentActivity
import app.bigdata.BigDataUploader
import app.bigdata.EventLogger
import app.device3.DeviceCache
import app.home4.HomeNavigator
import app.router3.RouterHub
import com.taltato.event.log.database.entity.EventParams
import com.taltato.home.activity.FirstActivity
import com.taltato.home.activity.WelcomeActivity

class HomeRouterImpl : HomeNavigator {
    override fun initRouter() {

    }

    override fun initTopics() {
        val topicMap = HashMap<String, String>()
        for (product in DeviceCache.getProducts()) {
            val topic = product.pushTopic
            for (model in product.devices) {
                // If two products list the same model id, the product read later overwrites the
                // earlier topic.
                topicMap[model.modelId] = topic
            }
        }
        RouterHub.globalRouter.initPush(topicMap,null, null, null)
    }

    override fun startHomeActivity(activity: ComponentActivity) {
        startHomeActivity(activity, 1)
    }

    override fun startHomeActivity(activity: ComponentActivity, launchMode: Int) {
        EventLogger.logEvent(
            EventParams("app_launch", "1", "int"),
            "App"
        )
        BigDataUploader.reportActiveTime()
        activity.startActivity(Intent(activity, FirstActivity::class.java))
    }

    override fun getWelcomeClass(): Class<*> {
        return WelcomeActivity::class.java
    }

    override fun clear() {

    }
}

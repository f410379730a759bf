/*
 * Opens the feedback screens of the SupportRouter interface by starting activities from the given
 * ComponentActivity. The send-feedback screen gets the chosen product's name and model id as
 * intent extras. The init, clear, buried-activity and buried-service hooks do nothing.
 */
package com.taltato.feedback.router

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import com.taltato.feedback.FeedBackActivity
import com.taltato.support.SupportActivity
import com.taltato.support.feedback.SupportFeedbackActivity
import app.util.LogHelper
import base.BaseMessage
import support.feedback.SupportRouter

class FeedBackRouterImpl : SupportRouter {
    override fun initRouter() {

    }

    override fun clear() {

    }

    override fun startBuriedActivity(context: ComponentActivity) {

    }

    override fun startFeedBackActivity(context: ComponentActivity) {
        context.startActivity(Intent(context, FeedBackActivity::class.java))
    }

    override fun startSupport(context: ComponentActivity) {
        context.startActivity(Intent(context, SupportActivity::class.java))
    }

    override fun startBuriedService(context: Context, baseMessage: BaseMessage) {

    }

    override fun startSendFeedBack(context: ComponentActivity, name: String, modelId: String) {
        LogHelper.log(Log.DEBUG, "Feedback_Device inputName:${name}")
        // The extra keys "SELECT_PRODUCT_NAME" and "SELECT_PRODUCT_ID" must match the keys
        // SupportFeedbackActivity reads, or that screen will not see the selected product.
        val intent = Intent(context, SupportFeedbackActivity::class.java)
            .putExtra("SELECT_PRODUCT_NAME", name).putExtra("SELECT_PRODUCT_ID", modelId)
        context.startActivity(intent)
    }
}

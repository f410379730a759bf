package signup.result

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import io.mimi.sdk.authflow.step.signup.result.SignUpResultContentSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class OpenEmailButtonReference : Function0<Any?> {

    private val section: SignUpResultContentSection

    constructor(section: SignUpResultContentSection) {
        this.section = section
    }

    override fun invoke(): Any? {
        val context = section.view.context
        // Opens the e-mail app, then closes the section. GlobalScope keeps the close running even
        // if the caller goes away.
        context.startEmailApp()
        // Close the section after a short delay on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            section.close(null)
        }
        // Always returns Unit, whatever the launched work does.
        return Unit
    }
}

/** Starts the e-mail app's main activity: the scrambled open-e-mail call's part, for the sign-up result and the verify card. */
internal fun Context.startEmailApp() = try {
    startActivity(
        Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
} catch (e: ActivityNotFoundException) {
}

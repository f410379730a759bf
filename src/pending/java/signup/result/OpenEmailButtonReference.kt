package signup.result

import io.mimi.sdk.authflow.step.signup.result.SignUpResultContentSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rm.b0_2

internal class OpenEmailButtonReference : Function0<Any?> {

    private val section: SignUpResultContentSection

    constructor(section: SignUpResultContentSection) {
        this.section = section
    }

    override fun invoke(): Any? {
        val context = section.view.context
        // The block passed to b0_2.G0 closes the section afterwards. GlobalScope keeps the close
        // running even if the caller goes away.
        b0_2.G0(context) {
            // Close the section after a short delay on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                section.close(null)
            }
        }
        // Always returns Unit, whatever the launched work does.
        return Unit
    }
}

package app.viewmodel

import android.os.SystemClock
import androidx.lifecycle.ViewModel

/**
 * Launch timer of the splash screen: the uptime at which the launcher screen was created.
 */
class WelcomeViewModel : ViewModel() {
    val startMillis = SystemClock.uptimeMillis()
}

package onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by FirstActivity and its onboarding pages; the activity swaps pages when step changes.
 */
class OnboardingViewModel : ViewModel() {
    /**
     * 1 join page, 2 Bluetooth and location checks, 3 thanks page, 6 back, 0 the router's start
     * page.
     */
    val step = MutableLiveData<Int>()

    var pendingCode: Int? = null
}

/*
 * Extension that asks MimiManager to change intensity and, only when that returns true, copies the
 * value into the view model's intensity fields.
 */
package app.sound

import android.app.Application
import com.taltato.ear.two.R
import mimi.MimiManager

suspend fun PersonalSoundViewModel.changeIntensity(intensity: Int) {
    if (MimiManager.changeIntensity(
            intensity,
            controller
        )
    ) {
        this.intensityLiveData.set(intensity)
        this.intensityText.set(getApplication<Application>().getString(R.string.os_personalised_intensity) + " " + intensity + "%")
        this.intensityProgress.postValue(intensity)
    }
}

/*
 * Fetches Mimi data for the view model's controller with a false flag, then starts the Mimi SDK
 * activity from the given activity.
 */
package app.ear.detail

import com.taltato.ear.two.detail.DaldeVelActivity
import com.taltato.ear.two.mimi.MimiSdkActivity
import mimi.MimiManager

internal suspend fun mimiLaunchCoroutine(viewModel: DaldeVelViewModel, activity: DaldeVelActivity) {
    MimiManager.getMimiData(viewModel.controller, false)
    MimiSdkActivity.Launcher.start(activity)
}

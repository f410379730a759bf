/*
 * When the pairing base activity reports the device model id, looks the device up in DeviceCache
 * and loads its guide Lottie animation to play once.
 */
package com.taltato.ear.two.pair

import app.device3.DeviceCache
import com.taltato.telrolio.pair.BasePairActivity
import app.databinding.PairActivityBindingBase

class PairActivity : BasePairActivity() {

    override fun onModelIdReady(modelId: String) {
        val device = DeviceCache.findDeviceByModelId(modelId)
        var lottieFileName = device?.guideLottieJson

        (binding as PairActivityBindingBase).apply {
            animationView.setImageAssetsFolder("lottie/images/")
            // No animation is set when the model is not cached or has no guide file name.
            lottieFileName?.let { animationView.setAnimation(it) }
            animationView.repeatCount = 0
        }
    }
}

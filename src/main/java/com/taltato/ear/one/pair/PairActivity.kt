/*
 * When the base pairing screen reports a model id, looks that device up in DeviceCache and loads
 * its guide animation into the binding's animation view, set to play once with no repeats.
 */
package com.taltato.ear.one.pair

import com.taltato.telrolio.pair.BasePairActivity
import app.databinding.PairActivityBindingBase
import app.device3.DeviceCache

class PairActivity : BasePairActivity() {

    override fun onModelIdReady(modelId: String) {
        // Null when no cached device matches modelId; no animation is set then.
        val guideLottieJson = DeviceCache.findDeviceByModelId(modelId)?.guideLottieJson
        (binding as PairActivityBindingBase).animationView.setImageAssetsFolder("lottie/images/")
        // The images folder is set before the animation so Lottie can find image assets that the
        // animation refers to.
        guideLottieJson?.let { (binding as PairActivityBindingBase).animationView.setAnimation(it) }
        (binding as PairActivityBindingBase).animationView.repeatCount = 0
    }
}

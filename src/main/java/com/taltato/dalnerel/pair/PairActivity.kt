package com.taltato.dalnerel.pair

import app.databinding.PairActivityBindingBase
import app.device3.DeviceCache
import com.taltato.telrolio.pair.BasePairActivity

class PairActivity : BasePairActivity() {

    override fun onModelIdReady(modelId: String) {
        val device = DeviceCache.findDeviceByModelId(modelId)
        // Null when no cached device has this modelId; no animation is set then.
        val lottieJson = device?.guideLottieJson

        binding<PairActivityBindingBase>().animationView.imageAssetsFolder = "lottie/images/"
        lottieJson?.let { binding<PairActivityBindingBase>().animationView.setAnimation(it) }
        // A repeat count of 0 plays the Lottie animation once.
        binding<PairActivityBindingBase>().animationView.repeatCount = 0
    }
}

package com.taltato.ear.one.pair

import com.taltato.telrolio.pair.BasePairActivity
import app.databinding.PairActivityBindingBase
import app.device3.DeviceCache

class PairActivity : BasePairActivity() {

    override fun onModelIdReady(modelId: String) {
        // Null when no cached device matches modelId; the null is still passed to setAnimation
        // below.
        val guideLottieJson = DeviceCache.findDeviceByModelId(modelId)?.guideLottieJson
        (binding as PairActivityBindingBase).animationView.setImageAssetsFolder("lottie/images/")
        (binding as PairActivityBindingBase).animationView.setAnimation(guideLottieJson)
        (binding as PairActivityBindingBase).animationView.repeatCount = 0
    }
}

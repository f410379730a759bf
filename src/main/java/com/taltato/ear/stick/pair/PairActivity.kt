package com.taltato.ear.stick.pair

import com.taltato.telrolio.pair.BasePairActivity
import app.device3.DeviceCache
import app.databinding.PairActivityBindingBase

/**
 * Pair activity which set the guide animation.
 */
class PairActivity : BasePairActivity() {
    /**
     * If no device matches the model ID, lottieJson is null and no animation is set.
     */
    override fun onModelIdReady(modelId: String) {
        // Lookup device by model ID for lottie json
        val device = DeviceCache.findDeviceByModelId(modelId)
        val lottieJson = device?.guideLottieJson
        val binding = this.binding as PairActivityBindingBase
        // Images named in the JSON are resolved under this assets folder.
        binding.animationView.setImageAssetsFolder("lottie/images/")
        lottieJson?.let { binding.animationView.setAnimation(it) }
        // A repeat count of 0 plays the animation once.
        binding.animationView.setRepeatCount(0)
    }
}

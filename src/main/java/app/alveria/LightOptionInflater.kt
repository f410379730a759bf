/*
 * Singleton factory an InflatingAdapter can use to build each light option row. It inflates the
 * row layout through DataBindingUtil and returns the generated binding.
 */
package app.alveria

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.taltato.ear.one.R
import app.databinding2.LightOptionBinding

object LightOptionInflater : Function3<LayoutInflater, ViewGroup?, Boolean, LightOptionBinding> {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): LightOptionBinding {
        // Parent and attach flag are passed through unchanged, and no binding component is
        // supplied.
        return DataBindingUtil.inflate(layoutInflater, R.layout.ear_one_item_light_option, viewGroup, attachToParent, null)
    }
}

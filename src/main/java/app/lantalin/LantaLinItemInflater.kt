/*
 * Inflates the control_scan_help_item layout through DataBindingUtil and returns its
 * ProductItemBinding. LantaLinItemBinder casts holder bindings to that type, so rows must be
 * created here.
 */
package app.lantalin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.control.binding.ProductItemBinding
import com.taltato.control.R

object LantaLinItemInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, ProductItemBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ProductItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.control_scan_help_item, parent, attachToRoot)
}

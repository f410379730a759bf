/*
 * Exposes the generated binding's inflate method as a function value for building product rows.
 */
package earphone.support

import android.view.LayoutInflater
import android.view.ViewGroup
import feedback.databinding.ProductItemBinding

internal val ProductItemInflater: (LayoutInflater, ViewGroup?, Boolean) -> ProductItemBinding =
    ProductItemBinding::inflate

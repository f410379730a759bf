/*
 * Bindable state for one displayed entry: name, value and picture, plus a visibility flag that
 * starts false.
 */
package com.taltato.support.entity

import android.net.Uri
import androidx.databinding.ObservableField

class ShowEarItem {

    val name = ObservableField<String>("")
    val value = ObservableField<String>("")
    val picture = ObservableField<Uri>()

    val isVisibility = ObservableField<Boolean>(false)
}

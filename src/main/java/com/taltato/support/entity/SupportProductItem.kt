/*
 * Bindable state for one product entry; the observable fields drive the UI, while modeId,
 * categoryId and label are plain vars that notify nothing when changed.
 */
package com.taltato.support.entity

import android.net.Uri
import androidx.databinding.ObservableField

class SupportProductItem(val isNothing: Boolean) {

     val name = ObservableField<String>("")
     val picture = ObservableField<Uri>()
     val value = ObservableField<String>("")
     var modeId = ""
     var categoryId = ""
     val size = ObservableField<Int>(0)
     val imageWidth = ObservableField<Int>(0)
     val imageHeight = ObservableField<Int>(0)
     /**
      * Both flags start as opposites of isNothing, but later set calls can change either one on
      * its own.
      */
     val isCMFProduct = ObservableField<Boolean>(!isNothing)
     val isNothingProduct = ObservableField<Boolean>(isNothing)
     val isShow = ObservableField<Boolean>(false)
     val httpUrlImage = ObservableField<String>("")
     var label: String = ""
}

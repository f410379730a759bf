/*
 * Bindable popup state: number starts null, text empty, position zero.
 */
package app.popup

import androidx.databinding.ObservableField

class PopupViewModel {
    val number: ObservableField<Int> = ObservableField<Int>()
    var position: Int = 0
    val text: ObservableField<String> = ObservableField<String>("")
}

/*
 * ViewModel exposing one mutable loading flag as LiveData, which starts with no value.
 */
package tws.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FlagViewModel : ViewModel() {
    var isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
}

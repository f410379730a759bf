package anctest

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.home.HomeViewModel
import com.taltato.base.protocol.entity.DeviceCalibration
import com.taltato.protocol.model.Message

/**
 * Backs the ANC test screen: the calibration read back by runAncTest, and the failure codes the
 * earbuds report before a test has started.
 */
class PersonalisedTestViewModel(application: Application) : HomeViewModel(application) {

    val resultData = MutableLiveData<DeviceCalibration?>()
    val errorData = MutableLiveData<Int?>()

    override fun onDataReceived(command: Int, data: Message) {
        // Once the calibration started the test, its run page takes how it ended; kept here, the
        // report would reopen an old failure when this page shows again.
        if (command == 57356 && resultData.value?.success != true) {
            val code = data.payloadAs(Int::class.java)
            // 0 is no failure and is not posted.
            if (code != 0) {
                errorData.postValue(code)
            }
        }
    }
}

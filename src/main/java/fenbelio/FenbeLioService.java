package fenbelio;

import android.bluetooth.BluetoothDevice;

import androidx.fragment.app.Fragment;

import com.taltato.base.router.NTRouter;

import java.util.HashMap;

import app.router.ConnectionStateListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * fenbelio module route interface. Declared in Java so Kotlin callers can read
 * getBroadcastModelIdMap() as the property broadcastModelIdMap.
 */
public interface FenbeLioService extends NTRouter {

    ConnectionStateListener getUnknownDevice(BluetoothDevice device, CoroutineScope coroutineScope, Function1<? super String, Unit> action);

    int getBuriedBasicNumber(String modelId);

    HashMap<String, String> getBroadcastModelIdMap();

    Fragment getHomeFragment();
}

/*
 * Connects a Bluetooth socket and, once it is connected, hands the stream to the connection
 * manager's tasks. call() records the socket on the ConnectManager and connects it. It then asks
 * the app router for an input stream, falling back to the socket's own, sets state 2, and queues a
 * StreamNotifyTask on notifyExecutor and a ListenTask on callbackExecutor. If any of this throws
 * IOException, it closes the socket and retries once, following the same steps with a socket made
 * through reflection.
 */
package bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import app.router3.RouterHub;
import app.util.LogHelper;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class SocketConnectTask implements Callable<Integer> {
    public final ConnectManager connector;

    public final BluetoothSocket socket;

    public final BluetoothDevice device;

    public final UUID uuid;

    public SocketConnectTask(ConnectManager connector, BluetoothSocket socket, BluetoothDevice device, UUID uuid) {
        this.connector = connector;
        this.socket = socket;
        this.device = device;
        this.uuid = uuid;
    }

    @Override
    public final Integer call() throws IOException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ConnectManager connector = this.connector;
        BluetoothSocket socket = this.socket;
        BluetoothDevice device = this.device;
        UUID uuid = this.uuid;
        // These checks fail fast if any field is null, before the socket is touched.
        Intrinsics.checkNotNullParameter(connector, "this$0");
        Intrinsics.checkNotNullParameter(socket, "$socket");
        Intrinsics.checkNotNullParameter(device, "$device");
        Intrinsics.checkNotNullParameter(uuid, "$uuid");
        try {
            // The socket is stored before connect(), so the manager already refers to it while
            // connect() blocks or if it throws.
            connector.bluetoothSocket = socket;
            socket.connect();
            RouterHub appRouter = RouterHub.INSTANCE;
            // If the router returns null, the socket's own input stream is used instead.
            InputStream input = appRouter.getAppRouter().createInputStream(device, socket, uuid);
            if (input == null) {
                input = socket.getInputStream();
            }
            LogHelper.log(4, " onUpdateState  5 " + Thread.currentThread().getName());
            connector.setState(2);
            ExecutorService executorService = connector.notifyExecutor;
            ConnectManager.StreamNotifyTask streamNotifyTask = null;
            if (input != null) {
                String address = device.getAddress();
                // A null address becomes "", so StreamNotifyTask is given a non-null string.
                if (address == null) {
                    address = "";
                }
                streamNotifyTask = connector.new StreamNotifyTask(address, input);
            }
            executorService.execute(streamNotifyTask);
            ExecutorService executorService2 = connector.callbackExecutor;
            // The listen task runs on callbackExecutor, separate from the stream task on
            // notifyExecutor.
            executorService2.execute(connector.new ListenTask());
        } catch (IOException ioException) {
            ioException.printStackTrace();
            // The failed socket is closed before a new one is created for the retry.
            socket.close();
            // Fall back to a socket on a fixed RFCOMM channel via the hidden API
            Method m = device.getClass().getMethod("createRfcommSocket", new Class[]{Integer.TYPE});
            // setAccessible allows the reflective call to go through even where the method's
            // access is restricted.
            m.setAccessible(true);
            Object createSocket = m.invoke(device, 15);

            // If the reflective call returns anything other than a BluetoothSocket, nothing is
            // connected and the method still returns 2.
            if (createSocket instanceof BluetoothSocket) {
                BluetoothSocket createSocket2 = (BluetoothSocket) createSocket;
                connector.bluetoothSocket = createSocket2;
                // An IOException from this second attempt is not caught and propagates out of
                // call().
                createSocket2.connect();
                RouterHub appRouter2 = RouterHub.INSTANCE;
                InputStream input = appRouter2.getAppRouter().createInputStream(device, createSocket2, uuid);
                if (input == null) {
                    input = createSocket2.getInputStream();
                }
                LogHelper.log(4, " onUpdateState  6");
                connector.setState(2);
                ExecutorService executorService = connector.notifyExecutor;
                ConnectManager.StreamNotifyTask streamNotifyTask2 = null;
                if (input != null) {
                    String address = device.getAddress();
                    if (address == null) {
                        address = "";
                    }
                    streamNotifyTask2 = connector.new StreamNotifyTask(address, input);
                }
                executorService.execute(streamNotifyTask2);
                connector.callbackExecutor.execute(connector.new ListenTask());
            }
        }
        // The same value is passed to setState on both connect paths.
        return 2;
    }
}

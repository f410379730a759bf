/*
 * A Handler callback bound to one BatteryView that hides parts of its layout depending on the
 * message code. Code 1002 hides the progress bar, icon, message and waiting indicator. Code 1001
 * hides only the waiting indicator. Both codes stop the waiting animation, and any other code
 * changes nothing.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.taltato.base.wiget.BatteryView;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryViewHandler implements Handler.Callback {
    public final BatteryView batteryView;

    public BatteryViewHandler(BatteryView batteryView) {
        this.batteryView = batteryView;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        BatteryView batteryView = this.batteryView;
        Intrinsics.checkNotNullParameter(batteryView, "this$0");
        switch (msg.what) {
            case 1002:
                batteryView.getBinding().progressBar.setVisibility(View.INVISIBLE);
                batteryView.getBinding().icon.setVisibility(View.INVISIBLE);
                batteryView.getBinding().message.setVisibility(View.INVISIBLE);
                batteryView.getBinding().waitingProgress.setVisibility(View.INVISIBLE);
                batteryView.getBinding().waitingProgress.stopAnimation();
                break;
            case 1001:
                batteryView.getBinding().waitingProgress.setVisibility(View.INVISIBLE);
                batteryView.getBinding().waitingProgress.stopAnimation();
                break;
        }
        // Returns true for every message, including unknown codes, so the Handler never falls
        // through to its own handleMessage.
        return true;
    }
}

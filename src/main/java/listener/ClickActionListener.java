package listener;

import android.view.View;

import app.data.DatabaseRegistry;
import app.widget.DeviceEventHub;
import com.taltato.database.entity.WidgetItem;
import com.taltato.smart.widgets.entity.WidgetSelectItem;
import com.taltato.smart.widgets.nothing.NothingEarWidgetConfigActivity;
import ear.widget2.WidgetStatusManager;

/**
 * Click on a device row of the card widget's config screen: binds the card (under its offset id) to
 * the row's device and closes the screen.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final WidgetSelectItem item;
    public final NothingEarWidgetConfigActivity activity;
    public final int type;

    public ClickActionListener(WidgetSelectItem item, NothingEarWidgetConfigActivity activity, int type) {
        this.item = item;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        String address = item.getDevice().getAddress();
        String modelId = item.getDevice().getModelId();
        int widgetId = WidgetStatusManager.INSTANCE.offsetWidgetId(activity.viewModel.appWidgetId);
        DeviceEventHub hub = WidgetStatusManager.INSTANCE.getDeviceListener();
        // The id's old entry is dropped before the new one is saved.
        hub.getWidgetIds().remove(Integer.valueOf(widgetId));
        DatabaseRegistry.INSTANCE.getSettingDao().deleteById(widgetId);
        hub.saveWidget(new WidgetItem(widgetId, address == null ? "" : address, modelId == null ? "" : modelId, 0, 0));
        activity.finish();
    }
}

/*
 * Refreshes the SQL widgets through RouterHub's widget router, using the activity's Application as
 * the context, once the message queue it is added to goes idle.
 */
package app.control.device;

import android.app.Application;
import android.os.MessageQueue;

import app.router3.RouterHub;

import com.taltato.control.device.DrawerActivity;

import widget.SqlWidgetRouter;
import kotlin.jvm.internal.Intrinsics;

public final class WidgetRefreshIdleHandler implements MessageQueue.IdleHandler {
    public final DrawerActivity activity;

    @Override
    public final boolean queueIdle() {
        DrawerActivity activity = this.activity;
        int flag = DrawerActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SqlWidgetRouter widgetRouter = RouterHub.INSTANCE.getWidgetRouter();
        Application application = activity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application");
        widgetRouter.freshSqlWidget(application);
        // Returning false removes this handler from the queue after one run, so each registration
        // causes a single refresh.
        return false;
    }

    public WidgetRefreshIdleHandler(DrawerActivity activity) {
        this.activity = activity;
    }
}

// Stand-in for the system's card host (the home screen side of the card-widget SDK, no part of this host): adds a
// card by telling the app's card provider, shows the card JSON the app handed to service.binder.WidgetServiceHost
// (a view's text, set by the card or else given by the layout it lies in, and its visibility, on the card or on its pages), and clicks a view as the host would: an intent the
// card names is started, any other click goes back to the provider as "actionClick" with the click's result info.
package card;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import service.binder.WidgetServiceHost;

public final class CardHost {

    /** The app's card provider (its manifest entry). */
    public static final Uri PROVIDER = Uri.parse("content://com.taltato.smartcenter.card");

    private CardHost() {
    }

    /** The card is placed: the provider is told it, with no size yet. */
    public static void add(Context context, int widgetId) {
        context.getContentResolver().call(PROVIDER, "updateAppWidget", String.valueOf(widgetId), new Bundle());
    }

    /** The last state the card gives the view, or null when the card or the view is not there. */
    public static JSONObject view(int widgetId, int viewId) throws JSONException {
        JSONObject found = null;
        for (JSONObject item : pieces(widgetId, "view_info")) {
            if (item.optInt("view_id") == viewId) {
                found = item;
            }
        }
        return found;
    }

    public static boolean shown(int widgetId, int viewId) throws JSONException {
        JSONObject view = view(widgetId, viewId);
        return view != null && view.optInt("setVisibility", View.VISIBLE) == View.VISIBLE;
    }

    public static String text(int widgetId, int viewId) throws JSONException {
        JSONObject view = view(widgetId, viewId);
        Object text = view == null ? null : parsed(view.opt("setText"));
        if (view != null && !(text instanceof JSONObject)) {
            // A text the card does not set is the one its layout gives the view.
            android.view.View inflated = android.view.LayoutInflater.from(org.robolectric.RuntimeEnvironment.getApplication())
                    .inflate(view.optInt("in_layout"), null).findViewById(viewId);
            CharSequence given = inflated instanceof android.widget.TextView ? ((android.widget.TextView) inflated).getText() : null;
            return given == null || given.length() == 0 ? null : given.toString();
        }
        return text instanceof JSONObject ? ((JSONObject) text).optString("param_value", null) : null;
    }

    /** Clicks the view; false when the card holds no click for it. */
    public static boolean click(Context context, int widgetId, int viewId) throws JSONException {
        for (JSONObject action : pieces(widgetId, "action_info")) {
            Object onClick = parsed(action.opt("on_click"));
            if (action.optInt("view_id") != viewId || !(onClick instanceof JSONObject)) {
                continue;
            }
            JSONObject click = (JSONObject) onClick;
            if ("start_activity".equals(click.optString("item_type"))) {
                context.startActivity(intent((JSONObject) parsed(click.get("intent")), click.optInt("flags")));
            } else {
                Bundle extras = new Bundle();
                extras.putInt("view_id", viewId);
                extras.putString("result_info", click.toString());
                context.getContentResolver().call(PROVIDER, "actionClick", String.valueOf(widgetId), extras);
            }
            return true;
        }
        return false;
    }

    private static Intent intent(JSONObject item, int flags) throws JSONException {
        Intent intent = new Intent(item.getString("action")).setPackage(item.optString("package"));
        intent.addFlags(flags | item.optInt("flag"));
        JSONObject bundle = (JSONObject) parsed(item.opt("bundle"));
        for (Iterator<String> keys = bundle.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = parsed(bundle.get(key));
            if (value instanceof JSONObject && ((JSONObject) value).has("param_value")) {
                intent.putExtra(key, ((JSONObject) value).getString("param_value"));
            } else if (value instanceof Integer) {
                intent.putExtra(key, (int) (Integer) value);
            }
        }
        return intent;
    }

    /** The card's entries under the key, then those of each page its views hold. */
    private static List<JSONObject> pieces(int widgetId, String key) throws JSONException {
        List<JSONObject> result = new ArrayList<>();
        WidgetServiceHost host = WidgetServiceHost.getInstance();
        String card = host == null ? null : host.getCards().get(widgetId);
        if (card == null) {
            return result;
        }
        List<JSONObject> layouts = new ArrayList<>();
        layouts.add(new JSONObject(card));
        for (int l = 0; l < layouts.size(); l++) {
            JSONObject layout = layouts.get(l);
            JSONArray items = layout.optJSONArray(key);
            JSONArray views = layout.optJSONArray("view_info");
            for (int i = 0; items != null && i < items.length(); i++) {
                // The layout the piece lies in, which the host inflates before it applies the piece.
                result.add(((JSONObject) parsed(items.get(i))).put("in_layout", layout.optInt("layout_id")));
            }
            for (int i = 0; views != null && i < views.length(); i++) {
                JSONArray pages = ((JSONObject) parsed(views.get(i))).optJSONArray("adapter_data");
                for (int p = 0; pages != null && p < pages.length(); p++) {
                    layouts.add((JSONObject) parsed(pages.get(p)));
                }
            }
        }
        return result;
    }

    /** A piece the card holds as JSON text is read as JSON. */
    private static Object parsed(Object value) throws JSONException {
        if (value instanceof String && ((String) value).startsWith("{")) {
            return new JSONObject((String) value);
        }
        return value;
    }
}

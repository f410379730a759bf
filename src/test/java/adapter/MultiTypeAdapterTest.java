/*
 * Checks that MultiTypeAdapter, attached to a RecyclerView inside a Robolectric activity, drops
 * rows when its item list is replaced by a shorter one. The test sets four items, lays the list
 * out, sets two, lays it out again, and counts the attached child views. rows() builds the item
 * lists. layOut() drains pending main-looper work and forces a measure and layout pass, so the
 * RecyclerView creates or removes its children.
 */
package adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gesture pages' list adapter on a plain list. */
@RunWith(RobolectricTestRunner.class)
public class MultiTypeAdapterTest {

    @Test
    public void aShorterListReplacesTheRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        MultiTypeAdapter adapter = new MultiTypeAdapter(new MultiTypeAdapter.ItemBuilder());
        list.setAdapter(adapter);
        activity.setContentView(list);

        adapter.setItems(rows(4));
        layOut(list);
        adapter.setItems(rows(2));
        layOut(list);

        // With two items set, only two children may remain after the second pass; stale rows from
        // the four-item list would raise the count.
        assertEquals(2, list.getChildCount());
    }

    private static ObservableArrayList<ItemType> rows(int count) {
        ObservableArrayList<ItemType> rows = new ObservableArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each item is a lambda returning the same layout id, so ItemType is used here as a
            // single-method type giving the row's layout.
            rows.add(() -> com.taltato.smartcenter.R.layout.ear_stick_control_dialog_item);
        }
        return rows;
    }

    private static void layOut(RecyclerView list) {
        // Idling first runs any change notifications the adapter posted to the main looper, so the
        // pass sees the new items.
        shadowOf(Looper.getMainLooper()).idle();
        // EXACTLY specs fix the list at 1000 by 4000 pixels, the same bounds the layout call then
        // uses.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
    }
}

/*
 * Declares a play view, two text views and an activity field for a screen binding; a subclass sets
 * the activity and supplies the binding logic.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.OsPlayView;
import com.taltato.ear.one.find.os.OsMelvoVanActivity;

@SuppressWarnings("unchecked")
public abstract class OsMelvoVanBinding extends ViewDataBinding {
    public final OsPlayView playView;
    public final TextView tvFirst;
    public final TextView tvSecond;
    public OsMelvoVanActivity activity;

    public OsMelvoVanBinding(Object binding, View root, OsPlayView playView, TextView tvFirst,
            TextView tvSecond) {
        // The 1 is the count of observable fields a subclass may register.
        super(binding, root, 1);
        this.playView = playView;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }
    
}

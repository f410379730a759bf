/*
 * Holds an activity reference and six final views, two play views and four text views, that a
 * subclass passes in from its inflated layout.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.OsPlayView;
import com.taltato.ear.stick.find.os.OsMelvoVanActivity;

public abstract class OsMelvoVanBaseBinding extends ViewDataBinding {
    public OsMelvoVanActivity activity;
    public final OsPlayView leftPlayView;
    public final OsPlayView rightPlayView;
    public final TextView hintText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;

    public OsMelvoVanBaseBinding(Object view, View root, OsPlayView osPlayView, OsPlayView osPlayView2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // The 1 reserves one observable slot for the subclass's registrations.
        super(view, root, 1);
        this.leftPlayView = osPlayView;
        this.rightPlayView = osPlayView2;
        this.hintText = textView;
        this.titleText = textView2;
        this.subtitleText = textView3;
        this.actionText = textView4;
    }
}

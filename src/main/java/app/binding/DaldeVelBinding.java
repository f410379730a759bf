/*
 * Abstract binding base that keeps a content layout and a divider view from the layout, plus
 * public slots for an activity and a detail view model.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ear.detail.DaldeVelViewModel;
import com.taltato.ear.two.detail.DaldeVelActivity;

public abstract class DaldeVelBinding extends ViewDataBinding
{
    public final LinearLayout contentLayout;
    public final View dividerView;
    public DaldeVelActivity activity;
    public DaldeVelViewModel detailViewModel;
    
    public DaldeVelBinding(final Object o, final View view, final LinearLayout contentLayout, final View dividerView) {
        // Reserves 14 observed-field slots.
        super(o, view, 14);
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
    }
}

/*
 * Abstract binding base for the personalised test screen, holding its content and footer rows and
 * the activity variable.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.taltato.ear.two.anc.personalised.PersonalisedTestActivity;

public abstract class PersonalisedTestBinding extends ViewDataBinding {
    public PersonalisedTestActivity activity;
    public final LinearLayoutCompat contentRow;
    public final LinearLayoutCompat footerRow;

    public PersonalisedTestBinding(Object component, View root, LinearLayoutCompat contentRow2, LinearLayoutCompat footerRow2) {
        // Reserves one observable registration slot for the subclass.
        super(component, root, 1);
        this.contentRow = contentRow2;
        this.footerRow = footerRow2;
    }
}

/*
 * Abstract binding that holds one status TextView and the PersonalisedOsTestActivity variable; a
 * subclass supplies the view and does the binding work.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.ear.two.anc.personalised.os.PersonalisedOsTestActivity;

public abstract class PersonalisedOsTestBinding extends ViewDataBinding {
        public final TextView statusText;

    public PersonalisedOsTestActivity activity;

    public PersonalisedOsTestBinding(Object _bindingComponent, View _root,
        TextView statusText) {
        // One observable slot is reserved, so a subclass may register only slot 0.
        super(_bindingComponent, _root, 1);
        this.statusText = statusText;
    }
}

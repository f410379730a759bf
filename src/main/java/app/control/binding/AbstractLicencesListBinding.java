/*
 * Holds the RecyclerView that lists licences for a concrete binding; no variables or observables
 * are declared, so zero observable slots are reserved.
 */
package app.control.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractLicencesListBinding extends ViewDataBinding {
    public final RecyclerView licencesList;

    public AbstractLicencesListBinding(Object _bindingComponent, View _root, RecyclerView licencesList) {
        super(_bindingComponent, _root, 0);
        this.licencesList = licencesList;
    }
}

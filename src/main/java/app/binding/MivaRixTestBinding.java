/*
 * The constructor only stores the views that a subclass passes in. Reading the variables and
 * updating the views is left to that subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.fit.FitTestViewModel;
import com.taltato.ear.two.seal.os.MivaRixTestActivity;

/**
 * Base for the MivaRix test layout. It holds the bound views and the activity and viewModel
 * variables.
 */
public abstract class MivaRixTestBinding extends ViewDataBinding {
    public MivaRixTestActivity activity;

    public FitTestViewModel viewModel;

    public MivaRixTestBinding(Object _bindingComponent, View _root,
        TextView statusText, ImageView icon1, ImageView icon2,
        TextView valueText, ProgressBar progressBar, TextView hintText, ImageView icon3,
        ImageView icon4, TextView messageText) {
        // The 7 passed to ViewDataBinding is the number of observable slots a subclass may
        // register, so its updateRegistration ids must be 0 to 6.
        super(_bindingComponent, _root, 7);
        this.statusText = statusText;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.valueText = valueText;
        this.progressBar = progressBar;
        this.hintText = hintText;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.messageText = messageText;
    }

        /**
         * Each view field is final and set once in the constructor, from the parameter of the same
         * name.
         */
        public final TextView statusText;
        public final ImageView icon1;
        public final ImageView icon2;
        public final TextView valueText;
        public final ProgressBar progressBar;
        public final TextView hintText;
        public final ImageView icon3;
        public final ImageView icon4;
        public final TextView messageText;
}

/*
 * Abstract data-binding base for a noise-level screen: the generated subclass supplies two round
 * buttons, a title and two progress bars, and binds the view model and activity variables. The 6
 * passed to super reserves six observable registration slots, one per case in the subclass's
 * onFieldChange.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundTextView;
import com.taltato.ear.two.anc.personalised.level.NoiseLevelActivity;
import noise.NoiseLevelViewModel;

public abstract class NoiseLevelBaseBinding extends ViewDataBinding {

            public final RoundTextView mFirstButton;
            public final TextView mTitle;
            public final ProgressBar mProgressPrimary;
            public final ProgressBar mProgressSecondary;
            public final RoundTextView mSecondButton;
            // variables
            public NoiseLevelViewModel mViewModel;
            public NoiseLevelActivity mActivity;

            /**
             * The parameter order must match the subclass's slot casts.
             */
            public NoiseLevelBaseBinding(Object bindingComponent, View root, RoundTextView mFirstButton, TextView mTitle, ProgressBar mProgressPrimary, ProgressBar mProgressSecondary, RoundTextView mSecondButton) {
                    super(bindingComponent, root, 6);
                    this.mFirstButton = mFirstButton;
                    this.mTitle = mTitle;
                    this.mProgressPrimary = mProgressPrimary;
                    this.mProgressSecondary = mProgressSecondary;
                    this.mSecondButton = mSecondButton;
            }
    }

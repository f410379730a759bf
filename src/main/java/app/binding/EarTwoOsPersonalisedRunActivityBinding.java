/*
 * Abstract data-binding base that holds a CircleProgressBar and a PersonaliseRunViewModel slot for
 * a subclass to bind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.anc.run.PersonaliseRunViewModel;
import com.taltato.base.wiget.CircleProgressBar;

/**
 * Base binding holding one CircleProgressBar. progressViewModel stays null until assigned.
 */
public abstract class EarTwoOsPersonalisedRunActivityBinding extends ViewDataBinding {
   public final CircleProgressBar progressView;

   public PersonaliseRunViewModel progressViewModel;

   public EarTwoOsPersonalisedRunActivityBinding(Object _bindingComponent, View _root,
         CircleProgressBar progressView) {
      // The 1 tells ViewDataBinding to reserve one local slot for an observed field, so a subclass
      // may register only id 0 through updateRegistration.
      super(_bindingComponent, _root, 1);
      this.progressView = progressView;
   }
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltato.base.wiget.RoundTextView;

import app.policy.StatusBinding;

/** The start page's binding type: the first commit's {@link StatusBinding} (header icons, title, subtitle, start button). */
public abstract class StartFragmentBinding extends StatusBinding {

  public StartFragmentBinding(Object _bindingComponent, View _root,
      ImageView leftIcon, ImageView rightIcon, TextView title, TextView subtitle, RoundTextView actionButton) {
    super(_bindingComponent, _root, title, actionButton, leftIcon, rightIcon, subtitle);
  }
}

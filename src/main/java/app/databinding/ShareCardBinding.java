/*
 * Abstract binding that exposes the views of a share card: a wave view, two images and four text
 * views, which a subclass supplies in constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.ShareWaveSizeView;

public abstract class ShareCardBinding extends ViewDataBinding {
  public final ShareWaveSizeView waveView;

  public final TextView typeNameText;

  public final ImageView musicTypeBgIcon;

  public final ImageView shareCodeIcon;

  public final TextView fullNameText;

  public final TextView userText;

  public final TextView useTypeText;

  /**
   * Each argument is stored in the field it matches by position, so swapping two arguments of the
   * same type still compiles but links the wrong views.
   */
  public ShareCardBinding(Object _bindingComponent, View _root,
      ShareWaveSizeView waveView, TextView typeNameText, ImageView musicTypeBgIcon,
      ImageView shareCodeIcon, TextView fullNameText, TextView userText, TextView useTypeText) {
    super(_bindingComponent, _root, 0);
    this.waveView = waveView;
    this.typeNameText = typeNameText;
    this.musicTypeBgIcon = musicTypeBgIcon;
    this.shareCodeIcon = shareCodeIcon;
    this.fullNameText = fullNameText;
    this.userText = userText;
    this.useTypeText = useTypeText;
  }
}

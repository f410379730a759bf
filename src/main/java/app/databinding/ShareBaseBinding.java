/*
 * Holds the share layout's views, one wave view, two images and five text views, for ShareBinding,
 * which passes them in from the mapped slots. Nothing here is observed, so the superclass gets 0
 * local field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.ShareWaveView;

public abstract class ShareBaseBinding extends ViewDataBinding {
    public final ShareWaveView waveView;
    public final TextView tvFullName;
    public final ImageView musicType;
    public final ImageView ivCode;
    public final TextView tvType;
    public final TextView tvUseEar;
    public final TextView btUser;
    public final TextView tvUser;

    public ShareBaseBinding(Object obj, View view, ShareWaveView shareWaveView, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, 0);
        this.waveView = shareWaveView;
        this.tvFullName = textView;
        this.musicType = imageView;
        this.ivCode = imageView2;
        this.tvType = textView2;
        this.tvUseEar = textView3;
        this.btUser = textView4;
        this.tvUser = textView5;
    }
}

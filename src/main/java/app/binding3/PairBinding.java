/*
 * Declares the base binding for a pairing screen. It holds the status and subtitle texts, an
 * action button, ear views and their containers, a center line and a root layout. The fields are
 * typed broadly as View or Object, so the two constructors can fill them from different layouts
 * with different widget types. The first constructor also sets a scan animation; the second leaves
 * it and the activity null.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.taltato.base.wiget.RoundLinearLayout;
import com.taltato.base.wiget.RoundTextView;

public abstract class PairBinding extends ViewDataBinding {
	public final RoundTextView actionButton;
	/**
	 * Holds an ImageView from the first constructor and a ProgressBar from the second.
	 */
	public final View animalView;
	public final View centerLine;
	public final View leftEar;
	public final View leftEarLayout;
	public final View rightEar;
	public final View rightEarLayout;
	public final ConstraintLayout rootLayout;
	public final TextView statusText;
	public final TextView subtitleText;
	/**
	 * Typed as Object, so users cast it to the activity type they expect.
	 */
	public Object activity;
	public Object scanAnimation;

	/**
	 * Watches no observable fields and fills every view field, including the scan animation.
	 */
	public PairBinding(Object bindingComponent, View root, ImageView animalView, View centerLine, ImageView leftEar, TextView statusText, ImageView rightEar, RelativeLayout leftEarLayout, ConstraintLayout rootLayout, RelativeLayout rightEarLayout, TextView subtitleText, LottieAnimationView scanAnimation, RoundTextView actionButton) {
		super(bindingComponent, root, 0);
		this.animalView = animalView;
		this.centerLine = centerLine;
		this.leftEar = leftEar;
		this.statusText = statusText;
		this.rightEar = rightEar;
		this.leftEarLayout = leftEarLayout;
		this.rootLayout = rootLayout;
		this.rightEarLayout = rightEarLayout;
		this.subtitleText = subtitleText;
		this.scanAnimation = scanAnimation;
		this.actionButton = actionButton;
	}

	/**
	 * Maps a second set of widgets onto the same fields, for example the progress bar into
	 * animalView and a RoundTextView into centerLine. scanAnimation is not set here, so it stays
	 * null.
	 */
	public PairBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, ProgressBar progressBar, RoundLinearLayout leftEar, NestedScrollView rightEar, TextView statusText, RoundTextView actionButton, TextView subtitleText, RoundTextView centerLine, TextView leftEarLayout, TextView rightEarLayout) {
		// Reports 17 observable fields to the base.
		super(bindingComponent, root, 17);
		this.rootLayout = rootLayout;
		this.animalView = progressBar;
		this.leftEar = leftEar;
		this.rightEar = rightEar;
		this.statusText = statusText;
		this.actionButton = actionButton;
		this.subtitleText = subtitleText;
		this.centerLine = centerLine;
		this.leftEarLayout = leftEarLayout;
		this.rightEarLayout = rightEarLayout;
	}
}

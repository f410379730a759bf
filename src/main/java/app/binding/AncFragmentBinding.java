/*
 * Declares the binding contract for the noise-control screen. Five views handed in by a generated
 * subclass are kept in final fields. The dialog and view model are plain public fields that
 * subclasses fill through the two abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import anc.viewmodel.ANCViewModel;

import com.taltato.ear.two.anc.ANCDialog;
import com.taltato.telrolio.anc.NoiseControlView;

public abstract class AncFragmentBinding extends ViewDataBinding
{
	public ANCDialog dialog;
	public ANCViewModel viewModel;
	public final NoiseControlView noiseControlView;
	public final SwitchCompat ancSwitch;
	public final TextView statusText;
	public final AppCompatTextView retakeButton;
	public final AppCompatTextView bottomText;

	public AncFragmentBinding(Object corner, View retval, NoiseControlView mask, SwitchCompat radioButton, TextView gifView, AppCompatTextView message, AppCompatTextView field)
	{
		// The 2 is the number of observable slots this binding can register; the implementation
		// uses slots 0 and 1.
		super(corner, retval, 2);
		this.noiseControlView = mask;
		this.ancSwitch = radioButton;
		this.statusText = gifView;
		this.retakeButton = message;
		this.bottomText = field;
	}

    public abstract void setDialog(ANCDialog dialog);

    public abstract void setViewModel(ANCViewModel viewModel);
}

/*
 * Declares a binding for a noise control view with a tab label. It watches no observable fields
 * and leaves refresh and reset to the subclass.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.taltato.telrolio.anc.NoiseControlView;

public abstract class NoiseControlBinding extends ViewDataBinding {
	public final NoiseControlView noiseView;
	public final AppCompatTextView tabText;

	public NoiseControlBinding(Object bindingComponent, View root, NoiseControlView noiseView, AppCompatTextView tabText) {
		super(bindingComponent, root, 0);
		this.noiseView = noiseView;
		this.tabText = tabText;
	}

	public abstract void refresh();

	public abstract void reset();
}

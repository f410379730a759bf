/*
 * Binds one control setting row to a ControlItemViewModel through four observable fields: gesture
 * id, key text, title and enabled state. Each field has its own observation slot and dirty bit, so
 * a change to one field updates only its view in executeBindings. Setting the view model or a full
 * rebind marks every field for re-reading.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import telrolio.control.ControlItemViewModel;
import app.databinding.StatusItemBinding;
import app.ui.ViewBindings;

/**
 * No view is located by id here, so mapBindings gets a null map and all five slots come from tagged
 * views.
 */
public final class SettingItemBindingImpl extends StatusItemBinding
{
	/**
	 * Bits: 1 gesture id, 2 key text, 4 title, 8 enabled state, 16 view model, 32 full rebind.
	 */
	public long dirtyFlags = -1;

	public final AppCompatTextView titleText2;

	public SettingItemBindingImpl(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
	}

	private SettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Slot 4 is the start image, slot 1 the end image and slot 2 the title; slot 3, a second
		// text view, is kept here as titleText2.
		super(bindingComponent, root, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
		this.imageStart.setTag((Object)null);
		this.imageEnd.setTag((Object)null);
		((ConstraintLayout) bindings[0]).setTag((Object)null);
		this.titleText2 = (AppCompatTextView) bindings[3];
		this.titleText2.setTag((Object)null);
		this.titleText.setTag((Object)null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			return (this.dirtyFlags != 0);
		}
	}

	@Override
	public void executeBindings()
	{
		long dirtyFlags;
		synchronized (this)
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		ControlItemViewModel holder = this.mViewModel;
		String keyText;
		Integer gestureId;
		int visibility;
		String title;
		// 63 covers every bit. Each field mask is its own bit plus 16 and 32, for example 49 =
		// 1|16|32 for the gesture id, so setting the view model re-reads all four fields.
		if ((dirtyFlags & 63L) != 0L)
		{
			if ((dirtyFlags & 49L) != 0L)
			{
				ObservableField gestureIdField;
				if (holder != null)
					gestureIdField = holder.getGestureId();
				else
					gestureIdField = null;
				// Switches slot 0 to the current model's gesture field, or drops it when there is
				// no model.
				updateRegistration(0, gestureIdField);
				if ((gestureIdField != null)) gestureId = (Integer) gestureIdField.get();
				else
					gestureId = null;
			}
			else
			{
				gestureId = null;
			}

			if ((dirtyFlags & 50L) != 0L)
			{
				ObservableField keyTextField;
				if (holder != null)
					keyTextField = holder.getKeyText();
				else
					keyTextField = null;
				updateRegistration(1, keyTextField);
				if ((keyTextField != null)) keyText = (String) keyTextField.get();
				else
					keyText = null;
			}
			else
			{
				keyText = null;
			}

			if ((dirtyFlags & 52L) != 0L)
			{
				ObservableField titleField;
				if (holder != null)
					titleField = holder.getTitle();
				else
					titleField = null;
				updateRegistration(2, titleField);
				if ((titleField != null)) title = (String) titleField.get();
				else
					title = null;
			}
			else
			{
				title = null;
			}

			if ((dirtyFlags & 56L) != 0L)
			{
				ObservableField enabledStateField;
				if (holder != null)
					enabledStateField = holder.getEnabledState();
				else
					enabledStateField = null;
				updateRegistration(3, enabledStateField);
				// A null field or value unboxes to 0, which is View.VISIBLE, so the start image
				// then shows.
				visibility = ViewDataBinding.safeUnbox(enabledStateField != null ? (Integer) enabledStateField.get() : null);
			}
			else
			{
				// This default never reaches the view, because the same mask 56 guards
				// setVisibility below.
				visibility = 0;
			}

		}
		else
		{
			title = null;
			keyText = null;
			visibility = 0;
			gestureId = null;
		}

		if ((dirtyFlags & 56L) != 0L)
		{
			this.imageStart.setVisibility(visibility);
		}

		if ((49L & dirtyFlags) != 0L)
		{
			// A null gesture id goes to setImageResourceOrClear as is, for example when no model
			// is set.
			ViewBindings.setImageResourceOrClear(this.imageEnd, gestureId);
		}

		if ((dirtyFlags & 50L) != 0L)
		{
			TextViewBindingAdapter.setText(this.titleText2, keyText);
		}

		// The fixed line spacings (22 and 24 dp) are applied only on a full rebind, bit 32.
		if ((dirtyFlags & 32L) != 0L)
		{
			ViewBindings.setLineSpacingCompensated(this.titleText2, Integer.valueOf(22));
			ViewBindings.setLineSpacingCompensated(this.titleText, Integer.valueOf(24));
		}

		if ((dirtyFlags & 52L) != 0L)
		{
			TextViewBindingAdapter.setText(this.titleText, title);
		}

	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// 32 lies in every field mask, so a full rebind re-reads all four fields and also sets
			// the line spacing.
			this.dirtyFlags = 32;
		}

		requestRebind();
	}

	@Override
	public boolean onFieldChange(int manager, Object observer, int what)
	{
		// For whole-field changes (id 0), slot n sets bit 1 << n: slot 3, the enabled state, sets
		// 8, down to slot 0, the gesture id, which sets 1.
		switch (manager)
		{
			default:
				return false;
			case 3:
				if (what == 0)
				{
					synchronized (this)
					{
						this.dirtyFlags = (this.dirtyFlags | 8);
					}
					return true;
				}
				return false;
			case 2:
				if (what == 0)
				{
					synchronized (this)
					{
						this.dirtyFlags = (this.dirtyFlags | 4);
					}
					return true;
				}
				return false;
			case 1:
				if (what == 0)
				{
					synchronized (this)
					{
						this.dirtyFlags = (this.dirtyFlags | 2);
					}
					return true;
				}
				return false;
			case 0:
				if (what == 0)
				{
					synchronized (this)
					{
						this.dirtyFlags = (this.dirtyFlags | 1);
					}
					return true;
				}
				return false;
		}
	}

	@Override
	public boolean setVariable(int state, Object surface)
	{
		boolean isExpanded;

		// Only id 7, the view model, is accepted; the row has no other variable.
		if ((state == 7))
		{
			mViewModel = ((ControlItemViewModel)surface);
			synchronized (this)
			{
				this.dirtyFlags = (this.dirtyFlags | 16);
			}

			notifyPropertyChanged(7);
			requestRebind();
			isExpanded = true;
		}

		else
		{
			isExpanded = false;
		}

		return isExpanded;
	}
}

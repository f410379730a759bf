/*
 * A checked-change listener tied to one MyCheckBox. It passes each new checked state to the box's
 * updateButtonDrawable, so the button image follows the state.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.taltato.base.wiget.MyCheckBox;

import kotlin.jvm.internal.Intrinsics;

public final class MyCheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    public final MyCheckBox checkBox;

    public MyCheckBoxListener(MyCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MyCheckBox checkBox = this.checkBox;
        int defaultValue = MyCheckBox.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(checkBox, "this$0");
        // Uses the state from the callback, so the drawable matches the change that was just made.
        checkBox.updateButtonDrawable(isChecked);
    }
}

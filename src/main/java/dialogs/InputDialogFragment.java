package dialogs;

import android.os.Bundle;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.ui2.BaseDialogFragment;
import app.ui2.ViewConfig;

import com.taltato.util.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dialog that asks for one value. Its texts live in state; the layout gets state as variable 7 and
 * this fragment as variable 4. The callbacks receive state, whose text holds the entered value.
 */
public class InputDialogFragment extends BaseDialogFragment<ViewDataBinding> {

    public final InputDialogState state = new InputDialogState();

    public Function1<InputDialogState, Unit> onConfirm;

    public Function1<InputDialogState, Unit> onCancel;

    public Function1<InputDialogState, Unit> onDismiss;

    /**
     * Tells whether the entered text is acceptable.
     */
    public Function1<String, Boolean> validator;

    /**
     * True when the value entered is a name rather than a number.
     */
    public boolean nameInput;

    public InputDialogFragment() {
        setOnDismissAction(() -> {
            if (onDismiss != null) {
                onDismiss.invoke(state);
            }
            return Unit.INSTANCE;
        });
        state.getText().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                validate();
            }
        });
    }

    /** Confirm is enabled while the validator accepts the text; its message shows while it refuses. */
    private void validate() {
        String text = state.getText().get();
        boolean valid = text != null && (validator == null || validator.invoke(text));
        state.confirmEnabled.set(valid);
        state.counterVisible.set(!valid);
    }

    public static InputDialogFragment newInstance() {
        InputDialogFragment fragment = new InputDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void configureContent(ViewConfig config) {
        config.setLayoutRes(R.layout.edit_input_dialog);
        config.addBinding(7, state);
        config.addBinding(4, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here because the base applies it when the dialog is created.
        setDialogCancelable(state.getDismissible());
        validate();
    }

    public void setTitle(String title) {
        state.getTitle().set(title);
    }

    public void setMessage(String message) {
        state.getMessage().set(message);
    }

    public void setCancelText(String cancelText) {
        state.getCancelText().set(cancelText);
    }

    public void setConfirmText(String confirmText) {
        state.getConfirmText().set(confirmText);
    }

    public void setInitialText(String text) {
        state.getText().set(text);
    }

    public void setValidator(Function1<String, Boolean> validator) {
        this.validator = validator;
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void dismissDialog() {
        dismissSafely();
    }
}

/*
 * Abstract data-binding base for the feedback activity layout. It holds the input field, list,
 * empty text, counter and submit button views. It also declares two bindable variables, the
 * FeedbackUiViewModel and the hosting FeedBackActivity, for a concrete subclass to bind.
 */
package feedback.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.listeners.FeedbackUiViewModel;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.feedback.FeedBackActivity;

public abstract class FeedBackActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyText;

    @Bindable
    public FeedbackUiViewModel viewModel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatEditText inputEdit;

    @NonNull
    public final TextView counterText;

    @Bindable
    public FeedBackActivity hostActivity;

    @NonNull
    public final RoundTextView submitButton;

    public FeedBackActivityBinding(@NonNull Object localFieldCount, @NonNull View localFieldCount2, @NonNull AppCompatEditText localFieldCount3, @NonNull RecyclerView localFieldCount4, @NonNull TextView localFieldCount5, @NonNull RoundTextView localFieldCount6, @NonNull TextView localFieldCount7) {
        // 7 reserves seven slots for observed local fields that a concrete binding can register
        // through updateRegistration.
        super(localFieldCount, localFieldCount2, 7);
        this.inputEdit = localFieldCount3;
        this.recyclerView = localFieldCount4;
        this.emptyText = localFieldCount5;
        this.submitButton = localFieldCount6;
        this.counterText = localFieldCount7;
    }
}

/*
 * Abstract data-binding base for the support feedback screen. It stores the views the layout
 * exposes, from the form inputs and send controls to the attachment, preview and error sections.
 * Each view is a final field assigned once by the constructor. It also declares two bindable
 * variables, the hosting SupportFeedbackActivity and a SupportFeedbackViewModel, for a concrete
 * subclass to bind.
 */
package feedback.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feedback.SupportFeedbackViewModel;
import com.taltato.base.wiget.RoundRelativeLayout;
import com.taltato.base.wiget.RoundTextView;
import com.taltato.support.feedback.SupportFeedbackActivity;

public abstract class SupportFeedbackActivityBinding extends ViewDataBinding {

    /**
     * The declaration order of the fields differs from the constructor's parameter order; the
     * constructor shows which argument fills each field.
     */
    @NonNull
    public final ConstraintLayout attachLayout;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final RoundRelativeLayout replyContainer;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final EditText replyEdit;

    @NonNull
    public final RoundTextView sendButton;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final ImageView attachIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Bindable, so a concrete binding can set it through setVariable and refresh the views that
     * use it; nothing shown here assigns it.
     */
    @Bindable
    public SupportFeedbackActivity hostActivity;

    /**
     * Stays null until a concrete binding assigns it.
     */
    @Bindable
    public SupportFeedbackViewModel viewModel;

    @NonNull
    public final ConstraintLayout errorLayout;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final ImageView removeIcon;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final RoundTextView retryButton;

    @NonNull
    public final ConstraintLayout emailLayout;

    @NonNull
    public final ImageView galleryIcon;

    @NonNull
    public final ConstraintLayout previewLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout galleryLayout;

    @NonNull
    public final RoundTextView closeButton;

    @NonNull
    public final ConstraintLayout replyLayout;

    @NonNull
    public final ImageView previewIcon;

    @NonNull
    public final TextView nameText;

    /**
     * attachButton, closeButton, retryButton and sendButton are the four RoundTextView views,
     * filled from localFieldCount24, 4, 18 and 14 respectively.
     */
    @NonNull
    public final RoundTextView attachButton;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final ImageView sendIcon;

    @NonNull
    public final EditText messageEdit;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final ImageView cameraIcon;

    /**
     * Parameters come in the order the concrete binding passes its mapped views, not the order of
     * the field declarations; the body assigns each view argument to exactly one field.
     */
    public SupportFeedbackActivityBinding(@NonNull Object localFieldCount, @NonNull View localFieldCount2, @NonNull ImageView localFieldCount3, @NonNull RoundTextView localFieldCount4, @NonNull EditText localFieldCount5, @NonNull View localFieldCount6, @NonNull TextView localFieldCount7, @NonNull TextView localFieldCount8, @NonNull TextView localFieldCount9, @NonNull EditText localFieldCount10, @NonNull RoundRelativeLayout localFieldCount11, @NonNull ConstraintLayout localFieldCount12, @NonNull ImageView localFieldCount13, @NonNull RoundTextView localFieldCount14, @NonNull EditText localFieldCount15, @NonNull View localFieldCount16, @NonNull TextView localFieldCount17, @NonNull RoundTextView localFieldCount18, @NonNull NestedScrollView localFieldCount19, @NonNull ConstraintLayout localFieldCount20, @NonNull TextView localFieldCount21, @NonNull TextView localFieldCount22, @NonNull ConstraintLayout localFieldCount23, @NonNull RoundTextView localFieldCount24, @NonNull ImageView localFieldCount25, @NonNull ConstraintLayout localFieldCount26, @NonNull ImageView localFieldCount27, @NonNull ImageView localFieldCount28, @NonNull ConstraintLayout localFieldCount29, @NonNull ImageView localFieldCount30, @NonNull ImageView localFieldCount31, @NonNull ConstraintLayout localFieldCount32, @NonNull ImageView localFieldCount33, @NonNull ConstraintLayout localFieldCount34, @NonNull ImageView localFieldCount35) {
        // 3 reserves three slots for observed local fields.
        super(localFieldCount, localFieldCount2, 3);
        // Only types are checked, so swapping two same-typed arguments in a subclass call would
        // bind the wrong view. For example, localFieldCount5, 10 and 15 are all EditText and go to
        // searchEdit, replyEdit and messageEdit.
        this.backIcon = localFieldCount3;
        this.closeButton = localFieldCount4;
        this.searchEdit = localFieldCount5;
        this.divider = localFieldCount6;
        this.titleText = localFieldCount7;
        this.subtitleText = localFieldCount8;
        this.hintText = localFieldCount9;
        this.replyEdit = localFieldCount10;
        this.replyContainer = localFieldCount11;
        this.replyLayout = localFieldCount12;
        this.sendIcon = localFieldCount13;
        this.sendButton = localFieldCount14;
        this.messageEdit = localFieldCount15;
        this.bottomDivider = localFieldCount16;
        this.footerText = localFieldCount17;
        this.retryButton = localFieldCount18;
        this.scrollContainer = localFieldCount19;
        this.formLayout = localFieldCount20;
        this.nameText = localFieldCount21;
        this.emailText = localFieldCount22;
        this.emailLayout = localFieldCount23;
        this.attachButton = localFieldCount24;
        this.attachIcon = localFieldCount25;
        this.attachLayout = localFieldCount26;
        this.cameraIcon = localFieldCount27;
        this.galleryIcon = localFieldCount28;
        this.galleryLayout = localFieldCount29;
        this.removeIcon = localFieldCount30;
        this.previewIcon = localFieldCount31;
        this.previewLayout = localFieldCount32;
        this.errorIcon = localFieldCount33;
        this.errorLayout = localFieldCount34;
        this.statusIcon = localFieldCount35;
    }
}

/*
 * Abstract base for the profile screen's binding: it holds the six views the layout exposes and
 * the nullable activity and view model variables that the subclass reads when binding. The 2
 * passed to ViewDataBinding is the number of observable fields tracked, which matches the two
 * local field ids that ProfileBindingImpl handles in onFieldChange.
 */
package app.signup.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundTextView;
import com.taltato.base.wiget.image.CircleImageView;
import com.taltato.user.profile.ProfileActivity;
import com.taltato.user.profile.ProfileViewModel;

public abstract class ProfileBinding extends ViewDataBinding {
    public final RoundTextView logoutButton;
    public final RoundTextView avatarInitialView;
    public final TextView userEmailView;
    public final TextView nickNameView;
    public final CircleImageView avatarImage;
    public final ConstraintLayout profileContainer;

    /**
     * Filled through setVariable id 7; while it is null, no user data is read.
     */
    public @Nullable ProfileViewModel viewModel;

    /**
     * Filled through setVariable id 4; every click handler does nothing while it is null.
     */
    public @Nullable ProfileActivity activity;

    public ProfileBinding(Object obj, View view, RoundTextView logoutButton, RoundTextView avatarInitialView, TextView userEmailView, TextView nickNameView, CircleImageView avatarImage, ConstraintLayout constraintLayout) {
        super(obj, view, 2);
        this.logoutButton = logoutButton;
        this.avatarInitialView = avatarInitialView;
        this.userEmailView = userEmailView;
        this.nickNameView = nickNameView;
        this.avatarImage = avatarImage;
        this.profileContainer = constraintLayout;
    }
}

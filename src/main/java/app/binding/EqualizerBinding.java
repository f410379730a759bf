/*
 * Holds typed references to the views of an equalizer screen layout: two dividers, a list, a
 * scroll container, a spacer, a title and an EQDragView. It also holds two nullable binding
 * variables, the activity and a SoundViewModel. A subclass supplies the mapped views through the
 * constructor and does the binding.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import com.taltato.ear.two.equalizer.EqualizerActivity;

import equalizer.ui.SoundViewModel;

public abstract class EqualizerBinding extends ViewDataBinding {

    public final android.view.View topDivider;

    public final android.view.View bottomDivider;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final androidx.core.widget.NestedScrollView scrollView;

    public final android.widget.Space spacer;

    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public final com.taltato.base.wiget.radar.EQDragView dragView;

    /**
     * Nullable variable that a subclass's setVariable is expected to fill.
     */
    @androidx.annotation.Nullable
    public EqualizerActivity activity;

    /**
     * Nullable view model variable, kept separately from the activity.
     */
    @androidx.annotation.Nullable
    public SoundViewModel viewModelData;

    /**
     * Field order here has to match the order in which a subclass casts its mapped views.
     */
    public EqualizerBinding(
        java.lang.Object _bindingComponent,
        android.view.View _root,
        android.view.View topDivider,
        android.view.View bottomDivider,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        androidx.core.widget.NestedScrollView scrollView,
        android.widget.Space spacer,
        androidx.appcompat.widget.AppCompatTextView titleText,
        com.taltato.base.wiget.radar.EQDragView dragView
    ) {
        // The 2 reserves two observable listener slots, numbered 0 and 1, for the subclass.
        super(_bindingComponent, _root, 2);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.spacer = spacer;
        this.titleText = titleText;
        this.dragView = dragView;
    }
}

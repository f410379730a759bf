/*
 * Holds the views shared by several data-binding classes for different layouts. Each constructor
 * passes its views to ViewDataBinding's base constructor and stores them in common fields. The six
 * final fields are typed as plain View or TextView, so one set of names can hold whatever concrete
 * view a layout supplies. Subclasses cast them back, as ServerFirmwareBinding does with its
 * ProgressBar and RoundTextView. The two Object fields stay writable after construction, and a
 * subclass may store values that are not views in them.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.base.wiget.RoundTextView;
import com.taltato.base.wiget.ShareWaveView;

// Shared base for several layouts; what each field holds depends on the constructor used.
public abstract class BaseScreenBinding extends ViewDataBinding {

    public final View actionButton;
    public final View progressBar;
    public final View scrollView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView hintText;
    /**
     * Left null by the constructors that take no list argument. ServerFirmwareBinding stores its
     * DeviceViewModel here through setListView and reads it back with a cast.
     */
    public Object listView;
    /**
     * Set only by the constructors that take a footer argument and null otherwise until a subclass
     * writes it. ServerFirmwareBinding keeps its OsNewFirmwareFragment here for click handling.
     */
    public Object footerText;

    /**
     * The only constructor that takes the local field count from the caller instead of fixing it.
     * ServerFirmwareBinding passes 9, one per observable it registers. listView and footerText
     * stay null.
     */
    public BaseScreenBinding(Object bindingComponent, View root, int localFieldCount, RoundTextView actionButton,
                             ProgressBar progressBar, NestedScrollView scrollView, TextView subtitleText, TextView titleText, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    /**
     * Every view arrives as a TextView except the RecyclerView list, so progressBar and scrollView
     * hold TextViews here. Zero local fields go to the base class.
     */
    public BaseScreenBinding(Object bindingComponent, View root, TextView subtitleText, TextView titleText,
                             TextView hintText, TextView actionButton, TextView progressBar, TextView scrollView,
                             RecyclerView listView, TextView footerText) {
        super(bindingComponent, root, 0);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.hintText = hintText;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.listView = listView;
        this.footerText = footerText;
    }

    /**
     * actionButton is a ShareWaveView and progressBar and scrollView are ImageViews. listView
     * receives a TextView rather than a list.
     */
    public BaseScreenBinding(Object bindingComponent, View root, ShareWaveView actionButton, TextView subtitleText,
                             ImageView progressBar, ImageView scrollView, TextView titleText, TextView hintText,
                             TextView listView, TextView footerText) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.hintText = hintText;
        this.listView = listView;
        this.footerText = footerText;
    }

    /**
     * Passes one local field to the base class and leaves footerText null. actionButton and
     * progressBar are ImageViews.
     */
    public BaseScreenBinding(Object bindingComponent, View root, TextView subtitleText, ImageView actionButton,
                             TextView titleText, TextView hintText, ImageView progressBar, TextView scrollView,
                             TextView listView) {
        super(bindingComponent, root, 1);
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.hintText = hintText;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.listView = listView;
    }

    /**
     * Takes AppCompat views throughout, with the footer as a plain View, and passes zero local
     * fields.
     */
    public BaseScreenBinding(Object bindingComponent, View root, AppCompatImageView actionButton,
                             AppCompatTextView progressBar, AppCompatTextView scrollView, AppCompatTextView subtitleText,
                             AppCompatTextView titleText, AppCompatTextView hintText, AppCompatTextView listView,
                             View footerText) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.hintText = hintText;
        this.listView = listView;
        this.footerText = footerText;
    }

    /**
     * Passes ten local fields, the largest count of any constructor here, and leaves listView and
     * footerText null.
     */
    public BaseScreenBinding(Object bindingComponent, View root, TextView subtitleText, ProgressBar progressBar,
                             NestedScrollView scrollView, TextView titleText, TextView hintText, TextView actionButton) {
        super(bindingComponent, root, 10);
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.hintText = hintText;
        this.actionButton = actionButton;
    }

    /**
     * scrollView holds an AppCompatImageView and progressBar an AppCompatTextView. footerText
     * stays null, and zero local fields are passed.
     */
    public BaseScreenBinding(Object bindingComponent, View root, AppCompatTextView progressBar,
                             AppCompatImageView scrollView, RoundTextView actionButton, AppCompatTextView subtitleText,
                             AppCompatTextView titleText, AppCompatTextView hintText, AppCompatTextView listView) {
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.hintText = hintText;
        this.listView = listView;
    }
}

/*
 * Abstract data-binding base for the tabbed feedback screen. It holds the tab container, TabLayout
 * and ViewPager2 plus the bindable ProblemListViewModel, and TabbedFeedbackFragmentBinding fills
 * them from its mapped views.
 */
package feedback.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.problem.ProblemListViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout tabContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @Bindable
    public ProblemListViewModel viewModel;

    public TabbedFeedbackBinding(@NonNull Object localFieldCount, @NonNull View localFieldCount2, @NonNull RelativeLayout localFieldCount3, @NonNull TabLayout localFieldCount4, @NonNull ViewPager2 localFieldCount5) {
        // One observed local field slot, which the subclass uses for the view model's
        // loading-visibility field.
        super(localFieldCount, localFieldCount2, 1);
        this.tabContainer = localFieldCount3;
        this.tabLayout = localFieldCount4;
        this.viewPager = localFieldCount5;
    }
}

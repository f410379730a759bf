/*
 * Abstract binding exposing a tab layout, a ViewPager2 and one plain View, all supplied by a
 * subclass; it tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  public final View contentView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public TabPagerBinding(Object _bindingComponent, View _root,
      View contentView, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.contentView = contentView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}

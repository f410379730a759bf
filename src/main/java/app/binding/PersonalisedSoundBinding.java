/*
 * Declares the fields of the personalised sound binding: ten views fixed at construction, plus an
 * activity and a view model that this class leaves unset.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import app.sound.PersonalSoundViewModel;

import com.google.android.material.tabs.TabLayout;
import com.taltato.base.wiget.RoundLinearLayout;
import com.taltato.base.wiget.RoundRelativeLayout;
import com.taltato.base.wiget.SwitchClickCompat;
import com.taltato.ear.two.mimi.os.PersonalisedSoundActivity;

public abstract class PersonalisedSoundBinding extends ViewDataBinding
{
  public PersonalisedSoundActivity activity;
  public PersonalSoundViewModel viewModel;
  public final TextView cancleAction;
  public final SwitchClickCompat ncSwitch;
  public final TextView ncTips;
  public final RoundLinearLayout personalisedSleepingModeCl;
  public final RoundRelativeLayout PersonalisedSleepingModeRl;
  public final AppCompatSeekBar sbCurrentAngle;
  public final TabLayout tabLl;
  public final TextView tvCurrentAngle;
  public final TextView volumeMax;
  public final TextView volumeMin;
  
  public PersonalisedSoundBinding(Object component, View textView, TextView appCompatSeekBar, SwitchClickCompat color, TextView textView2, RoundLinearLayout textView3, RoundRelativeLayout Tabs, AppCompatSeekBar tabLayout, TabLayout imageLayout, TextView personalisedSleepingModeCl, TextView PersonalisedSleepingModeRl, TextView sbCurrentAngle)
  {
    // 6 is the number of observable slots that the binding can register.
    super(component, textView, 6);
    // Arguments are stored by position, not by parameter name: the first TextView goes to
    // cancleAction, the seek bar to sbCurrentAngle, the tab layout to tabLl, and the last three
    // TextViews to tvCurrentAngle, volumeMax and volumeMin.
    this.cancleAction = appCompatSeekBar;
    this.ncSwitch = color;
    this.ncTips = textView2;
    this.personalisedSleepingModeCl = textView3;
    this.PersonalisedSleepingModeRl = Tabs;
    this.sbCurrentAngle = tabLayout;
    this.tabLl = imageLayout;
    this.tvCurrentAngle = personalisedSleepingModeCl;
    this.volumeMax = PersonalisedSleepingModeRl;
    this.volumeMin = sbCurrentAngle;
  }
}

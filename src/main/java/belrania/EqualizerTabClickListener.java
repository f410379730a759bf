/*
 * Handles a click on an equalizer tab. Each click first runs the supplied action. It then logs an
 * "advanced_ed" event whose value is "1" or "0" from the advanced flag. Last, it selects the
 * stored tab in the activity's tab layout. The activity's binding must be a TabPagerBinding, or
 * the cast in onClick throws.
 */
package belrania;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.taltato.base.view.BaseActivity;
import com.taltato.telrolio.equalizer.activity.BaseSylanoActivity;
import com.taltato.event.log.database.entity.EventParams;

import app.bigdata.EventLogger;
import app.databinding.TabPagerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EqualizerTabClickListener implements View.OnClickListener {
	public final      BaseSylanoActivity activity;
	public final      Function0<Unit>       action;
	public final      boolean               advanced;
	public final      TabLayout.Tab         tab;

	@Override
	public final void onClick(View view) {
		Function0<Unit> action         = this.action;
		boolean   advanced             = this.advanced;
		BaseActivity activity          = this.activity;
		TabLayout.Tab tab              = this.tab;
		// Read for its side effect only; the value is not used.
		int       pageIndex            = BaseSylanoActivity.SIMPLE_PAGE_INDEX;
		// The action runs before logging and tab selection, so its effects are in place when the
		// tab changes.
		action.invoke();
		EventLogger.INSTANCE.logEvent(new EventParams("advanced_ed", advanced ? "1" : "0", "int"), "App_Device", false);
		((TabPagerBinding) activity.getBinding()).tabLayout.selectTab(tab, true);
	}

	public EqualizerTabClickListener(Function0<Unit> action, boolean advanced, BaseSylanoActivity activity, TabLayout.Tab tab) {
		this.action = action;
		this.advanced = advanced;
		this.activity = activity;
		this.tab = tab;
	}
}

/*
 * A LiveData observer that serves three kinds of target, picked by kind. It casts both the target
 * and the emitted value on every change. Kind 0 maps an ApiResult for a BaseUserCenterFragment:
 * success calls onPrepare, and failure or error passes the result's code to onRequestFailed. Kind
 * 1 feeds ambient loudness ratings to an InterruptionManager, which counts loud readings and
 * escalates from a LOUDNESS alert to LOUDNESS_DISABLE, then to a call on the monitor's
 * averageRating. Any other kind shows the rating on an environment setup section as lower-cased
 * text plus a matching arc colour.
 */
package app.observers;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.base.repo.ApiResult;
import app.beltatro.BeltaTroController;
import app.ui.feedback.ThemeAttrsKt;

import environmentsetup.EnvironmentSetupStep;

import kotlin.jvm.internal.Intrinsics;

import interruption.AlertType;
import interruption.InterruptionManager;

import io.mimi.hte.AmbientLoudnessRating;
import io.mimi.sdk.testflow.flowfactory.InterruptionData;
import io.mimi.sdk.testflow.steps.setup.beltatro.SetUpBeltaTroContentSection;
import io.mimi.sdk.ux.widget.MimiSeekBarArc;

import java.util.Locale;

import reflect.PropertyBase;

public final class EnvironmentObserver implements Observer {
    /**
     * Picks the branch in onChanged: 0 and 1 have their own cases, and every other value takes the
     * default.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. Its runtime type must match kind, or the cast in
     * onChanged throws ClassCastException.
     */
    public final Object target;

    public EnvironmentObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // Declared at method level so the kind 1 branch can hold the monitor's averageRating while
        // testing it for null.
        LiveData averageRating;
        switch (this.kind) {
            case 0:
                BaseUserCenterFragment baseUserCenterFragment = (BaseUserCenterFragment) this.target;
                ApiResult apiResult = (ApiResult) obj;
                int defaultFlag = BaseUserCenterFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(baseUserCenterFragment, "this$0");
                // Only the three ApiResult subtypes are handled. A null or any other value reaches
                // the final return without calling the fragment.
                if (apiResult instanceof ApiResult.Success) {
                    baseUserCenterFragment.onPrepare();
                    return;
                } else if (apiResult instanceof ApiResult.Failure) {
                    // Failure and Error both pass only their code, so onRequestFailed gets the
                    // same kind of argument for either.
                    baseUserCenterFragment.onRequestFailed(((ApiResult.Failure) apiResult).code);
                    return;
                } else if (apiResult instanceof ApiResult.Error) {
                    baseUserCenterFragment.onRequestFailed(((ApiResult.Error) apiResult).code);
                    return;
                }
                return;
            case 1:
                InterruptionManager interruptionManager = (InterruptionManager) this.target;
                AmbientLoudnessRating ambientLoudnessRating = (AmbientLoudnessRating) obj;
                InterruptionManager.Companion companion = InterruptionManager.Companion;
                Intrinsics.checkNotNullParameter(interruptionManager, "this$0");
                // A null rating compares as 0. Both flags come from the same comparison, so
                // exactly one is set. With a limit value of 2, a rating value of 3 sets aboveLimit
                // and a value of 2 sets withinLimit.
                int aboveLimit = 0;
                if ((ambientLoudnessRating != null ? ambientLoudnessRating.getValue() : 0) > interruptionManager.interruptionData.getLoudnessLimit().getValue()) {
                    aboveLimit = 1;
                }
                int withinLimit = 0;
                if ((ambientLoudnessRating != null ? ambientLoudnessRating.getValue() : 0) <= interruptionManager.interruptionData.getLoudnessLimit().getValue()) {
                    withinLimit = 1;
                }
                // A loud reading is counted only while no interruption is pending, so loud
                // readings during an open alert add nothing.
                if (aboveLimit != 0 && interruptionManager.interruptions.isEmpty()) {
                    InterruptionData interruptionData = interruptionManager.interruptionData;
                    // The count is raised before the checks. The first and second loud events add
                    // LOUDNESS, the third adds LOUDNESS_DISABLE, and the fourth onward reach the
                    // monitor branch.
                    interruptionData.setLoudnessEventCount(interruptionData.getLoudnessEventCount() + 1);
                    if (interruptionManager.interruptionData.getLoudnessEventCount() <= 2) {
                        interruptionManager.addInterruption(AlertType.LOUDNESS);
                    } else if (interruptionManager.interruptionData.getLoudnessEventCount() == 3) {
                        interruptionManager.addInterruption(AlertType.LOUDNESS_DISABLE);
                    } else {
                        BeltaTroController beltaTroController = interruptionManager.loudnessMonitor;
                        // Skipped when the monitor or its averageRating is null. In that case the
                        // only effect of the loud reading is the higher count.
                        if (!(beltaTroController == null || (averageRating = beltaTroController.averageRating) == null)) {
                            averageRating.j(interruptionManager.loudnessObserver);
                        }
                    }
                } else if (withinLimit != 0) {
                    interruptionManager.removeInterruption(AlertType.LOUDNESS);
                }
                return;
            default:
                EnvironmentSetupStep environmentSetupStep = (EnvironmentSetupStep) this.target;
                AmbientLoudnessRating loudnessRating = (AmbientLoudnessRating) obj;
                PropertyBase<Object>[] properties = EnvironmentSetupStep.logProperties;
                Intrinsics.checkNotNullParameter(environmentSetupStep, "this$0");
                // When the section is null, the rating is dropped and nothing on screen changes.
                SetUpBeltaTroContentSection setUpBeltaTroContentSection = environmentSetupStep.environmentSection;
                if (setUpBeltaTroContentSection != null) {
                    // Throws for a null rating before its ordinal is read or any text is built.
                    Intrinsics.checkNotNullExpressionValue(loudnessRating, "rate");
                    TextView textView = (TextView) setUpBeltaTroContentSection.e.getValue();
                    String string;
                    // A rating that maps to 1 gets the quiet text and one that maps to 2 gets the
                    // ok text. Any other value, including 0 for a rating missing from the map,
                    // gets the loud text.
                    switch (SetUpBeltaTroContentSection.a_2.$SwitchMap$io$mimi$hte$AmbientLoudnessRating[loudnessRating.ordinal()]) {
                        case 1:
                            string = setUpBeltaTroContentSection.d.getString(io.mimi.sdk.testflow.R.string.mimi_noise_level_quiet);
                            break;
                        case 2:
                            string = setUpBeltaTroContentSection.d.getString(io.mimi.sdk.testflow.R.string.mimi_noise_level_ok);
                            break;
                        default:
                            string = setUpBeltaTroContentSection.d.getString(io.mimi.sdk.testflow.R.string.mimi_noise_level_loud);
                            break;
                    }
                    Intrinsics.checkNotNullExpressionValue(string, "when (progress) {\n      \u2026ise_level_loud)\n        }");
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    // Lower-casing uses the device's default locale, so the shown word follows
                    // that locale's case rules.
                    String lowerCase = string.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    textView.setText(lowerCase);
                    setUpBeltaTroContentSection.c = loudnessRating;
                    MimiSeekBarArc seekBarArc = setUpBeltaTroContentSection.c();
                    int color;
                    // Uses the same mapping as the text above: case 1 pairs with the primary tint
                    // colour, case 2 with the warning colour, and everything else with the error
                    // colour.
                    switch (SetUpBeltaTroContentSection.a_2.$SwitchMap$io$mimi$hte$AmbientLoudnessRating[loudnessRating.ordinal()]) {
                        case 1: {
                            Context context = setUpBeltaTroContentSection.d;
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            color = ThemeAttrsKt.getThemeColor(context, io.mimi.sdk.ux.R.attr.mimiPrimaryTintColorNormal);
                            break;
                        }
                        case 2: {
                            Context context = setUpBeltaTroContentSection.d;
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            color = ThemeAttrsKt.getThemeColor(context, io.mimi.sdk.ux.R.attr.mimiWarningColor);
                            break;
                        }
                        default: {
                            Context context = setUpBeltaTroContentSection.d;
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            color = ThemeAttrsKt.getThemeColor(context, io.mimi.sdk.ux.R.attr.mimiErrorColor);
                            break;
                        }
                    }
                    seekBarArc.setProgressColor(color);
                    return;
                }
                return;
        }
    }
}

package app.observers;

import android.view.View;

import androidx.appcompat.app.u_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.v_2;

import app.base.repo.ApiResult;
import app.beltatro.BeltaTroView;

import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate;
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1;

import io.mimi.sdk.ux.widget.MimiSeekBarArc;

import kotlin.internal.i_2;

/**
 * Shared observer in which kind selects the target type and what each emitted value means.
 */
public final class LiveDataObserver implements d0_2 {
    public final int kind;
    public final Object target;

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void c(Object obj) {
        switch (kind) {
            case 0: {
                BaseUserCenterFragment baseUserCenterFragment = (BaseUserCenterFragment) this.target;
                ApiResult apiResult = (ApiResult) obj;
                int defaultFlag = BaseUserCenterFragment.defaultFlag;
                i_2.g(baseUserCenterFragment, "this$0");
                // Success calls onRelease, and both Failure and Error pass their code on. Any
                // other result, and null, falls through with no action.
                if (apiResult instanceof ApiResult.Success) {
                    baseUserCenterFragment.onRelease();
                } else if (apiResult instanceof ApiResult.Failure) {
                    baseUserCenterFragment.onRequestFailed(((ApiResult.Failure) apiResult).code);
                } else if (apiResult instanceof ApiResult.Error) {
                    baseUserCenterFragment.onRequestFailed(((ApiResult.Error) apiResult).code);
                }
            } break;
            case 1: {
                FragmentViewBindingDelegate fragmentViewBindingDelegate = (FragmentViewBindingDelegate) this.target;
                v_2 lifecycleOwner = (v_2) obj;
                i_2.g(fragmentViewBindingDelegate, "this$0");
                // A null owner is skipped; otherwise an observer is added to the owner's
                // lifecycle.
                if (lifecycleOwner != null) {
                    lifecycleOwner.getLifecycle().a(new FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1(fragmentViewBindingDelegate));
                }
            } break;
            // This branch expects a Float value and an BeltaTroView target.
            default: {
                BeltaTroView beltaTroView = (BeltaTroView) this.target;
                Float f = (Float) obj;
                i_2.g(beltaTroView, "this$0");
                View mimiSeekBarArc = (MimiSeekBarArc) beltaTroView.setupBinding.seekBarArc;
                // The update is applied on the next animation frame rather than inside this
                // callback.
                mimiSeekBarArc.postOnAnimation(new u_2(mimiSeekBarArc, f, 27));
            } break;
        }
    }
}

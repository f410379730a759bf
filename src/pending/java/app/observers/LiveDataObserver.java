/*
 * A LiveData observer with three behaviours picked by kind, each casting the stored target and the
 * emitted value. Kind 0 turns an ApiResult into onRelease on success, or onRequestFailed with the
 * code on failure or error. Kind 1 receives a lifecycle owner and adds a ViewDestroyObserver for
 * the binding delegate to that owner's lifecycle. Other kinds pass a Float to the seek bar arc of
 * a BeltaTroView on the next animation frame.
 */
package app.observers;

import android.view.View;

import androidx.appcompat.app.u_2;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import app.base.repo.ApiResult;
import app.beltatro.BeltaTroView;

import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate;
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate.ViewDestroyObserver;

import io.mimi.sdk.ux.widget.MimiSeekBarArc;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Object target;

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                BaseUserCenterFragment baseUserCenterFragment = (BaseUserCenterFragment) this.target;
                ApiResult apiResult = (ApiResult) obj;
                int defaultFlag = BaseUserCenterFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(baseUserCenterFragment, "this$0");
                // A null value or any other ApiResult subtype leaves the fragment untouched.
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
                LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;
                Intrinsics.checkNotNullParameter(fragmentViewBindingDelegate, "this$0");
                // A null owner is skipped. Each non-null emission adds a new ViewDestroyObserver,
                // so the same owner arriving twice gets two observers.
                if (lifecycleOwner != null) {
                    lifecycleOwner.getLifecycle().addObserver(new ViewDestroyObserver(fragmentViewBindingDelegate));
                }
            } break;
            // This branch expects a Float value and an BeltaTroView target.
            default: {
                BeltaTroView beltaTroView = (BeltaTroView) this.target;
                Float f = (Float) obj;
                Intrinsics.checkNotNullParameter(beltaTroView, "this$0");
                // The arc comes from the view's setupBinding and is held as a plain View, which is
                // all postOnAnimation needs.
                View mimiSeekBarArc = (MimiSeekBarArc) beltaTroView.setupBinding.seekBarArc;
                // postOnAnimation defers the work to the next animation frame instead of touching
                // the arc inside this callback.
                mimiSeekBarArc.postOnAnimation(new u_2(mimiSeekBarArc, f, 27));
            } break;
        }
    }
}

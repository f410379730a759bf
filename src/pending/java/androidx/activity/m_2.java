package androidx.activity;

import android.window.OnBackInvokedCallback;

import androidx.appcompat.app.AppCompatDelegateImpl;

import kotlin.jvm.functions.Function0;

/**
 * Back callback that runs one of two actions on its target; {@link #a} selects the action.
 */
public final class m_2 implements OnBackInvokedCallback {
    public final int a;
    public final Object b;

    public m_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onBackInvoked() {
        // 0 invokes the stored Invokable. Any other value casts b to AppCompatDelegateImpl and
        // calls X().
        switch (this.a) {
            case 0:
                Function0 onBackInvoked = (Function0) this.b;
                onBackInvoked.invoke();
                return;
            default:
                ((AppCompatDelegateImpl) this.b).X();
                return;
        }
    }
}

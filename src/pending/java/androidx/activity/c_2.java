package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.k0_2;

// Supplies saved state either from a ComponentActivity or from a k0_2, chosen by a.
public final class c_2 implements androidx.savedstate.a_2.b_2 {
   public final int a;
   public final Object b;

   public c_2(Object target, int type) {
      this.a = type;
      this.b = target;
   }

   @Override
   public final Bundle a() {
      // Type 0 expects b to be a ComponentActivity. Any other type casts b to k0_2, so a
      // mismatched pair throws ClassCastException.
      switch(this.a) {
      case 0:
         return ComponentActivity.g((ComponentActivity)this.b);
      default:
         return k0_2.a((k0_2)this.b);
      }
   }
}

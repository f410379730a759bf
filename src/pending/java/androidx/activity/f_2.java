/*
 * Delivers a result that is already available to the callback registered for a request code when
 * run. It finds the key through the registry's request-code map and then the callback through the
 * key. If no callback is present, it stores the result under that key instead.
 */
package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;

import contract.ResultContract;

public final class f_2 implements Runnable {
   public final ComponentActivity$b l;
   public final ResultContract.ImmediateResult k;
   public final int j;

   @Override
   public final void run() {
      ActivityResultRegistry registry = this.l;
      int requestCode = this.j;
      Object result = this.k.value;
      // If no key is mapped to this request code, nothing is done and the result is dropped.
      String key = (String)registry.b.get(requestCode);
      if(key != null) {
         ActivityResultRegistry.c_2 callbackAndContract = (ActivityResultRegistry.c_2)registry.f.get(key);
         if(callbackAndContract != null) {
            androidx.activity.result.a_2 callback = callbackAndContract.a;
            if(callback != null) {
               // The callback gets the result only if removing the key from e succeeds, and either
               // way the method returns without storing it.
               if(registry.e.remove(key)) {
                  callback.a(result);
               }
               return;
            }
         }
         // No active callback: keep the result until one is registered.
         registry.h.remove(key);
         registry.g.put(key, result);
      }
   }

   public f_2(ComponentActivity$b registry, int requestCode, ResultContract.ImmediateResult result) {
      this.l = registry;
      this.j = requestCode;
      this.k = result;
   }
}

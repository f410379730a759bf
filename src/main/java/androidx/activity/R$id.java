/*
 * Holds integer resource identifiers for this package, each assigned once in the static
 * initializer.
 */
package androidx.activity;

public final class R$id {
   public static final int report_drawn;
   public static final int view_tree_on_back_pressed_dispatcher_owner;

   private R$id() {
   }

   static {
      report_drawn = 2131362836;
      view_tree_on_back_pressed_dispatcher_owner = 2131363321;
   }
}

/*
 * Maps 19 names to int values in a holder that cannot be instantiated. Ten fields keep their value
 * inline; the static block gives the other nine a value at class initialization. The values are
 * written in decimal and rise in declaration order from 2131296256, which is 0x7f090000, to
 * 2131296278.
 */
package com.taltato.util;

public final class R$font {
   public static final int lettera_monoll_light;

   public static final int lettera_monoll_medium;

   public static final int lettera_monoll_regular;

   public static final int ndot_55;

   public static final int ndot_55_caps;

   public static final int ndot_57;

   public static final int ndot_57_caps;

   /**
    * Inline at 2131296266, one past the static-block value 2131296265 for the field above.
    * Declaration order still matches value order.
    */
   public static final int ntype82_headline = 2131296266;

   public static final int ntype82_regular = 2131296267;

   public static final int ntype82mono_regular = 2131296268;

   public static final int roboto_light = 2131296269;

   /**
    * Set in the static block to 2131296270 and 2131296272, skipping 2131296271 after the inline
    * 2131296269 above.
    */
   public static final int roboto_medium;

   public static final int roboto_regular;

   public static final int semi_mono_medium_trial = 2131296273;

   public static final int space_grotesk_bold = 2131296274;

   public static final int space_grotesk_light = 2131296275;

   public static final int space_grotesk_medium = 2131296276;

   public static final int space_grotesk_regular = 2131296277;

   public static final int space_grotesk_semibold = 2131296278;

   static {
      // Runs once, at class initialization. It gives each blank final its single required value,
      // skipping 2131296259 to 2131296261.
      lettera_monoll_light = 2131296256;
      lettera_monoll_medium = 2131296257;
      lettera_monoll_regular = 2131296258;
      ndot_55 = 2131296262;
      ndot_55_caps = 2131296263;
      ndot_57 = 2131296264;
      ndot_57_caps = 2131296265;
      roboto_medium = 2131296270;
      roboto_regular = 2131296272;
   }

   private R$font() {
   }
}

/*
 * Holds three font resource IDs sharing package byte 0x7f and type byte 0x09.
 */
package io.mimi.sdk.ux;

public final class R$font {
  public static final int manrope_medium = 0x7f090003;
  public static final int manrope_regular = 0x7f090004;
  public static final int manrope_semi_bold = 0x7f090005;

  private R$font() {}
}

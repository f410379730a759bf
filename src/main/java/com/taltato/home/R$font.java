/*
 * Gives each font name a fixed int in the 0x7f09 range, declared in ascending order of value with
 * gaps at 0x0003 to 0x0005 and at 0x000f.
 */
package com.taltato.home;

public final class R$font {
    public static final int lettera_monoll_light = 0x7f090000;

    public static final int lettera_monoll_medium = 0x7f090001;

    public static final int lettera_monoll_regular = 0x7f090002;

    public static final int ndot_55 = 0x7f090006;

    public static final int ndot_55_caps = 0x7f090007;

    public static final int ndot_57 = 0x7f090008;

    public static final int ndot_57_caps = 0x7f090009;

    public static final int ntype82_headline = 0x7f09000a;

    public static final int ntype82_regular = 0x7f09000b;

    public static final int ntype82mono_regular = 0x7f09000c;

    /**
     * Java hex digits ignore case, so 0x7f09000D equals 0x7f09000d, which is 13 above the base
     * value.
     */
    public static final int roboto_light = 0x7f09000D;

    public static final int roboto_medium = 0x7f09000E;

    public static final int roboto_regular = 0x7f090010;

    public static final int semi_mono_medium_trial = 0x7f090011;

    public static final int space_grotesk_bold = 0x7f090012;

    public static final int space_grotesk_light = 0x7f090013;

    public static final int space_grotesk_medium = 0x7f090014;

    public static final int space_grotesk_regular = 0x7f090015;

    public static final int space_grotesk_semibold = 0x7f090016;

    private R$font() {
    }
}

/*
 * Maps each font resource name to a public static final int identifier; every value is a
 * compile-time constant copied into the classes that read it, and the values strictly increase
 * from top to bottom.
 */
package com.taltato.user;

public final class R$font {
    public static final int lettera_monoll_light = 2131296256;
    public static final int lettera_monoll_medium = 2131296257;
    public static final int lettera_monoll_regular = 2131296258;
    /**
     * Values 2131296259 to 2131296261 are held by no name here; the sequence resumes at
     * 2131296262.
     */
    public static final int ndot_55 = 2131296262;
    public static final int ndot_55_caps = 2131296263;
    public static final int ndot_57 = 2131296264;
    public static final int ndot_57_caps = 2131296265;
    public static final int ntype82_headline = 2131296266;
    public static final int ntype82_regular = 2131296267;
    public static final int ntype82mono_regular = 2131296268;
    public static final int roboto_light = 2131296269;
    public static final int roboto_medium = 2131296270;
    public static final int roboto_regular = 2131296272;
    public static final int semi_mono_medium_trial = 2131296273;
    public static final int space_grotesk_bold = 2131296274;
    public static final int space_grotesk_light = 2131296275;
    public static final int space_grotesk_medium = 2131296276;
    public static final int space_grotesk_regular = 2131296277;
    public static final int space_grotesk_semibold = 2131296278;

    /**
     * Private and uncalled, so the class is never instantiated.
     */
    private R$font() {
    }
}

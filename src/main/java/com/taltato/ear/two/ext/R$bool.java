/*
 * Holds four named int constants under the upper half 0x7f05 in a class that cannot be
 * instantiated; no field here holds 0x7f050003 to 0x7f050005.
 */
package com.taltato.ear.two.ext;

public final class R$bool {

    public static final int abc_action_bar_embed_tabs = 0x7f050000;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;
    public static final int config_materialPreferenceIconSpaceReserved = 0x7f050002;
    public static final int mtrl_btn_textappearance_all_caps = 0x7f050006;

    private R$bool() {}
}

/*
 * Holds int constants naming boolean configuration resources; the private constructor keeps it a
 * static-only holder.
 */
package com.taltato.user;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int config_materialPreferenceIconSpaceReserved = 2131034114;
    public static final int mtrl_btn_textappearance_all_caps = 2131034118;

    private R$bool() {
    }
}

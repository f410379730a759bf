/*
 * Enumerates the share-image styles. Each entry pairs a string resource for its short name with a
 * drawable resource for its background. NONE carries 0 for both, and 0 is not a valid Android
 * resource ID.
 */
package com.taltato.telrolio.equalizer.entity

import com.taltato.ear.base.R

/**
 * 分享图片的风格类型
 */
enum class ShareType(var fullName: String, val abbreviationName: Int, val imageBg: Int) {
    NONE("", 0, 0),
    POP("", R.string.eq_advanced_genre_pop, R.drawable.eq_share_pop_style_bg),
    HIP_HOP("", R.string.eq_advanced_genre_hiphop, R.drawable.eq_share_hip_hop_style_bg),
    ROCK("", R.string.eq_advanced_genre_rock, R.drawable.eq_share_rock_style_bg),
    ELECTRONIC("", R.string.eq_advanced_genre_electronic, R.drawable.eq_share_electronic_style_bg),
    JAZZ("", R.string.eq_advanced_genre_jazz, R.drawable.eq_share_jazz_style_bg),
    CLASSICAL("", R.string.eq_advanced_genre_classical, R.drawable.eq_share_classical_style_bg),
    METAL("", R.string.eq_advanced_genre_metal, R.drawable.eq_share_metal_style_bg),
    SOUL("",R.string.eq_advanced_genre_soul, R.drawable.eq_share_soul_style_bg);

}

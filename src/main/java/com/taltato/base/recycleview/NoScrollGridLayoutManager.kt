/*
 * Grid layout manager fixed at two columns that reports no scrolling on either axis, so the
 * RecyclerView never scrolls by itself.
 */
package com.taltato.base.recycleview

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class NoScrollGridLayoutManager(context: Context) : GridLayoutManager(context, 2) {
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}

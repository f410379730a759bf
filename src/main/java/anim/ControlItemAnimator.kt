package anim

import android.content.Context
import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator of the control lists: added items fade in, removed items fade out, each over the
 * duration the screen sets.
 */
class ControlItemAnimator(val context: Context) : DefaultItemAnimator()

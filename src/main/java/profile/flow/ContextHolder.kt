package profile.flow

import android.content.Context

/**
 * Holds the context used to build the forced log-out dialog.
 */
internal class ContextHolder(val context: Context)

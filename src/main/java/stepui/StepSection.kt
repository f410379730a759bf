/*
 * Base for a section that wraps a view; subclasses supply its layout resource.
 */
package stepui

import android.view.View

abstract class StepSection(val view: View) {
    abstract val layoutResId: Int
}

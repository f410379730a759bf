package sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.reflect.KClass
import stepui.StepSection

/**
 * Creates this section class around [container] and inflates the section's layout into it, so the
 * layout becomes the container's first child.
 */
fun KClass<out StepSection>.sectionOf(container: ViewGroup): StepSection {
    val section = java.getConstructor(View::class.java).newInstance(container)
    LayoutInflater.from(container.context).inflate(section.layoutResId, container, true)
    return section
}

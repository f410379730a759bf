package util

import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass

/**
 * An explicit intent for the given activity class.
 */
fun Context.intentFor(activity: KClass<*>): Intent = Intent(this, activity.java)

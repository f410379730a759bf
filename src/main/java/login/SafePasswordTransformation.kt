/*
 * A password transformation whose onTextChanged catches and prints any exception thrown by the
 * parent's handling instead of letting it propagate.
 */
package login

import android.text.method.PasswordTransformationMethod

class SafePasswordTransformation : PasswordTransformationMethod() {

    companion object {
        @Volatile
        var instance: SafePasswordTransformation? = null

        fun getInstance(): PasswordTransformationMethod {
            // Double-checked locking on the volatile field means concurrent first calls create a
            // single shared instance.
            return instance ?: synchronized(this) {
                instance ?: SafePasswordTransformation().also {
                    instance = it
                }
            }
        }
    }

    override fun onTextChanged(
        text: CharSequence,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        try {
            super.onTextChanged(text, start, lengthBefore, lengthAfter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

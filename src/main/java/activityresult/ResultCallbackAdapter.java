/*
 * Forwards each String delivered by the activity-result API unchanged to the wrapped Kotlin
 * function; a null result is passed on as null.
 */
package activityresult;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function1;

public final class ResultCallbackAdapter implements ActivityResultCallback<String> {
	public final      Function1 callback;

	@Override
	public final void onActivityResult(String value) {
		Function1 callback = this.callback;
		String    result   = value;
		callback.invoke(result);
	}

	public ResultCallbackAdapter(Function1 callback) {
		this.callback = callback;
	}
}

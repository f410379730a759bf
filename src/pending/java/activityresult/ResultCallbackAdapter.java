package activityresult;

import androidx.activity.result.ActivityResultCallback;

import function.SingleArgFunction;

/**
 * Hands the activity result string to the wrapped function unchanged.
 */
public final class ResultCallbackAdapter implements ActivityResultCallback<String> {
	public final      SingleArgFunction callback;

	@Override
	public final void onActivityResult(String value) {
		SingleArgFunction callback = this.callback;
		String    result   = value;
		callback.invoke(result);
	}

	public ResultCallbackAdapter(SingleArgFunction callback) {
		this.callback = callback;
	}
}

/*
 * Discards callback results, such as JavaScript evaluation results; the shared INSTANCE serves
 * every caller, so no new object is needed per call.
 */
package app.browser;

import android.webkit.ValueCallback;

public final class NoOpValueCallback implements ValueCallback<String> {

	public static final NoOpValueCallback INSTANCE = new NoOpValueCallback();

	public NoOpValueCallback() {
		// do nothing
	}

	@Override
	public void onReceiveValue(final String value) {
		// do nothing
	}
}

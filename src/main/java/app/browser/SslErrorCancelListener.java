/*
 * Cancels the pending SSL error request when its dialog is cancelled, for example by Back, so the
 * load does not go ahead.
 */
package app.browser;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import kotlin.jvm.internal.Intrinsics;

public final class SslErrorCancelListener implements DialogInterface.OnCancelListener {
	public final SslErrorHandler handler;

	public SslErrorCancelListener(final SslErrorHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onCancel(final DialogInterface dialog) {
      Intrinsics.checkNotNullParameter(handler, "$handler");
		handler.cancel();
	}
}

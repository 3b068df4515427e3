/*
 * Ends a reflow: when the script's result arrives, the value is ignored and reflowRunning is
 * cleared so the next scale change can schedule another.
 */
package app.browser;

import android.webkit.ValueCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ReflowDoneCallback implements ValueCallback<String> {
  public final BrowserTab owner;

  public ReflowDoneCallback(final BrowserTab owner) {
    this.owner = owner;
  }

  @Override
  public void onReceiveValue(final String value) {
    Intrinsics.checkNotNullParameter(owner, "this$0");
    owner.reflowRunning = false;
  }
}

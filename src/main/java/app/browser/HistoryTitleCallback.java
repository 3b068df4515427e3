package app.browser;

import android.webkit.ValueCallback;

import c4.zk2;

public final class HistoryTitleCallback implements ValueCallback<String> {
  public final BrowserTab owner;

  public HistoryTitleCallback(final BrowserTab owner) {
    this.owner = owner;
  }

  @Override
  public void onReceiveValue(final String value) {
    BrowserTab owner = this.owner;
    zk2.m(owner, "this$0");
    owner.reflowRunning = false;
  }
}

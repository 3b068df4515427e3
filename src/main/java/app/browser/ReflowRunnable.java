/*
 * Runs on the tab's view after the 100 ms delay set in onScaleChanged, with the scale captured
 * when it was posted.
 */
package app.browser;

import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reflows the page at a new scale by setting the body width to the viewport width.
 */
public final class ReflowRunnable implements Runnable {
    public final BrowserTab owner;
    public final float scale;
    public final WebView view;

    public ReflowRunnable(final BrowserTab owner, final float scale, final WebView view) {
        this.owner = owner;
        this.scale = scale;
        this.view = view;
    }

    @Override
    public void run() {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        // The scale is recorded before the script runs, and ReflowDoneCallback clears
        // reflowRunning when the result arrives.
        owner.currentScale = scale;
        owner.reflowScriptProvider.provide();

        // The first body element's inline width is set in CSS pixels to the current viewport
        // width, so text wraps to the visible area at the new zoom; the script's result is ignored
        // by the callback.
        final String script =  "(function () {\r\n"  +
                "    'use strict';\r\n" +
                "    \r\n" +
                "    document.getElementsByTagName('body')[0].style.width = window.innerWidth + 'px" +
                "';\r\n" +
                "}());";
        view.evaluateJavascript(script,new ReflowDoneCallback(owner));
    }


}

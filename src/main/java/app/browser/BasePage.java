/*
 * Gives browser-made pages their load order: the HTML is produced on the disk executor, then
 * handed to the WebView from the foreground executor, where WebView calls belong.
 */
package app.browser;

import android.webkit.WebView;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

/**
 * A page the browser makes itself: built by its factory on the disk scheduler, then loaded into
 * the WebView on the foreground one.
 */
public abstract class BasePage implements PageStateHandler {
	private final Supplier<String> factory;
	private final Executor diskScheduler;
	private final Executor foregroundScheduler;

	protected BasePage(final Supplier<String> factory, final Executor diskScheduler, final Executor foregroundScheduler) {
		this.factory = factory;
		this.diskScheduler = diskScheduler;
		this.foregroundScheduler = foregroundScheduler;
	}

	@Override
	public void restoreState(final WebView webView, final Map<String, String> headers) {
		diskScheduler.execute(() -> {
			final String html = factory.get();
			// The page's own getUrl serves as base URL, so relative links resolve against it; the
			// headers argument is not used.
			foregroundScheduler.execute(() -> webView.loadDataWithBaseURL(getUrl(), html, "text/html", "UTF-8", null));
		});
	}
}

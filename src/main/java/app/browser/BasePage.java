package app.browser;

import android.webkit.WebView;

import java.util.Map;
import java.util.function.Supplier;

import a8.m_2;

/**
 * A page the browser makes itself: built by its factory on the disk scheduler, then loaded into
 * the WebView on the foreground one.
 */
public abstract class BasePage implements PageStateHandler {
	private final Supplier<String> factory;
	private final m_2 diskScheduler;
	private final m_2 foregroundScheduler;

	protected BasePage(final Supplier<String> factory, final m_2 diskScheduler, final m_2 foregroundScheduler) {
		this.factory = factory;
		this.diskScheduler = diskScheduler;
		this.foregroundScheduler = foregroundScheduler;
	}

	@Override
	public void restoreState(final WebView webView, final Map<String, String> headers) {
		diskScheduler.execute(() -> {
			final String html = factory.get();
			foregroundScheduler.execute(() -> webView.loadDataWithBaseURL(getUrl(), html, "text/html", "UTF-8", null));
		});
	}
}

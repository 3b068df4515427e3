package app.browser;

import kotlin.jvm.internal.Intrinsics;

import a8.m_2;
import x6.DownloadPageFactory;

public final class DownloadsPage extends BasePage {

    @Override
    public String getUrl() {
        return "styx://downloads";
    }

	public DownloadsPage(final DownloadPageFactory downloadPageFactory,
	  final m_2 diskScheduler, final m_2 foregroundScheduler) {
      super(downloadPageFactory, diskScheduler, foregroundScheduler);
      Intrinsics.checkNotNullParameter(downloadPageFactory, "downloadPageFactory");
      Intrinsics.checkNotNullParameter(diskScheduler, "diskScheduler");
      Intrinsics.checkNotNullParameter(foregroundScheduler, "foregroundScheduler");
	}
}

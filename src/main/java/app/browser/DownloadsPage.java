package app.browser;

import c4.zk2;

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
      zk2.m(downloadPageFactory, "downloadPageFactory");
      zk2.m(diskScheduler, "diskScheduler");
      zk2.m(foregroundScheduler, "foregroundScheduler");
	}
}

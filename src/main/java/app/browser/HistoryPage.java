package app.browser;

import c4.zk2;

import a8.m_2;
import y6.HistoryPageFactory;

public final class HistoryPage extends BasePage {

    @Override
    public String getUrl() {
        return "styx://history";
    }

	public HistoryPage(final HistoryPageFactory historyPageFactory, final m_2 diskScheduler,
	  final m_2 foregroundScheduler) {
		super(historyPageFactory, diskScheduler, foregroundScheduler);

      zk2.m(historyPageFactory, "historyPageFactory");
      zk2.m(diskScheduler, "diskScheduler");
      zk2.m(foregroundScheduler, "foregroundScheduler");
	}



}

package app.browser;

import kotlin.jvm.internal.Intrinsics;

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

      Intrinsics.checkNotNullParameter(historyPageFactory, "historyPageFactory");
      Intrinsics.checkNotNullParameter(diskScheduler, "diskScheduler");
      Intrinsics.checkNotNullParameter(foregroundScheduler, "foregroundScheduler");
	}



}

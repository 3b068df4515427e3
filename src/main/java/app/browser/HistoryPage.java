/*
 * History page built from its factory plus a disk executor and a foreground executor, all passed
 * to BasePage; its address is a fixed internal URL.
 */
package app.browser;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import y6.HistoryPageFactory;

public final class HistoryPage extends BasePage {

    @Override
    public String getUrl() {
        return "styx://history";
    }

	public HistoryPage(final HistoryPageFactory historyPageFactory, final Executor diskScheduler,
	  final Executor foregroundScheduler) {
		super(historyPageFactory, diskScheduler, foregroundScheduler);

      // These null checks run only after super has already received the arguments.
      Intrinsics.checkNotNullParameter(historyPageFactory, "historyPageFactory");
      Intrinsics.checkNotNullParameter(diskScheduler, "diskScheduler");
      Intrinsics.checkNotNullParameter(foregroundScheduler, "foregroundScheduler");
	}



}

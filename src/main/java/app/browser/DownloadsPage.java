/*
 * Downloads page built from its factory plus a disk executor and a foreground executor, all passed
 * to BasePage; its address is a fixed internal URL.
 */
package app.browser;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import x6.DownloadPageFactory;

public final class DownloadsPage extends BasePage {

    @Override
    public String getUrl() {
        return "styx://downloads";
    }

	public DownloadsPage(final DownloadPageFactory downloadPageFactory,
	  final Executor diskScheduler, final Executor foregroundScheduler) {
      super(downloadPageFactory, diskScheduler, foregroundScheduler);
      // These null checks run only after super has already received the arguments.
      Intrinsics.checkNotNullParameter(downloadPageFactory, "downloadPageFactory");
      Intrinsics.checkNotNullParameter(diskScheduler, "diskScheduler");
      Intrinsics.checkNotNullParameter(foregroundScheduler, "foregroundScheduler");
	}
}

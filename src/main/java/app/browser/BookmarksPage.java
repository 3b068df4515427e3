/*
 * Bookmarks page built from its factory plus a disk executor and a foreground executor, all passed
 * to BasePage; its address is a fixed internal URL.
 */
package app.browser;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import w6.BookmarkPageFactory;

public final class BookmarksPage extends BasePage {
	public BookmarksPage(final BookmarkPageFactory bookmarkPageFactory,
	  final Executor diskScheduler, final Executor foregroundScheduler) {
      super(bookmarkPageFactory, diskScheduler, foregroundScheduler);
      // These null checks run only after super has already received the arguments.
      Intrinsics.checkNotNullParameter(bookmarkPageFactory, "bookmarkPageFactory");
      Intrinsics.checkNotNullParameter(diskScheduler, "diskScheduler");
      Intrinsics.checkNotNullParameter(foregroundScheduler, "foregroundScheduler");
	}

    @Override
    public String getUrl() {
        return "styx://bookmarks";
    }
}

package app.browser;

import kotlin.jvm.internal.Intrinsics;

import a8.m_2;
import w6.BookmarkPageFactory;

public final class BookmarksPage extends BasePage {
	public BookmarksPage(final BookmarkPageFactory bookmarkPageFactory,
	  final m_2 diskScheduler, final m_2 foregroundScheduler) {
      super(bookmarkPageFactory, diskScheduler, foregroundScheduler);
      Intrinsics.checkNotNullParameter(bookmarkPageFactory, "bookmarkPageFactory");
      Intrinsics.checkNotNullParameter(diskScheduler, "diskScheduler");
      Intrinsics.checkNotNullParameter(foregroundScheduler, "foregroundScheduler");
	}

    @Override
    public String getUrl() {
        return "styx://bookmarks";
    }
}

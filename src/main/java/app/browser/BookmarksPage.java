package app.browser;

import c4.zk2;

import a8.m_2;
import w6.BookmarkPageFactory;

public final class BookmarksPage extends BasePage {
	public BookmarksPage(final BookmarkPageFactory bookmarkPageFactory,
	  final m_2 diskScheduler, final m_2 foregroundScheduler) {
      super(bookmarkPageFactory, diskScheduler, foregroundScheduler);
      zk2.m(bookmarkPageFactory, "bookmarkPageFactory");
      zk2.m(diskScheduler, "diskScheduler");
      zk2.m(foregroundScheduler, "foregroundScheduler");
	}

    @Override
    public String getUrl() {
        return "styx://bookmarks";
    }
}

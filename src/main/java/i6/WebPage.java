/*
 * Lets callers check whether a page is ready, read its address, reload it and queue script-dialog
 * actions.
 */
package i6;

import e6.ScriptDialogAction;

public interface WebPage {
  boolean isReady();

  /** Runs the action now when the page is ready, else once the page next finishes. */
  void runAction(ScriptDialogAction action);

  String getUrl();

  void reload();
}

/*
 * Keeps browser settings in the private "settings" SharedPreferences file, which every getter,
 * setter and StringPref reaches through the shared prefs field. The JavaScript list and policy are
 * read and written directly by key. StringPref writes a string under whatever property name its
 * caller passes.
 */
package g7;

import android.content.Context;
import android.content.SharedPreferences;

import a6.ScriptPolicy;

public final class AppSettings {
  /** Names of the delegated properties; 83 to 86 are webPrefOne to webPrefFour. */
  public static final String[] delegatedProperties = new String[87];

  static {
    delegatedProperties[83] = "webPrefOne";
    delegatedProperties[84] = "webPrefTwo";
    delegatedProperties[85] = "webPrefThree";
    delegatedProperties[86] = "webPrefFour";
  }

  public final SharedPreferences prefs;
  public final StringPref webPrefOne = new StringPref();
  public final StringPref webPrefTwo = new StringPref();
  public final StringPref webPrefThree = new StringPref();
  public final StringPref webPrefFour = new StringPref();

  public AppSettings(final Context context) {
    prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
  }

  public String getJavaScriptList() {
    return prefs.getString("javaScriptList", "");
  }

  public void setJavaScriptList(final String list) {
    prefs.edit().putString("javaScriptList", list).apply();
  }

  public ScriptPolicy getJavaScriptPolicy() {
    // An unset policy falls back to BLACKLIST. A stored name that matches no ScriptPolicy constant
    // makes valueOf throw.
    return ScriptPolicy.valueOf(prefs.getString("javaScriptPolicy", ScriptPolicy.BLACKLIST.name()));
  }

  /** Stores a string under the name of its property. */
  public static final class StringPref {
    public void setValue(final AppSettings settings, final String property, final String value) {
      // apply() updates the in-memory values at once and writes to disk in the background.
      settings.prefs.edit().putString(property, value).apply();
    }
  }
}

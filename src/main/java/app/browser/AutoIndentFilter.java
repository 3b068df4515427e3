/*
 * Appends indentation to a newline typed into a CodeView. It copies the leading whitespace of the
 * current line and adds one tab when the text before the cursor ends in an opening construct. Any
 * other edit passes through unchanged.
 */
package app.browser;

import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.kayan.egy.intbrolite.view.CodeView;

// This filter ensures that when user presses return key, the
// cursor is placed at the correct position by auto-adding number of spaces
// before the cursor
public final class AutoIndentFilter implements InputFilter {
  public final CodeView codeView;

  public AutoIndentFilter(final CodeView codeView) {
    this.codeView = codeView;
  }

  @Override
  public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
      Intrinsics.checkNotNullParameter(codeView, "this$0");
      Intrinsics.checkNotNullParameter(source, "source");
      Intrinsics.checkNotNullParameter(dest, "dest");
      // Only single-character inserts with text after the cursor are handled. Pastes, and typing
      // at the very end of the document, return source as is.
      if (codeView.featuresEnabled && end - start == 1 && start < source.length() && dstart < dest.length()) {
         if (source.charAt(start) != '\n') return source;
            Log.d("CodeView", "autoIndent: Auto Indent");
            int indent = 0;
            boolean found = false;
              // Detect block level
              int i = dstart - 1;
              // Scans backwards to the previous line break, leaving i on it or at -1 on the first
              // line. The last non-blank char counts -1 if it is in indentingChars, each '('
              // counts -1 and each ')' counts +1.
              while (i > -1) {
                     char c = dest.charAt(i);
                     if (c == '\n') break;
                     if (c == ' ' || c == '\t') {
                        // ignore white space
                        i--;
                     }
                     else {
                        if (!found) {
                           found = true;
                           if (codeView.indentingChars.contains(c))
                              indent--;
                        }
                        if (c == '(')
                           indent--;
                        else if (c == ')') indent++;
                        i--;
                     }
              }
            String text = "";
            if (i > -1) {
               final char cc = dest.charAt(dstart); // keep the
               // current
               // line indenting
               int j = i + 1;
               if (i + 1 < dend) {
                  while (true) {
                    if (j >= dend) {
                      break;
                    }

                     char c2 = dest.charAt(j);
                     // When the cursor sits before other text on the line, a "//" right after the
                     // leading blanks is copied too, so the new line keeps the comment marker.
                     if (cc != '\n' && c2 == '/' && j + 1 < dend && dest.charAt(j + 1) == c2) {
                        j += 2;
                        break;
                     }
                     if (c2 != ' ' && c2 != '\t') break;
                     ++j;
                  }
               }
               final CharSequence whiteSpace = dest.subSequence(i + 1, j);
              text = text + whiteSpace;
            }
            // Example: on a later line "  call(x" with 'x' not in indentingChars, indent is -1, so
            // Enter yields a newline, two spaces and a tab.
            if (indent < 0)
               text = text + '\t';
            return source + text;
      } else {
         return source;
      }
  }
}

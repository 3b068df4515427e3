/*
 * Binds the open dialog's views: the Go button gets an action listener, and the script editor is
 * given two colour patterns.
 */
package e6

import android.graphics.Color
import android.view.View
import android.widget.EditText
import app.browser.BrowserTab
import app.listeners.ActionClickListener
import com.kayan.egy.intbrolite.R
import com.kayan.egy.intbrolite.view.CodeView
import java.util.regex.Pattern

/** The open dialog's content: the address entry, the script editor and the Go button. */
class BrowserFragment(view: View) {
    private val entry: EditText = view.findViewById(R.id.entry)
    val extraView: CodeView = view.findViewById(R.id.extra)

    /** The tab the dialog was opened for. */
    lateinit var webView: BrowserTab

    init {
        view.findViewById<View>(R.id.go).setOnClickListener(ActionClickListener(this, 1))
        extraView.syntaxPatterns[Pattern.compile("\\b(var|let|const|function|return|if|else|for|while|new)\\b")] = Color.BLUE
        // Strings stop at a newline, so an unclosed quote colours only its own line, and a keyword
        // inside a string gets both spans.
        extraView.syntaxPatterns[Pattern.compile("\"[^\"\\n]*\"|'[^'\\n]*'")] = Color.rgb(0, 128, 0)
    }

    fun getEntry() = entry
}

/*
 * Builds a code editor. An AutoIndentFilter and a CodeViewTextWatcher are attached at
 * construction, and updateRunnable recolours the whole text from syntaxPatterns.
 */
package com.kayan.egy.intbrolite.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.EditText
import app.browser.AutoIndentFilter
import app.browser.CodeViewTextWatcher
import java.util.regex.Pattern

/** A code editor: indents new lines and colours its text by its syntax patterns. */
class CodeView(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {
    @JvmField var featuresEnabled = true
    @JvmField var indentingChars = listOf('{', '[')
    @JvmField val updateHandler = Handler(Looper.getMainLooper())
    @JvmField var updateDelay = 500L
    val syntaxPatterns = LinkedHashMap<Pattern, Int>()

    @JvmField val updateRunnable = Runnable {
        val text = text
        // Every colour span is removed first, so text that no longer matches loses its colour;
        // patterns are then applied in insertion order, one span per match.
        for (span in text.getSpans(0, text.length, ForegroundColorSpan::class.java)) text.removeSpan(span)
        for ((pattern, color) in syntaxPatterns) {
            val matcher = pattern.matcher(text)
            while (matcher.find()) {
                text.setSpan(ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    init {
        // Assigning filters replaces any set earlier, including ones from layout attributes such
        // as maxLength.
        filters = arrayOf(AutoIndentFilter(this))
        addTextChangedListener(CodeViewTextWatcher(this))
    }

    fun getSyntaxPatternsSize() = syntaxPatterns.size
}

/*
 * Keeps three SQLite tables with the same two columns: history gets one row per finished web page,
 * and listPage renders any table as HTML for the browser's own pages.
 */
package com.kayan.egy.intbrolite.browser

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.text.TextUtils

/** The bookmarks, downloads and history stores, each a table of url and title. */
class BrowserDatabase(context: Context) : SQLiteOpenHelper(context, "browser.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        // With no declared key, each row gets SQLite's implicit rowid, which listPage sorts on.
        for (table in arrayOf("bookmarks", "downloads", "history")) db.execSQL("CREATE TABLE $table (url TEXT, title TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun addHistory(url: String, title: String?) {
        val values = ContentValues()
        values.put("url", url)
        values.put("title", title)
        // Every visit inserts a row, so revisiting a page adds a duplicate; a null title is stored
        // as NULL.
        writableDatabase.insert("history", null, values)
    }

    /** An HTML page that links each entry of the table, newest first. */
    fun listPage(table: String, heading: String) = buildString {
        append("<html><body><h1>").append(heading).append("</h1>")
        // use closes the cursor even if building the page throws.
        readableDatabase.query(table, arrayOf("url", "title"), null, null, null, null, "rowid DESC").use {
            while (it.moveToNext()) {
                val url = TextUtils.htmlEncode(it.getString(0))
                append("<a href=\"").append(url).append("\">").append(TextUtils.htmlEncode(it.getString(1) ?: url)).append("</a><br>")
            }
        }
        append("</body></html>")
    }
}

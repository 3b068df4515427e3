/*
 * Walks the loader's enabled rules and opens each one's filter file under loader.directory. When a
 * file's header checks out, it hands the scope a rule-loading coroutine through yieldAll, which is
 * built but not started. AdBlockPrefs picks RuleLoadTask or RuleLoadFallbackTask for each file.
 * Missing, unopenable or unreadable files are skipped.
 */
package app.adblock.loader

import ba.CoroutineScopeHolder
import ba.DeferredResult
import g9.AbpRuleReader
import g9.RuleLoadFallbackTask
import g9.RuleLoadTask
import w5.AdBlockPrefs
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

suspend fun loadAll(coroutineScope: CoroutineScopeHolder, loader: AbpLoader, dir: String) {
    for (rule in loader.rules) {
        if (!rule.enabled) continue
        // dir is joined to the file name as plain text, so it must end with its own separator: dir
        // "lists/" and fileName "a.txt" give loader.directory/lists/a.txt.
        val file = File(loader.directory, dir + rule.fileName)
        if (!file.exists()) continue

        val stream: BufferedInputStream = try {
            BufferedInputStream(FileInputStream(file), 8192)
        } catch (e: IOException) {
            continue
        }

        try {
            stream.use {
                val reader = AbpRuleReader(stream)
                // A failed header only ends this file's use block, and use still closes the
                // stream.
                if (!reader.checkHeader()) return@use
                if (AdBlockPrefs.instance.matches(dir)) {
                    coroutineScope.yieldAll(
                        DeferredResult().apply {
                            // The DeferredResult acts as both receiver and completion of the
                            // created coroutine, which stays unstarted in nextStep.
                            nextStep = RuleLoadTask(reader, null).createCoroutineUnintercepted(
                                this,
                                this
                            )
                        }
                    )
                } else {
                    coroutineScope.yieldAll(
                        DeferredResult().apply {
                            nextStep = RuleLoadFallbackTask(reader, null).createCoroutineUnintercepted(
                                this,
                                this
                            )
                        }
                    )
                }
            }
        } catch (e: IOException) {
            // an unreadable filter file is skipped
        }
    }
}

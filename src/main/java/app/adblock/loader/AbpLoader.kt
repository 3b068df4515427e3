/*
 * Runs the list-loading task as a coroutine and drains the rules it yields into a list, on the
 * caller's thread and without a dispatcher.
 */
package app.adblock.loader

import ba.CoroutineScopeHolder
import ba.DeferredResult
import java.io.File
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

/** Loads the ABP filter lists named by rules from directory. */
class AbpLoader(val directory: File, val rules: List<Entry>) {
    class Entry(val fileName: String, val enabled: Boolean = true)

    /** The rules of the lists under dir, in their order. */
    fun load(dir: String): List<String> {
        val result = DeferredResult()
        val block: suspend CoroutineScopeHolder.() -> Unit = { loadAll(this, this@AbpLoader, dir) }
        /**
         * The coroutine is created but not started; the first hasNext call resumes it, and the
         * same object receives each yielded rule and the final completion.
         */
        result.nextStep = block.createCoroutineUnintercepted(result, result)
        return result.asSequence().toList()
    }
}

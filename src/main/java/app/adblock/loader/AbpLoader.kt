package app.adblock.loader

import ba.DeferredResult
import c4.CoroutineUtils
import java.io.File

/** Loads the ABP filter lists named by rules from directory. */
class AbpLoader(val directory: File, val rules: List<Entry>) {
    class Entry(val fileName: String, val enabled: Boolean = true)

    /** The rules of the lists under dir, in their order. */
    fun load(dir: String): List<String> {
        val result = DeferredResult()
        result.nextStep = CoroutineUtils.createCoroutine({ loadAll(this, this@AbpLoader, dir) }, result, result)
        return result.asSequence().toList()
    }
}

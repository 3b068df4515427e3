/*
 * Drains the reader and yields each rule unfiltered, stopping when readRule returns null at the
 * end of the stream.
 */
package g9

import ba.CoroutineScopeHolder
import kotlin.coroutines.Continuation

/** Yields every rule of the list. */
class RuleLoadTask(private val reader: AbpRuleReader, completion: Continuation<Unit>?) : suspend (CoroutineScopeHolder) -> Unit {
    override suspend fun invoke(scope: CoroutineScopeHolder) {
        while (true) scope.yield(reader.readRule() ?: return)
    }
}

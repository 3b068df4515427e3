/*
 * Drains the reader and yields each rule that contains neither "##" nor "#@#"; for example
 * "site.org##.ad" is dropped while "||ads.com^" is yielded.
 */
package g9

import ba.CoroutineScopeHolder
import kotlin.coroutines.Continuation

/** Yields the rules of the list that are not element-hiding rules. */
class RuleLoadFallbackTask(private val reader: AbpRuleReader, completion: Continuation<Unit>?) : suspend (CoroutineScopeHolder) -> Unit {
    override suspend fun invoke(scope: CoroutineScopeHolder) {
        while (true) {
            val rule = reader.readRule() ?: return
            if (!rule.contains("##") && !rule.contains("#@#")) scope.yield(rule)
        }
    }
}

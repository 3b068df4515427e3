/*
 * yieldAll suspends once per element, passing the values to yield in iterator order.
 */
package ba

/** The scope that rules are yielded to, one at a time. */
abstract class CoroutineScopeHolder {
    abstract suspend fun yield(value: String)

    suspend fun yieldAll(iterator: Iterator<String>) {
        for (value in iterator) yield(value)
    }
}

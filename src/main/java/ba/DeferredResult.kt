/*
 * Turns a suspending producer into a pull iterator on the caller's thread: hasNext resumes the
 * stored continuation, yield stores the value and the next continuation, and completion leaves
 * nextStep null.
 */
package ba

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The rules a task yields, as an iterator: each step resumes the task until it yields the next
 * rule or ends. It is the task's receiver and its completion.
 */
class DeferredResult : CoroutineScopeHolder(), Iterator<String>, Continuation<Unit> {
    var nextStep: Continuation<Unit>? = null
    private var next: String? = null

    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun hasNext(): Boolean {
        // The loop ends on a yielded value or on completion; a task yielding a then b is resumed
        // by three hasNext calls, the last finding nextStep null and returning false.
        while (next == null) {
            val step = nextStep ?: return false
            nextStep = null
            step.resume(Unit)
        }
        return true
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        val value = next!!
        next = null
        return value
    }

    override suspend fun yield(value: String) {
        next = value
        suspendCoroutine { nextStep = it }
    }

    override fun resumeWith(result: Result<Unit>) {
        // A failure in the task is rethrown here, inside resume, so it surfaces from the hasNext
        // or next call that resumed it.
        result.getOrThrow()
    }
}

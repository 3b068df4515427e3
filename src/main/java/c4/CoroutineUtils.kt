package c4

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

object CoroutineUtils {
    fun <R, T> createCoroutine(block: suspend R.() -> T, receiver: R, completion: Continuation<T>): Continuation<Unit> =
        block.createCoroutineUnintercepted(receiver, completion)
}

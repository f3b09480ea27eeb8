/*
 * Sets values on a CoroutineLiveData after switching to the main-immediate dispatcher, calling
 * clearSource first so each emit goes through it.
 */
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LiveDataScopeImpl<T>(
    var target: CoroutineLiveData<T>,
    context: CoroutineContext,
) : LiveDataScope<T> {

    override suspend fun emit(value: T) {
        withContext(scope) {
            target.clearSource()
            target.value = value
        }
    }


    val scope = context.plus(Dispatchers.Main.immediate)
}

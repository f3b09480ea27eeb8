/*
 * Turns a Flow into a LiveData block: every value the source emits is passed to the scope's emit,
 * which suspends until that value is set.
 */
package androidx.lifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowAsLiveData(val source: Flow<Any?>) {
    suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        source.collect(FlowAsLiveDataEmitter(scope))
    }

    class FlowAsLiveDataEmitter(val target: LiveDataScope<Any?>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            target.emit(value)
        }
    }
}

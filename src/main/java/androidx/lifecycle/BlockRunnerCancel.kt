/*
 * After the runner's timeout, cancels and clears its run job only if the LiveData still has no
 * active observers.
 */
package androidx.lifecycle

import kotlinx.coroutines.delay

internal class BlockRunnerCancel<T>(private val block: BlockRunner<T>) {
    suspend operator fun invoke() {
        delay(block.timeoutInMs)
        if (!block.liveData.hasActiveObservers()) {
            block.runJob?.cancel()
            block.runJob = null
        }
    }
}

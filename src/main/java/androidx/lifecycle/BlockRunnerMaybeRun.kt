/*
 * Runs the block in a LiveDataScopeImpl on this coroutine's context, then calls onDone once the
 * block returns.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

internal class BlockRunnerMaybeRun<T>(
    private val block: BlockRunner<T>,
    private val scope: CoroutineScope,
) {
    suspend fun run() {
        val blockScope = LiveDataScopeImpl(block.liveData, scope.coroutineContext)
        block.block(blockScope)
        block.onDone()
    }
}

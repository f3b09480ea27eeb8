/*
 * Runs a suspend block as long as the LiveData is observed. onActive cancels any pending
 * cancellation and launches the block only if it is not already running. onInactive schedules
 * BlockRunnerCancel, which stops the block after timeoutInMs if no observer has returned. Once the
 * runner's completion lambda nulls blockRunner, both callbacks do nothing.
 */
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CoroutineLiveData<T : Any?>(
    context: CoroutineContext,
    timeoutInMs: Long,
    block: suspend LiveDataScope<T>.() -> Unit,
) : MediatorLiveData<T>() {
    private var blockRunner: BlockRunner<T>?

    internal suspend fun clearSource() {}

    override fun onActive() {
        super.onActive()
        blockRunner?.let { runner ->
            runner.cancellationJob?.cancel()
            runner.cancellationJob = null
            if (runner.runJob == null) {
                runner.runJob = runner.scope.launch {
                    BlockRunnerMaybeRun(runner, this).run()
                }
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        blockRunner?.let { runner ->
            check(runner.cancellationJob == null) { "Cancel call cannot happen without a maybeRun" }
            runner.cancellationJob = runner.scope.launch(Dispatchers.Main.immediate) {
                BlockRunnerCancel(runner)()
            }
        }
    }

    init {
        // The block runs in a child SupervisorJob of the context's Job on Main.immediate.
        val supervisorJob = SupervisorJob(context[Job])
        blockRunner = BlockRunner(this, block, timeoutInMs,
            CoroutineScope(Dispatchers.Main.immediate.plus(context).plus(supervisorJob))
        ) { blockRunner = null }
    }
}

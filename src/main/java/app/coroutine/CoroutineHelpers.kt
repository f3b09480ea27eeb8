/*
 * Groups static helpers for collecting a flow while capturing its upstream error, a cancellable
 * delay, routing an exception to the context's handler, looking up the theme accent color, and
 * starting a coroutine block in the current thread. The class also implements v1_2<Long> by
 * returning the Long from j9_2.m.zza().i(). The companion holds mutable thread and dialog slots
 * plus two separate instances. catchFlow tells errors apart by comparing them with the exception
 * recorded in downstreamException and with the Job's cancellation exception.
 * startUndispatchedOrReturn turns a synchronous throw into a jb.s_2 value before passing it to
 * scope.I.
 */
package app.coroutine

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.dorretec.photonotes.voicenotes.checklist.R
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import r5.j9_2
import w5.v1_2
import w5.w1_2
import w5.x1_2

class CoroutineHelpers : pb.h_2, v1_2<Long> {

    override fun zza(): Long {
        val flag: w1_2<Long> = x1_2.b
        return j9_2.m.zza().i()
    }

    override fun I() {}

    override fun l0(): Int {
        return 0
    }

    companion object {
        @JvmField
        var thread: Thread? = null

        @JvmField
        var dialog: Dialog? = null

        @JvmField
        val instance = CoroutineHelpers()

        /**
         * A second, distinct object, so defaultInstance and instance are never the same reference.
         */
        @JvmField
        val defaultInstance = CoroutineHelpers()

        /**
         * Collects [flow] into [collector] and returns the exception thrown upstream, or null.
         * Exceptions thrown by the collector itself or caused by cancellation are rethrown.
         */
        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        suspend fun <T> catchFlow(flow: Flow<T>, collector: FlowCollector<T>): Throwable? {
            // receives the exception thrown downstream, if any
            val downstreamException = bb.n<Throwable>()
            try {
                // The collector is wrapped together with downstreamException, and the catch block
                // reads that holder's l to see what was recorded there.
                flow.collect(mb.f_2(collector, downstreamException))
            } catch (e: Throwable) {
                val fromDownstream = downstreamException.l
                // If the caught exception equals the one recorded in the holder, it skips the
                // return and reaches the rethrow below.
                if (fromDownstream == null || fromDownstream != e) {
                    val job = coroutineContext[Job]
                    // An exception is returned unless the Job is cancelled and the exception is
                    // that Job's cancellation exception. For example, an IOException thrown
                    // upstream while the job is active is returned, but the job's own
                    // CancellationException is rethrown.
                    if (job == null || !job.isCancelled || job.getCancellationException() != e) {
                        return e
                    }
                }
                throw e
            }
            return null
        }

        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        suspend fun delayMillis(timeMillis: Long) {
            // Zero or negative delays return at once without suspending, so they do no
            // cancellation check.
            if (timeMillis <= 0L) {
                return
            }
            return suspendCancellableCoroutine { continuation ->
                // Long.MAX_VALUE means waiting forever, so nothing is scheduled
                if (timeMillis < Long.MAX_VALUE) {
                    // The dispatcher is used when it implements Delay; otherwise jb.c0_2.a does
                    // the scheduling.
                    val delay = continuation.context[ContinuationInterceptor] as? Delay ?: jb.c0_2.a
                    delay.scheduleResumeAfterDelay(timeMillis, continuation)
                }
            }
        }

        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            try {
                val handler = context[CoroutineExceptionHandler]
                if (handler != null) {
                    // After a handler has run, jb.y.a is not called.
                    handler.handleException(context, exception)
                    return
                }
            } catch (handlerException: Throwable) {
                var reported = exception
                // If the handler rethrew the same object, it is reported unchanged; otherwise the
                // handler's failure is wrapped, with the original attached as suppressed, so
                // neither is lost.
                if (exception !== handlerException) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", handlerException)
                    wrapped.addSuppressed(exception)
                    reported = wrapped
                }
                jb.y.a(context, reported)
                return
            }
            // With no handler in the context, the original exception goes straight to jb.y.a.
            jb.y.a(context, exception)
        }

        @JvmStatic
        fun getAccentColor(context: Context): Int {
            val value = TypedValue()
            // With resolveRefs set to true, a reference to a color resource is followed, so
            // value.data holds the final color int; themes without colorAccent fall back to the
            // app's colorAccent resource.
            return if (context.theme.resolveAttribute(android.R.attr.colorAccent, value, true)) {
                value.data
            } else {
                ContextCompat.getColor(context, R.color.colorAccent)
            }
        }

        /**
         * Runs [block] in the current thread and returns its result, or
         * [COROUTINE_SUSPENDED] if it or its children are still running.
         */
        @JvmStatic
        fun <T, R> startUndispatchedOrReturn(scope: ob.o_2<T>, receiver: R, block: suspend R.() -> T): Any? {
            val result: Any? = try {
                // A synchronous throw is wrapped in jb.s_2, so it reaches scope.I the same way a
                // normal result does.
                block.startCoroutineUninterceptedOrReturn(receiver, scope)
            } catch (e: Throwable) {
                jb.s_2(e)
            }
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            val state = scope.I(result)
            // This state means the scope is still waiting, for example on children, so the caller
            // is told it suspended.
            if (state === c9.s_2.p) {
                return COROUTINE_SUSPENDED
            }
            if (state is jb.s_2) {
                throw state.a
            }
            // Any other state is passed through c9.s_2.a, and that result is the return value.
            return c9.s_2.a(state)
        }
    }
}

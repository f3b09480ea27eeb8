/*
 * Wraps a two-argument block as a resumable step machine that also holds a receiver, and hands the
 * parent continuation and context to ContinuationBase. invokeSuspend runs the block once with the
 * receiver and this object as arguments, returns the resumed result on the second call, and throws
 * on any later call.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

import continuations.Continuation;
import continuations.CoroutineContext;

import errors.Exceptions;

import suspending.ContinuationBase;

public final class ReceiverCoroutine extends ContinuationBase {
    public final Function2 block;
    public final Object receiver;
    public int label;

    public ReceiverCoroutine(
            Continuation uCont,
            CoroutineContext ctx,
            Function2 block,
            Object receiver
    ) {
        super(uCont, ctx);
        this.block = block;
        this.receiver = receiver;
    }

    // label 0 starts the block, label 1 receives its result once resumed.
    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.label;
        if (i == 0) {
            this.label = 1;
            Exceptions.throwOnFailure(result);
            Function2 two = block;
            // This object is the block's second argument so the block can resume it; whatever the
            // block returns is passed back unchanged.
            return (Object) two.invoke(receiver, this);
        }
        if (i == 1) {
            // Moving to label 2 sends any later call to the IllegalStateException.
            this.label = 2;
            Exceptions.throwOnFailure(result);
            return result;
        }
        throw new IllegalStateException("This coroutine had already completed".toString());
    }
}

/*
 * Same two-step machine as ReceiverCoroutine, but built on RestrictedContinuationBase, which
 * receives only the parent continuation and no context. invokeSuspend calls the block with the
 * receiver and this object first, then returns the resumed result.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

import continuations.Continuation;

import errors.Exceptions;

import suspending.RestrictedContinuationBase;

public final class SingleArgCoroutine extends RestrictedContinuationBase {
    public final Function2 block;
    public final Object receiver;
    public int label;

    public SingleArgCoroutine(
            Continuation uCont,
            Function2 block,
            Object receiver
    ) {
        super(uCont);
        this.block = block;
        this.receiver = receiver;
    }

    // label 0 starts the block, label 1 receives its result once resumed.
    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.label;
        if (i == 0) {
            this.label = 1;
            // The incoming result goes through Exceptions.throwOnFailure before either step
            // continues.
            Exceptions.throwOnFailure(result);
            Function2 two = block;
            return (Object) two.invoke(receiver, this);
        }
        if (i == 1) {
            // Label 2 makes a third call reach the IllegalStateException.
            this.label = 2;
            Exceptions.throwOnFailure(result);
            return result;
        }
        throw new IllegalStateException("This coroutine had already completed".toString());
    }
}

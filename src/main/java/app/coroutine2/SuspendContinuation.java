/*
 * Holds the resume state for MessageNotifier.receiveMessage. On resume it records the incoming
 * result and calls receiveMessage again, passing itself, so that method can carry on from the
 * state stored here.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Continuation state of MessageNotifier's suspending receive.
public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MessageNotifier notifier;
    public String savedText;
    public MessageNotifier savedNotifier;
    public Object savedValue;
    public Object savedItem;
    public Object savedExtra;

    public SuspendContinuation(MessageNotifier messageNotifier, Continuation<? super SuspendContinuation> continuation) {
        super((Continuation) continuation);
        this.notifier = messageNotifier;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets only the sign bit, so the low bits of label are kept intact across the resume.
        this.label |= Integer.MIN_VALUE;
        return MessageNotifier.receiveMessage(this.notifier, null, null, 0L, 0, this);
    }
}

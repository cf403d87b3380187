/*
 * Writes a fixed long into a preference when run as a two-argument suspend block. The value is
 * captured at construction in $connectingVersion. create copies that value and the same preference
 * into a fresh instance and discards the EmptyBean argument, so every run stores the same number
 * whatever response arrived.
 */
package app.background.tasks;

import com.norrira.lite.app_base.api.EmptyBean;

import app.callback2.PrefsStore;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DelayedLongEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrefsStore.Preference<Long> callback;
    public final long $connectingVersion;

    public DelayedLongEmitter(PrefsStore.Preference<Long> callback, long delayMillis, Continuation<? super DelayedLongEmitter> continuation) {
        super(2, (Continuation) continuation);
        this.callback = callback;
        this.$connectingVersion = delayMillis;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // The first argument is cast to EmptyBean, so any other non-null type throws
        // ClassCastException before anything is stored.
        return ((DelayedLongEmitter) (Object) create((EmptyBean) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedLongEmitter(this.callback, this.$connectingVersion, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // The value is boxed because the preference holds Long objects.
        this.callback.setValue(new Long(this.$connectingVersion));
        return Unit.INSTANCE;
    }
}

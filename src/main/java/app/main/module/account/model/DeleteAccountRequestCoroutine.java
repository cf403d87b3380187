/*
 * Wraps one account-deletion request as a one-argument suspend lambda. invoke builds a fresh copy
 * through create and runs invokeSuspend, which calls AccountApi.deleteAccount with the model's
 * user id and token, a decoded string, the stored request parameter and the strings "2" and "174",
 * passing itself as the continuation. The label field carries the step across a suspension, and
 * the API's result becomes the lambda's result.
 */
package app.main.module.account.model;

import com.norrira.lite.account.export.AccountModule;

import app.main.module.Strings;
import app.main.module.account.api.service.AccountApi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import shared.ktx.CommonKt;

public final class DeleteAccountRequestCoroutine extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Step of the state machine: 0 before the API call, 1 once the call has been issued.
     */
    public int label;
    public final DeleteAccountModel request;
    public final String requestParam;

    public DeleteAccountRequestCoroutine(DeleteAccountModel model, String str, Continuation completion) {
        super(1, completion);
        this.request = model;
        this.requestParam = str;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@NotNull Continuation<?> completion) {
        Intrinsics.checkParameterIsNotNull(completion, Strings.decode(""));
        // Each run gets its own instance, so a label left at 1 by an earlier run never skips the
        // call.
        return (Continuation<Unit>) (Continuation) new DeleteAccountRequestCoroutine(this.request, this.requestParam, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((DeleteAccountRequestCoroutine) (Continuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            CommonKt.throwOnFailure(obj);
            if (AccountModule.INSTANCE == null) {
                // throw null raises a NullPointerException when the module singleton is absent.
                throw null;
            }
            AccountApi access$getAccountApi$p = AccountModule.accountApi;
            String str2 = this.request.userId;
            String str3 = this.request.token;
            String decoded = Strings.decode("");
            String str4 = this.requestParam;
            String valueOf = String.valueOf(2);
            String valueOf2 = String.valueOf(174);
            // Set before the call so that a resumption enters the label 1 branch and returns the
            // delivered result.
            this.label = 1;
            obj = access$getAccountApi$p.deleteAccount(str2, str3, decoded, str4, valueOf, valueOf2, this);
            if (obj == suspended) {
                return suspended;
            }
        } else if (i != 1) {
            // Any label other than 0 or 1 is an invalid state.
            throw new IllegalStateException(Strings.decode(""));
        } else {
            CommonKt.throwOnFailure(obj);
        }
        return obj;
    }
}

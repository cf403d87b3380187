/*
 * Wraps one chat repository fetch as a resumable one-argument suspend function. invoke and create
 * copy offset, limit and chatId into a fresh instance bound to the caller's continuation.
 * invokeSuspend then runs in two steps tracked by label: step 0 asks the repository for the page
 * and returns either its value or the suspended marker, and step 1 runs when the repository
 * resumes this object, rethrowing any failure before handing the value back.
 */
package app.chat.fetch;

import com.norrira.lite.chat.ChatModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.main.common.Strings;
import app.main.common.data.chat.repository.ChatRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

public final class FetchChatJob extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Resume point: 0 before the repository is called and 1 after; any other value makes
     * invokeSuspend throw.
     */
    public int label;
    public final int offset;
    public final int limit;
    public final long chatId;

    @Override
    public final Object invoke(Object obj) {
        Continuation completion = (Continuation) obj;
        return new FetchChatJob(this.offset, this.limit, this.chatId, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state == 1) {
                // resumed with the repository's result
                ResultKt.throwOnFailure(result);
            } else {
                throw new IllegalStateException(Strings.resolve(""));
            }
        } else {
            ResultKt.throwOnFailure(result);
            ChatRepository repository = ChatModule.Companion.getChatRepository();
            int offset = this.offset;
            int limit = this.limit;
            long chatId = this.chatId;
            // Set before the call so that, if fetchChat suspends and later resumes this object,
            // invokeSuspend takes the state 1 branch instead of calling the repository a second
            // time.
            this.label = 1;
            result = repository.fetchChat(offset, limit, chatId, this);
            // The marker means the value will arrive later through resumption, so it is passed up
            // unchanged to the caller.
            if (result == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        return result;
    }

    public FetchChatJob(int offset, int limit, long chatId, Continuation completion) {
        super(1, completion);
        this.offset = offset;
        this.limit = limit;
        this.chatId = chatId;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FetchChatJob(this.offset, this.limit, this.chatId, completion);
    }
}

/*
 * Holds the suspended state of a loadFriends call on NewFriendsDao so that the call can be
 * resumed. invokeSuspend stores the resumed value and re-enters loadFriends with this object as
 * its continuation.
 */
package app.billing;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MainSuspendState extends ContinuationImpl {
    public ArrayList resultList;
    public boolean hasResult;
    public int labelState;
    public Object result;
    public final NewFriendsDao repository;

   public MainSuspendState(NewFriendsDao repository, Continuation<? super MainSuspendState> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // set the high bit so the resumed call is recognised
        this.labelState = Integer.MIN_VALUE | this.labelState;
        // Passing this object back lets loadFriends read labelState and result and continue where
        // it suspended.
        return this.repository.loadFriends(null, this, false);
    }

}

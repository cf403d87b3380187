package app.billing;

import java.util.ArrayList;

import o0O00OOO.OooO0o_2;

import continuations.OooO0OO_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps a suspended loadFriends call's state between resumptions.
 */
public final class MainSuspendState extends OooO0OO_2 {
    public ArrayList resultList;
    public boolean hasResult;
    public int labelState;
    public Object result;
    public final NewFriendsDao repository;

   public MainSuspendState(NewFriendsDao repository, OooO0o_2<? super MainSuspendState> continuation) {
        super((OooO0o_2) continuation);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // The resumed value is stored before loadFriends is re-entered with this object.
        this.result = obj;
        // set the high bit so the resumed call is recognised
        this.labelState = Integer.MIN_VALUE | this.labelState;
        // Passing this object lets loadFriends continue from labelState.
        return this.repository.loadFriends(null, this, false);
    }

}

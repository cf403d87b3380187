package app.db.query;

import java.util.concurrent.Callable;

/**
 * BindTwoStringsCallable — binds two String args (null-safe) to the shared
 * statement, executes it inside a transaction and returns Unit.
 */
public class BindTwoStringsCallable implements Callable {

    /** Source DAO impl. */
    public final Database owner;

    /** First bound String arg. */
    public final String argFirst;

    /** Second bound String arg. */
    public final String argSecond;

    /**
     * Construct with the DAO + two String args.
     */
    public BindTwoStringsCallable(Database owner, String argFirst, String argSecond) {
        this.owner = owner;
        this.argFirst = argFirst;
        this.argSecond = argSecond;
    }

    /**
     * call() — bind both args, execute in a transaction, return Unit.
     */
    @Override
    public Object call() throws Exception {
        o00O00Oo.OooOo0.OooO00o.OooOOOo.OooOO0 statement = this.owner.twoStringStatement.OooO00o();
        String string = this.argFirst;
        if (string == null) {
            statement.OooO0o0.bindNull(1);
        } else {
            statement.OooO0o0.bindString(1, string);
        }
        if (this.argSecond == null) {
            statement.OooO0o0.bindNull(2);
        } else {
            statement.OooO0o0.bindString(2, this.argSecond);
        }
        this.owner.db.OooO0OO();
        try {
            statement.OooO0OO();
            this.owner.db.OooO();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.owner.db.OooO0o0();
            // Release the shared statement if it is the one in use.
            o00O00Oo.OooOOoo.o0000O0O sharedStatement = this.owner.twoStringStatement;
            if (statement == sharedStatement.OooO0OO) {
                sharedStatement.OooO00o.set(false);
            }
        }
    }
}

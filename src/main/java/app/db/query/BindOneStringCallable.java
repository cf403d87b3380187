package app.db.query;

import java.util.concurrent.Callable;

/**
 * BindOneStringCallable — callable variant with a single captured
 * String argument, bound null-safe to the shared statement and executed
 * inside a transaction.
 */
public class BindOneStringCallable implements Callable {

    /** Source DAO impl. */
    public final Database owner;

    /** The single bound String arg. */
    public final String arg;

    /**
     * Construct with the owner + captured arg.
     */
    public BindOneStringCallable(Database owner, String arg) {
        this.owner = owner;
        this.arg = arg;
    }

    /**
     * Executes the bound statement with the captured arg and returns Unit.
     */
    @Override
    public Object call() throws Exception {
        o00O00Oo.OooOo0.OooO00o.OooOOOo.OooOO0 statement = this.owner.oneStringStatement.OooO00o();
        String arg = this.arg;
        if (arg == null) {
            statement.OooO0o0.bindNull(1);
        } else {
            statement.OooO0o0.bindString(1, arg);
        }
        this.owner.db.OooO0OO();
        try {
            statement.OooO0OO();
            this.owner.db.OooO();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.owner.db.OooO0o0();
            // Release the shared statement if it is the one in use.
            o00O00Oo.OooOOoo.o0000O0O sharedStatement = this.owner.oneStringStatement;
            if (statement == sharedStatement.OooO0OO) {
                sharedStatement.OooO00o.set(false);
            }
        }
    }
}

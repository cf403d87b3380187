/*
 * Hands out compiled SQLite statements for one SQL string and caches a single statement that only
 * one caller holds at a time. The inUse flag guards that statement: acquire claims it and release
 * returns it. A caller who finds it taken gets a newly compiled statement that is not cached.
 */
package app.coroutine;

import androidx.annotation.RestrictTo;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public abstract class StatementHolder {
  public final RoomDatabase database;
  public volatile SupportSQLiteStatement cachedStatement;
  public final AtomicBoolean inUse = new AtomicBoolean(false);

  public StatementHolder(RoomDatabase database) {
    this.database = database;
  }

  // Subclasses give their SQL through either createSql or createQuery (Room's name).
  public String createSql() {
    return createQuery();
  }

  protected String createQuery() {
    return createSql();
  }

  public final SupportSQLiteStatement acquireStatement() {
    database.assertNotMainThread();

    SupportSQLiteStatement statement;
    // compareAndSet gives the cached statement to a single caller, who compiles the SQL on the
    // first claim and reuses it after that.
    if (inUse.compareAndSet(false, true)) {
      if (cachedStatement == null) {
        String sql = createSql();
        database.assertNotMainThread();
        // Compiling is refused when getSuspendingTransactionId holds a value but inTransaction is
        // false.
        if (!database.inTransaction() && database.getSuspendingTransactionId().get() != null) {
          throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
        statement = database.getOpenHelper().getWritableDatabase().compileStatement(sql);
        cachedStatement = statement;
      } else {
        statement = cachedStatement;
      }
    } else {
      // The contended path compiles a statement that is never cached, so every such call pays for
      // a compile.
      String sql = createSql();
      database.assertNotMainThread();
      if (!database.inTransaction() && database.getSuspendingTransactionId().get() != null) {
        throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
      }
      statement = database.getOpenHelper().getWritableDatabase().compileStatement(sql);
    }
    return statement;
  }

  // Room's SharedSQLiteStatement names, which the DAO code also calls.
  public final SupportSQLiteStatement acquire() {
    return acquireStatement();
  }

  public final void release(SupportSQLiteStatement statement) {
    releaseStatement(statement);
  }

  public final void releaseStatement(SupportSQLiteStatement statement) {
    // Only the cached statement clears inUse, and a statement from the contended path leaves the
    // flag as it is.
    if (statement == cachedStatement) {
      inUse.set(false);
    }
  }
}

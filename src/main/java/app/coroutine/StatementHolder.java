package app.coroutine;

import androidx.annotation.RestrictTo;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public abstract class StatementHolder extends SharedSQLiteStatement {
  public final RoomDatabase database;

  public StatementHolder(RoomDatabase database) {
    super(database);
    this.database = database;
  }

  // Subclasses give their SQL through either createSql or createQuery.
  public String createSql() {
    return createQuery();
  }

  @Override
  protected String createQuery() {
    return createSql();
  }

  // Only one caller at a time gets the cached statement; overlapping callers each get a newly
  // compiled one that is never cached (SharedSQLiteStatement.acquire does both).
  public final SupportSQLiteStatement acquireStatement() {
    return acquire();
  }

  public final void releaseStatement(SupportSQLiteStatement statement) {
    // Only the cached statement frees the slot; releasing an uncached one leaves inUse set.
    release(statement);
  }
}

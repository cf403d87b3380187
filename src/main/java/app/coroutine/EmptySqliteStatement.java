package app.coroutine;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Declares no members of its own beyond SupportSQLiteStatement.
 */
public final class EmptySqliteStatement implements SupportSQLiteStatement {
}

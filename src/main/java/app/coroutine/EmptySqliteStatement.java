/*
 * Declares an abstract SupportSQLiteStatement with no members, leaving every method to subclasses.
 */
package app.coroutine;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EmptySqliteStatement implements SupportSQLiteStatement {
}

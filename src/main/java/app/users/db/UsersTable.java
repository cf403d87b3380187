/*
 * Provides one shared table object for the "users" table, created when the class loads.
 */
package app.users.db;

import app.callback2.BaseDatabase;

import org.jetbrains.annotations.NotNull;

public final class UsersTable extends BaseDatabase {
    @NotNull
    public final static UsersTable instance;

    static {
        instance = new UsersTable();
    }

    public UsersTable() {
        super("users");
    }
}

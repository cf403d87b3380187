/*
 * Builds the app's Room database, registers the schema migrations, picks a journal mode from the
 * device's memory class, and stores the built instance in `LiteDB.instance` for the rest of the
 * app. Everything happens inside `run`, in order: migrations, journal mode and executors are
 * configured, then `build()` produces the database that is published.
 */
package app.bootstrap

import android.app.ActivityManager
import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import app.database.migration.Migrations
import app.base.ServiceBase
import com.norrira.lite.app_base.storage.db.LiteDB
import androidx.room.Room
import androidx.room.RoomDatabase as DatabaseHandle
import androidx.room.migration.Migration as SchemaMigration

class DatabaseInitializer(@JvmField val context: Context) : ServiceBase() {
    
    override fun run() {
        // Creates the builder for a database file of this name in the app's database directory,
        // using `LiteDB`'s entities and schema version.
        val builder = Room.databaseBuilder(context, LiteDB::class.java, "norrira_lite")
        val migrations = arrayOf<SchemaMigration>(Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3,
                Migrations.MIGRATION_1_4, Migrations.MIGRATION_2_4, Migrations.MIGRATION_3_4,
                Migrations.MIGRATION_4_5, Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7)
        // The collected versions are not used further
        val migrationVersions = HashSet<Int>()
        for (migration in migrations) {
            migrationVersions.add(migration.startVersion)
            migrationVersions.add(migration.endVersion)
        }
        // When an upgrade has no chain of these migrations from the stored version to the schema
        // version, Room throws when the database is opened.
        builder.addMigrations(*migrations)

        val ioThreadExecutor = ArchTaskExecutor.getIOThreadExecutor()

        // The cast is nullable, so a missing service gives null rather than an exception. The
        // journal-mode check below then takes its fallback branch.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?

        // Journal mode 3 enables write-ahead logging; without an activity manager or on low-RAM devices 2 is used
        builder.setJournalMode(
                if (activityManager != null && !activityManager.isLowRamDevice) DatabaseHandle.JournalMode.WRITE_AHEAD_LOGGING
                else DatabaseHandle.JournalMode.TRUNCATE)
        // Queries and transactions share the same IO executor. Transactions go through a
        // SerialExecutor wrapper inside Room.
        builder.setQueryExecutor(ioThreadExecutor)
        builder.setTransactionExecutor(ioThreadExecutor)
        // `build()` does not open the file; migrations run on the first access to the database.
        val database = builder.build()

        // Code reading `LiteDB.instance` sees the database only after this method returns.
        LiteDB.instance = database as LiteDB
    }
    
    override fun isPrimaryService(): Boolean {
        return true
    }
}

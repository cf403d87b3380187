package app.bootstrap

import android.app.ActivityManager
import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import app.database.migration.Migrations
import app.base.ServiceBase
import com.norrira.lite.app_base.storage.db.LiteDB
import migration.MigrationSpec
import migration.SchemaMigration
import persistence.AutoClosingHelper
import app.coroutine.ConfigAwareHelper
import persistence.DatabaseConfig
import androidx.room.RoomDatabase as DatabaseHandle
import app.coroutine.SerialExecutor
import sqlite.SupportOpenHelperFactory
import java.util.BitSet
import java.util.Collections

class DatabaseInitializer(@JvmField val context: Context) : ServiceBase() {
    
    override fun run() {
        val builder: DatabaseHandle.Builder = DatabaseHandle.Builder()
        // Version 4 can be reached both step by step and directly from versions 1 and 2. Version 7
        // is the newest target registered here.
        val migrations = arrayOf<SchemaMigration>(Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3,
                Migrations.MIGRATION_1_4, Migrations.MIGRATION_2_4, Migrations.MIGRATION_3_4,
                Migrations.MIGRATION_4_5, Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7)
        // The collected versions are not used further
        val migrationVersions = HashSet<Int>()
        for (migration in migrations) {
            migrationVersions.add(migration.startVersion)
            migrationVersions.add(migration.endVersion)
        }
        builder.addMigrations(*migrations)

        val ioThreadExecutor = ArchTaskExecutor.getIOThreadExecutor()

        val factory = SupportOpenHelperFactory()

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?

        // Journal mode 3 enables write-ahead logging; without an activity manager or on low-RAM devices 2 is used
        val config = DatabaseConfig(
                context,
                "norrira_lite",
                factory,
                builder,
                if (activityManager != null && !activityManager.isLowRamDevice) 3 else 2,
                ioThreadExecutor,
                ioThreadExecutor
        )

        // Locate the generated implementation class by name
        val fullPkgName = LiteDB::class.java.`package`.name
            
        val root = LiteDB::class.java.canonicalName
        // This drops the package prefix so a nested class keeps its outer names. In package a.b,
        // the class a.b.LiteDB gives LiteDB_Impl, and a nested a.b.X.LiteDB would give
        // X_LiteDB_Impl.
        val cn = if (fullPkgName.isEmpty()) root else root.substring(fullPkgName.length + 1);
        val implName = cn.replace('.','_') + "_Impl"
        val database = try {
            var fullyQualifiedName = implName
            if (!fullPkgName.isEmpty()) {
                fullyQualifiedName = "$fullPkgName.$implName"
            }

            // The class is loaded through LiteDB's own class loader, which runs its static
            // initializers. newInstance needs an accessible no-argument constructor. If the class
            // is not a DatabaseHandle, the cast throws ClassCastException, and none of the catches
            // below handle it.
            Class.forName(fullyQualifiedName, true, LiteDB::class.java.classLoader).newInstance() as DatabaseHandle
        }
        catch (e: ClassNotFoundException) {
            throw RuntimeException("cannot find implementation for " +
                    LiteDB::class.java.canonicalName + ". " + implName + " does not exist");
        }
        catch(e: IllegalAccessException) {
            throw RuntimeException("Cannot access the constructor" +
                    LiteDB::class.java.canonicalName);
        }
        catch(e:InstantiationException) {
            throw RuntimeException("Failed to create an instance of " +
                    LiteDB::class.java.canonicalName);
        }

        // The open helper must be set before the unwrapOpenHelper calls and
        // setWriteAheadLoggingEnabled further down.
        database.openHelper = database.createOpenHelper(config)

        val requiredAutoMigrationSpecs = database.getRequiredAutoMigrationSpecs()
        val available = BitSet()
        val providedSpecs = config.autoMigrationSpecs
        for (spec in requiredAutoMigrationSpecs) {
            var index = -1
            // The search runs from the end, so when several provided specs fit, the one added last
            // wins.
            for (i in providedSpecs.indices.reversed()) {
                if (spec.isAssignableFrom(providedSpecs[i].javaClass)) {
                    index = i
                    break
                }
            }
            require(index >= 0) {
                "A required auto migration spec (" + spec.canonicalName + ") is missing in the" +
                        " database configuration."
            }
            // Marking the spec as used lets the check below reject any provided spec that no
            // required spec claimed.
            available[index] = true
            database.autoMigrationSpecs[spec] = providedSpecs[index] as MigrationSpec
        }
        // Unused autospecs are unexpected
        for (i in providedSpecs.indices.reversed()) {
            if (!available[i]) {
                throw IllegalArgumentException(
                    "Unexpected auto migration specs found. "
                        + "Annotate AutoMigrationSpec implementation with "
                        + "@ProvidedAutoMigrationSpec annotation or remove this spec from the builder."
                )
            }
        }

        for (migration in database.getAutoMigrations()) {
            val migrationContainer = config.migrationContainer
            // An auto migration is added only when no migration already starts at its start
            // version. A manual migration from the same version therefore takes precedence.
            if (!Collections.unmodifiableMap(migrationContainer.migrations).containsKey(migration.startVersion)) {
                migrationContainer.addMigration(migration)
            }
        }

        val configAwareHelper = DatabaseHandle.unwrapOpenHelper(ConfigAwareHelper::class.java, database.openHelper) as ConfigAwareHelper?
        if (configAwareHelper != null) {
            configAwareHelper.databaseConfig = config
        }
        // An auto-closing helper is not supported in this configuration
        if (DatabaseHandle.unwrapOpenHelper(AutoClosingHelper::class.java, database.openHelper) as AutoClosingHelper? != null) {
            throw NullPointerException()
        }
        // WAL follows the journal mode chosen above, so low-RAM devices and a missing activity
        // manager both leave WAL off.
        val writeAheadLogging = config.journalMode == 3
        database.openHelper.setWriteAheadLoggingEnabled(writeAheadLogging)
        database.callbacks = null
        database.queryExecutor = config.queryExecutor
        // Queries and transactions share the same IO executor. Transactions go through a
        // SerialExecutor wrapper.
        database.transactionExecutor = SerialExecutor(config.transactionExecutor)
        database.allowMainThreadQueries = false

        val requiredConverters = database.getRequiredTypeConverters()
        val foundConvertersUsage = BitSet()
        val providedConverters: List<Any> = config.typeConverters
        // Every converter class a key requires must match a provided instance. As with specs, the
        // last matching instance wins, and one instance may serve several required classes.
        for ((key, value) in requiredConverters) {
            // Search the providedConverters for an instance of the converter.
            for (converter in value) {
                var foundIndex = -1
                for (i in providedConverters.indices.reversed()) {
                    if (converter.isAssignableFrom(providedConverters[i].javaClass)) {
                        foundIndex = i
                        break
                    }
                }
                require(foundIndex >= 0) {
                    "A required type converter (" + converter + ") for " +
                            key.canonicalName + " is missing in the database configuration."
                }
                foundConvertersUsage[foundIndex] = true
                // add this converter to the map with requested class type.
                database.typeConverters[converter] = config.typeConverters[foundIndex]
            }
        }

        // now ensure that we've used all of the given converters.
        for (i in providedConverters.indices.reversed()) {
            // Any provided converter that no required class claimed aborts startup.
            require(foundConvertersUsage[i]) {
                ("Unexpected type converter " + providedConverters[i] + "."
                        + " Annotate TypeConverter class with @ProvidedTypeConverter"
                        + " annotation or remove this converter from the builder.")
            }
        }

        // The instance is published only after every check above has passed, so a failed check
        // leaves it untouched.
        LiteDB.instance = database as LiteDB
    }
    
    override fun isPrimaryService(): Boolean {
        return true
    }
}

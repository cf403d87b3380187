/*
 * Room schema migrations, each tied to a start and end version and running raw SQL on the database
 * Room passes in during an upgrade. They add VIP and level columns to NewFriends and later rebuild
 * it with NOT NULL columns and a composite key. Later steps extend MusicInfo, create BillingOrder,
 * rebuild FriendsList with an integer id, and add country_info.isoCode. Several start versions
 * have more than one migration (1→2 and 1→4, 2→3 and 2→4). When upgrading, Room picks from each
 * version the migration reaching the highest end version not past the target. After migrating,
 * Room checks the schema against the entities, so types, nullability and keys here must match
 * them.
 */
package app.database.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration as SchemaMigration

object Migrations {
    /**
     * The columns are nullable with default 0, so existing rows read 0.
     */
    val MIGRATION_1_2 = object : SchemaMigration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE NewFriends ADD COLUMN vip INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE NewFriends ADD COLUMN vipLevel INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE NewFriends ADD COLUMN userLevel INTEGER DEFAULT 0")
        }
    }

    val MIGRATION_2_3 = object : SchemaMigration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite's ALTER TABLE cannot add NOT NULL or a primary key to existing columns. The
            // table is therefore rebuilt: create a copy with the new constraints, copy rows, drop
            // the old one, and rename.
            database.execSQL("CREATE TABLE IF NOT EXISTS NewFriendsTemp (" +
                    "`login_id` TEXT not null, `id` TEXT not null, `name` TEXT, `head` TEXT, " +
                    "`state` TEXT, `message` TEXT, `time` INTEGER NOT NULL, " +
                    "`isRead` INTEGER NOT NULL, `sex` INTEGER NOT NULL,`vip` INTEGER NOT NULL," +
                    "`vipLevel` INTEGER NOT NULL,`userLevel` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`login_id`, `id`))")
            
            // `SELECT *` maps columns by position, so NewFriends must hold exactly these twelve
            // columns in this order. Any NULL in a NOT NULL column, or a repeated (`login_id`,
            // `id`) pair, makes the insert fail and aborts the upgrade.
            database.execSQL("INSERT INTO NewFriendsTemp (login_id, id, name, head, state, message, time, isRead, sex, vip, vipLevel, userLevel)" +
                    " SELECT * FROM NewFriends")

            database.execSQL("Drop TABLE NewFriends")

            // Renaming only works after the drop, because the name NewFriends must be free.
            database.execSQL("ALTER TABLE NewFriendsTemp RENAME TO NewFriends")
        }
    }

    /**
     * Runs the same rebuild as 2→3, so a version-2 database reaches version 4 in one step.
     */
    val MIGRATION_2_4 = object : SchemaMigration(2, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS NewFriendsTemp (" +
                    "`login_id` TEXT not null, `id` TEXT not null, `name` TEXT, `head` TEXT, " +
                    "`state` TEXT, `message` TEXT, `time` INTEGER NOT NULL, " +
                    "`isRead` INTEGER NOT NULL, `sex` INTEGER NOT NULL,`vip` INTEGER NOT NULL," +
                    "`vipLevel` INTEGER NOT NULL,`userLevel` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`login_id`, `id`))")

            database.execSQL("INSERT INTO NewFriendsTemp (login_id, id, name, head, state, message, time, isRead, sex, vip, vipLevel, userLevel)" +
                    " SELECT * FROM NewFriends")

            database.execSQL("Drop TABLE NewFriends")

            database.execSQL("ALTER TABLE NewFriendsTemp RENAME TO NewFriends")
        }
    }

    /**
     * Contains no statements, so it only moves the stored version from 3 to 4.
     */
    val MIGRATION_3_4 = object: SchemaMigration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {

        }
    }

    val MIGRATION_1_4 = object : SchemaMigration(1, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite allows adding a NOT NULL column only with a non-null default, so existing
            // rows get 0.
            database.execSQL("ALTER TABLE NewFriends ADD COLUMN vip INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE NewFriends ADD COLUMN vipLevel INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE NewFriends ADD COLUMN userLevel INTEGER NOT NULL DEFAULT 0")
        }
    }

    val MIGRATION_4_5 = object : SchemaMigration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing MusicInfo rows get a duration of 0.
            database.execSQL("ALTER TABLE MusicInfo ADD COLUMN duration INTEGER NOT NULL DEFAULT 0")

            // With IF NOT EXISTS, an already present BillingOrder table is left unchanged.
            database.execSQL("CREATE TABLE IF NOT EXISTS BillingOrder (" +
                    "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, " +
                    "`order_id` TEXT NOT NULL, " +
                    "`purchase_id` TEXT NOT NULL, " +
                    "`type` TEXT NOT NULL, `status` INTEGER NOT NULL, `sku` TEXT NOT NULL, " +
                    "`purchase_token` TEXT NOT NULL)")

        }
    }

    val MIGRATION_5_6 = object: SchemaMigration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The new column is nullable, so existing friends have a NULL remark.
            database.execSQL("ALTER TABLE FriendsList ADD COLUMN remark TEXT")
        }
    }

    val MIGRATION_6_7 = object: SchemaMigration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {

            // Recreate FriendsList so that id becomes an INTEGER column
            database.execSQL("CREATE TABLE IF NOT EXISTS `FriendsList_new` ("+
                    "`login_id` TEXT NOT NULL,"+
                    "`id` INTEGER NOT NULL,"+
                    "`name` TEXT,"+
                    "`head` TEXT,"+
                    "`vip` INTEGER NOT NULL,"+
                    "`vip_level` INTEGER NOT NULL,"+
                    "`idx` INTEGER NOT NULL,"+
                    "`sex` TEXT,"+
                    "`role` INTEGER NOT NULL,"+
                    "`sign` TEXT,"+
                    "`add_from` INTEGER NOT NULL,"+
                    "`time` INTEGER NOT NULL,"+
                    "`remark` TEXT,"+
                    "PRIMARY KEY(`login_id`, `id`))")

            // CAST keeps a text id's leading integer: '123' becomes 123, '12ab' becomes 12, and
            // 'abc' becomes 0. Ids that map to the same number under one `login_id` break the
            // primary key and fail the insert.
            database.execSQL(
                "INSERT INTO `FriendsList_new` (`login_id`, `id`, `name`, `head`, `vip`, `vip_level`, `idx`, `sex`, `role`, `sign`, `add_from`, `time`, `remark`)"+
                        "SELECT `login_id`, CAST(`id` AS INTEGER), `name`, `head`, `vip`, `vip_level`, `idx`, `sex`, `role`, `sign`, `add_from`, `time`, `remark`"+
                        "FROM `FriendsList`")

            // The old table is dropped before the rename so that the name FriendsList is free.
            database.execSQL("DROP TABLE `FriendsList`")
            database.execSQL("ALTER TABLE `FriendsList_new` RENAME TO `FriendsList`")
            // country_info gets a nullable isoCode in the same step, so its existing rows hold
            // NULL.
            database.execSQL("ALTER TABLE country_info ADD COLUMN isoCode TEXT")
        }
    }
}

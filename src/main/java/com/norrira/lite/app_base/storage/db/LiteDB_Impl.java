/*
 * Sets up a Room database of 13 tables at schema version 7 and hands out one lazily built DAO per
 * table. createOpenHelper plugs a RoomOpenHelper delegate into the configured SQLite open-helper
 * factory. That delegate creates every table and index on a new file, checks each table's columns
 * and indices against the live schema, and on open stores the database handle and starts
 * invalidation tracking. createInvalidationTracker, dropAllTables and clearAllTables each repeat
 * the same table-name list, so a new table must be added to all three as well as to
 * createAllTables and onValidateSchema. Every DAO accessor uses the same double-checked volatile
 * cache, but an accessor's name, the field it fills and the DAO type it returns often differ, so
 * read each body to see which DAO comes back.
 */
package com.norrira.lite.app_base.storage.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.storage.db.BillingOrderDao;
import app.storage.db.BillingOrderDaoImpl;
import app.storage.db.ChatMessageDao;
import app.storage.db.ChatMessageDaoImpl;
import app.storage.db.ConversationDao;
import app.storage.db.ConversationDaoImpl;
import app.storage.db.CountryDao;
import app.storage.db.CountryInfoDaoImpl;
import app.storage.db.ErrorCodeDao;
import app.storage.db.ErrorCodeDaoImpl;
import app.storage.db.FriendsListDao;
import app.storage.db.FriendsListDaoImpl;
import app.storage.db.MusicInfoDao;
import app.storage.db.MusicInfoDaoImpl;
import app.storage.db.NewFriendsDao;
import app.storage.db.NewFriendsDao2;
import app.storage.db.RoomJoinHistoryDao;
import app.storage.db.RoomJoinHistoryDaoImpl;
import app.storage.db.SearchHistoryDao;
import app.storage.db.SearchHistoryDaoImpl;
import app.storage.db.SystemMessageDao;
import app.storage.db.SystemMessageDaoImpl;
import app.storage.db.UserInfoDao;
import app.storage.db.UserInfoDaoImpl;
import app.storage.db.NorriraTeamDaoImpl;
import app.storage.db.NorriraTeamDaoImpl;

/**
 * Concrete LiteDB that supplies the open helper, the invalidation tracker, table clearing,
 * migration metadata and DAO instances. The raw HashSet used for each table's foreign keys is what
 * the unchecked suppression covers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiteDB_Impl extends LiteDB {
  // Cache for the UserInfoDaoImpl, written by billingOrderDao(), which returns it typed as a
  // UserInfoDao. Volatile so the unlocked null check in that accessor sees a fully published
  // instance.
  public volatile UserInfoDaoImpl errorCodeDao;

  // Cache for the ErrorCodeDaoImpl, written by historySearchDao() and returned from there as an
  // ErrorCodeDao.
  public volatile ErrorCodeDaoImpl searchHistoryDao;

  // Cache for the CountryInfoDaoImpl, written by chatMessageDao() and returned from there as a
  // CountryDao.
  public volatile CountryInfoDaoImpl chatMsgDao;

  // Cache for the ChatMessageDaoImpl, written by errorCodeDao() and returned from there as a
  // ChatMessageDao.
  public volatile ChatMessageDaoImpl systemMessageDao;

  // Cache for the SearchHistoryDaoImpl, written by systemMessageDao() and returned from there as a
  // SearchHistoryDao.
  public volatile SearchHistoryDaoImpl countryInfoDao;

  // Cache for the ConversationDaoImpl, written by countryInfoDao().
  public volatile ConversationDaoImpl conversationDao;

  // Cache for the MusicInfoDaoImpl, written by newFriendsDao() and returned from there as a
  // MusicInfoDao.
  public volatile MusicInfoDaoImpl newFriendsDao;

  // Filled only by norriraTeamDao(), returned as a NewFriendsDao.
  public volatile NewFriendsDao2 userInfoDao;

  // Cache for the FriendsListDaoImpl, written by conversationDao().
  public volatile FriendsListDaoImpl friendsListDao;

  // Cache for the SystemMessageDaoImpl, written by friendsListDao().
  public volatile SystemMessageDaoImpl norriraTeamDao;

  // Filled only by roomJoinHistoryDao(), returned as a NorriraTeamDaoImpl.
  public volatile NorriraTeamDaoImpl musicInfoDao;

  // Cache for the BillingOrderDaoImpl, written by userInfoDao() and returned from there as a
  // BillingOrderDao.
  public volatile BillingOrderDaoImpl billingOrderDao;

  // Cache for the RoomJoinHistoryDaoImpl, written by musicInfoDao() and returned from there as a
  // RoomJoinHistoryDao.
  public volatile RoomJoinHistoryDaoImpl roomJoinHistoryDao;

  // Builds the tracker that tells observers when rows in the listed tables change. Its names are
  // what Room uses to decide which queries to re-run after a write.
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No table here has a shadow table and the schema has no views, so both maps stay empty and
    // only plain table names are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These 13 names must match the CREATE statements exactly, including mixed case such as
    // Conversation beside chat_msg. A table left out here would never trigger invalidation for
    // queries that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_info","error_code","country_info","search_history","chat_msg","Conversation","FriendsList","NewFriends","SystemMessage","NorriraTeam","MusicInfo","RoomJoinHistory","BillingOrder");
  }

  // Returns the SQLite open helper for config. All schema creation, version checks and validation
  // happen in the RoomOpenHelper callback built here, when the helper first opens the file.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate carries version 7. RoomOpenHelper compares it with the file's stored version
    // and, on a mismatch, runs the migrations from config or falls back to dropAllTables plus
    // createAllTables if the builder allows that.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase db) {
        // user_info is keyed by the integer user_id. Only head_url, nickname and sex may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`user_id` INTEGER NOT NULL, `head_url` TEXT, `nickname` TEXT, `time` INTEGER NOT NULL, `localtime` INTEGER NOT NULL, `level` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `vip_level` INTEGER NOT NULL, `sex` TEXT, `pretty_Id` INTEGER NOT NULL, `role` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // error_code is keyed by the text code and has one NOT NULL text column per language
        // suffix, so every row must fill all eight.
        db.execSQL("CREATE TABLE IF NOT EXISTS `error_code` (`code` TEXT NOT NULL, `scope` INTEGER NOT NULL, `t_en` TEXT NOT NULL, `t_ar` TEXT NOT NULL, `t_tr` TEXT NOT NULL, `t_in` TEXT NOT NULL, `t_pt` TEXT NOT NULL, `t_es` TEXT NOT NULL, `t_hi` TEXT NOT NULL, `t_ur` TEXT NOT NULL, PRIMARY KEY(`code`))");
        // country_info uses an AUTOINCREMENT integer id_ as its key. The separate text column id
        // is not unique, so two rows may share an id value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `country_info` (`id_` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `code` TEXT NOT NULL, `flag` TEXT NOT NULL, `hot` INTEGER NOT NULL, `language` TEXT NOT NULL, `isoCode` TEXT, `t_en` TEXT, `t_ar` TEXT, `t_tr` TEXT, `t_in` TEXT, `t_pt` TEXT, `t_es` TEXT, `t_hi` TEXT, `t_ur` TEXT)");
        // search_history rows get an AUTOINCREMENT id. user_id is text here, while user_info
        // stores user_id as an integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `tag` TEXT, `time` INTEGER NOT NULL, `reserve` TEXT)");
        // chat_msg is keyed by the text mid. Its only nullable INTEGER columns are gif_id and
        // room_id, and onValidateSchema expects exactly that.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_msg` (`mid` TEXT NOT NULL, `lid` TEXT, `from_id` INTEGER NOT NULL, `to_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `msg` TEXT, `d_time` INTEGER NOT NULL, `local_time` INTEGER NOT NULL, `gift_id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `url` TEXT, `description` TEXT, `duration` INTEGER NOT NULL, `msg_status` INTEGER NOT NULL, `filename` TEXT, `is_read` INTEGER NOT NULL, `gif_id` INTEGER, `gif_url` TEXT, `room_head` TEXT, `room_name` TEXT, `room_id` INTEGER, `room_idx` TEXT, `room_ip` TEXT, PRIMARY KEY(`mid`))");
        // Composite index with lid as its leading column. A query must filter on lid, or on lid
        // and from_id, to benefit from its leftmost prefix.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_msg_lid_from_id_to_id` ON `chat_msg` (`lid`, `from_id`, `to_id`)");
        // Conversation is keyed by mid. login_id is INTEGER here but TEXT in FriendsList and
        // NewFriends, so joins across those tables compare values of different types.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (`mid` TEXT NOT NULL, `from_id` INTEGER NOT NULL, `login_id` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `type` INTEGER NOT NULL, `head` TEXT, `unread_num` INTEGER NOT NULL, `is_top` INTEGER NOT NULL, `d_time` INTEGER NOT NULL, `l_time` INTEGER NOT NULL, `status` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `msg_status` INTEGER NOT NULL, `role` INTEGER NOT NULL, PRIMARY KEY(`mid`))");
        // Composite key: the same friend id may appear once for each login_id. Re-inserting an
        // identical pair conflicts with the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FriendsList` (`login_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `head` TEXT, `vip` INTEGER NOT NULL, `vip_level` INTEGER NOT NULL, `idx` INTEGER NOT NULL, `sex` TEXT, `role` INTEGER NOT NULL, `sign` TEXT, `add_from` INTEGER NOT NULL, `time` INTEGER NOT NULL, `remark` TEXT, PRIMARY KEY(`login_id`, `id`))");
        // NewFriends has the same composite key shape as FriendsList, but its id is TEXT rather
        // than INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NewFriends` (`login_id` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `head` TEXT, `state` TEXT, `message` TEXT, `time` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `vipLevel` INTEGER NOT NULL, `userLevel` INTEGER NOT NULL, PRIMARY KEY(`login_id`, `id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SystemMessage` (`midx` TEXT NOT NULL, `lid` TEXT, `data` TEXT, `content` TEXT, `local_time` INTEGER NOT NULL, `date_time` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `type_code` INTEGER NOT NULL, PRIMARY KEY(`midx`))");
        // Non-unique index, so many SystemMessage rows may share one lid.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SystemMessage_lid` ON `SystemMessage` (`lid`)");
        // Same columns as SystemMessage apart from data, with its own lid index on the next line.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NorriraTeam` (`midx` TEXT NOT NULL, `lid` TEXT, `content` TEXT, `local_time` INTEGER NOT NULL, `date_time` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `type_code` INTEGER NOT NULL, PRIMARY KEY(`midx`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_NorriraTeam_lid` ON `NorriraTeam` (`lid`)");
        // MusicInfo is keyed by the integer id, declared after the nullable mTitle column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MusicInfo` (`mTitle` TEXT, `id` INTEGER NOT NULL, `mArtist` TEXT, `mDisplayName` TEXT, `mPath` TEXT, `user` TEXT, `duration` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This unique index on id sits beside the primary key, and onValidateSchema requires it
        // under this exact name.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MusicInfo_id` ON `MusicInfo` (`id`)");
        // RoomJoinHistory is keyed by the text column `repeat`. The backquotes let that
        // keyword-like name work as a column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RoomJoinHistory` (`repeat` TEXT NOT NULL, `barid` TEXT, `uid` TEXT, PRIMARY KEY(`repeat`))");
        // BillingOrder gets an AUTOINCREMENT _id. Every other column is NOT NULL, so inserts must
        // supply all seven values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BillingOrder` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `order_id` TEXT NOT NULL, `purchase_id` TEXT NOT NULL, `type` TEXT NOT NULL, `status` INTEGER NOT NULL, `sku` TEXT NOT NULL, `purchase_token` TEXT NOT NULL)");
        // Room keeps the schema identity in row 42 of room_master_table. INSERT OR REPLACE
        // overwrites that row each time this method runs.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // On later opens, RoomOpenHelper compares this stored hash with the one passed to its
        // constructor below and refuses to open on a mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89662eb55d26deb42ad09feec503978a')");
      }

      // Used by destructive recreation: it drops the 13 tables, and SQLite drops their indexes
      // with them. room_master_table is kept, and createAllTables later replaces its row.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : Arrays.asList("user_info", "error_code", "country_info", "search_history", "chat_msg", "Conversation", "FriendsList", "NewFriends", "SystemMessage", "NorriraTeam", "MusicInfo", "RoomJoinHistory", "BillingOrder")) {
          // IF EXISTS lets this succeed on a partly built file where some tables were never
          // created.
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      // Runs after createAllTables on a new file. It does nothing here, so new databases start
      // with empty tables.
      @Override
      public final void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase db) {
        // Must come first: RoomDatabase's transaction and query helpers work on mDatabase, and the
        // tracker setup on the next line writes through this handle.
        mDatabase = db;
        // Installs the change-tracking machinery on this connection for the tables named in
        // createInvalidationTracker, so observers work from the first query.
        internalInitInvalidationTracker(db);
      }

      // Builds the expected TableInfo for each table, reads the real one from the file with
      // TableInfo.read, and returns a failure for the first table that differs. RoomOpenHelper
      // then aborts the open with the returned text, which makes a migration that forgets a column
      // or index fail loudly.
      @Override
      public final ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Initial capacity 11 equals the column count of user_info. Each later table sizes its map
        // the same way, for example 23 for chat_msg.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(11);
        // Arguments are name, declared type, not-null flag, position in the primary key (0 when
        // not part of it), default value and origin. user_id is therefore a non-null INTEGER and
        // the first and only key column.
        _columnsUserInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, 1));
        _columnsUserInfo.put("head_url", new TableInfo.Column("head_url", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("localtime", new TableInfo.Column("localtime", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("vip_level", new TableInfo.Column("vip_level", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("sex", new TableInfo.Column("sex", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("pretty_Id", new TableInfo.Column("pretty_Id", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, 1));
        // No foreign keys exist in this schema, so each table's expected set is empty.
        // TableInfo.equals compares that against what the file reports.
        final HashSet _foreignKeysUserInfo = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        // Reads columns, foreign keys and indices of the existing table from the open file. A
        // table absent from the file yields no columns and so fails the comparison.
        final TableInfo _existingUserInfo = TableInfo.read(db, "user_info");
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          // The message names the table, the entity class it maps to, then the expected and the
          // found schema, for diagnosing a failed migration.
          return new ValidationResult(false, "user_info(com.norrira.lite.app_base.storage.db.entities.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // error_code expects all 10 columns non-null, with code as key position 1, matching the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsErrorCode = new HashMap<String, TableInfo.Column>(10);
        _columnsErrorCode.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
        _columnsErrorCode.put("scope", new TableInfo.Column("scope", "INTEGER", true, 0, null, 1));
        _columnsErrorCode.put("t_en", new TableInfo.Column("t_en", "TEXT", true, 0, null, 1));
        _columnsErrorCode.put("t_ar", new TableInfo.Column("t_ar", "TEXT", true, 0, null, 1));
        _columnsErrorCode.put("t_tr", new TableInfo.Column("t_tr", "TEXT", true, 0, null, 1));
        _columnsErrorCode.put("t_in", new TableInfo.Column("t_in", "TEXT", true, 0, null, 1));
        _columnsErrorCode.put("t_pt", new TableInfo.Column("t_pt", "TEXT", true, 0, null, 1));
        _columnsErrorCode.put("t_es", new TableInfo.Column("t_es", "TEXT", true, 0, null, 1));
        _columnsErrorCode.put("t_hi", new TableInfo.Column("t_hi", "TEXT", true, 0, null, 1));
        _columnsErrorCode.put("t_ur", new TableInfo.Column("t_ur", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysErrorCode = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesErrorCode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErrorCode = new TableInfo("error_code", _columnsErrorCode, _foreignKeysErrorCode, _indicesErrorCode);
        final TableInfo _existingErrorCode = TableInfo.read(db, "error_code");
        if (! _infoErrorCode.equals(_existingErrorCode)) {
          return new ValidationResult(false, "error_code(com.norrira.lite.app_base.storage.db.entities.ErrorCode).\n"
                  + " Expected:\n" + _infoErrorCode + "\n"
                  + " Found:\n" + _existingErrorCode);
        }
        final HashMap<String, TableInfo.Column> _columnsCountryInfo = new HashMap<String, TableInfo.Column>(15);
        // id_ is key position 1. AUTOINCREMENT is not part of the column description here.
        _columnsCountryInfo.put("id_", new TableInfo.Column("id_", "INTEGER", true, 1, null, 1));
        _columnsCountryInfo.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        _columnsCountryInfo.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
        _columnsCountryInfo.put("flag", new TableInfo.Column("flag", "TEXT", true, 0, null, 1));
        _columnsCountryInfo.put("hot", new TableInfo.Column("hot", "INTEGER", true, 0, null, 1));
        _columnsCountryInfo.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        _columnsCountryInfo.put("isoCode", new TableInfo.Column("isoCode", "TEXT", false, 0, null, 1));
        // In country_info every translation column is nullable, unlike the same names in
        // error_code.
        _columnsCountryInfo.put("t_en", new TableInfo.Column("t_en", "TEXT", false, 0, null, 1));
        _columnsCountryInfo.put("t_ar", new TableInfo.Column("t_ar", "TEXT", false, 0, null, 1));
        _columnsCountryInfo.put("t_tr", new TableInfo.Column("t_tr", "TEXT", false, 0, null, 1));
        _columnsCountryInfo.put("t_in", new TableInfo.Column("t_in", "TEXT", false, 0, null, 1));
        _columnsCountryInfo.put("t_pt", new TableInfo.Column("t_pt", "TEXT", false, 0, null, 1));
        _columnsCountryInfo.put("t_es", new TableInfo.Column("t_es", "TEXT", false, 0, null, 1));
        _columnsCountryInfo.put("t_hi", new TableInfo.Column("t_hi", "TEXT", false, 0, null, 1));
        _columnsCountryInfo.put("t_ur", new TableInfo.Column("t_ur", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysCountryInfo = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesCountryInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountryInfo = new TableInfo("country_info", _columnsCountryInfo, _foreignKeysCountryInfo, _indicesCountryInfo);
        final TableInfo _existingCountryInfo = TableInfo.read(db, "country_info");
        if (! _infoCountryInfo.equals(_existingCountryInfo)) {
          return new ValidationResult(false, "country_info(com.norrira.lite.app_base.storage.db.entities.CountryInfo).\n"
                  + " Expected:\n" + _infoCountryInfo + "\n"
                  + " Found:\n" + _existingCountryInfo);
        }
        // search_history expects 5 columns with id as key position 1.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSearchHistory.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        _columnsSearchHistory.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, 1));
        _columnsSearchHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsSearchHistory.put("reserve", new TableInfo.Column("reserve", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysSearchHistory = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(db, "search_history");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          // search_history maps to the HistorySearch entity class, whose name differs from the
          // table's.
          return new ValidationResult(false, "search_history(com.norrira.lite.app_base.storage.db.entities.HistorySearch).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // chat_msg carries 23 columns, the widest table here.
        final HashMap<String, TableInfo.Column> _columnsChatMsg = new HashMap<String, TableInfo.Column>(23);
        _columnsChatMsg.put("mid", new TableInfo.Column("mid", "TEXT", true, 1, null, 1));
        _columnsChatMsg.put("lid", new TableInfo.Column("lid", "TEXT", false, 0, null, 1));
        _columnsChatMsg.put("from_id", new TableInfo.Column("from_id", "INTEGER", true, 0, null, 1));
        _columnsChatMsg.put("to_id", new TableInfo.Column("to_id", "INTEGER", true, 0, null, 1));
        _columnsChatMsg.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsChatMsg.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, 1));
        _columnsChatMsg.put("d_time", new TableInfo.Column("d_time", "INTEGER", true, 0, null, 1));
        _columnsChatMsg.put("local_time", new TableInfo.Column("local_time", "INTEGER", true, 0, null, 1));
        _columnsChatMsg.put("gift_id", new TableInfo.Column("gift_id", "INTEGER", true, 0, null, 1));
        _columnsChatMsg.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, 1));
        _columnsChatMsg.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsChatMsg.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsChatMsg.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsChatMsg.put("msg_status", new TableInfo.Column("msg_status", "INTEGER", true, 0, null, 1));
        _columnsChatMsg.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, 1));
        _columnsChatMsg.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, 1));
        // gif_id passes false for not-null, so a validation pass needs the file's column to lack
        // NOT NULL as well.
        _columnsChatMsg.put("gif_id", new TableInfo.Column("gif_id", "INTEGER", false, 0, null, 1));
        _columnsChatMsg.put("gif_url", new TableInfo.Column("gif_url", "TEXT", false, 0, null, 1));
        _columnsChatMsg.put("room_head", new TableInfo.Column("room_head", "TEXT", false, 0, null, 1));
        _columnsChatMsg.put("room_name", new TableInfo.Column("room_name", "TEXT", false, 0, null, 1));
        _columnsChatMsg.put("room_id", new TableInfo.Column("room_id", "INTEGER", false, 0, null, 1));
        _columnsChatMsg.put("room_idx", new TableInfo.Column("room_idx", "TEXT", false, 0, null, 1));
        _columnsChatMsg.put("room_ip", new TableInfo.Column("room_ip", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysChatMsg = new HashSet(0);
        // Capacity 1 because chat_msg has exactly one index.
        final HashSet<TableInfo.Index> _indicesChatMsg = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, column list in order and per-column sort order.
        // Reordering the columns in either the CREATE INDEX or this list fails validation.
        _indicesChatMsg.add(new TableInfo.Index("index_chat_msg_lid_from_id_to_id", false, Arrays.asList("lid","from_id","to_id"), Arrays.asList("ASC","ASC","ASC")));
        final TableInfo _infoChatMsg = new TableInfo("chat_msg", _columnsChatMsg, _foreignKeysChatMsg, _indicesChatMsg);
        final TableInfo _existingChatMsg = TableInfo.read(db, "chat_msg");
        if (! _infoChatMsg.equals(_existingChatMsg)) {
          return new ValidationResult(false, "chat_msg(com.norrira.lite.app_base.storage.db.entities.ChatMessage).\n"
                  + " Expected:\n" + _infoChatMsg + "\n"
                  + " Found:\n" + _existingChatMsg);
        }
        // Conversation expects 15 columns with mid as its sole key column.
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(15);
        _columnsConversation.put("mid", new TableInfo.Column("mid", "TEXT", true, 1, null, 1));
        _columnsConversation.put("from_id", new TableInfo.Column("from_id", "INTEGER", true, 0, null, 1));
        _columnsConversation.put("login_id", new TableInfo.Column("login_id", "INTEGER", true, 0, null, 1));
        _columnsConversation.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsConversation.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsConversation.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsConversation.put("head", new TableInfo.Column("head", "TEXT", false, 0, null, 1));
        _columnsConversation.put("unread_num", new TableInfo.Column("unread_num", "INTEGER", true, 0, null, 1));
        _columnsConversation.put("is_top", new TableInfo.Column("is_top", "INTEGER", true, 0, null, 1));
        _columnsConversation.put("d_time", new TableInfo.Column("d_time", "INTEGER", true, 0, null, 1));
        _columnsConversation.put("l_time", new TableInfo.Column("l_time", "INTEGER", true, 0, null, 1));
        _columnsConversation.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsConversation.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, 1));
        _columnsConversation.put("msg_status", new TableInfo.Column("msg_status", "INTEGER", true, 0, null, 1));
        _columnsConversation.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysConversation = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversation = new TableInfo("Conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final TableInfo _existingConversation = TableInfo.read(db, "Conversation");
        if (! _infoConversation.equals(_existingConversation)) {
          return new ValidationResult(false, "Conversation(com.norrira.lite.app_base.storage.db.entities.Conversation).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        final HashMap<String, TableInfo.Column> _columnsFriendsList = new HashMap<String, TableInfo.Column>(13);
        // Key positions 1 and 2 encode PRIMARY KEY(login_id, id). Swapping the numbers would
        // describe a different key and fail against the created table.
        _columnsFriendsList.put("login_id", new TableInfo.Column("login_id", "TEXT", true, 1, null, 1));
        _columnsFriendsList.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, 1));
        _columnsFriendsList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsFriendsList.put("head", new TableInfo.Column("head", "TEXT", false, 0, null, 1));
        _columnsFriendsList.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, 1));
        _columnsFriendsList.put("vip_level", new TableInfo.Column("vip_level", "INTEGER", true, 0, null, 1));
        _columnsFriendsList.put("idx", new TableInfo.Column("idx", "INTEGER", true, 0, null, 1));
        _columnsFriendsList.put("sex", new TableInfo.Column("sex", "TEXT", false, 0, null, 1));
        _columnsFriendsList.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, 1));
        _columnsFriendsList.put("sign", new TableInfo.Column("sign", "TEXT", false, 0, null, 1));
        _columnsFriendsList.put("add_from", new TableInfo.Column("add_from", "INTEGER", true, 0, null, 1));
        _columnsFriendsList.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsFriendsList.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysFriendsList = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesFriendsList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriendsList = new TableInfo("FriendsList", _columnsFriendsList, _foreignKeysFriendsList, _indicesFriendsList);
        final TableInfo _existingFriendsList = TableInfo.read(db, "FriendsList");
        if (! _infoFriendsList.equals(_existingFriendsList)) {
          return new ValidationResult(false, "FriendsList(com.norrira.lite.app_base.storage.db.entities.FriendsList).\n"
                  + " Expected:\n" + _infoFriendsList + "\n"
                  + " Found:\n" + _existingFriendsList);
        }
        // NewFriends expects 12 columns, keyed by the same two positions as FriendsList.
        final HashMap<String, TableInfo.Column> _columnsNewFriends = new HashMap<String, TableInfo.Column>(12);
        _columnsNewFriends.put("login_id", new TableInfo.Column("login_id", "TEXT", true, 1, null, 1));
        // id is TEXT here, so validation would reject an INTEGER id even though FriendsList uses
        // one.
        _columnsNewFriends.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        _columnsNewFriends.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsNewFriends.put("head", new TableInfo.Column("head", "TEXT", false, 0, null, 1));
        _columnsNewFriends.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsNewFriends.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsNewFriends.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsNewFriends.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        _columnsNewFriends.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, 1));
        _columnsNewFriends.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, 1));
        _columnsNewFriends.put("vipLevel", new TableInfo.Column("vipLevel", "INTEGER", true, 0, null, 1));
        _columnsNewFriends.put("userLevel", new TableInfo.Column("userLevel", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysNewFriends = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesNewFriends = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewFriends = new TableInfo("NewFriends", _columnsNewFriends, _foreignKeysNewFriends, _indicesNewFriends);
        final TableInfo _existingNewFriends = TableInfo.read(db, "NewFriends");
        if (! _infoNewFriends.equals(_existingNewFriends)) {
          return new ValidationResult(false, "NewFriends(com.norrira.lite.app_base.storage.db.entities.NewFriends).\n"
                  + " Expected:\n" + _infoNewFriends + "\n"
                  + " Found:\n" + _existingNewFriends);
        }
        // SystemMessage expects 8 columns, keyed by midx.
        final HashMap<String, TableInfo.Column> _columnsSystemMessage = new HashMap<String, TableInfo.Column>(8);
        _columnsSystemMessage.put("midx", new TableInfo.Column("midx", "TEXT", true, 1, null, 1));
        _columnsSystemMessage.put("lid", new TableInfo.Column("lid", "TEXT", false, 0, null, 1));
        _columnsSystemMessage.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        _columnsSystemMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsSystemMessage.put("local_time", new TableInfo.Column("local_time", "INTEGER", true, 0, null, 1));
        _columnsSystemMessage.put("date_time", new TableInfo.Column("date_time", "INTEGER", true, 0, null, 1));
        _columnsSystemMessage.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, 1));
        _columnsSystemMessage.put("type_code", new TableInfo.Column("type_code", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSystemMessage = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSystemMessage = new HashSet<TableInfo.Index>(1);
        // Non-unique single-column index on lid. NorriraTeam below has the same shape under its own
        // index name.
        _indicesSystemMessage.add(new TableInfo.Index("index_SystemMessage_lid", false, Arrays.asList("lid"), Arrays.asList("ASC")));
        final TableInfo _infoSystemMessage = new TableInfo("SystemMessage", _columnsSystemMessage, _foreignKeysSystemMessage, _indicesSystemMessage);
        final TableInfo _existingSystemMessage = TableInfo.read(db, "SystemMessage");
        if (! _infoSystemMessage.equals(_existingSystemMessage)) {
          return new ValidationResult(false, "SystemMessage(com.norrira.lite.app_base.storage.db.entities.SystemMessage).\n"
                  + " Expected:\n" + _infoSystemMessage + "\n"
                  + " Found:\n" + _existingSystemMessage);
        }
        // NorriraTeam expects 7 columns: the SystemMessage set without data.
        final HashMap<String, TableInfo.Column> _columnsNorriraTeam = new HashMap<String, TableInfo.Column>(7);
        _columnsNorriraTeam.put("midx", new TableInfo.Column("midx", "TEXT", true, 1, null, 1));
        _columnsNorriraTeam.put("lid", new TableInfo.Column("lid", "TEXT", false, 0, null, 1));
        _columnsNorriraTeam.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsNorriraTeam.put("local_time", new TableInfo.Column("local_time", "INTEGER", true, 0, null, 1));
        _columnsNorriraTeam.put("date_time", new TableInfo.Column("date_time", "INTEGER", true, 0, null, 1));
        _columnsNorriraTeam.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, 1));
        _columnsNorriraTeam.put("type_code", new TableInfo.Column("type_code", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysNorriraTeam = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesNorriraTeam = new HashSet<TableInfo.Index>(1);
        _indicesNorriraTeam.add(new TableInfo.Index("index_NorriraTeam_lid", false, Arrays.asList("lid"), Arrays.asList("ASC")));
        final TableInfo _infoNorriraTeam = new TableInfo("NorriraTeam", _columnsNorriraTeam, _foreignKeysNorriraTeam, _indicesNorriraTeam);
        final TableInfo _existingNorriraTeam = TableInfo.read(db, "NorriraTeam");
        if (! _infoNorriraTeam.equals(_existingNorriraTeam)) {
          return new ValidationResult(false, "NorriraTeam(com.norrira.lite.app_base.storage.db.entities.NorriraTeam).\n"
                  + " Expected:\n" + _infoNorriraTeam + "\n"
                  + " Found:\n" + _existingNorriraTeam);
        }
        // MusicInfo lists mTitle first, yet id alone holds key position 1.
        final HashMap<String, TableInfo.Column> _columnsMusicInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsMusicInfo.put("mTitle", new TableInfo.Column("mTitle", "TEXT", false, 0, null, 1));
        _columnsMusicInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMusicInfo.put("mArtist", new TableInfo.Column("mArtist", "TEXT", false, 0, null, 1));
        _columnsMusicInfo.put("mDisplayName", new TableInfo.Column("mDisplayName", "TEXT", false, 0, null, 1));
        _columnsMusicInfo.put("mPath", new TableInfo.Column("mPath", "TEXT", false, 0, null, 1));
        _columnsMusicInfo.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, 1));
        _columnsMusicInfo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysMusicInfo = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesMusicInfo = new HashSet<TableInfo.Index>(1);
        // Passes true for unique, matching CREATE UNIQUE INDEX above. A plain index with the same
        // name would not match.
        _indicesMusicInfo.add(new TableInfo.Index("index_MusicInfo_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoMusicInfo = new TableInfo("MusicInfo", _columnsMusicInfo, _foreignKeysMusicInfo, _indicesMusicInfo);
        final TableInfo _existingMusicInfo = TableInfo.read(db, "MusicInfo");
        if (! _infoMusicInfo.equals(_existingMusicInfo)) {
          return new ValidationResult(false, "MusicInfo(com.norrira.lite.app_base.storage.db.entities.MusicInfo).\n"
                  + " Expected:\n" + _infoMusicInfo + "\n"
                  + " Found:\n" + _existingMusicInfo);
        }
        // RoomJoinHistory expects 3 text columns, with only `repeat` non-null as the key.
        final HashMap<String, TableInfo.Column> _columnsRoomJoinHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsRoomJoinHistory.put("repeat", new TableInfo.Column("repeat", "TEXT", true, 1, null, 1));
        _columnsRoomJoinHistory.put("barid", new TableInfo.Column("barid", "TEXT", false, 0, null, 1));
        _columnsRoomJoinHistory.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysRoomJoinHistory = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesRoomJoinHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomJoinHistory = new TableInfo("RoomJoinHistory", _columnsRoomJoinHistory, _foreignKeysRoomJoinHistory, _indicesRoomJoinHistory);
        final TableInfo _existingRoomJoinHistory = TableInfo.read(db, "RoomJoinHistory");
        if (! _infoRoomJoinHistory.equals(_existingRoomJoinHistory)) {
          return new ValidationResult(false, "RoomJoinHistory(com.norrira.lite.app_base.storage.db.entities.RoomJoinHistory).\n"
                  + " Expected:\n" + _infoRoomJoinHistory + "\n"
                  + " Found:\n" + _existingRoomJoinHistory);
        }
        // BillingOrder expects 8 columns, all non-null, with _id as the key.
        final HashMap<String, TableInfo.Column> _columnsBillingOrder = new HashMap<String, TableInfo.Column>(8);
        _columnsBillingOrder.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsBillingOrder.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        _columnsBillingOrder.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 0, null, 1));
        _columnsBillingOrder.put("purchase_id", new TableInfo.Column("purchase_id", "TEXT", true, 0, null, 1));
        _columnsBillingOrder.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsBillingOrder.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsBillingOrder.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, 1));
        _columnsBillingOrder.put("purchase_token", new TableInfo.Column("purchase_token", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysBillingOrder = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesBillingOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBillingOrder = new TableInfo("BillingOrder", _columnsBillingOrder, _foreignKeysBillingOrder, _indicesBillingOrder);
        final TableInfo _existingBillingOrder = TableInfo.read(db, "BillingOrder");
        if (! _infoBillingOrder.equals(_existingBillingOrder)) {
          return new ValidationResult(false, "BillingOrder(com.norrira.lite.app_base.storage.db.entities.BillingOrder).\n"
                  + " Expected:\n" + _infoBillingOrder + "\n"
                  + " Found:\n" + _existingBillingOrder);
        }
        // Reached only when all 13 tables matched their expected descriptions.
        return new ValidationResult(true, null);
      }
    }, "89662eb55d26deb42ad09feec503978a", "89662eb55d26deb42ad09feec503978a");
    // config.name picks the database file. The callback built above is what runs creation,
    // migration, validation and onOpen for this helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the Room builder configuration, so the SQLite implementation
    // underneath can change without changing this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Deletes every row from the 13 tables while keeping tables, indexes and the schema version.
  @Override
  public final void clearAllTables() {
    // Opens or creates the file before the transaction starts, so the open callback has already
    // run and mDatabase is set.
    final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    try {
      // The whole clear runs in one transaction, so either every table is emptied or, on an
      // exception, none are.
      beginTransaction();
      for (String table : Arrays.asList("user_info", "error_code", "country_info", "search_history", "chat_msg", "Conversation", "FriendsList", "NewFriends", "SystemMessage", "NorriraTeam", "MusicInfo", "RoomJoinHistory", "BillingOrder")) {
        // DELETE leaves AUTOINCREMENT counters in place. If BillingOrder last issued _id 5, the
        // first insert after clearing gets _id 6, not 1.
        db.execSQL("DELETE FROM `" + table + "`");
      }
      // Marks the transaction to commit; skipping it because of an exception makes endTransaction
      // roll back.
      setTransactionSuccessful();
    } finally {
      // Runs even on failure, so the transaction opened above is always closed.
      endTransaction();
    }
  }

  // No automatic migrations are declared, so any move between versions relies on migrations from
  // the builder or on destructive recreation.
  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list that cannot be resized.
    return Arrays.asList();
  }

  // Returns an empty set, because no automatic migration needs a spec class.
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Tells Room, for each DAO class key, which type converters it requires. Each of the 13 entries
  // maps to an empty list, meaning no converters.
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ErrorCodeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CountryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SearchHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChatMessageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ConversationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FriendsListDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NewFriendsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SystemMessageDao.class, Collections.<Class<?>>emptyList());
    // The only entry keyed by an implementation class rather than a DAO interface. It keeps the 13
    // keys one per table.
    _typeConvertersMap.put(NorriraTeamDaoImpl.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MusicInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RoomJoinHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BillingOrderDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Returns the BillingOrderDao, building one BillingOrderDaoImpl bound to this database on first
  // call and reusing it afterwards.
  @Override
  public final BillingOrderDao userInfoDao() {
    // Lock-free fast path: once any thread has stored the DAO in the volatile field, later calls
    // return it without synchronizing.
    if (billingOrderDao != null) {
      return billingOrderDao;
    } else {
      // First callers serialize on this instance. The re-check inside stops two threads that both
      // saw null from each building a DAO.
      synchronized(this) {
        if(billingOrderDao == null) {
          billingOrderDao = new BillingOrderDaoImpl(this);
        }
        return billingOrderDao;
      }
    }
  }

  // Returns the ChatMessageDao, cached in systemMessageDao under the same double-checked scheme.
  @Override
  public final ChatMessageDao errorCodeDao() {
    if (systemMessageDao != null) {
      return systemMessageDao;
    } else {
      synchronized(this) {
        // Only the first thread through the lock constructs the ChatMessageDaoImpl. Others return
        // the stored instance.
        if(systemMessageDao == null) {
          systemMessageDao = new ChatMessageDaoImpl(this);
        }
        return systemMessageDao;
      }
    }
  }

  // Creates and caches a ConversationDaoImpl in conversationDao.
  @Override
  public final ConversationDao countryInfoDao() {
    // Unlocked read of the volatile field; non-null means a prior call already built and published
    // the DAO.
    if (conversationDao != null) {
      return conversationDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock so concurrent first calls still yield one shared instance.
        if(conversationDao == null) {
          conversationDao = new ConversationDaoImpl(this);
        }
        return conversationDao;
      }
    }
  }

  // Returns the ErrorCodeDao, cached in searchHistoryDao under the same double-checked scheme.
  @Override
  public final ErrorCodeDao historySearchDao() {
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          // Built at most once per database instance. Every caller then gets the same
          // ErrorCodeDaoImpl.
          searchHistoryDao = new ErrorCodeDaoImpl(this);
        }
        return searchHistoryDao;
      }
    }
  }

  // Returns the CountryDao, cached in chatMsgDao under the same double-checked scheme.
  @Override
  public final CountryDao chatMessageDao() {
    if (chatMsgDao != null) {
      return chatMsgDao;
    } else {
      synchronized(this) {
        if(chatMsgDao == null) {
          // Constructed once, with this database as its owner, the first time any thread finds the
          // field still null under the lock.
          chatMsgDao = new CountryInfoDaoImpl(this);
        }
        return chatMsgDao;
      }
    }
  }

  // Creates and caches a FriendsListDaoImpl in friendsListDao.
  @Override
  public final FriendsListDao conversationDao() {
    // Fast path; after the first successful call this returns without taking the lock.
    if (friendsListDao != null) {
      return friendsListDao;
    } else {
      synchronized(this) {
        // Re-check under the lock, so two threads entering at once cannot create two
        // FriendsListDaoImpl objects.
        if(friendsListDao == null) {
          friendsListDao = new FriendsListDaoImpl(this);
        }
        return friendsListDao;
      }
    }
  }

  // Creates and caches a SystemMessageDaoImpl in norriraTeamDao.
  @Override
  public final SystemMessageDao friendsListDao() {
    // Fast path read of the volatile cache.
    if (norriraTeamDao != null) {
      return norriraTeamDao;
    } else {
      synchronized(this) {
        // Created once under the lock; later callers see the stored SystemMessageDaoImpl through
        // the volatile field.
        if(norriraTeamDao == null) {
          norriraTeamDao = new SystemMessageDaoImpl(this);
        }
        return norriraTeamDao;
      }
    }
  }

  // Returns the MusicInfoDao, cached in newFriendsDao under the same double-checked scheme.
  @Override
  public final MusicInfoDao newFriendsDao() {
    if (newFriendsDao != null) {
      return newFriendsDao;
    } else {
      synchronized(this) {
        if(newFriendsDao == null) {
          // Built once under the lock and then shared by every caller.
          newFriendsDao = new MusicInfoDaoImpl(this);
        }
        return newFriendsDao;
      }
    }
  }

  // Returns the SearchHistoryDao, cached in countryInfoDao under the same double-checked scheme.
  @Override
  public final SearchHistoryDao systemMessageDao() {
    if (countryInfoDao != null) {
      return countryInfoDao;
    } else {
      synchronized(this) {
        if(countryInfoDao == null) {
          // Built once under the lock; the volatile write publishes it to the lock-free check
          // above.
          countryInfoDao = new SearchHistoryDaoImpl(this);
        }
        return countryInfoDao;
      }
    }
  }

  // Returns the NewFriendsDao, backed by a NewFriendsDao2 instance and cached in userInfoDao.
  @Override
  public final NewFriendsDao norriraTeamDao() {
    if (userInfoDao != null) {
      return userInfoDao;
    } else {
      synchronized(this) {
        if(userInfoDao == null) {
          // Constructed once under the lock, with this database passed in as its owner.
          userInfoDao = new NewFriendsDao2(this);
        }
        return userInfoDao;
      }
    }
  }

  // Returns the RoomJoinHistoryDao, cached in roomJoinHistoryDao under the same double-checked
  // scheme.
  @Override
  public final RoomJoinHistoryDao musicInfoDao() {
    if (roomJoinHistoryDao != null) {
      return roomJoinHistoryDao;
    } else {
      synchronized(this) {
        if(roomJoinHistoryDao == null) {
          // Built once under the lock and then shared by every caller.
          roomJoinHistoryDao = new RoomJoinHistoryDaoImpl(this);
        }
        return roomJoinHistoryDao;
      }
    }
  }

  // Creates and caches a NorriraTeamDaoImpl in musicInfoDao.
  @Override
  public final NorriraTeamDaoImpl roomJoinHistoryDao() {
    // Fast path; callers get the concrete NorriraTeamDaoImpl type rather than an interface.
    if (musicInfoDao != null) {
      return musicInfoDao;
    } else {
      synchronized(this) {
        if(musicInfoDao == null) {
          // Created once under the lock; the volatile field publishes it to later unlocked reads.
          musicInfoDao = new NorriraTeamDaoImpl(this);
        }
        return musicInfoDao;
      }
    }
  }

  // Returns the UserInfoDao, cached in errorCodeDao under the same double-checked scheme.
  @Override
  public final UserInfoDao billingOrderDao() {
    if (errorCodeDao != null) {
      return errorCodeDao;
    } else {
      synchronized(this) {
        if(errorCodeDao == null) {
          // Built once under the lock; repeated calls on this database return this same
          // UserInfoDaoImpl.
          errorCodeDao = new UserInfoDaoImpl(this);
        }
        return errorCodeDao;
      }
    }
  }
}

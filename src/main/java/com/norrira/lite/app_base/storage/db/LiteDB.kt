/*
 * Declares the Room database that holds thirteen entity tables and exposes one DAO per abstract
 * accessor, with Room generating the concrete subclass. One shared handle lives in the companion
 * object, and instance must be assigned before anything reads db.
 */
package com.norrira.lite.app_base.storage.db

import androidx.room.Database
import androidx.room.RoomDatabase as DatabaseHandle
import app.storage.db.BillingOrderDao
import app.storage.db.ChatMessageDao
import app.storage.db.CountryDao
import app.storage.db.ConversationDao
import app.storage.db.ErrorCodeDao
import app.storage.db.FriendsListDao
import app.storage.db.MusicInfoDao
import app.storage.db.NewFriendsDao
import app.storage.db.RoomJoinHistoryDao
import app.storage.db.SearchHistoryDao
import app.storage.db.SystemMessageDao
import app.storage.db.UserInfoDao
import app.storage.db.TeamMessageDao as NorriraTeamDao
import com.norrira.lite.app_base.storage.db.entities.BillingOrder
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.app_base.storage.db.entities.Conversation
import com.norrira.lite.app_base.storage.db.entities.CountryInfo
import com.norrira.lite.app_base.storage.db.entities.ErrorCode
import com.norrira.lite.app_base.storage.db.entities.FriendsList
import com.norrira.lite.app_base.storage.db.entities.HistorySearch
import com.norrira.lite.app_base.storage.db.entities.MusicInfo
import com.norrira.lite.app_base.storage.db.entities.NewFriends
import com.norrira.lite.app_base.storage.db.entities.RoomJoinHistory
import com.norrira.lite.app_base.storage.db.entities.SystemMessage
import com.norrira.lite.app_base.storage.db.entities.UserInfo
import com.norrira.lite.app_base.storage.db.entities.NorriraTeam

/**
 * Every listed class becomes a table, and Room checks version 7 against the file it opens, so
 * changing any entity's columns needs a higher version plus a migration.
 */
@Database(
    entities = [UserInfo::class, ErrorCode::class, CountryInfo::class,
        HistorySearch::class, ChatMessage::class, Conversation::class,
        FriendsList::class, NewFriends::class, SystemMessage::class,
        NorriraTeam::class, MusicInfo::class, RoomJoinHistory::class,
        BillingOrder::class
                 ],
             version = 7)
abstract class LiteDB :DatabaseHandle() {

    /**
     * Room implements each accessor by its return type, not its name, so userInfoDao yields a
     * BillingOrderDao, and likewise below.
     */
    abstract fun userInfoDao(): BillingOrderDao

    abstract fun errorCodeDao(): ChatMessageDao

    abstract fun countryInfoDao(): ConversationDao

    abstract fun historySearchDao(): ErrorCodeDao

    abstract fun chatMessageDao(): CountryDao

    abstract fun conversationDao(): FriendsListDao

    abstract fun newFriendsDao(): MusicInfoDao

    abstract fun norriraTeamDao(): NewFriendsDao

    abstract fun systemMessageDao(): SearchHistoryDao

    abstract fun friendsListDao(): SystemMessageDao

    abstract fun billingOrderDao(): UserInfoDao

    abstract fun musicInfoDao(): RoomJoinHistoryDao

    abstract fun roomJoinHistoryDao(): NorriraTeamDao

    companion object{ @JvmField var instance: LiteDB? = null
        /**
         * Throws NullPointerException while instance is still null.
         */
        val db: LiteDB get() = instance!!
    }

}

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
import app.storage.db.NorriraTeamDaoImpl as NorriraTeamDao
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
 * Adding, removing or changing any entity here changes the schema, so the version must be raised
 * and a migration supplied. Otherwise Room rejects the existing on-device database when it opens.
 */
@Database(
    entities = [UserInfo::class, ErrorCode::class, CountryInfo::class,
        HistorySearch::class, ChatMessage::class, Conversation::class,
        FriendsList::class, NewFriends::class, SystemMessage::class,
        NorriraTeam::class, MusicInfo::class, RoomJoinHistory::class,
        BillingOrder::class
                 ],
             version = 7)
/**
 * Room generates the implementation of this class and of each DAO getter below. Every DAO the app
 * uses needs a getter here.
 */
abstract class LiteDB :DatabaseHandle() {

    abstract fun billingOrderDao(): BillingOrderDao

    abstract fun chatMessageDao(): ChatMessageDao

    abstract fun conversationDao(): ConversationDao

    abstract fun errorCodeDao(): ErrorCodeDao

    abstract fun countryDao(): CountryDao

    abstract fun friendsListDao(): FriendsListDao

    abstract fun musicInfoDao(): MusicInfoDao

    abstract fun newFriendsDao(): NewFriendsDao

    abstract fun searchHistoryDao(): SearchHistoryDao

    abstract fun systemMessageDao(): SystemMessageDao

    abstract fun userInfoDao(): UserInfoDao

    abstract fun roomJoinHistoryDao(): RoomJoinHistoryDao

    abstract fun norriraTeamDao(): NorriraTeamDao

    companion object{ @JvmField var instance: LiteDB? = null
    }

}

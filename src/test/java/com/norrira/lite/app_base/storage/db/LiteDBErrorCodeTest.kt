/*
 * Stores error codes the way ErrorCodeRepository does. JSON is parsed into ErrorModel objects,
 * converted by ErrorCodeConverter, inserted and then looked up by code. Each test gets a fresh
 * in-memory Room database, set as LiteDB.instance so calls through LiteDB.db reach it. The
 * database is closed and the instance cleared afterwards.
 */
package com.norrira.lite.app_base.storage.db

import androidx.room.Room
import app.common.util.fromJson
import com.norrira.lite.app_base.model.ErrorModel
import converter.ErrorCodeConverter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Error codes as ErrorCodeRepository stores them: parsed, converted, saved, then found by code. */
@RunWith(RobolectricTestRunner::class)
class LiteDBErrorCodeTest {

    private lateinit var db: LiteDB

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LiteDB::class.java).build()
        // Set as the shared instance so the code under test, reached through LiteDB.db, uses this
        // in-memory database.
        LiteDB.instance = db
    }

    @After
    fun close() {
        db.close()
        // Cleared after closing so no later test reaches a closed database.
        LiteDB.instance = null
    }

    @Test
    fun savedErrorCodesAreFoundByCodeWithTheirTranslation() = runBlocking {
        // The second entry has only an English message, so conversion must accept a partial model.
        // The count checks that both rows are inserted.
        val models = fromJson<List<ErrorModel>>(
            """[{"Code":"1059","MessgeEn":"Wrong verification code","MessgeME":"رمز خاطئ"},
               |{"Code":"1003","MessgeEn":"Not enough coins"}]""".trimMargin()
        )!!
        val dao = LiteDB.db.historySearchDao()
        dao.insertErrorCodes(ErrorCodeConverter.toErrorCodes(models.toMutableList()))

        assertEquals(2, dao.countErrorCodes())
        // getErrorCode takes 0 and the code string, and returns null for a code that was never
        // inserted.
        val found = dao.getErrorCode(0, "1059")!!
        assertEquals("Wrong verification code", found.translation.t_en)
        assertEquals("رمز خاطئ", found.translation.t_ar)
        // getLocalized gives the English text under the test's default locale.
        assertEquals("Wrong verification code", found.translation.getLocalized())
        assertNull(dao.getErrorCode(0, "9999"))
    }
}

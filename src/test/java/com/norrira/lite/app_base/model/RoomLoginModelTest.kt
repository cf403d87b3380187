/*
 * Reads RoomLoginModel from JSON through a plain Moshi adapter and round-trips it through a
 * Parcel. The tests cover a full reply with an extra key, keys that are absent or null, and every
 * field surviving the parcel.
 */
package com.norrira.lite.app_base.model

import android.os.Parcel
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomLoginModelTest {

    /**
     * One adapter, built from a Moshi instance with no added factories, serves all three tests.
     */
    private val adapter = Moshi.Builder().build().adapter(RoomLoginModel::class.java)

    @Test
    fun readsARoomOfAServerReplyThroughItsGeneratedAdapter() {
        val room = adapter.fromJson(
            """{"id":8801,"name":"Night talk","ip":"127.0.0.1","port":7401,"baridx":"88","unknown":[1]}"""
        )!!
        assertEquals(8801L, room.id)
        assertEquals("Night talk", room.name)
        assertEquals("127.0.0.1", room.ip)
        assertEquals(7401, room.port)
        assertEquals("88", room.baridx)
        assertNull(room.password)
    }

    @Test
    fun absentKeysKeepTheDefaultsAndANullPortIsRefused() {
        // A null name is accepted. With no id or port keys, both keep their default of 0.
        val room = adapter.fromJson("""{"name":null}""")!!
        assertEquals(0L, room.id)
        assertEquals(0, room.port)
        // An explicit null for port is refused with a JsonDataException, while an absent port is
        // not.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"id":1,"port":null}""") }
    }

    @Test
    fun survivesTheParcelThatCarriesItToTheRoomScreen() {
        val room = RoomLoginModel(5).apply {
            name = "Lobby"; ip = "127.0.0.1"; port = 9000; password = "1234"; sessionId = "s1"
        }
        val parcel = Parcel.obtain()
        room.writeToParcel(parcel, 0)
        // The parcel is rewound to 0 after writing. Without this, createFromParcel would start
        // reading at the end.
        parcel.setDataPosition(0)
        val back = RoomLoginModel.createFromParcel(parcel)
        // Equal toString output stands in for field-by-field equality, and sessionId is asserted
        // on its own as well.
        assertEquals(room.toString(), back.toString())
        assertEquals("s1", back.sessionId)
    }
}

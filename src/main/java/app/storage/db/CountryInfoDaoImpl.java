/*
 * Maps CountryInfo entities to and from the country_info table through Room. Writes go through
 * CountryInfoInsertAdapter, whose bind fills fifteen statement slots in the column order of its
 * INSERT OR REPLACE text. insertCountries hands the list to CountryInfoInsertCallable, which runs
 * that adapter inside a transaction. Reads acquire a RoomSQLiteQuery, bind its arguments, and hand
 * the cursor work to CoroutinesRoom.execute with a fresh CancellationSignal and the caller's
 * Continuation. The eight t_ columns hold one nested Translation: a null Translation is written as
 * eight NULLs, and on read it is rebuilt only when at least one of those columns holds a value.
 */
package app.storage.db;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.CountryInfo;
import com.norrira.lite.app_base.storage.db.entities.Translation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


import kotlin.coroutines.Continuation;

/**
 * Reads and writes country_info rows. Every query runs as a Callable through
 * CoroutinesRoom.execute, and that Callable releases its RoomSQLiteQuery once the cursor is closed.
 */
public final class CountryInfoDaoImpl implements CountryDao {
    /**
     * Shared by every Callable in this class and by CoroutinesRoom.execute.
     * CountryInfoInsertCallable reads it directly to open and end its transaction, since the field
     * is public.
     */
    public final RoomDatabase database;
    /**
     * Created once in the constructor and reused for each insertCountries call.
     * CountryInfoInsertCallable reaches it directly to run the batch insert.
     */
    public final CountryInfoInsertAdapter insertAdapter;

    /**
     * The createQuery text and the slot numbers in bind must stay in step. A column added, removed
     * or moved in one but not the other makes values land in the wrong columns or leaves a slot
     * unbound.
     */
    public final class CountryInfoInsertAdapter extends EntityInsertionAdapter {
        public CountryInfoInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // id_ goes through nullif(?, 0), so an entity whose getId_() is 0 is written with NULL
            // in id_, and any other value is written as given. INSERT OR REPLACE means a row that
            // clashes with an existing one on a key or unique constraint replaces it rather than
            // failing the batch.
            return "INSERT OR REPLACE INTO `country_info` (`id_`,`id`,`code`,`flag`,`hot`,`language`,`isoCode`,`t_en`,`t_ar`,`t_tr`,`t_in`,`t_pt`,`t_es`,`t_hi`,`t_ur`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object entity) {
            // The cast assumes every entity passed to insert is a CountryInfo; anything else
            // throws ClassCastException before any slot is bound.
            CountryInfo info = (CountryInfo) entity;
            statement.bindLong(1, info.getId_());
            // Each nullable string is sent through bindNull when absent and through bindString
            // otherwise, so the column stores SQL NULL rather than a text value.
            if (info.getId() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, info.getId());
            }
            if (info.getCountryCode() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, info.getCountryCode());
            }
            if (info.getFlagUrl() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, info.getFlagUrl());
            }
            // hot is stored as an integer: true binds 1 and false binds 0. The readers below turn
            // any non-zero value back into true.
            statement.bindLong(5, info.isHot() ? 1L : 0L);
            if (info.getLanguage() == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, info.getLanguage());
            }
            if (info.getIsoCode() == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, info.getIsoCode());
            }
            // The translation strings fill slots 8 to 15 in the order en, ar, tr, in, pt, es, hi,
            // ur. The readers rebuild Translation from the same columns in the same order.
            Translation translation = info.getTranslation();
            if (translation != null) {
                if (translation.getT_en() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, translation.getT_en());
                }
                if (translation.getT_ar() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, translation.getT_ar());
                }
                if (translation.getT_tr() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, translation.getT_tr());
                }
                if (translation.getT_in() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, translation.getT_in());
                }
                if (translation.getT_pt() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, translation.getT_pt());
                }
                if (translation.getT_es() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, translation.getT_es());
                }
                if (translation.getT_hi() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, translation.getT_hi());
                }
                // Both branches of this last field return, so the run of bindNull calls below is
                // reached only when the entity has no Translation.
                if (translation.getT_ur() == null) {
                    statement.bindNull(15);
                    return;
                } else {
                    statement.bindString(15, translation.getT_ur());
                    return;
                }
            }
            // With no Translation all eight t_ slots get NULL, so such an entity reads back with a
            // null Translation.
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
        }
    }

    /**
     * Builds the insert adapter over the same database handle that the read queries use.
     */
    public CountryInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new CountryInfoInsertAdapter(database);
    }

    @Override
    public final Object count(Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT() FROM country_info", 0);
        CancellationSignal cancellation = new CancellationSignal();
        Callable callable = new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() throws Exception {
                Integer num;
                Cursor c2 = DBUtil.query(CountryInfoDaoImpl.this.database, query, false);
                try {
                    // An empty cursor would give null, but COUNT always yields exactly one row, so
                    // an empty table resolves to 0. The isNull branch maps a NULL result to null.
                    if (c2.moveToFirst()) {
                        if (c2.isNull(0)) {
                            num = null;
                        } else {
                            int num2 = c2.getInt(0);
                            num = Integer.valueOf(num2);
                        }
                        return num;
                    }
                    return null;
                } finally {
                    // Runs on both the return path and the exception path. Because the acquired
                    // query is released here, each count call acquires its own query.
                    c2.close();
                    query.release();
                }
            }
        };
        // false tells CoroutinesRoom.execute the query needs no transaction. The
        // CancellationSignal lets Room stop the query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, cancellation, callable, continuation);
    }

    @Override
    public final Object getCountryById(String id, String language, Continuation<? super CountryInfo> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM country_info WHERE id = ? AND language=?", 2);
        // A null id or language is bound as NULL. In SQL, = is never true against NULL, so such a
        // call finds no row and resolves to null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        if (language == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, language);
        }
        CancellationSignal cancellation = new CancellationSignal();
        Callable callable = new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() throws Exception {
                Cursor c = DBUtil.query(CountryInfoDaoImpl.this.database, query, false);
                try {
                    // Column indexes are looked up by name before any row is read, so the code
                    // does not depend on the column order that SELECT * returns. A missing column
                    // throws instead of reading the wrong value.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(c, "id_");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(c, "id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(c, "code");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(c, "flag");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(c, "hot");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(c, "language");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(c, "isoCode");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(c, "t_en");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(c, "t_ar");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(c, "t_tr");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(c, "t_in");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(c, "t_pt");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(c, "t_es");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(c, "t_hi");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(c, "t_ur");
                    // Only the first row is used; if several rows share the id and language, the
                    // others are ignored.
                    if (c.moveToFirst()) {
                        int i = c.getInt(columnIndexOrThrow);
                        String string = c.isNull(columnIndexOrThrow2) ? null : c.getString(columnIndexOrThrow2);
                        String string2 = c.isNull(columnIndexOrThrow3) ? null : c.getString(columnIndexOrThrow3);
                        String string3 = c.isNull(columnIndexOrThrow4) ? null : c.getString(columnIndexOrThrow4);
                        boolean z = c.getInt(columnIndexOrThrow5) != 0;
                        String string4 = c.isNull(columnIndexOrThrow6) ? null : c.getString(columnIndexOrThrow6);
                        String string5 = c.isNull(columnIndexOrThrow7) ? null : c.getString(columnIndexOrThrow7);
                        Translation translation = null;
                        // Translation stays null only when all eight t_ columns are NULL. Example:
                        // an entity saved with a Translation whose eight getters all return null
                        // is bound as eight NULLs, so it reads back with translation null. If only
                        // t_ar holds a value, a Translation is built with that value and seven
                        // nulls.
                        if (!c.isNull(columnIndexOrThrow8) || !c.isNull(columnIndexOrThrow9) || !c.isNull(columnIndexOrThrow10) || !c.isNull(columnIndexOrThrow11) || !c.isNull(columnIndexOrThrow12) || !c.isNull(columnIndexOrThrow13) || !c.isNull(columnIndexOrThrow14) || !c.isNull(columnIndexOrThrow15)) {
                            String string6 = c.isNull(columnIndexOrThrow8) ? null : c.getString(columnIndexOrThrow8);
                            String string7 = c.isNull(columnIndexOrThrow9) ? null : c.getString(columnIndexOrThrow9);
                            String string8 = c.isNull(columnIndexOrThrow10) ? null : c.getString(columnIndexOrThrow10);
                            String string9 = c.isNull(columnIndexOrThrow11) ? null : c.getString(columnIndexOrThrow11);
                            String string10 = c.isNull(columnIndexOrThrow12) ? null : c.getString(columnIndexOrThrow12);
                            String string11 = c.isNull(columnIndexOrThrow13) ? null : c.getString(columnIndexOrThrow13);
                            String string12 = c.isNull(columnIndexOrThrow14) ? null : c.getString(columnIndexOrThrow14);
                            String string13 = c.isNull(columnIndexOrThrow15) ? null : c.getString(columnIndexOrThrow15);
                            translation = new Translation(string6, string7, string8, string9, string10, string11, string12, string13);
                        }
                        // The constructor takes translation before isoCode, unlike the column
                        // order, so string5, read from isoCode, is passed last.
                        CountryInfo countryInfo = new CountryInfo(i, string, string2, string3, z, string4, translation, string5);
                        return countryInfo;
                    }
                    // Reached only when the cursor has no row; finally still closes the cursor and
                    // releases the query.
                    return null;
                } finally {
                    c.close();
                    query.release();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, false, cancellation, callable, continuation);
    }

    @Override
    public final Object getCountriesByLanguage(String language, Continuation<? super List<CountryInfo>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM country_info  WHERE language=?", 1);
        if (language == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, language);
        }
        CancellationSignal cancellation = new CancellationSignal();
        Callable callable = new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() throws Exception {
                Cursor c = DBUtil.query(CountryInfoDaoImpl.this.database, query, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(c, "id_");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(c, "id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(c, "code");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(c, "flag");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(c, "hot");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(c, "language");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(c, "isoCode");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(c, "t_en");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(c, "t_ar");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(c, "t_tr");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(c, "t_in");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(c, "t_pt");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(c, "t_es");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(c, "t_hi");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(c, "t_ur");
                    // The list is sized from the cursor's row count. moveToNext starts before the
                    // first row, so each row is added once, in cursor order.
                    ArrayList arrayList = new ArrayList(c.getCount());
                    while (c.moveToNext()) {
                        int i = c.getInt(columnIndexOrThrow);
                        String string2 = c.isNull(columnIndexOrThrow2) ? null : c.getString(columnIndexOrThrow2);
                        String string3 = c.isNull(columnIndexOrThrow3) ? null : c.getString(columnIndexOrThrow3);
                        String string4 = c.isNull(columnIndexOrThrow4) ? null : c.getString(columnIndexOrThrow4);
                        boolean z = c.getInt(columnIndexOrThrow5) != 0;
                        String string5 = c.isNull(columnIndexOrThrow6) ? null : c.getString(columnIndexOrThrow6);
                        String string6 = c.isNull(columnIndexOrThrow7) ? null : c.getString(columnIndexOrThrow7);
                        Translation translation = null;
                        // Uses the same rule as getCountryById: a row gets a Translation only when
                        // at least one of its eight t_ columns is not NULL.
                        if (!c.isNull(columnIndexOrThrow8) || !c.isNull(columnIndexOrThrow9) || !c.isNull(columnIndexOrThrow10) || !c.isNull(columnIndexOrThrow11) || !c.isNull(columnIndexOrThrow12) || !c.isNull(columnIndexOrThrow13) || !c.isNull(columnIndexOrThrow14) || !c.isNull(columnIndexOrThrow15)) {
                            String string7 = c.isNull(columnIndexOrThrow8) ? null : c.getString(columnIndexOrThrow8);
                            String string8 = c.isNull(columnIndexOrThrow9) ? null : c.getString(columnIndexOrThrow9);
                            String string9 = c.isNull(columnIndexOrThrow10) ? null : c.getString(columnIndexOrThrow10);
                            String string10 = c.isNull(columnIndexOrThrow11) ? null : c.getString(columnIndexOrThrow11);
                            String string11 = c.isNull(columnIndexOrThrow12) ? null : c.getString(columnIndexOrThrow12);
                            String string12 = c.isNull(columnIndexOrThrow13) ? null : c.getString(columnIndexOrThrow13);
                            String string13 = c.isNull(columnIndexOrThrow14) ? null : c.getString(columnIndexOrThrow14);
                            String string14 = c.isNull(columnIndexOrThrow15) ? null : c.getString(columnIndexOrThrow15);
                            translation = new Translation(string7, string8, string9, string10, string11, string12, string13, string14);
                        }
                        // The constructor again takes translation before isoCode, so string6, read
                        // from isoCode, goes last.
                        arrayList.add(new CountryInfo(i, string2, string3, string4, z, string5, translation, string6));
                    }
                    return arrayList;
                } finally {
                    c.close();
                    query.release();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, false, cancellation, callable, continuation);
    }

    @Override
    public final Object insertCountries(List countryInfos, Continuation<? super kotlin.Unit> continuation) {
        CountryInfoInsertCallable callable = new CountryInfoInsertCallable(this, countryInfos);
        // true tells CoroutinesRoom.execute that the work runs in a transaction. This overload
        // takes no CancellationSignal, and the call resolves to Unit through the Continuation.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}

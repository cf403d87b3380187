/*
 * Supplies Room's insertion adapter for ErrorCode rows. createQuery gives the statement text, and
 * bind fills its ten placeholders from one entity. Because the statement is INSERT OR REPLACE, an
 * insert that hits a uniqueness conflict replaces the existing row instead of failing. Code and
 * scope fill the first two placeholders. The eight translation strings from the entity's
 * Translation fill the rest, and each missing string is bound as NULL.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.ErrorCode;
import com.norrira.lite.app_base.storage.db.entities.Translation;

public final class ErrorCodeInsertionAdapter extends EntityInsertionAdapter {
    public ErrorCodeInsertionAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // The column order sets the indexes used in bind: code is 1, scope is 2, and t_en through
        // t_ur are 3 to 10.
        return "INSERT OR REPLACE INTO `error_code` (`code`,`scope`,`t_en`,`t_ar`,`t_tr`,`t_in`,`t_pt`,`t_es`,`t_hi`,`t_ur`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The adapter is untyped, so any object other than an ErrorCode fails here with a
        // ClassCastException.
        ErrorCode errorCode = (ErrorCode) obj;
        if (errorCode.getCode() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, errorCode.getCode());
        }
        // The int scope is widened to long because SQLite integers are bound as long.
        statement.bindLong(2, (long) errorCode.getScope());
        Translation translation = errorCode.getTranslation();
        // Each language is handled on its own. For example, a Translation with only t_en set binds
        // index 3 and sets indexes 4 to 10 to NULL.
        if (translation != null) {
            if (translation.getT_en() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, translation.getT_en());
            }
            if (translation.getT_ar() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, translation.getT_ar());
            }
            if (translation.getT_tr() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, translation.getT_tr());
            }
            if (translation.getT_in() == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, translation.getT_in());
            }
            if (translation.getT_pt() == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, translation.getT_pt());
            }
            if (translation.getT_es() == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, translation.getT_es());
            }
            if (translation.getT_hi() == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, translation.getT_hi());
            }
            if (translation.getT_ur() == null) {
                statement.bindNull(10);
                // Both branches return here, so the block below runs only when there is no
                // Translation at all.
                return;
            } else {
                statement.bindString(10, translation.getT_ur());
                return;
            }
        }
        // No translation: all language columns are stored as NULL
        statement.bindNull(3);
        statement.bindNull(4);
        statement.bindNull(5);
        statement.bindNull(6);
        statement.bindNull(7);
        statement.bindNull(8);
        statement.bindNull(9);
        // Both paths bind all ten placeholders, so every call gives each index a value.
        statement.bindNull(10);
    }
}

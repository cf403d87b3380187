/*
 * Inserts a list of CountryInfo entities through the DAO's insert adapter inside one database
 * transaction and returns Unit, which insertCountries hands to CoroutinesRoom.execute.
 */
package app.storage.db;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CountryInfoInsertCallable implements Callable {
    public final CountryInfoDaoImpl dao;
    public final List entities;

    public CountryInfoInsertCallable(CountryInfoDaoImpl dao, List entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        CountryInfoDaoImpl countryInfoDaoImpl = this.dao;
        RoomDatabase databaseHandle = countryInfoDaoImpl.database;
        RoomDatabase databaseHandle2 = countryInfoDaoImpl.database;
        databaseHandle.beginTransaction();
        try {
            countryInfoDaoImpl.insertAdapter.insert(this.entities);
            // Marked successful only after every entity is inserted. If insert throws,
            // endTransaction in finally rolls back the whole batch.
            databaseHandle2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            databaseHandle2.endTransaction();
        }
    }
}

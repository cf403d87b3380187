/*
 * Declares Room access to the country_info table. Callers can bulk-insert a list, count the rows,
 * and fetch one country or all countries for a language. Each method takes a Continuation and
 * returns Object, so Kotlin treats it as a suspend function.
 */
package app.storage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norrira.lite.app_base.storage.db.entities.CountryInfo;

import java.util.List;


import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lookups by id also filter on language, so a country is always fetched in one language at a time.
 * A count of 0 means the table is empty.
 */
@Dao
public interface CountryDao {

    //Insert Country List
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertCountries(@NotNull List countries, @NotNull Continuation<? super kotlin.Unit> continuation);

    //Number of row in table
    @Query("SELECT COUNT() FROM country_info")
    @Nullable
    Object count(@NotNull Continuation<? super Integer> continuation);

    //Retrieve Country by Id
    @Query("SELECT * FROM country_info WHERE id = :id AND language=:language")
    @Nullable
    Object getCountryById(@NotNull String id, @NotNull String language, @NotNull Continuation<? super CountryInfo> continuation);

    //Retrieve Country by Language
    @Query("SELECT * FROM country_info  WHERE language=:language")
    @Nullable
    Object getCountriesByLanguage(@NotNull String language, @NotNull Continuation<? super List<CountryInfo>> continuation);
}

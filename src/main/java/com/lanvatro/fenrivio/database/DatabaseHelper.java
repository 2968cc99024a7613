/*
 * Declares the two entities and schema version 1, from which Room generates the implementation;
 * exportSchema false means no schema file is written. instance is volatile, so a value one thread
 * stores is visible to the others.
 */
package com.lanvatro.fenrivio.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.lanvatro.fenrivio.model.AcSaved;
import com.lanvatro.fenrivio.model.Remote;

/**
 * The app's Room database, built once from the bundled ACLOCAL.db asset by
 * DataFetcherFactory.getDatabase (room-compiler generates DatabaseHelper_Impl). The remote table is
 * read-only data; ac_saved holds the user's saved remotes. The DAOs (dao.RemoteDao, dao.AcSavedDao)
 * are written by hand on this database.
 */
@Database(entities = {AcSaved.class, Remote.class}, version = 1, exportSchema = false)
public abstract class DatabaseHelper extends RoomDatabase {
    public static volatile DatabaseHelper instance;
}

/*
 * Holds only the Room database of the remote table, on which callers run their own queries.
 */
package dao;

import androidx.room.RoomDatabase;

/**
 * Access to the read-only remote table. RemoteIrController runs its queries (rows of a model, models
 * of a brand, all brands, one command of a model) on this database.
 */
public final class RemoteDao {
    public final RoomDatabase database;

    public RemoteDao(RoomDatabase database) {
        this.database = database;
    }
}

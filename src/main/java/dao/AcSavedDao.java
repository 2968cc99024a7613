/*
 * Holds the prepared statements for writing saved remotes on one Room database. An insert adapter
 * binds all six columns, an update adapter rewrites a row by id, and a shared statement deletes by
 * id. All are built once here and reused for every call.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvatro.fenrivio.model.AcSaved;

/**
 * Access to the ac_saved table (the user's saved remotes). RemoteIrController reads all rows
 * through database; SettingRemoteActivity's save and delete run insertionAdapter, updateAdapter and
 * deleteStatement in a transaction.
 */
public final class AcSavedDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<AcSaved> insertionAdapter;
    public final AcSavedUpdateAdapter updateAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public AcSavedDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<AcSaved>(database) {
            @Override
            protected String createQuery() {
                // An id of 0 becomes NULL, so SQLite assigns the next id.
                return "INSERT OR ABORT INTO `ac_saved` (`id`,`nameDevice`,`dataType`,`icon`,`model`,`createAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AcSaved entity) {
                // Bindings follow the placeholder order of the query; the five string getters need
                // non-null values, since bindString takes no null.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getNameDevice());
                statement.bindString(3, entity.getDataType());
                statement.bindString(4, entity.getIcon());
                statement.bindString(5, entity.getModel());
                // A nonzero id is inserted as given, and if a row with that id already exists, OR
                // ABORT makes this insert fail.
                statement.bindString(6, entity.getCreateAt());
            }
        };
        this.updateAdapter = new AcSavedUpdateAdapter(database);
        // SharedSQLiteStatement compiles the query once and hands out the same statement while it
        // is free, so callers acquire it, bind the id, execute and release it.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                // Binding 1 is the id of the row to delete.
                return "DELETE FROM ac_saved WHERE id = ?";
            }
        };
    }
}

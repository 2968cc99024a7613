/*
 * Rewrites a saved remote's row in place. The query sets all six columns and matches the row by
 * id, and bind fills the seven placeholders from a single AcSaved.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvatro.fenrivio.model.AcSaved;

/**
 * Updates one ac_saved row, found by its id, with every column of the given AcSaved. bind is public
 * so a caller can run acquire, bind, executeUpdateDelete and release itself.
 */
public final class AcSavedUpdateAdapter extends EntityDeletionOrUpdateAdapter<AcSaved> {

    public AcSavedUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "UPDATE OR ABORT `ac_saved` SET `id` = ?,`nameDevice` = ?,`dataType` = ?,`icon` = ?,`model` = ?,`createAt` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, AcSaved entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getNameDevice());
        statement.bindString(3, entity.getDataType());
        statement.bindString(4, entity.getIcon());
        statement.bindString(5, entity.getModel());
        statement.bindString(6, entity.getCreateAt());
        // The WHERE id comes from the same getter as the first placeholder, so an update never
        // moves a row to another id; an id with no row changes nothing.
        statement.bindLong(7, entity.getId());
    }
}

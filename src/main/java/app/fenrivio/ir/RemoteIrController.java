/*
 * Wraps a Context plus two Room DAOs to answer three kinds of requests for an IR air-conditioner
 * remote. It reports whether the device can emit IR, picks a stored Remote command from a list by
 * matching substrings against the current RemoteState (power, fan speed, mode and temperature
 * steps), and reads Remote and AcSaved rows through hand-written Room queries. The static finders
 * need only a RemoteState and a list, such as the one getRemotesByFragment returns. The instance
 * helpers share the Context, the DAOs' databases and the optional ConsumerIrManager.
 */
package app.fenrivio.ir;

import text.Strings;

import android.content.Context;
import android.database.Cursor;
import android.hardware.ConsumerIrManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dao.AcSavedDao;
import dao.RemoteDao;

import androidx.room.util.CursorUtil;

import com.lanvatro.fenrivio.model.AcSaved;
import com.lanvatro.fenrivio.model.Remote;
import com.lanvatro.fenrivio.model.RemoteState;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Objects;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Binds the Context and DAOs and exposes IR, database and asset helpers.
 */
public final class RemoteIrController {

    /**
     * Kept for asset access in readAssetText; the IR service lookup in the constructor also goes
     * through it.
     */
    public final Context context;
    /**
     * Only its database field is used here, as the connection for the queries on the remote table.
     */
    public final RemoteDao remoteDao;
    /**
     * Only its database field is used here, as the connection for the ac_saved query.
     */
    public final AcSavedDao acSavedDao;

    // ConsumerIrManager might be null (device without IR service)
    @Nullable
    public final ConsumerIrManager irManager;

    public RemoteIrController(@NonNull Context context,
                              @NonNull RemoteDao remoteDao,
                              @NonNull AcSavedDao acSavedDao) {
        this.context = context;
        this.remoteDao = remoteDao;
        this.acSavedDao = acSavedDao;

        // The service is fetched once at construction and stored, so later calls never look it up
        // again.
        Object svc = context.getSystemService(Context.CONSUMER_IR_SERVICE);
        // The instanceof test is false for a null result as well as for any other type, so
        // irManager ends up null in both cases rather than throwing a ClassCastException.
        this.irManager = (svc instanceof ConsumerIrManager) ? (ConsumerIrManager) svc : null;
    }

    // =========================
    // IR capability
    // =========================

    public boolean hasIrEmitter() {
        // Any exception from the service is caught and turned into false, so callers get a plain
        // yes/no and never a crash.
        try {
            // The null check short-circuits, so a device with no IR service reports false without
            // touching irManager.
            return irManager != null && irManager.hasIrEmitter();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // =========================
    // Remote finders (pure logic)
    // =========================

    /**
     * ON/OFF button logic + find command by state.
     */
    @Nullable
    public static Remote findPowerRemote(@NonNull RemoteState remoteState,
                                         @NonNull ArrayList<Remote> listRemote) {
        // The state check sits inside the loop, so a state containing neither marker still scans
        // the whole list and then returns null.
        for (Remote rm : listRemote) {
            // The lookup inverts the state: when the state contains "remote_on", the command
            // sought is the one containing "PowerOff"; when it contains "remote_off", the one
            // containing "PowerOn". If both markers are present, the "remote_on" branch wins.
            // These checks use String.contains, so they are case-sensitive.
            if (remoteState.getState().contains("remote_on")) {
                if (rm.getCommand().contains("PowerOff")) return rm;
            } else if (remoteState.getState().contains("remote_off")) {
                if (rm.getCommand().contains("PowerOn")) return rm;
            }
        }
        // Reached for an empty list, for a state with neither marker, or when no command holds the
        // wanted power word.
        return null;
    }

    /**
     * Finds the command matching the current fan speed.
     */
    @Nullable
    public static Remote findFanRemote(@NonNull RemoteState remoteState,
                                       @NonNull ArrayList<Remote> listRemote) {
        // Returns the first command in list order that matches, so if several commands fit, list
        // order decides which is sent.
        for (Remote rm : listRemote) {
            // Some remote has format "FAN" on command
            if (Strings.contains(rm.getCommand(), "FAN", true)) {
                // The speed words are tried in the order LOW, MED, HIGH, AUTO. A FAN command whose
                // word does not match the state's speed is skipped and does not fall through to
                // the coded-command branch below.
                if (Strings.contains(rm.getCommand(), "LOW", true) &&
                        Objects.equals(remoteState.getFanSpeed(), "FAN_LOW")) {
                    return rm;
                } else if (Strings.contains(rm.getCommand(), "MED", true) &&
                        Objects.equals(remoteState.getFanSpeed(), "FAN_MED")) {
                    return rm;
                } else if (Strings.contains(rm.getCommand(), "HIGH", true) &&
                        Objects.equals(remoteState.getFanSpeed(), "FAN_HIGH")) {
                    return rm;
                } else if (Strings.contains(rm.getCommand(), "AUTO", true) &&
                        Objects.equals(remoteState.getFanSpeed(), "FAN_AUTO")) {
                    return rm;
                }
            } else if ((Strings.contains(rm.getCommand(), "_F_", true) || Strings.contains(rm.getCommand(), "_S_", true))
                    && rm.getCommand().contains(String.valueOf(remoteState.getTemp()))) {
                // The mode marker must agree with the state: "_C" only counts in mode "cool" and
                // "_H" only in mode "heat". Any other mode never matches here.
                if ((Strings.contains(rm.getCommand(), "_C", true) && Objects.equals(remoteState.getMode(), "cool"))
                        || (Strings.contains(rm.getCommand(), "_H", true) && Objects.equals(remoteState.getMode(), "heat"))) {
                    // Fan speed is encoded in the command as _1_, _2_, _3_ or _A_
                        if (Strings.contains(rm.getCommand(), "_1_", true)
                            && Objects.equals(remoteState.getFanSpeed(), "FAN_LOW")) {
                        return rm;
                        } else if (Strings.contains(rm.getCommand(), "_2_", true)
                            && Objects.equals(remoteState.getFanSpeed(), "FAN_MED")) {
                        return rm;
                        } else if (Strings.contains(rm.getCommand(), "_3_", true)
                            && Objects.equals(remoteState.getFanSpeed(), "FAN_HIGH")) {
                        return rm;
                        } else if (Strings.contains(rm.getCommand(), "_A_", true)
                            && Objects.equals(remoteState.getFanSpeed(), "FAN_AUTO")) {
                        return rm;
                    }
                }
            }
        }
        // Null means no command fits the state's fan speed, mode and temperature together.
        return null;
    }

    /**
     * Finds the command for the current mode (heat or cool) at the current temp and fan speed.
     */
    @Nullable
    public static Remote findTempRemoteForMode(@NonNull RemoteState remoteState,
                                               @NonNull ArrayList<Remote> listRemote) {
        // Any mode containing "heat" takes this branch. Every other mode, including "cool" and
        // unknown values, takes the cool branch below.
        if (remoteState.getMode().contains("heat")) {
            for (Remote rm : listRemote) {
                // The first command whose text contains "heat" is returned at once, with no check
                // of temperature or fan speed. Only commands without that word go on to the coded
                // "_H" match.
                if (Strings.contains(rm.getCommand(), "heat", true)) {
                    return rm;
                } else if (Strings.contains(rm.getCommand(), "_H", true)
                        && rm.getCommand().contains(String.valueOf(remoteState.getTemp()))) {
                        if (Strings.contains(rm.getCommand(), "_1_", true)
                            && Objects.equals(remoteState.getFanSpeed(), "FAN_LOW")) {
                        return rm;
                        } else if (Strings.contains(rm.getCommand(), "_2_", true)
                            && Objects.equals(remoteState.getFanSpeed(), "FAN_MED")) {
                        return rm;
                        } else if (Strings.contains(rm.getCommand(), "_3_", true)
                            && Objects.equals(remoteState.getFanSpeed(), "FAN_HIGH")) {
                        return rm;
                        } else if (Strings.contains(rm.getCommand(), "_A_", true)
                            && Objects.equals(remoteState.getFanSpeed(), "FAN_AUTO")) {
                        return rm;
                    }
                }
            }
        } else {
            // Mirrors the heat branch, using the word "cool" and the "_C" marker.
            for (Remote rm : listRemote) {
                // As in the heat branch, a command containing "cool" wins before any temperature
                // or fan check.
                if (Strings.contains(rm.getCommand(), "cool", true)) {
                    return rm;
                } else if (Strings.contains(rm.getCommand(), "_C", true)
                        && rm.getCommand().contains(String.valueOf(remoteState.getTemp()))) {
                        if (Strings.contains(rm.getCommand(), "_1_", true)
                            && Objects.equals(remoteState.getFanSpeed(), "FAN_LOW")) {
                        return rm;
                        } else if (Strings.contains(rm.getCommand(), "_2_", true)
                            && Objects.equals(remoteState.getFanSpeed(), "FAN_MED")) {
                        return rm;
                        } else if (Strings.contains(rm.getCommand(), "_3_", true)
                            && Objects.equals(remoteState.getFanSpeed(), "FAN_HIGH")) {
                        return rm;
                        } else if (Strings.contains(rm.getCommand(), "_A_", true)
                            && Objects.equals(remoteState.getFanSpeed(), "FAN_AUTO")) {
                        return rm;
                    }
                }
            }
        }
        // Null when the list is empty or no command fits the mode, temperature and fan speed.
        return null;
    }

    /**
     * Finds the command that raises or lowers the temperature by step.
     * step = +1 or -1.
     */
    @Nullable
    public static Remote findTempStepRemote(@NonNull RemoteState remoteState,
                                            @NonNull ArrayList<Remote> listRemote,
                                            int step) {
        // Limit temp to 16..30
        if ((remoteState.getTemp() == 30 && step == 1)
                || (remoteState.getTemp() == 16 && step == -1)) {
            // Only these two edge cases are refused. Other values are not clamped: for example,
            // step 2 at temp 29 still looks for 31.
            return null;
        }

        // Example: temp 24 with step -1 gives 23, which the coded branches below look for.
        int desiredTemp = remoteState.getTemp() + step;

        // Any positive step takes the increase branch; zero or a negative step takes the decrease
        // branch.
        if (step > 0) {
            // Increase temp
            for (Remote rm : listRemote) {
                // 1st variant: Temp+ / TempUp
                if (Strings.contains(rm.getCommand(), "Temp", true)) {
                    // A command containing "Temp" is judged only by this test. If it lacks "+" and
                    // "Up", it is skipped and never reaches the "T_" or coded branches, even if it
                    // holds the desired temperature.
                    if (Strings.contains(rm.getCommand(), "+", true)
                            || Strings.contains(rm.getCommand(), "Up", true)) {
                        return rm;
                    }
                }
                // second variant look like: T_24 or 23_C...
                else if (rm.getCommand().contains("T_")
                        && Strings.contains(rm.getCommand(), String.valueOf(desiredTemp), true)) {
                    return rm;
                } else if (Strings.contains(rm.getCommand(), String.valueOf(desiredTemp) + "_", true)) {
                    // In cool mode the command also needs "_C" and a fan code that agrees with the
                    // state's speed, checked in the order _1_, _2_, _3_, _A_.
                    if (Objects.equals(remoteState.getMode(), "cool")
                            && Strings.contains(rm.getCommand(), "_C", true)) {
                        if (Strings.contains(rm.getCommand(), "_1_", true)
                                && Objects.equals(remoteState.getFanSpeed(), "FAN_LOW")) {
                            return rm;
                        } else if (Strings.contains(rm.getCommand(), "_2_", true)
                                && Objects.equals(remoteState.getFanSpeed(), "FAN_MED")) {
                            return rm;
                        } else if (Strings.contains(rm.getCommand(), "_3_", true)
                                && Objects.equals(remoteState.getFanSpeed(), "FAN_HIGH")) {
                            return rm;
                        } else if (Strings.contains(rm.getCommand(), "_A_", true)
                                && Objects.equals(remoteState.getFanSpeed(), "FAN_AUTO")) {
                            return rm;
                        }
                    } else if (Objects.equals(remoteState.getMode(), "heat")
                            && Strings.contains(rm.getCommand(), "_H", true)) {
                        if (Strings.contains(rm.getCommand(), "_1_", true)
                                && Objects.equals(remoteState.getFanSpeed(), "FAN_LOW")) {
                            return rm;
                        } else if (Strings.contains(rm.getCommand(), "_2_", true)
                                && Objects.equals(remoteState.getFanSpeed(), "FAN_MED")) {
                            return rm;
                        } else if (Strings.contains(rm.getCommand(), "_3_", true)
                                && Objects.equals(remoteState.getFanSpeed(), "FAN_HIGH")) {
                            return rm;
                        } else if (Strings.contains(rm.getCommand(), "_A_", true)
                                && Objects.equals(remoteState.getFanSpeed(), "FAN_AUTO")) {
                            return rm;
                        }
                    }
                }
            }
        } else {
            // Decrease temp
            for (Remote rm : listRemote) {
                // 1st variant: Temp- / TempDown
                if (Strings.contains(rm.getCommand(), "Temp", true)) {
                    // The decrease branch mirrors the increase branch: a "Temp" command counts
                    // only if it contains "-" or "Down".
                    if (Strings.contains(rm.getCommand(), "-", true)
                            || Strings.contains(rm.getCommand(), "Down", true)) {
                        return rm;
                    }
                }
                // second variant look like: T_24 or 23_C...
                else if (rm.getCommand().contains("T_")
                        && Strings.contains(rm.getCommand(), String.valueOf(desiredTemp), true)) {
                    return rm;
                } else if (Strings.contains(rm.getCommand(), String.valueOf(desiredTemp) + "_", true)) {
                    if (Objects.equals(remoteState.getMode(), "cool")
                            && Strings.contains(rm.getCommand(), "_C", true)) {
                        if (Strings.contains(rm.getCommand(), "_1_", true)
                                && Objects.equals(remoteState.getFanSpeed(), "FAN_LOW")) {
                            return rm;
                        } else if (Strings.contains(rm.getCommand(), "_2_", true)
                                && Objects.equals(remoteState.getFanSpeed(), "FAN_MED")) {
                            return rm;
                        } else if (Strings.contains(rm.getCommand(), "_3_", true)
                                && Objects.equals(remoteState.getFanSpeed(), "FAN_HIGH")) {
                            return rm;
                        } else if (Strings.contains(rm.getCommand(), "_A_", true)
                                && Objects.equals(remoteState.getFanSpeed(), "FAN_AUTO")) {
                            return rm;
                        }
                    } else if (Objects.equals(remoteState.getMode(), "heat")
                            && Strings.contains(rm.getCommand(), "_H", true)) {
                        if (Strings.contains(rm.getCommand(), "_1_", true)
                                && Objects.equals(remoteState.getFanSpeed(), "FAN_LOW")) {
                            return rm;
                        } else if (Strings.contains(rm.getCommand(), "_2_", true)
                                && Objects.equals(remoteState.getFanSpeed(), "FAN_MED")) {
                            return rm;
                        } else if (Strings.contains(rm.getCommand(), "_3_", true)
                                && Objects.equals(remoteState.getFanSpeed(), "FAN_HIGH")) {
                            return rm;
                        } else if (Strings.contains(rm.getCommand(), "_A_", true)
                                && Objects.equals(remoteState.getFanSpeed(), "FAN_AUTO")) {
                            return rm;
                        }
                    }
                }
            }
        }

        // Null after a full scan, or earlier from the range guard at 16 or 30.
        return null;
    }

    // =========================
    // Database queries
    // =========================

    @NonNull
    public ArrayList<AcSaved> getAllSavedAcs() {
        // The argument count given to acquire must equal the number of bound parameters; this
        // query has none, so it is 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ac_saved", 0);
        RoomDatabase database = acSavedDao.database;
        // Room's guard against running this blocking query inside a suspending transaction; it
        // throws instead of risking a deadlock.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        ArrayList<AcSaved> list;
        try {
            // Each column index is resolved once before the loop. getColumnIndexOrThrow throws if
            // the ac_saved table lacks the column, and the finally block still closes the cursor.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameDeviceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameDevice");
            int dataTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dataType");
            int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int modelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "model");
            int createAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createAt");
            // The initial capacity is taken from the row count, so the list does not need to grow
            // while rows are read.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String nameDevice = cursor.getString(nameDeviceIndex);
                String dataType = cursor.getString(dataTypeIndex);
                String icon = cursor.getString(iconIndex);
                String model = cursor.getString(modelIndex);
                String createAt = cursor.getString(createAtIndex);
                list.add(new AcSaved(id, nameDevice, dataType, icon, model, createAt));
            }
        } finally {
            // Closing the cursor and releasing the pooled query run on every exit path, including
            // exceptions from the column lookups.
            cursor.close();
            query.release();
        }
        return list;
    }

    @NonNull
    public ArrayList<Remote> getRemotesByFragment(@NonNull String acModel) {
        // The given model string is bound as the value of the fragment column, so it is matched
        // exactly, not by substring.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM remote WHERE fragment = ?", 1);
        query.bindString(1, acModel);
        RoomDatabase database = remoteDao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        ArrayList<Remote> list;
        try {
            // Remote rows use "_id" as the key column, unlike "id" in ac_saved.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int fragmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fragment");
            int buttonFragmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "button_fragment");
            int deviceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device");
            int brandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brand");
            int frequencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "frequency");
            int mainFrameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "main_frame");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String fragment = cursor.getString(fragmentIndex);
                String buttonFragment = cursor.getString(buttonFragmentIndex);
                String device = cursor.getString(deviceIndex);
                String brand = cursor.getString(brandIndex);
                String frequency = cursor.getString(frequencyIndex);
                String mainFrame = cursor.getString(mainFrameIndex);
                list.add(new Remote(id, fragment, buttonFragment, device, brand, frequency, mainFrame));
            }
        } finally {
            cursor.close();
            query.release();
        }
        // The caller receives a fresh ArrayList holding the same Remote objects, not the list
        // built in the loop.
        return new ArrayList<>(list);
    }

    /**
     * Distinct fragments (models) of a brand.
     */
    @NonNull
    public ArrayList<String> getFragmentsByBrand(@NonNull String brand) {
        // Returns each fragment once, even if many button rows share it. No ORDER BY is given, so
        // the order is whatever SQLite produces.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT fragment FROM remote WHERE brand = ?", 1);
        query.bindString(1, brand);
        RoomDatabase database = remoteDao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        ArrayList<String> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is the only selected column, fragment, so no name lookup is needed.
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return new ArrayList<>(list);
    }

    /**
     * Distinct brands in ascending order.
     */
    @NonNull
    public ArrayList<String> getAllBrands() {
        // DISTINCT with ORDER BY gives each brand once, sorted ascending by SQLite's default text
        // ordering.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT brand FROM remote ORDER BY brand ASC", 0);
        RoomDatabase database = remoteDao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        ArrayList<String> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Nullable
    public Remote findRemote(@NonNull String acModel, @NonNull String command) {
        // Both parameters must match exactly. LIMIT 1 keeps only the first row if the model has
        // duplicate button entries.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM remote WHERE fragment = ? AND button_fragment = ? LIMIT 1", 2);
        query.bindString(1, acModel);
        query.bindString(2, command);
        RoomDatabase database = remoteDao.database;
        database.assertNotSuspendingTransaction();
        Remote remote = null;
        Cursor cursor = database.query(query, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int fragmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fragment");
            int buttonFragmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "button_fragment");
            int deviceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device");
            int brandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brand");
            int frequencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "frequency");
            int mainFrameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "main_frame");
            // moveToFirst returns false on an empty result, leaving remote null, which signals
            // that the model has no such button.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String fragment = cursor.getString(fragmentIndex);
                String buttonFragment = cursor.getString(buttonFragmentIndex);
                String device = cursor.getString(deviceIndex);
                String brand = cursor.getString(brandIndex);
                String frequency = cursor.getString(frequencyIndex);
                String mainFrame = cursor.getString(mainFrameIndex);
                remote = new Remote(id, fragment, buttonFragment, device, brand, frequency, mainFrame);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // The result is null when nothing matched; otherwise it is built from the single row read
        // above.
        return remote;
    }

    // =========================
    // Assets
    // =========================

    @Nullable
    public String readAssetText(@NonNull String brand) {
        try {
            // The brand string is used as the asset path as it stands, relative to the app's
            // assets root.
            InputStream is = context.getAssets().open(brand);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();

            String line;
            // readLine strips line terminators and nothing is appended back, so a multi-line asset
            // comes back as one joined string.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            // Closing the reader also closes the asset stream it wraps.
            reader.close();
            return sb.toString();
        } catch (IOException e) {
            // A missing or unreadable asset is logged and reported as null, so callers must handle
            // a null result.
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Carries out click actions for several screens, picked by the type number given at construction,
 * with owner and data cast to the classes that type needs. Types 0 and 1 move a selection in a
 * list adapter and report it to the screen. Types 2 and 3 close a dialog and step a model pager
 * forward. Type 4 saves a new or edited remote through the Room DAO and opens its control screen,
 * and any other type deletes a saved remote and restarts the main screen. Database work runs
 * directly inside onClick, each write in its own transaction.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import dao.AcSavedDao;
import dao.AcSavedUpdateAdapter;

import app.ui.binding.ActivitySettingRemoteBinding;
import binding.ModelPagerBinding;
import app.ui.binding.PagerBinding;

import com.lanvatro.fenrivio.R;
import com.lanvatro.fenrivio.model.AcSaved;
import com.lanvatro.fenrivio.model.language.ItemLanguage;
import com.lanvatro.fenrivio.ui.activity.CheckIrActivity;
import com.lanvatro.fenrivio.ui.activity.DbRemoteActivity;
import com.lanvatro.fenrivio.ui.activity.JsonRemoteActivity;
import com.lanvatro.fenrivio.ui.activity.MainActivity;
import com.lanvatro.fenrivio.ui.activity.ModelContainerActivity1;
import com.lanvatro.fenrivio.ui.activity.ModelContainerActivity2;
import com.lanvatro.fenrivio.ui.activity.SettingRemoteActivity;

import app.fenrivio.ir.RemoteIrController;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import app.remote.control.RemoteViewModel;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Lazy;
import kotlin.text.StringsKt;

import com.lanvatro.fenrivio.model.RemotePositionItem;

public final class DialogClickListener implements View.OnClickListener {

    public final Object owner;
    public final Object data;
    /**
     * Chooses the branch in onClick: 0 for a language row, 1 for a position row, 2 and 3 for the
     * model dialogs, 4 to save a remote, any other value to delete one. owner and data must match
     * it, or the casts throw.
     */
    public final int type;

    public DialogClickListener(Object owner, int type, Object data) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                LanguageAdapter languageAdapter = (LanguageAdapter) this.owner;
                ItemLanguage itemLanguage = (ItemLanguage) this.data;
                // Setting the field and then notifying rebinds every row, so the old row's radio
                // button unchecks and the new one checks. The activity keeps only the language
                // code.
                languageAdapter.selectedLanguage = itemLanguage;
                languageAdapter.notifyDataSetChanged();
                languageAdapter.languageHolder.activity.selectedLanguage = itemLanguage.getCode();
                return;
            case 1:
                SettingViewHolder settingViewHolder = (SettingViewHolder) this.owner;
                PositionAdapter positionAdapter = (PositionAdapter) this.data;
                int defaultValue = SettingViewHolder.defaultValue;
                // The position is read at click time, so a recycled holder reports the row it now
                // shows. -1 (NO_POSITION) means the holder is not bound, and the click is ignored.
                int adapterPosition = settingViewHolder.getBindingAdapterPosition();
                if (adapterPosition != -1) {
                    positionAdapter.selectedPosition = adapterPosition;
                    positionAdapter.notifyDataSetChanged();
                    // The activity keeps the chosen position's key as the remote's icon.
                    positionAdapter.listener.onPositionClick(((RemotePositionItem) positionAdapter.items.get(adapterPosition)).getPosition());
                    return;
                }
                return;
            case 2:
                Dialog dialog = (Dialog) this.owner;
                ModelContainerActivity1 modelContainerActivity1 = (ModelContainerActivity1) this.data;
                int defaultIndex = ModelContainerActivity1.DEFAULT_INDEX;
                dialog.cancel();
                // go to the next model page, or check IR once the last one is passed
                int nextItem = ((PagerBinding) modelContainerActivity1.getBinding()).viewPager.getCurrentItem() + 1;
                if (nextItem < modelContainerActivity1.adapter.pages.size()) {
                    ((PagerBinding) modelContainerActivity1.getBinding()).viewPager.setCurrentItem(nextItem);
                    return;
                } else {
                    modelContainerActivity1.startActivity(new Intent(modelContainerActivity1, (Class<?>) CheckIrActivity.class));
                    return;
                }
            case 3:
                Dialog dialog2 = (Dialog) this.owner;
                ModelContainerActivity2 modelContainerActivity2 = (ModelContainerActivity2) this.data;
                int defaultIndex2 = ModelContainerActivity2.DEFAULT_INDEX;
                dialog2.cancel();
                // Same stepping as type 2, read from this container's own pager binding and page
                // list.
                int nextItem2 = ((ModelPagerBinding) modelContainerActivity2.getBinding()).viewPager.getCurrentItem() + 1;
                if (nextItem2 < modelContainerActivity2.adapter.pages.size()) {
                    ((ModelPagerBinding) modelContainerActivity2.getBinding()).viewPager.setCurrentItem(nextItem2);
                    return;
                } else {
                    modelContainerActivity2.startActivity(new Intent(modelContainerActivity2, (Class<?>) CheckIrActivity.class));
                    return;
                }
            case 4:
                ActivitySettingRemoteBinding activitySettingRemoteBinding = (ActivitySettingRemoteBinding) this.owner;
                SettingRemoteActivity settingRemoteActivity = (SettingRemoteActivity) this.data;
                int noResult = SettingRemoteActivity.NO_RESULT;
                CharSequence text = activitySettingRemoteBinding.etNameRemote.getText();
                // An empty or null name stops here with a short toast (duration 0), and nothing is
                // saved or started.
                if (text == null || text.length() == 0) {
                    Toast.makeText(settingRemoteActivity, settingRemoteActivity.getString(R.string.text_require_enter_remote_name), 0).show();
                    return;
                }
                // Style 3 is DateFormat.SHORT for both date and time. createAt receives this
                // timestamp, while brand receives the typed name.
                String dateTimeInstance = DateFormat.getDateTimeInstance(3, 3, Locale.getDefault()).format(Calendar.getInstance().getTime());
                settingRemoteActivity.createAt = dateTimeInstance;
                // Surrounding spaces are trimmed, so "  Hall " is stored as "Hall".
                settingRemoteActivity.brand = StringsKt.trim(String.valueOf(((ActivitySettingRemoteBinding) settingRemoteActivity.getBinding()).etNameRemote.getText())).toString();
                AcSaved newSaved = null;
                AcSaved acSaved = settingRemoteActivity.savedAc;
                Lazy viewModelLazy = settingRemoteActivity.viewModel;
                if (acSaved == null) {
                    // new remote: insert it and open it below
                    String str = settingRemoteActivity.activityName;
                    // Without an activityName no row is inserted and newSaved stays null. The
                    // click then ends with only createAt and brand set on the activity.
                    if (str != null) {
                        // The getters used just below read these fields back in order: the typed
                        // name as nameDevice, defaultPosition as the icon key, originalName as the
                        // model, and the timestamp as createAt.
                        newSaved = new AcSaved(0, settingRemoteActivity.brand, str, settingRemoteActivity.defaultPosition, settingRemoteActivity.originalName, settingRemoteActivity.createAt);
                        RemoteViewModel remoteViewModel = (RemoteViewModel) viewModelLazy.getValue();
                        RemoteIrController irRepository = remoteViewModel.irRepository;
                        AcSavedDao acSavedDao = irRepository.acSavedDao;
                        RoomDatabase database = acSavedDao.database;
                        // setTransactionSuccessful runs only when the insert returns normally;
                        // endTransaction runs in every case.
                        database.assertNotSuspendingTransaction();
                        database.beginTransaction();
                        try {
                            // The screen opened below gets the new row's id, so a rename from there updates it.
                            newSaved = new AcSaved((int) acSavedDao.insertionAdapter.insertAndReturnId(newSaved), newSaved.getNameDevice(), str, newSaved.getIcon(), newSaved.getModel(), newSaved.getCreateAt());
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    }
                } else {
                    // existing remote: update it and reopen it
                    acSaved.setNameDevice(StringsKt.trim(String.valueOf(((ActivitySettingRemoteBinding) settingRemoteActivity.getBinding()).etNameRemote.getText())).toString());
                    AcSaved acSaved2 = settingRemoteActivity.savedAc;
                    if (acSaved2 != null) {
                        acSaved2.setIcon(settingRemoteActivity.defaultPosition);
                    }
                    AcSaved acSaved3 = settingRemoteActivity.savedAc;
                    if (acSaved3 != null) {
                        // Only the shown time changes: the delete matches the row by its id, the value
                        // that later finds the row.
                        String dateTimeInstance2 = DateFormat.getDateTimeInstance(3, 3, Locale.getDefault()).format(Calendar.getInstance().getTime());
                        acSaved3.setCreateAt(dateTimeInstance2);
                    }
                    AcSaved acSaved4 = settingRemoteActivity.savedAc;
                    if (acSaved4 != null) {
                        RemoteViewModel remoteViewModel2 = (RemoteViewModel) viewModelLazy.getValue();
                        RemoteIrController irRepository2 = remoteViewModel2.irRepository;
                        AcSavedDao acSavedDao2 = irRepository2.acSavedDao;
                        RoomDatabase database2 = acSavedDao2.database;
                        database2.assertNotSuspendingTransaction();
                        database2.beginTransaction();
                        try {
                            AcSavedUpdateAdapter updateAdapter = acSavedDao2.updateAdapter;
                            SupportSQLiteStatement statement = updateAdapter.acquire();
                            // The statement is released in the finally, even when binding
                            // or execution throws.
                            try {
                                // bind fills the update statement from acSaved4, which by now
                                // carries the new name, icon and time.
                                updateAdapter.bind(statement, acSaved4);
                                statement.executeUpdateDelete();
                            } finally {
                                updateAdapter.release(statement);
                            }
                            database2.setTransactionSuccessful();
                        } finally {
                            database2.endTransaction();
                        }
                    }
                    AcSaved acSaved5 = settingRemoteActivity.savedAc;
                    if (acSaved5 != null) {
                        // An existing remote opens DbRemoteActivity only when its dataType equals
                        // "database" exactly. Any other value, null included, opens
                        // JsonRemoteActivity.
                        Intent intent = Objects.equals(acSaved5.getDataType(), "database") ? new Intent(settingRemoteActivity, (Class<?>) DbRemoteActivity.class) : new Intent(settingRemoteActivity, (Class<?>) JsonRemoteActivity.class);
                        intent.putExtra("key_ac_saved", settingRemoteActivity.savedAc);
                        // finish is called before startActivity, so this settings screen leaves
                        // the back stack, and Back from the remote screen does not return here.
                        settingRemoteActivity.finish();
                        settingRemoteActivity.startActivity(intent);
                    }
                }
                if (newSaved != null) {
                    // For a new remote the check is a case-insensitive contains, so "Database" or
                    // "my_database" also opens DbRemoteActivity. This settings screen is not
                    // finished on this path.
                    Intent intent2 = StringsKt.contains(newSaved.getDataType(), "database", true) ? new Intent(settingRemoteActivity, DbRemoteActivity.class) : new Intent(settingRemoteActivity, JsonRemoteActivity.class);
                    intent2.putExtra("key_ac_saved", newSaved);
                    settingRemoteActivity.startActivity(intent2);
                    return;
                }
                return;
            default:
                SettingRemoteActivity settingRemoteActivity2 = (SettingRemoteActivity) this.owner;
                AcSaved acSaved6 = (AcSaved) this.data;
                int noResult2 = SettingRemoteActivity.NO_RESULT;
                RemoteViewModel remoteViewModel3 = (RemoteViewModel) settingRemoteActivity2.viewModel.getValue();
                String createAt = acSaved6.getCreateAt();
                RemoteIrController irRepository3 = remoteViewModel3.irRepository;
                AcSavedDao acSavedDao3 = irRepository3.acSavedDao;
                RoomDatabase database3 = acSavedDao3.database;
                database3.assertNotSuspendingTransaction();
                // delete the saved remote identified by its id
                SharedSQLiteStatement deleteStatement = acSavedDao3.deleteStatement;
                // The statement is acquired before the transaction begins and released in the
                // outer finally. It is returned even if beginTransaction or the delete throws.
                SupportSQLiteStatement statement2 = deleteStatement.acquire();
                // The id is the only value bound to the delete.
                statement2.bindLong(1, acSaved6.getId());
                try {
                    database3.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        database3.setTransactionSuccessful();
                    } finally {
                        database3.endTransaction();
                    }
                } finally {
                    deleteStatement.release(statement2);
                }
                Intent intent3 = new Intent(settingRemoteActivity2, (Class<?>) MainActivity.class);
                // setFlags replaces any earlier flags with CLEAR_TASK, and then NEW_TASK is added.
                // CLEAR_TASK takes effect only together with NEW_TASK, and the pair empties the
                // task, so MainActivity starts as its only screen.
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                settingRemoteActivity2.startActivity(intent3);
                return;
        }
    }
}

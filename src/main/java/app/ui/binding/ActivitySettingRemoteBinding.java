/*
 * Keeps references into the inflated layout for the remote's name, position grid and buttons;
 * getRoot returns the top ConstraintLayout. The constructor takes one name field and stores it
 * under three names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of activity_setting_remote kept by SettingRemoteActivity.
 */
public final class ActivitySettingRemoteBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatImageView backButton;

    public final AppCompatImageButton clearTextButton;

    public final AppCompatImageView deleteButton;

    public final TextView saveButton;

    public final TextInputEditText etNameRemote;

    /** The name field, under the other names its readers use. */
    public final TextInputEditText remoteNameInput;

    /**
     * Same view as etNameRemote and remoteNameInput; text set through one name is seen through the
     * others.
     */
    public final TextInputEditText nameInput;

    public final FrameLayout adsContainer;

    public final RecyclerView positionRecycler;

    /**
     * backButton and deleteButton are both AppCompatImageView, so passing them in swapped order
     * compiles and makes each field refer to the other's view.
     */
    public ActivitySettingRemoteBinding(
            ConstraintLayout root,
            AppCompatImageView backButton,
            AppCompatImageButton clearTextButton,
            AppCompatImageView deleteButton,
            TextView saveButton,
            TextInputEditText etNameRemote,
            FrameLayout adsContainer,
            RecyclerView positionRecycler) {
        this.root = root;
        this.backButton = backButton;
        this.clearTextButton = clearTextButton;
        this.deleteButton = deleteButton;
        this.saveButton = saveButton;
        this.etNameRemote = etNameRemote;
        // Both aliases get the same reference as etNameRemote, not new views, so the three fields
        // can never differ.
        this.remoteNameInput = etNameRemote;
        this.nameInput = etNameRemote;
        this.adsContainer = adsContainer;
        this.positionRecycler = positionRecycler;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Shows one of two lists in a RecyclerView, fixed by which constructor built the adapter: brand
 * logos for the brand picker, or saved remotes for the main screen. onCreateViewHolder inflates
 * the row layout and wraps it in a binding. onBindViewHolder fills that binding from the item at
 * the position. Each bound row gets a DeviceClickListener holding this adapter and the item; on
 * click it reads the listener field back from here to reach the screen that starts the next
 * activity. The constructors store the caller's list itself, so the caller's later changes to it
 * show after a notify call.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LogoItemBinding;
import app.ui.binding.RatingBinding;

import com.lanvatro.fenrivio.R;
import com.lanvatro.fenrivio.model.AcSaved;
import com.lanvatro.fenrivio.model.BrandLogo;
import com.lanvatro.fenrivio.ui.activity.MainActivity;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import android.view.ViewGroup;

public final class BrandRemoteAdapter extends RecyclerView.Adapter {
    // 0: brand logos, 1: saved remotes
    public final int viewType;
    public final Context context;
    /**
     * Holds BrandLogo objects when viewType is 0 and AcSaved objects otherwise. onBindViewHolder
     * casts by viewType, so a mismatch throws ClassCastException at bind time.
     */
    public final ArrayList items;
    /**
     * Stored as Object. DeviceClickListener casts it to SelectDeviceActivity for logo clicks and
     * to MainActivity for remote clicks, so the listener passed to this first constructor must
     * also be a SelectDeviceActivity.
     */
    public final Object listener;

    public BrandRemoteAdapter(Context context, ArrayList arrayList, BrandClickListener brandClickListener) {
        this.viewType = 0;
        this.context = context;
        this.items = arrayList;
        this.listener = brandClickListener;
    }

    @Override
    public final int getItemCount() {
        // Both view types count the same way, one row per list element. An empty list shows no
        // rows and never reaches onBindViewHolder.
        int type = this.viewType;
        ArrayList arrayList = this.items;
        switch (type) {
            case 0:
                return arrayList.size();
            default:
                return arrayList.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        int type = this.viewType;
        ArrayList arrayList = this.items;
        switch (type) {
            case 0:
                LogoViewHolder logoViewHolder = (LogoViewHolder) baseViewHolder;
                BrandLogo brandLogo = (BrandLogo) arrayList.get(position);
                LogoItemBinding logoItemBinding = logoViewHolder.binding;
                logoItemBinding.icon.setImageResource(brandLogo.getImage());
                // Type 0 makes a click on the logo's container open ModelContainerActivity1 with
                // this logo's brand.
                DeviceClickListener deviceClickListener = new DeviceClickListener(this, brandLogo, position, 0);
                logoItemBinding.container.setOnClickListener(deviceClickListener);
                break;
            default:
                RemoteViewHolder remoteViewHolder = (RemoteViewHolder) baseViewHolder;
                AcSaved acSaved = (AcSaved) arrayList.get(position);
                RatingBinding ratingBinding = remoteViewHolder.binding;
                ratingBinding.tvRemoteName.setText(acSaved.getNameDevice());
                ratingBinding.tvTimeCreate.setText(acSaved.getCreateAt());
                int iconRes;
                // Maps the stored icon key to a drawable. "default" is a stored key of its own,
                // apart from the default branch. Any unknown key, for example "garage", falls
                // through to the office building icon. A null key makes this String switch throw
                // NullPointerException.
                switch (acSaved.getIcon()) {
                    case "bedroom":
                        iconRes = R.drawable.icon_bed_room;
                        break;
                    case "dining_room":
                        iconRes = R.drawable.icon_dining_room;
                        break;
                    case "kitchen":
                        iconRes = R.drawable.icon_kitchen;
                        break;
                    case "default":
                        iconRes = R.drawable.icon_air_conditioner;
                        break;
                    case "living_room":
                        iconRes = R.drawable.icon_livingroom;
                        break;
                    default:
                        iconRes = R.drawable.icon_office_building;
                        break;
                }
                Context context = this.context;
                Drawable drawable = ContextCompat.getDrawable(context, iconRes);
                int tintColor = ContextCompat.getColor(context, R.color.main_text_color);
                // mutate gives this row its own drawable state, so tinting it does not recolor
                // other uses of the same resource drawable.
                Drawable drawableMutate = drawable.mutate();
                DrawableCompat.setTint(drawableMutate, tintColor);
                ((AppCompatImageView) ratingBinding.ivIconRemote).setImageDrawable(drawableMutate);
                // Type 2 is neither 0 nor 1, so DeviceClickListener takes its saved-remote branch.
                // Here the whole row, itemView, takes the click.
                DeviceClickListener deviceClickListener2 = new DeviceClickListener(this, acSaved, position, 2);
                remoteViewHolder.itemView.setOnClickListener(deviceClickListener2);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int itemViewType) {
        // The layout is chosen by the final viewType field, not by the itemViewType argument, so
        // each adapter instance inflates one kind of row.
        int type = this.viewType;
        Context context = this.context;
        switch (type) {
            case 0: {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_item_device_logo, recyclerView, false);
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                // missingId is set to each id just before its check. When a check yields null, the
                // exception below names the first id that failed.
                int missingId = R.id.iv_logo;
                AppCompatImageView ivLogo = (AppCompatImageView) com.bumptech.glide.d_2.i(view, R.id.iv_logo);
                if (ivLogo != null) {
                    missingId = R.id.tv;
                    ConstraintLayout tv = (ConstraintLayout) com.bumptech.glide.d_2.i(view, R.id.tv);
                    if (tv != null) {
                        LogoItemBinding logoItemBinding = new LogoItemBinding(constraintLayout, constraintLayout, ivLogo, tv, 0);
                        return new LogoViewHolder(logoItemBinding);
                    }
                }
                // A required view was not found. Its id is turned into the resource name for the
                // message, so a broken layout fails here at creation rather than later at bind.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_item_remote, recyclerView, false);
                int missingId = R.id.container;
                ConstraintLayout container = (ConstraintLayout) com.bumptech.glide.d_2.i(view, R.id.container);
                if (container != null) {
                    missingId = R.id.cv_icon_remote;
                    // cv_icon_remote is only checked for presence; the binding receives the other
                    // views.
                    if ((ConstraintLayout) com.bumptech.glide.d_2.i(view, R.id.cv_icon_remote) != null) {
                        missingId = R.id.iv_icon_remote;
                        AppCompatImageView ivIconRemote = (AppCompatImageView) com.bumptech.glide.d_2.i(view, R.id.iv_icon_remote);
                        if (ivIconRemote != null) {
                            missingId = R.id.ll_remote_info;
                            LinearLayoutCompat llRemoteInfo = (LinearLayoutCompat) com.bumptech.glide.d_2.i(view, R.id.ll_remote_info);
                            if (llRemoteInfo != null) {
                                missingId = R.id.tv_remote_name;
                                TextView tvRemoteName = (TextView) com.bumptech.glide.d_2.i(view, R.id.tv_remote_name);
                                if (tvRemoteName != null) {
                                    missingId = R.id.tv_time_create;
                                    TextView tvTimeCreate = (TextView) com.bumptech.glide.d_2.i(view, R.id.tv_time_create);
                                    if (tvTimeCreate != null) {
                                        // The row root is cast to RelativeLayout, so
                                        // layout_item_remote must have a RelativeLayout at its
                                        // root.
                                        return new RemoteViewHolder(new RatingBinding((RelativeLayout) view, container, ivIconRemote, llRemoteInfo, tvRemoteName, tvTimeCreate));
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    /**
     * Builds the saved-remote list (viewType 1). The activity serves as both context and click
     * listener, and items must be AcSaved.
     */
    public BrandRemoteAdapter(MainActivity mainActivity, ArrayList arrayList, MainActivity mainActivity2) {
        this.viewType = 1;
        this.context = mainActivity;
        this.items = arrayList;
        this.listener = mainActivity2;
    }
}

/*
 * Builds a tabbed pager of On and Off power pages for a brand whose remote list is read as JSON
 * from assets, and answers power callbacks by loading that remote and sending its command
 * directly. initViews expands each remote id into an On entry and an Off entry, then adds one
 * fragment and one tab per entry in the same order, so page, tab and list index match. Because
 * entries alternate On, Off for each remote, onPowerOn and onPowerOff recover the remote index
 * from a page position by halving it. Each power press then opens showSaveDialog with the pressed
 * button's name.
 */
package com.lanvatro.fenrivio.ui.activity;

import app.ui.adapter.DialogClickListener;
import adapters.ModelPagerAdapter;

import adcallbacks.AdLoadCallback;

import ads.AdsHelper;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import base.NavigationHost;

import binding.ModelPagerBinding;

import callbacks.ModelContainerCallbacks;

import kotlin.LazyKt;
import com.bumptech.glide.d_2;
import com.lanvatro.fenrivio.R;
import com.google.android.material.tabs.TabLayout;

import factory.PowerOnFragmentFactory;

import fragments.PowerOffModelFragment;
import fragments.PowerOnModelFragment;

import kotlin.Lazy;

import app.fenrivio.ir.RemoteIrController;

import androidx.viewbinding.ViewBinding;

import app.ui.listeners.ModelContainerClickListener2;
import app.ui.listeners.ModelListClickListener;
import app.ui.listeners.TabItemHolder;
import app.ui.listeners.ViewModelInitializer;

import pager.TabSyncPageCallback;

import transition.DataFetcherFactory;

import kotlin.text.StringsKt;

import app.remote.control.RemoteViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ModelContainerActivity2 extends NavigationHost implements ModelContainerCallbacks {
    public static final int DEFAULT_INDEX = 0;
    public final Lazy model = LazyKt.lazy(new ViewModelInitializer(this, 5));
    public final ModelPagerAdapter adapter = new ModelPagerAdapter(getSupportFragmentManager(), getLifecycle());
    /**
     * Starts empty and is replaced in initViews with the intent's key_brand text; the power
     * callbacks later pass this stored, untrimmed value to loadBrandRemote.
     */
    public String brand = "";

    @Override
    public final ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_model_container2, null, false);
        // missingId always holds the id being checked, so the exception below names the first view
        // that is absent.
        int missingId = R.id.bt_attention;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) d_2.i(inflate, R.id.bt_attention);
        if (appCompatImageButton != null) {
            missingId = R.id.bt_back;
            AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) d_2.i(inflate, R.id.bt_back);
            if (appCompatImageButton2 != null) {
                missingId = R.id.cl_view_pager;
                ViewPager2 viewPager2 = (ViewPager2) d_2.i(inflate, R.id.cl_view_pager);
                if (viewPager2 != null) {
                    missingId = R.id.fl_ads;
                    FrameLayout frameLayout = (FrameLayout) d_2.i(inflate, R.id.fl_ads);
                    if (frameLayout != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        missingId = R.id.rl_header;
                        // rl_header and tv_title are only checked for presence and are not kept in
                        // the binding.
                        if (((ConstraintLayout) d_2.i(inflate, R.id.rl_header)) != null) {
                            missingId = R.id.tl_list_model;
                            TabLayout tabLayout = (TabLayout) d_2.i(inflate, R.id.tl_list_model);
                            if (tabLayout != null) {
                                missingId = R.id.tv_title;
                                if (((TextView) d_2.i(inflate, R.id.tv_title)) != null) {
                                    // Unlike ModelContainerActivity1, bt_attention is passed
                                    // before bt_back here.
                                    return new ModelPagerBinding(constraintLayout, appCompatImageButton, appCompatImageButton2, viewPager2, frameLayout, tabLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the stored id is turned into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }


    @Override
    public final void initViews() {
        // String.valueOf turns an absent extra into the text "null" rather than an empty string,
        // so only an extra that is itself empty skips the block.
        brand = String.valueOf(getIntent().getStringExtra("key_brand"));
        if (!brand.equals("")) {
            // The trimmed copy is used only to build the asset path; the field keeps the original
            // text.
            String brand2 = StringsKt.trim(brand).toString();
            RemoteViewModel model = getModel();
            RemoteIrController remoteIrController = model.irRepository;

            ArrayList arrayList = new ArrayList();
            String lowerCase = brand2.toLowerCase(Locale.ROOT);
            // A key_brand of " Acme " is trimmed and lowercased to "acme", giving the path
            // remotes/ac/acme.
            String brands_file = "remotes/ac/".concat(lowerCase);

            // A null result skips parsing and leaves the list empty, so no fragments or tabs are
            // added.
            String itemBrands = remoteIrController.readAssetText(brands_file);
            if (itemBrands != null) {
                try {
                    // Expected shape: element i of the array holds an object under the key i as
                    // text, with an id inside it. [{"0":{"id":"A1"}},{"1":{"id":"B2"}}] gives A1
                    // On, A1 Off, B2 On, B2 Off.
                    JSONArray jsonArray = new JSONArray(itemBrands);
                    int lengths1 = jsonArray.length();
                    for (int i = 0; i < lengths1; i++) {
                        JSONObject jSONObject = jsonArray.getJSONObject(i);
                        JSONObject jSONObject2 = jSONObject.getJSONObject(String.valueOf(i));
                        String string = jSONObject2.getString("id");
                        // On is always added before Off, so remote k sits at positions 2k and
                        // 2k+1, which the power callbacks rely on.
                        arrayList.add(string + " On");
                        arrayList.add(string + " Off");
                    }
                } catch (JSONException e) {
                    // A malformed element ends the loop, but the pairs already added stay, so the
                    // pager shows the remotes that came before it.
                    e.printStackTrace();
                }
            }
            // With an empty list the adapter is never set on the pager, yet the listeners below
            // are still registered.
            if (!arrayList.isEmpty()) {
                ModelPagerBinding modelPagerBinding = (ModelPagerBinding) getBinding();
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    // The check is case-sensitive. Every entry ends in " On" or " Off", so each
                    // one gets exactly one fragment and one tab, and entry i, fragment i and tab i
                    // stay aligned.
                    boolean isOn = StringsKt.contains((CharSequence) arrayList.get(i), " On", false);
                    TabLayout tabLayout = modelPagerBinding.tabLayout;
                    if (isOn) {
                        int defaultIndex = PowerOnModelFragment.DEFAULT_INDEX;
                        Object obj = arrayList.get(i);
                        // Each fragment receives its entry text, its list index i and this
                        // activity.
                        PowerOnModelFragment fragment = PowerOnFragmentFactory.newInstance((String) obj, i, this);
                        adapter.fragments.add(fragment);
                        TabLayout.Tab tab = tabLayout.newTab();
                        tab.setText((CharSequence) arrayList.get(i));
                        // insert the tab at the end and select it when it is the first one
                        tabLayout.addTab(tab);
                    } else {
                        Object obj2 = arrayList.get(i);
                        if (StringsKt.contains((CharSequence) obj2, " Off", false)) {
                            int defaultIndex = PowerOffModelFragment.DEFAULT_INDEX;
                            Object obj3 = arrayList.get(i);
                            PowerOffModelFragment fragment = DataFetcherFactory.createFragment((String) obj3, i, this);
                            adapter.fragments.add(fragment);
                            TabLayout.Tab tab = tabLayout.newTab();
                            tab.setText((CharSequence) arrayList.get(i));
                            // insert the tab at the end and select it when it is the first one
                            tabLayout.addTab(tab);
                        }
                    }
                }
                // Set only after every fragment has been added, so the pager sees the full list
                // when it first binds.
                modelPagerBinding.viewPager.setAdapter(adapter);
            }
            ModelPagerBinding modelPagerBinding2 = (ModelPagerBinding) getBinding();
            // The page callback and the tab listener are built over the same binding, here with
            // selectors 3 and 1.
            TabSyncPageCallback onPageChangeCallback = new TabSyncPageCallback(3, modelPagerBinding2);
            modelPagerBinding2.viewPager.registerOnPageChangeCallback(onPageChangeCallback);

            ModelPagerBinding modelPagerBinding3 = (ModelPagerBinding) getBinding();
            TabItemHolder tabSelectedListener = new TabItemHolder(1, modelPagerBinding3);
            modelPagerBinding3.tabLayout.addOnTabSelectedListener(tabSelectedListener);
        }
        // Runs whether or not a brand was given, loading an ad into the binding's container frame.
        new AdsHelper().loadAd(this, ((ModelPagerBinding) getBinding()).container, new AdLoadCallback());

        ((ModelPagerBinding) getBinding()).backButton.setOnClickListener(new ModelContainerClickListener2(this, 0));
        ((ModelPagerBinding) getBinding()).attentionButton.setOnClickListener(new ModelContainerClickListener2(this, 1));
    }

    public final RemoteViewModel getModel() {
        return (RemoteViewModel) model.getValue();
    }

    /**
     * Same dialog setup as in ModelContainerActivity1: no title, full width, transparent
     * background and centred. If the window is null the method returns without showing anything.
     */
    public final void showSaveDialog(String command_name) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.layout_dialog_ask_save_remote);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(-1, -2);
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = 17;
        window.setAttributes(attributes);
        dialog.setCancelable(true);
        View textView = (TextView) dialog.findViewById(R.id.bt_confirm_fail);
        View textView2 = (TextView) dialog.findViewById(R.id.bt_confirm_success);
        // The fail button gets selector 3, and the success button carries command_name with
        // selector 2.
        textView.setOnClickListener(new DialogClickListener(dialog, 3, this));
        textView2.setOnClickListener(new ModelListClickListener(dialog, this, command_name, 2));
        dialog.show();
    }

    @Override
    public final void onPageNext(int index) {
        // With 4 fragments, index 3 stays put because 4 < 4 is false.
        if (index + 1 < this.adapter.fragments.size()) {
            ((ModelPagerBinding) getBinding()).viewPager.setCurrentItem(index + 1);
        }
    }

    @Override
    public final void onPagePrevious(int index) {
        // Index 0 would give -1, so the first page never moves back.
        if (index - 1 >= 0) {
            ((ModelPagerBinding) getBinding()).viewPager.setCurrentItem(index - 1);
        }
    }

    @Override
    public final void onPowerOff(String button_name, int position) {
        // Rounds an odd position down to the On position of its pair, then halves it: position 5
        // becomes 4 and remote index 2, and position 4 also gives 2.
        if (position % 2 != 0) {
            position--;
        }
        // A null remote skips sending, but the save dialog still opens.
        JSONObject loadBrandRemote = getModel().loadBrandRemote(brand, position / 2);
        if (loadBrandRemote != null) {
            try {
                // Failures from readCommand or sendRawPattern are caught and printed, so the
                // prompt below appears even when nothing was sent.
                String command = getModel().readCommand("Power Off", loadBrandRemote);
                getModel().sendRawPattern(command, loadBrandRemote);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        showSaveDialog(button_name);
    }

    @Override
    public final void onPowerOn(String button_name, int position) {
        // Same pairing as onPowerOff: position 1 rounds down to 0 and selects remote 0.
        if (position % 2 != 0) {
            position--;
        }
        JSONObject loadBrandRemote = getModel().loadBrandRemote(brand, position / 2);
        if (loadBrandRemote != null) {
            try {
                // Reads the "Power On" command from the loaded remote and sends its pattern with
                // that remote.
                String command = getModel().readCommand("Power On", loadBrandRemote);
                getModel().sendRawPattern(command, loadBrandRemote);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        showSaveDialog(button_name);
    }
}

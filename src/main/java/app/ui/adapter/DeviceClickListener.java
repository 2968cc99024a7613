/*
 * Handles a row click for the brand, device-name and saved-remote lists, choosing the action by
 * the type given at construction. It reads the screen to act on from the owning adapter's listener
 * field. It then either starts the next activity with the row's data as the "key_brand" extra, or
 * hands a saved remote to ActionRunner.run.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.lanvatro.fenrivio.model.AcSaved;
import com.lanvatro.fenrivio.model.BrandLogo;
import com.lanvatro.fenrivio.ui.activity.MainActivity;
import com.lanvatro.fenrivio.ui.activity.ModelContainerActivity1;
import com.lanvatro.fenrivio.ui.activity.ModelContainerActivity2;
import com.lanvatro.fenrivio.ui.activity.SelectDeviceActivity;

import app.ui.listeners.RemoteOpenCallback;

import androidx.recyclerview.widget.RecyclerView;

import helpers.ActionRunner;

import kotlin.text.StringsKt;

public final class DeviceClickListener implements View.OnClickListener {

    /**
     * Cast back in onClick, so it must match type: 1 needs a DeviceNameAdapter, and 0 or any other
     * value needs a BrandRemoteAdapter.
     */
    public final RecyclerView.Adapter owner;
    /**
     * The row's item, matching type: a BrandLogo, a String name, or an AcSaved.
     */
    public final Object data;
    // 0: brand logo item, 1: device name item, otherwise: saved remote item
    public final int type;

    public DeviceClickListener(RecyclerView.Adapter adapter, Object data, int pos, int typeAdapter) {
        super();
        this.type = typeAdapter;
        this.owner = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        SelectDeviceActivity selectDeviceActivity;
        SelectDeviceActivity selectDeviceActivity1;
        switch (this.type) {
            case 0:
                BrandRemoteAdapter brandRemoteAdapter = (BrandRemoteAdapter) this.owner;
                BrandLogo brandLogo = (BrandLogo) this.data;
                // The adapter's listener must be a SelectDeviceActivity, which then starts
                // ModelContainerActivity1 itself.
                selectDeviceActivity = (SelectDeviceActivity) brandRemoteAdapter.listener;
                String brand = brandLogo.getBrand();
                Intent intent = new Intent(selectDeviceActivity, ModelContainerActivity1.class);
                intent.putExtra("key_brand", brand);
                selectDeviceActivity.startActivity(intent);
                return;
            case 1:
                DeviceNameAdapter deviceNameAdapter = (DeviceNameAdapter) this.owner;
                String str = (String) this.data;
                selectDeviceActivity1 = (SelectDeviceActivity) deviceNameAdapter.listener;
                // names marked with "(1)" open the first model container without the marker
                if (StringsKt.contains(str, "(1)", false)) {
                    String brandName = StringsKt.replace(str, "(1)", "", true);
                    Intent intent2 = new Intent(selectDeviceActivity1, ModelContainerActivity1.class);
                    intent2.putExtra("key_brand", brandName);
                    selectDeviceActivity1.startActivity(intent2);
                    return;
                }
                Intent intent3 = new Intent(selectDeviceActivity1, ModelContainerActivity2.class);
                intent3.putExtra("key_brand", str);
                selectDeviceActivity1.startActivity(intent3);
                return;
            default:
                BrandRemoteAdapter brandRemoteAdapter2 = (BrandRemoteAdapter) this.owner;
                AcSaved acSaved = (AcSaved) this.data;
                // Saved-remote clicks come only from the adapter built with MainActivity, whose
                // listener is that activity.
                MainActivity mainActivity = (MainActivity) brandRemoteAdapter2.listener;
                ActionRunner.run(mainActivity, new RemoteOpenCallback(acSaved, mainActivity));
                return;
        }
    }
}

/*
 * Keeps two fixed, app-wide lists built once when the class loads. One pairs each database brand
 * name with its logo drawable. The other holds the places a saved remote can be filed under, each
 * starting with the unselected colour.
 */
package data;

import com.lanvatro.fenrivio.R;
import com.lanvatro.fenrivio.model.BrandLogo;
import com.lanvatro.fenrivio.model.RemotePositionItem;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Fixed lists: the database brands with their logos (each brand is a brand value of ACLOCAL.db's
 * remote table), and the places a saved remote can be filed under (the keys BrandRemoteAdapter
 * draws; "default" first, the one preselected).
 */
public final class RemoteData {
    public static final ArrayList<BrandLogo> brandLogos = new ArrayList<>(Arrays.asList(
            new BrandLogo("Frostel", R.drawable.logo_brand_frostel),
            new BrandLogo("Kelvon", R.drawable.logo_brand_kelvon)));

    /**
     * The list and its items are single shared objects, so any change made through one screen
     * stays visible to every other reader for the life of the process.
     */
    public static final ArrayList<RemotePositionItem> positions = new ArrayList<>(Arrays.asList(
            new RemotePositionItem("default", R.color.unselected),
            new RemotePositionItem("bedroom", R.color.unselected),
            new RemotePositionItem("living_room", R.color.unselected),
            new RemotePositionItem("kitchen", R.color.unselected),
            new RemotePositionItem("dining_room", R.color.unselected),
            new RemotePositionItem("office", R.color.unselected)));

    private RemoteData() {
    }
}

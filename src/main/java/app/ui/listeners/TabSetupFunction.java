/*
 * Kotlin Function1 that handles two kinds of result for ModelContainerActivity1, chosen by the
 * index fixed at construction. Index 0 takes a RemoteResult and asks the activity's
 * RemoteViewModel to send its pattern at the parsed frequency. Any other index takes a
 * ModelNamesResult and fills the activity's pager with two pages and two tabs per model name. A
 * null result is ignored in both cases, and invoke always returns Unit.
 */
package app.ui.listeners;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.remote.control.ModelNamesResult;
import app.remote.control.RemoteResult;
import app.remote.control.RemoteViewModel;
import adapters.ModelPagerAdapter;
import app.ui.binding.PagerBinding;
import com.lanvatro.fenrivio.model.Remote;
import com.lanvatro.fenrivio.ui.activity.ModelContainerActivity1;
import com.google.android.material.tabs.TabLayout;
import factory.PowerOnFragmentFactory;
import fragments.PowerOffModelFragment;
import fragments.PowerOnModelFragment;
import transition.DataFetcherFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class TabSetupFunction extends Lambda implements Function1 {
    public final int index;
    public final ModelContainerActivity1 activity;

    public TabSetupFunction(ModelContainerActivity1 modelContainerActivity1, int i) {
        // The 1 given to Lambda is the arity, matching the single argument of Function1.
        super(1);
        this.index = i;
        this.activity = modelContainerActivity1;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ModelContainerActivity1 modelContainerActivity1 = this.activity;
        switch (this.index) {
            case 0:
                RemoteResult remoteResult = (RemoteResult) obj;
                if (remoteResult != null) {
                    int defaultIndex = ModelContainerActivity1.DEFAULT_INDEX;
                    RemoteViewModel model = modelContainerActivity1.getModel();
                    Remote remote = remoteResult.remote;
                    // A result without a remote throws here. A frequency that is not a plain
                    // decimal integer makes parseInt throw NumberFormatException: "38000" parses,
                    // but "38 kHz" does not.
                    Intrinsics.checkNotNull(remote);
                    model.sendPattern(remote.getPattern(), Integer.parseInt(remote.getFrequency()));
                }
                return unit;
            default:
                ModelNamesResult namesResult = (ModelNamesResult) obj;
                if (namesResult != null) {
                    int defaultIndex2 = ModelContainerActivity1.DEFAULT_INDEX;
                    PagerBinding pagerBinding = (PagerBinding) modelContainerActivity1.getBinding();
                    ArrayList<String> names = namesResult.names;
                    // A null or empty name list leaves the fragments, tabs and pager untouched,
                    // and no adapter is attached.
                    if (!(names == null || names.isEmpty())) {
                        int size = names.size();
                        int index = 0;
                        // Positions restart at 0 on each call, so they match adapter indices only
                        // when adapter.fragments starts empty. For names A and B, pages and tabs
                        // come out as A On 0, A Off 1, B On 2, B Off 3. TabItemHolder with index 0
                        // moves the pager to the selected tab's position, which works because both
                        // lists keep this order.
                        int pagePosition = 0;
                        ModelPagerAdapter adapter;
                        // Each model gets an "On" page and an "Off" page, each with its own tab
                        while (true) {
                            // The field is read on every pass, including once before the break, so
                            // adapter is always assigned when the loop exits.
                            adapter = modelContainerActivity1.adapter;
                            if (index >= size) {
                                break;
                            }
                            PowerOnModelFragment onPage = PowerOnFragmentFactory.newInstance(names.get(index) + " On", pagePosition, modelContainerActivity1);
                            adapter.fragments.add(onPage);
                            int offPosition = pagePosition + 1;
                            TabLayout tabLayout = pagerBinding.tabLayout;
                            TabLayout.Tab onTab = tabLayout.newTab();
                            onTab.setText(names.get(index) + " On");
                            // The view is inserted at the tab's own index, so the strip order
                            // matches the list order and the page order.
                            // addTab selects the first tab added to an empty layout.
                            tabLayout.addTab(onTab);
                            PowerOffModelFragment offPage = DataFetcherFactory.createFragment(names.get(index) + " Off", offPosition, modelContainerActivity1);
                            adapter.fragments.add(offPage);
                            pagePosition += 2;
                            TabLayout.Tab offTab = tabLayout.newTab();
                            offTab.setText(names.get(index) + " Off");
                            tabLayout.addTab(offTab);
                            index++;
                        }
                        // The adapter is attached only after every fragment is in its list, so the
                        // pager sees the full set of pages from the start.
                        pagerBinding.viewPager.setAdapter(adapter);
                    }
                }
                return unit;

        }
    }
}

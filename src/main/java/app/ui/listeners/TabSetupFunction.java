package app.ui.listeners;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.remote.control.ModelNamesResult;
import app.remote.control.RemoteResult;
import app.remote.control.RemoteViewModel;
import app.ui.adapter.ModelPagerAdapter;
import app.ui.binding.PagerBinding;
import com.lanvatro.fenrivio.model.Remote;
import com.lanvatro.fenrivio.ui.activity.ModelContainerActivity1;
import com.google.android.material.tabs.TabLayout;
import factories.OnPageFactory;
import pages.OffStatePage;
import pages.OnStatePage;
import transition.DataFetcherFactory;

import java.util.ArrayList;

/**
 * Observer body for ModelContainerActivity1. Index 0 handles a RemoteResult, and any other value
 * builds the model pager from a ModelNamesResult. A null result is ignored, and unit is returned
 * in every case.
 */
public final class TabSetupFunction extends t8.i_2 implements s8.l_2 {
    public final int index;
    public final ModelContainerActivity1 activity;

    public TabSetupFunction(ModelContainerActivity1 modelContainerActivity1, int i) {
        super(1);
        this.index = i;
        this.activity = modelContainerActivity1;
    }

    @Override
    public final Object i(Object obj) {
        j8.j_2 unit = j8.j_2.a;
        ModelContainerActivity1 modelContainerActivity1 = this.activity;
        switch (this.index) {
            case 0:
                RemoteResult remoteResult = (RemoteResult) obj;
                if (remoteResult != null) {
                    int defaultIndex = ModelContainerActivity1.DEFAULT_INDEX;
                    RemoteViewModel model = modelContainerActivity1.getModel();
                    Remote remote = remoteResult.remote;
                    a6.e_2.h(remote);
                    // The frequency is stored as a string, so a non-numeric value makes
                    // Integer.parseInt throw NumberFormatException here.
                    model.sendPattern(remote.getPattern(), Integer.parseInt(remote.getFrequency()));
                }
                return unit;
            default:
                ModelNamesResult namesResult = (ModelNamesResult) obj;
                if (namesResult != null) {
                    int defaultIndex2 = ModelContainerActivity1.DEFAULT_INDEX;
                    PagerBinding pagerBinding = (PagerBinding) modelContainerActivity1.getBinding();
                    ArrayList<String> names = namesResult.names;
                    // A null or empty list adds no pages and leaves the pager without this
                    // adapter.
                    if (!(names == null || names.isEmpty())) {
                        int size = names.size();
                        int index = 0;
                        // Pages and tabs are added in pairs, so model k sits at positions 2k (On)
                        // and 2k+1 (Off). For names ["A", "B"] the order is: A On 0, A Off 1, B On
                        // 2, B Off 3.
                        int pagePosition = 0;
                        ModelPagerAdapter adapter;
                        // Each model gets an "On" page and an "Off" page, each with its own tab
                        while (true) {
                            adapter = modelContainerActivity1.adapter;
                            if (index >= size) {
                                break;
                            }
                            int onDefaultIndex = OnStatePage.DEFAULT_INDEX;
                            OnStatePage onPage = OnPageFactory.create(names.get(index) + " On", pagePosition, modelContainerActivity1);
                            adapter.fragments.add(onPage);
                            int offPosition = pagePosition + 1;
                            TabLayout tabLayout = pagerBinding.tabLayout;
                            a7.e_2 onTab = tabLayout.e();
                            onTab.a(names.get(index) + " On");
                            ArrayList tabs = tabLayout.A;
                            boolean onTabFirst = tabs.isEmpty();
                            int onTabPosition = tabs.size();
                            if (onTab.f != tabLayout) {
                                throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
                            }
                            // The tab is appended at the end, so its d equals the list size before
                            // insertion: 0 for the first tab, 1 for the second.
                            onTab.d = onTabPosition;
                            tabs.add(onTabPosition, onTab);
                            int onTabCount = tabs.size();
                            int onSelected = -1;
                            // The tab was inserted at the last position, so this loop has no later
                            // tabs to renumber, and z ends up -1.
                            for (int j = onTabPosition + 1; j < onTabCount; j++) {
                                if (((a7.e_2) tabs.get(j)).d == tabLayout.z) {
                                    onSelected = j;
                                }
                                ((a7.e_2) tabs.get(j)).d = j;
                            }
                            tabLayout.z = onSelected;
                            a7.g_2 onTabView = onTab.g;
                            onTabView.setSelected(false);
                            onTabView.setActivated(false);
                            int onTabIndex = onTab.d;
                            LinearLayout.LayoutParams onParams = new LinearLayout.LayoutParams(-2, -1);
                            float onWeight;
                            // With e0 == 1 and b0 == 0, every tab gets width 0 and weight 1, so
                            // the strip splits its width equally. Otherwise each tab wraps its
                            // content.
                            if (tabLayout.e0 == 1 && tabLayout.b0 == 0) {
                                onParams.width = 0;
                                onWeight = 1.0F;
                            } else {
                                onParams.width = -2;
                                onWeight = 0.0F;
                            }
                            onParams.weight = onWeight;
                            ViewGroup tabStrip = tabLayout.C;
                            // The view is inserted at the tab's own index, so the strip order
                            // matches the list order and the page order.
                            tabStrip.addView(onTabView, onTabIndex, onParams);
                            // Only the first tab added to an empty list is passed to g.
                            if (onTabFirst) {
                                TabLayout onParent = onTab.f;
                                if (onParent == null) {
                                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                                }
                                onParent.g(onTab);
                            }
                            int offDefaultIndex = OffStatePage.DEFAULT_INDEX;
                            OffStatePage offPage = DataFetcherFactory.createFragment(names.get(index) + " Off", offPosition, modelContainerActivity1);
                            adapter.fragments.add(offPage);
                            // The position advances by two once both pages of this model exist.
                            // offPosition was taken before this step.
                            pagePosition += 2;
                            a7.e_2 offTab = tabLayout.e();
                            offTab.a(names.get(index) + " Off");
                            boolean offTabFirst = tabs.isEmpty();
                            int offTabPosition = tabs.size();
                            if (offTab.f != tabLayout) {
                                throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
                            }
                            offTab.d = offTabPosition;
                            tabs.add(offTabPosition, offTab);
                            int offTabCount = tabs.size();
                            int offSelected = -1;
                            for (int j = offTabPosition + 1; j < offTabCount; j++) {
                                if (((a7.e_2) tabs.get(j)).d == tabLayout.z) {
                                    offSelected = j;
                                }
                                ((a7.e_2) tabs.get(j)).d = j;
                            }
                            tabLayout.z = offSelected;
                            a7.g_2 offTabView = offTab.g;
                            offTabView.setSelected(false);
                            offTabView.setActivated(false);
                            int offTabIndex = offTab.d;
                            LinearLayout.LayoutParams offParams = new LinearLayout.LayoutParams(-2, -1);
                            float offWeight;
                            if (tabLayout.e0 == 1 && tabLayout.b0 == 0) {
                                offParams.width = 0;
                                offWeight = 1.0F;
                            } else {
                                offParams.width = -2;
                                offWeight = 0.0F;
                            }
                            offParams.weight = offWeight;
                            tabStrip.addView(offTabView, offTabIndex, offParams);
                            if (offTabFirst) {
                                TabLayout offParent = offTab.f;
                                if (offParent == null) {
                                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                                }
                                offParent.g(offTab);
                            }
                            index++;
                        }
                        // The adapter is attached only after every fragment is in its list.
                        pagerBinding.viewPager.setAdapter(adapter);
                    }
                }
                return unit;

        }
    }
}

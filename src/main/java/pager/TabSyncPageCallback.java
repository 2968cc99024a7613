/*
 * Keeps a tab row in step with a ViewPager2. On each page change it picks the binding's TabLayout
 * by kind and selects the tab at the page's index.
 */
package pager;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.PagerBinding;

import binding.ModelPagerBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Page-to-tab sync of the model pagers: the page shown selects the tab at the same position.
 * Kind 2 is ModelContainerActivity1's PagerBinding, kind 3 ModelContainerActivity2's
 * ModelPagerBinding. TabItemHolder does the reverse.
 */
public final class TabSyncPageCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final ViewBinding binding;

    public TabSyncPageCallback(int kind, ViewBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void onPageSelected(int position) {
        // Any kind other than 2 is cast to ModelPagerBinding, so kind must match the real type of
        // binding.
        TabLayout tabLayout = this.kind == 2
                ? ((PagerBinding) this.binding).tabLayout
                : ((ModelPagerBinding) this.binding).tabLayout;
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        // Nothing happens for an index past the last tab or for the tab already selected, so
        // repeated page events select each tab once.
        if (tab != null && !tab.isSelected()) {
            tabLayout.selectTab(tab);
        }
    }
}

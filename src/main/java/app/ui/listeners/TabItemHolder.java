package app.ui.listeners;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.PagerBinding;

import binding.ModelPagerBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * target is stored as Object, but the only constructor sets it from a ViewBinding.
 * Tab-to-page sync of the model pagers: a selected tab shows the page at its position. Index 0 is
 * ModelContainerActivity1's PagerBinding, 1 ModelContainerActivity2's ModelPagerBinding.
 */
public final class TabItemHolder implements TabLayout.OnTabSelectedListener {
    public final int index;
    public final Object target;

    public TabItemHolder(int i, ViewBinding tabSource) {
        this.index = i;
        this.target = tabSource;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (this.index == 0) {
            ((PagerBinding) this.target).viewPager.setCurrentItem(tab.getPosition());
        } else {
            ((ModelPagerBinding) this.target).viewPager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

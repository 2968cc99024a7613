/*
 * Serves fragments that are already built: createFragment hands back the instance stored at the
 * position instead of making a new one, and the page count is the list's size read on each call,
 * so the list must be full before the ViewPager2 gets the adapter.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pages of a model container: the activity fills fragments (an On page and an Off page per model)
 * and then hands the adapter to its ViewPager2.
 */
public final class ModelPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /** The same list, under the name the save dialog reads. */
    public final ArrayList<Fragment> pages = fragments;

    public ModelPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}

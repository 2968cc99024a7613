/*
 * Builds an On page of a model container, with its name, pager position and callbacks set before
 * the fragment is attached.
 */
package factory;

import android.os.Bundle;

import callbacks.ModelContainerCallbacks;

import fragments.PowerOnModelFragment;

/**
 * Makes the "<model> On" page, as DataFetcherFactory.createFragment makes the Off page.
 */
public final class PowerOnFragmentFactory {
    private PowerOnFragmentFactory() {
    }

    /**
     * Name and position go in the arguments Bundle so they survive fragment recreation. The
     * listener is only a field and is not part of the arguments.
     */
    public static PowerOnModelFragment newInstance(String name, int position, ModelContainerCallbacks listener) {
        PowerOnModelFragment fragment = new PowerOnModelFragment();
        // Set before attach, so ModelPageFragment.onAttach keeps this listener instead of taking
        // the host activity.
        fragment.listener = listener;
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }
}

/*
 * Shared base of the On and Off model pages. It inflates one layout, shows the name from its
 * arguments and wires three buttons, leaving only the power action to subclasses. The arguments
 * must hold name and position before the view is created.
 */
package fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import callbacks.ModelContainerCallbacks;

import com.lanvatro.fenrivio.R;

/**
 * One page of a model container, named by the "name" argument, at pager position "position".
 * Its power button tests the model's power code through the listener; next and previous step the
 * pager. The listener is a plain field, so a page recreated by the system takes its activity.
 */
public abstract class ModelPageFragment extends Fragment {
    public ModelContainerCallbacks listener;

    /** Sends this page's power command (On or Off). */
    protected abstract void onPowerClick(String name, int position);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener set by the factory is kept; after recreation the field starts empty, so the
        // host activity must implement ModelContainerCallbacks for the buttons to have a listener.
        if (this.listener == null && context instanceof ModelContainerCallbacks) {
            this.listener = (ModelContainerCallbacks) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_fragment_model_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws when no Bundle was set, and a missing position reads as 0.
        Bundle args = requireArguments();
        String name = args.getString("name");
        int position = args.getInt("position");
        ((TextView) view.findViewById(R.id.tv_model_name)).setText(name);
        view.findViewById(R.id.bt_power).setOnClickListener(v -> onPowerClick(name, position));
        // The lambdas read this.listener when clicked, not when the view is built, so a listener
        // assigned later is still the one called.
        view.findViewById(R.id.bt_next).setOnClickListener(v -> this.listener.onPageNext(position));
        view.findViewById(R.id.bt_previous).setOnClickListener(v -> this.listener.onPagePrevious(position));
    }
}

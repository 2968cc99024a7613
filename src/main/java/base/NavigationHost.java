/*
 * Fixes one order in onCreate for every screen: the subclass builds its binding, its root becomes
 * the content view, and then initViews runs. Because of that order, initViews can call getBinding
 * and find attached views. getBackDispatcher exposes the back dispatcher so callbacks such as
 * BackPressedCallback can be added.
 */
package base;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base of every screen: builds the screen's view binding, shows its root, then lets the screen
 * set up its views.
 */
public abstract class NavigationHost extends AppCompatActivity {
    private ViewBinding binding;

    public abstract ViewBinding createBinding();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        setContentView(binding.getRoot());
        initViews();
    }

    public final ViewBinding getBinding() {
        return binding;
    }

    public final OnBackPressedDispatcher getBackDispatcher() {
        return getOnBackPressedDispatcher();
    }
}

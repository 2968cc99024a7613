package b7;

import android.widget.EditText;

/**
 * Stand-in for a Material-internal text-field end-icon delegate (clear text), the target of
 * app.ui.listeners.ActionClickListener (case 5). The app never builds an ActionClickListener of
 * that kind; only the members that case names are here.
 */
public class d_2 {
    public EditText i;

    public void q() {
    }
}

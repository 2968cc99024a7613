package b7;

import android.widget.EditText;

/**
 * Stand-in for a Material-internal text-field end-icon delegate (password toggle), the target of
 * app.ui.listeners.ActionClickListener (default case). The app never builds an
 * ActionClickListener of that kind; only the members that case names are here.
 */
public class u_2 {
    public EditText f;

    public void q() {
    }
}

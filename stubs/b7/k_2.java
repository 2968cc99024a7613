package b7;

/**
 * Stand-in for a Material-internal text-field end-icon delegate (dropdown), the target of
 * app.ui.listeners.ActionClickListener (case 6). The app never builds an ActionClickListener of
 * that kind; only the member that case names is here.
 */
public class k_2 {
    public void u() {
    }
}

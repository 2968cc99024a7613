/*
 * Fills in ModelPageFragment's power action for the Off page by handing name and position to
 * onPowerOff.
 */
package fragments;

/**
 * The "<model> Off" page: its power button sends the model's PowerOff code.
 */
public final class PowerOffModelFragment extends ModelPageFragment {
    public static final int DEFAULT_INDEX = 0;

    @Override
    protected void onPowerClick(String name, int position) {
        this.listener.onPowerOff(name, position);
    }
}

/*
 * Fills in ModelPageFragment's power action for the On page by handing name and position to
 * onPowerOn.
 */
package fragments;

/**
 * The "<model> On" page: its power button sends the model's PowerOn code.
 */
public final class PowerOnModelFragment extends ModelPageFragment {
    public static final int DEFAULT_INDEX = 0;

    @Override
    protected void onPowerClick(String name, int position) {
        this.listener.onPowerOn(name, position);
    }
}

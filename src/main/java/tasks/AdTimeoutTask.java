/*
 * Runnable posted as the deadline of the app-open ad. Running it only calls adCallback, and
 * whoever posts it chooses the thread and the delay.
 */
package tasks;

import adcallback.AdCallback;
import ads.AdLoader;

/**
 * Posted when the app-open ad load starts: when the wait is over the ad phase ends, loaded or not.
 * If the load callback has already ended it, this does nothing.
 */
public final class AdTimeoutTask implements Runnable {
    public final AdLoader adLoader;
    public final int kind;
    public final AdCallback adCallback;

    public AdTimeoutTask(AdLoader adLoader, int kind, AdCallback adCallback) {
        this.adLoader = adLoader;
        this.kind = kind;
        this.adCallback = adCallback;
    }

    @Override
    public final void run() {
        this.adCallback.invoke();
    }
}

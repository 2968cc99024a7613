/*
 * Keeps listeners in order of adding and lets calls chain, since addListener and removeListener
 * both return the transition.
 */
package transition;

import android.animation.Animator;

import java.util.ArrayList;

/**
 * A transition run as animators: it tracks the ones running and the listeners told of its
 * lifecycle. cancel() stops every running animator and reports the cancel to the listeners.
 */
public class BaseTransition {
    /** Animators that have started and not yet ended (kept by RunningAnimatorListener). */
    public final ArrayList<Animator> currentAnimators = new ArrayList<>();

    /**
     * Duplicates are kept, so a listener added twice is told twice, and removeListener drops only
     * its first copy.
     */
    private final ArrayList<TransitionListener> listeners = new ArrayList<>();

    public BaseTransition addListener(TransitionListener listener) {
        listeners.add(listener);
        return this;
    }

    public BaseTransition removeListener(TransitionListener listener) {
        listeners.remove(listener);
        return this;
    }

    public void cancel() {
        // Copies first: a canceled animator's end callback removes it from currentAnimators, and a
        // listener may remove itself.
        ArrayList<Animator> running = new ArrayList<>(currentAnimators);
        // Animators are canceled from the last one in the list to the first, and listeners are
        // told only after every animator has been canceled.
        for (int i = running.size() - 1; i >= 0; i--) {
            running.get(i).cancel();
        }
        for (TransitionListener listener : new ArrayList<>(listeners)) {
            listener.onTransitionCancel(this);
        }
    }
}

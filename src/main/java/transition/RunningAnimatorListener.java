/*
 * Keeps a BaseTransition's currentAnimators list in step with animator callbacks: each start adds
 * the animator, and each end removes it both from that list and from the map given to the
 * constructor.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.collection.ArrayMap;

public final class RunningAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Both fields are held as Object and cast on each callback, so a wrong type fails only when an
     * animator starts or ends.
     */
    public final Object animators;
    public final Object owner;
    public RunningAnimatorListener(Object object, ArrayMap compactMap) {
        super();
        this.owner = object;
        this.animators = compactMap;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ((ArrayMap) this.animators).remove(animator);
        ((BaseTransition) this.owner).currentAnimators.remove(animator);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ((BaseTransition) this.owner).currentAnimators.add(animator);
    }
}

/*
 * Runs alongside an animator and its transition to hold off layout of the view's parent and apply
 * a final visibility to the view when the animation finishes. The constructor suppresses the
 * parent's layout at once, and a forward end, an end or a pause lifts it again. The canceled flag,
 * set by onAnimationCancel, stops the final visibility from being applied afterwards, while
 * suppression is still lifted.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import views.LayoutSuppressor;

public final class SuppressLayoutListener extends AnimatorListenerAdapter implements TransitionListener {
    public boolean canceled = false;
    public boolean layoutSuppressed;
    public final ViewGroup parent;
    public final boolean suppressible;
    public final int visibility;
    public final View view;

    /**
     * i is the visibility applied at the end; the parent is captured now, so the view must already
     * be attached for suppression to happen.
     */
    public SuppressLayoutListener(int i, View view) {
        this.view = view;
        this.visibility = i;
        this.parent = (ViewGroup) view.getParent();
        this.suppressible = true;
        suppressLayout(true);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.canceled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.canceled) {
            ViewHelper.setTransitionVisibility(this.view, this.visibility);
            ViewGroup viewGroup = this.parent;
            if (viewGroup != null) {
                viewGroup.invalidate();
            }
        }
        suppressLayout(false);
    }

    @Override
    public final void onTransitionCancel(BaseTransition transition) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onTransitionEnd(BaseTransition transition) {
        transition.removeListener(this);
    }

    /**
     * Pausing lifts suppression and shows the end visibility; resuming re-suppresses and makes the
     * view visible again, 0 being View.VISIBLE.
     */
    @Override
    public final void onTransitionPause() {
        suppressLayout(false);
        if (!this.canceled) {
            ViewHelper.setTransitionVisibility(this.view, this.visibility);
        }
    }

    @Override
    public final void onTransitionResume() {
        suppressLayout(true);
        if (!this.canceled) {
            ViewHelper.setTransitionVisibility(this.view, 0);
        }
    }

    // Toggles layout suppression of the parent only when the state actually changes.
    public final void suppressLayout(boolean z) {
        // layoutSuppressed changes only when there is a parent, so a detached view never records
        // suppression.
        if (this.suppressible && this.layoutSuppressed != z) {
            ViewGroup viewGroup = this.parent;
            if (viewGroup != null) {
                this.layoutSuppressed = z;
                LayoutSuppressor.suppressLayout(viewGroup, z);
            }
        }
    }

    @Override
    public final void onTransitionStart(BaseTransition transition) {
    }

    /**
     * Reversed ends are skipped here; only a forward end applies the visibility and lifts
     * suppression.
     */
    @Override
    public final void onAnimationEnd(Animator animator, boolean z) {
        if (!z) {
            if (!this.canceled) {
                ViewHelper.setTransitionVisibility(this.view, this.visibility);
                ViewGroup viewGroup = this.parent;
                if (viewGroup != null) {
                    viewGroup.invalidate();
                }
            }
            suppressLayout(false);
        }
    }

    /**
     * A reversed start makes the view visible, 0 being View.VISIBLE, and redraws the parent.
     */
    @Override
    public final void onAnimationStart(Animator animator, boolean z) {
        if (z) {
            ViewHelper.setTransitionVisibility(this.view, 0);
            ViewGroup viewGroup = this.parent;
            if (viewGroup != null) {
                viewGroup.invalidate();
            }
        }
    }
}

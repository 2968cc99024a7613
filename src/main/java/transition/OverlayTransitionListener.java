/*
 * Keeps a view in the scene root's overlay while a visibility transition animates it, and records
 * it as a tag on tagTarget under save_overlay_view. The active flag marks that the view is added
 * and tagged: removeFromOverlay clears both and resets it, and a reversed animation start restores
 * both. Pause detaches the view without touching the tag, and resume re-adds it, or cancels the
 * transition if the view has meanwhile gained another parent.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lanvatro.fenrivio.R;

public final class OverlayTransitionListener extends AnimatorListenerAdapter implements TransitionListener {
    public boolean active = true;
    public final VisibilityTransition transition;
    public final ViewGroup sceneRoot;
    public final View tagTarget;
    public final View overlayView;

    public OverlayTransitionListener(VisibilityTransition transition, ViewGroup sceneRoot, View overlayView, View tagTarget) {
        super();
        this.transition = transition;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.tagTarget = tagTarget;
    }

    public final void removeFromOverlay() {
        tagTarget.setTag(R.id.save_overlay_view, null);
        sceneRoot.getOverlay().remove(overlayView);
        active = false;
    }

    @Override
    public final void onTransitionStart(BaseTransition transition) {

    }

    @Override
    public final void onTransitionPause() {

    }

    @Override
    public final void onTransitionResume() {

    }

    @Override
    public final void onTransitionEnd(BaseTransition transition) {
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionCancel(BaseTransition transition) {
        // A cancel after the view was already removed does nothing, so the overlay and tag are not
        // cleared twice.
        if (active) {
            removeFromOverlay();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        removeFromOverlay();
    }

    @Override
    public final void onAnimationPause(Animator animation) {
        sceneRoot.getOverlay().remove(overlayView);
    }

    @Override
    public final void onAnimationResume(Animator animation) {
        if (overlayView.getParent() == null) {
            sceneRoot.getOverlay().add(overlayView);
        } else {
            transition.cancel();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean reverse) {
        if (reverse) {
            tagTarget.setTag(R.id.save_overlay_view, overlayView);
            sceneRoot.getOverlay().add(overlayView);
            active = true;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean reverse) {
        // Only a forward run removes the view; a reversed run leaves it in the overlay.
        if (!reverse) {
            removeFromOverlay();
        }
    }
}

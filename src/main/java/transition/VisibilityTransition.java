package transition;

/**
 * A transition that shows or hides views; while a view is hidden its image is drawn from the scene
 * root's overlay (see OverlayTransitionListener). Animator tracking and cancel come from
 * BaseTransition.
 */
public class VisibilityTransition extends BaseTransition {
}

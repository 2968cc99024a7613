/*
 * Callbacks a transition sends to its listeners; dispatchStart by default just forwards to
 * onTransitionStart.
 */
package transition;

public interface TransitionListener {

    void onTransitionStart(BaseTransition transition);

    void onTransitionPause();

    void onTransitionResume();

    void onTransitionEnd(BaseTransition transition);

    void onTransitionCancel(BaseTransition transition);

    default void dispatchStart(BaseTransition transition){
        onTransitionStart(transition);
    }

}

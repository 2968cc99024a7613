/*
 * As a single-method interface, it can be implemented by a lambda or a method reference.
 */
package callbacks;

/**
 * An action a screen hands to helpers.ActionRunner, such as opening the next screen.
 */
public interface ActionListener {
    void onAction();
}

/*
 * Pages pass in their own index, or a button name and position; the implementer decides what each
 * call does.
 */
package callbacks;

/**
 * What a model page asks of its container: test the model's power code, or step the pager.
 */
public interface ModelContainerCallbacks {
    void onPageNext(int index);

    void onPagePrevious(int index);

    void onPowerOff(String buttonName, int position);

    void onPowerOn(String buttonName, int position);
}

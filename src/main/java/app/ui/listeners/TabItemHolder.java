package app.ui.listeners;

import sources.TabSource;

/**
 * target is stored as Object, but the only constructor sets it from a TabSource.
 */
public final class TabItemHolder implements a7.c_2 {
    public final int index;
    public final Object target;

    public TabItemHolder(int i, TabSource tabSource) {
        this.index = i;
        this.target = tabSource;
    }
}

package com.google.android.material.datepicker;

/**
 * Stand-in for a Material date-picker internal, the target of
 * app.ui.listeners.ActionClickListener (case 4). The app never builds an ActionClickListener of
 * that kind; only the members that case names are here.
 */
public class m_2 {
    public static int g1;

    public void N() {
    }
}

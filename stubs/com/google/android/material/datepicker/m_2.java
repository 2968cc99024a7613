package com.google.android.material.datepicker;

/**
 * Stand-in for an obfuscated Material date-picker internal that R8 merged into
 * app.ui.listeners.ActionClickListener (case 4). The app never builds an ActionClickListener of
 * that kind; only the members that case names are here.
 */
public class m_2 {
    public static int g1;

    public void N() {
    }
}

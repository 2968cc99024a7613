// Stand-in for androidx.viewbinding's view lookup (not served by Maven Central) under the short
// name the screens' bindings call it by: d_2.i(root, id).
package com.bumptech.glide;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class d_2 {
    private d_2() {
    }

    public static <T extends View> T i(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}

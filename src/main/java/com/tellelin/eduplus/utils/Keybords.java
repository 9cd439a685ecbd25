/*
 * Static helpers around the InputMethodManager: one reports whether the activity has a focused
 * view while the input method is active, the other hides the keyboard from an EditText's window.
 */
package com.tellelin.eduplus.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard checks.
 */
public class Keybords {

    /** Whether the keyboard is serving a focused view of the activity. */
    public static boolean isSoftInputShow(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return activity.getCurrentFocus() != null && imm.isActive();
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 sets no hide condition, so the keyboard hides however it was shown.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}

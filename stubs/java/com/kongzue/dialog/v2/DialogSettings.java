// Stand-in for Kongzue Dialog v2 (com.kongzue.dialog): global settings, written from the project's calls. They are kept; the dialogs use the platform's look.
package com.kongzue.dialog.v2;

public class DialogSettings {
    public static boolean use_blur;
    public static int style;
    public static int tip_theme;
    public static int dialog_theme;
}

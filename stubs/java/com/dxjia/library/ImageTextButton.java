// Stand-in for ImageTextButton (com.dxjia.library): a button with an image and a label, here a plain
// Button (label from android:text, image from android:drawableTop). Only the View type is used.
package com.dxjia.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ImageTextButton extends Button {

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

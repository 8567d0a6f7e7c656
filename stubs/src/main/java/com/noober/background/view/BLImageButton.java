// Stand-in for BackgroundLibrary's BLImageButton (not served here): a plain ImageButton.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ImageButton;

public class BLImageButton extends ImageButton {
    public BLImageButton(Context context) {
        super(context);
    }

    public BLImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

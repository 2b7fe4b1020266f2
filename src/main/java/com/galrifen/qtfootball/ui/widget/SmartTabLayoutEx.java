package com.galrifen.qtfootball.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.obsessive.library.smartlayout.SmartTabLayout;

/**
 * Tab strip of the match screen; it behaves as the library's SmartTabLayout.
 */
public class SmartTabLayoutEx extends SmartTabLayout {

    public SmartTabLayoutEx(Context context) {
        super(context);
    }

    public SmartTabLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

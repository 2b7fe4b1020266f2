// Stand-in for com.github.obsessive.library.smartlayout.SmartTabLayout (obsessive library, not
// served by any registry). Hands on to com.ogaclejapan.smarttablayout.SmartTabLayout, which gives
// setDistributeEvenly, setViewPager and setOnPageChangeListener.
package com.github.obsessive.library.smartlayout;

import android.content.Context;
import android.util.AttributeSet;

public class SmartTabLayout extends com.ogaclejapan.smarttablayout.SmartTabLayout {

    public SmartTabLayout(Context context) {
        super(context);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for com.github.obsessive.library.widgets.XViewPager (obsessive library, not served by
// any registry). The support library's ViewPager does the work.
package com.github.obsessive.library.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class XViewPager extends ViewPager {

    public XViewPager(Context context) {
        super(context);
    }

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for com.github.obsessive.library.pla.PLAAdapterView (obsessive library, not served by
// any registry). The app only uses its item click listener type.
package com.github.obsessive.library.pla;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

public abstract class PLAAdapterView<T extends Adapter> extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(PLAAdapterView<?> parent, View view, int position, long id);
    }

    public PLAAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (1.x is not served by any registry): a plain
 * view the stand-in layout accepts; the layout shows SwipeRefreshLayout's own spinner instead.
 */
public class ClassicsHeader extends View {

    public ClassicsHeader(Context context) {
        super(context);
    }
}

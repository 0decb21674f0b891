/*
 * A plain View that adds no drawing, layout or state of its own.
 */
package com.comm.library.view;

import android.content.Context;
import android.view.View;

public class EmptyView extends View {

    public EmptyView(Context context) {
        super(context);
    }
}

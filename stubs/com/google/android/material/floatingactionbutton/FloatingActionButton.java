// Stand-in for Material Components' FloatingActionButton, which no registry here serves: a plain
// framework image button that a layout can hold.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Only the inflation constructor exists here; the library's class also offers one taking Context
 * alone.
 */
public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Stand-in for EasySwipeMenuLayout (com.github.anzaizai:EasySwipeMenuLayout), which no registry here
 * serves: the app uses it only as a layout root. Its content/menu attrs are not read: the first child
 * is the content and the others form the right menu, with the swipe behaviour of the
 * SwipeDelMenuLayout stand-in (stubs/swipedelmenulayout), which it extends.
 */
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class EasySwipeMenuLayout extends SwipeMenuLayout {
    public EasySwipeMenuLayout(Context context) {
        super(context);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

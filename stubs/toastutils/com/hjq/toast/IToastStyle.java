/* Stand-in for hjq ToastUtils' toast style type (com.hjq:toast), which no registry here serves. */
package com.hjq.toast;

import android.content.Context;
import android.view.View;

public interface IToastStyle {
    /** The view a toast shows for {@code text}. */
    View createView(Context context, CharSequence text);
}

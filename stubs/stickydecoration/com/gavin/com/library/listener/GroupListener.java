/* Part of the StickyDecoration stand-in (com.gavin.com.library:StickyDecoration, not served here). */
package com.gavin.com.library.listener;

public interface GroupListener {
    /** The group name of the item at {@code position}; items in a row with equal names form a group. */
    String getGroupName(int position);
}

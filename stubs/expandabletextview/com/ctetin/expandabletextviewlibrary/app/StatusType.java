/* Part of the ExpandableTextView stand-in (com.ctetin:expandabletextviewlibrary, not served here). */
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    STATUS_EXPAND, STATUS_CONTRACT
}

// Stand-in for XPopup 2.x (com.lxj:xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.enums;

public enum PopupPosition { Left, Right, Center, Top, Bottom }

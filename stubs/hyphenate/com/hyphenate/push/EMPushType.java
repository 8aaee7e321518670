// Stand-in for the Hyphenate IM SDK push helper (native libraries cannot load under Robolectric).
package com.hyphenate.push;

public enum EMPushType { FCM, MIPUSH, HMSPUSH, MEIZUPUSH, OPPOPUSH, VIVOPUSH, NORMAL }

// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase:playerbase), which no registry here serves: only the members this app calls.
package com.kk.taurus.playerbase.render;

public enum AspectRatio {
    /** The picture fills the view, stretched if need be. */
    AspectRatio_FILL_PARENT,
    /** The whole picture, as large as fits, centred. */
    AspectRatio_FIT_PARENT
}

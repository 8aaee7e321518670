// Stand-in for MVPArt 2.5 (me.jessyan:art), which no registry here serves:
// only the members this app calls.
package me.jessyan.art.base;

import me.jessyan.art.di.component.AppComponent;

/** An Application that holds the AppComponent (ArtUtils.obtainAppComponentFromContext reads it). */
public interface App {
    AppComponent getAppComponent();
}

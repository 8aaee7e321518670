// Stand-in for MVPArt 2.5 (me.jessyan:art), which no registry here serves:
// only the members this app calls.
package me.jessyan.art.mvp;

/** A message for IView.handleMessage; the app only names the type. */
public final class Message {
}

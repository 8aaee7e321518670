// Stand-in for MVPArt 2.5 (me.jessyan:art), which no registry here serves:
// only the members this app calls.
package me.jessyan.art.integration.cache;

public enum CacheType {
    ACTIVITY_CACHE, FRAGMENT_CACHE
}

// Stand-in for MVPArt 2.5 (me.jessyan:art), which no registry here serves:
// only the members this app calls.
package me.jessyan.art.base.delegate;

import android.os.Bundle;

import me.jessyan.art.integration.cache.Cache;
import me.jessyan.art.mvp.IPresenter;

/**
 * An activity that BaseApplication's lifecycle callbacks serve: on create they register it with
 * EventBus (useEventBus) and set the presenter from obtainPresenter; on destroy they undo both.
 */
public interface IActivity<P extends IPresenter> {
    Cache<String, Object> provideCache();

    boolean useEventBus();

    /** Whether the lifecycle callbacks serve the IFragments of this activity. */
    boolean useFragment();

    int initView(Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    P obtainPresenter();

    void setPresenter(P presenter);
}

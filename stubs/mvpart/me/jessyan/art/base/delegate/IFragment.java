// Stand-in for MVPArt 2.5 (me.jessyan:art), which no registry here serves:
// only the members this app calls.
package me.jessyan.art.base.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.jessyan.art.integration.cache.Cache;
import me.jessyan.art.mvp.IPresenter;

/**
 * A fragment that BaseApplication's lifecycle callbacks serve: on create they register it with
 * EventBus (useEventBus) and set the presenter, once its activity is created they call initData,
 * and on destroy they undo the first two.
 */
public interface IFragment<P extends IPresenter> {
    Cache<String, Object> provideCache();

    boolean useEventBus();

    View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    P obtainPresenter();

    void setPresenter(P presenter);

    void setData(Object data);
}

// Stand-in for MVPArt 2.5 (me.jessyan:art), which no registry here serves:
// only the members this app calls.
package me.jessyan.art.mvp;

public class BasePresenter<M extends IModel> implements IPresenter {
    protected M mModel;

    public BasePresenter(M model) {
        this.mModel = model;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        if (mModel != null) mModel.onDestroy();
    }
}

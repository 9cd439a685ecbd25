// Stand-in for XMVP (io.xujiaji.xmvp): support fragment base creating its presenter from the type argument
// and loading lazily once the fragment is shown, written from the project's calls.
package io.xujiaji.xmvp.view.base.v4;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public abstract class XBaseFragment<P extends XBasePresenter> extends Fragment {
    protected P presenter;
    private View rootView;
    private boolean loaded;
    private boolean forceLoad;

    public abstract int layoutId();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = (P) XBasePresenter.newTypeArgument(this, XBaseFragment.class, 0);
        if (presenter != null) {
            presenter.attach(this);
        }
        if (getArguments() != null) {
            onArgumentsHandle(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onBeforeCreateCircle();
        rootView = inflater.inflate(layoutId(), container, false);
        onInitCircle();
        onListenerCircle();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        loaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
        }
    }

    public View getRootView() {
        return rootView;
    }

    public void setForceLoad(boolean forceLoad) {
        this.forceLoad = forceLoad;
    }

    private void lazyLoad() {
        if (rootView != null && getUserVisibleHint() && (!loaded || forceLoad)) {
            loaded = true;
            forceLoad = false;
            onLazyLoad();
        }
    }

    /** Called when the fragment is shown: loads its data the first time, or again when forced. */
    public void onVisible() {
        lazyLoad();
    }

    public void onArgumentsHandle(Bundle arguments) {
    }

    public void onBeforeCreateCircle() {
    }

    public void onInitCircle() {
    }

    public void onListenerCircle() {
    }

    public void onLazyLoad() {
    }
}

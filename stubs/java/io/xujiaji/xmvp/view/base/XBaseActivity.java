// Stand-in for XMVP (io.xujiaji.xmvp): activity base creating its presenter from the type argument,
// written from the project's calls.
package io.xujiaji.xmvp.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public abstract class XBaseActivity<P extends XBasePresenter> extends AppCompatActivity {
    protected P presenter;

    public abstract int layoutId();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBeforeCreateCircle();
        setContentView(layoutId());
        presenter = (P) XBasePresenter.newTypeArgument(this, XBaseActivity.class, 0);
        if (presenter != null) {
            presenter.attach(this);
        }
        onIntentHandle(getIntent());
        onBundleHandle(savedInstanceState);
        onInitCircle();
        onListenerCircle();
    }

    public void onBeforeCreateCircle() {
    }

    public void onIntentHandle(Intent intent) {
    }

    public void onBundleHandle(Bundle savedInstanceState) {
    }

    public void onInitCircle() {
    }

    public void onListenerCircle() {
    }
}

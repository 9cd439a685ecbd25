// Stand-in for XMVP (io.xujiaji.xmvp): presenter base holding the view and a model made from the type argument,
// written from the project's calls.
package io.xujiaji.xmvp.presenters;

import android.app.Activity;
import android.support.v4.app.Fragment;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class XBasePresenter<V, M> {
    protected V view;
    protected M model;

    /** Binds the view and creates the model of the second type argument (none for a raw subclass). */
    @SuppressWarnings("unchecked")
    public void attach(Object view) {
        this.view = (V) view;
        model = (M) newTypeArgument(this, XBasePresenter.class, 1);
    }

    public boolean viewIsExist() {
        if (view instanceof Activity) {
            return !((Activity) view).isDestroyed();
        }
        if (view instanceof Fragment) {
            return ((Fragment) view).isAdded();
        }
        return view != null;
    }

    /** Instance of the class given as type argument {@code index} of {@code base} in o's class chain, or null. */
    public static Object newTypeArgument(Object o, Class<?> base, int index) {
        for (Class<?> c = o.getClass(); c != null && c != base; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == base) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[index];
                if (!(arg instanceof Class)) {
                    return null;
                }
                try {
                    Constructor<?> ctor = ((Class<?>) arg).getDeclaredConstructor();
                    ctor.setAccessible(true);
                    return ctor.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("cannot create " + arg, e);
                }
            }
        }
        return null;
    }
}

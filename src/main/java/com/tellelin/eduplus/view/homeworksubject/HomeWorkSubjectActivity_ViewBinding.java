/*
 * Connects HomeWorkSubjectActivity's toolbar and recyclerView fields to the views with the
 * matching ids, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view. A missing id or a view of the wrong type is reported with the quoted field
 * description. A second unbind throws IllegalStateException because target has already been set to
 * null.
 */
package com.tellelin.eduplus.view.homeworksubject;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class HomeWorkSubjectActivity_ViewBinding implements Unbinder {
  private HomeWorkSubjectActivity target;

  public HomeWorkSubjectActivity_ViewBinding(HomeWorkSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeWorkSubjectActivity_ViewBinding(HomeWorkSubjectActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeWorkSubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}

/*
 * Binds the exam list screen's toolbar and recycler view fields to their layout views by id, and
 * clears them again on unbind. The required-view lookup fails if a view with that id and type is
 * missing. unbind may run only once, because a second call finds target already null and throws.
 */
package com.tellelin.eduplus.view.bookexamlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class BookExamListActivity_ViewBinding implements Unbinder {
  private BookExamListActivity target;

  public BookExamListActivity_ViewBinding(BookExamListActivity target) {
    // Without an explicit root view, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BookExamListActivity_ViewBinding(BookExamListActivity target, View source) {
    this.target = target;

    target.mSimpleToolBar = Utils.findRequiredViewAsType(source, R.id.m_simple_ToolBar, "field 'mSimpleToolBar'", SimpleToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookExamListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleToolBar = null;
    target.recyclerView = null;
  }
}

/*
 * Finds the note list screen's views under a root view and stores them in the activity's fields.
 * Clicks on the fab button and on the three selector layouts all go to the activity's single
 * onViewClicked handler. unbind undoes this: it clears the activity's fields, removes the four
 * click listeners and drops the stored views. It may run only once per binding.
 */
package com.tellelin.eduplus.view.note.notelist;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class NoteListActivity_ViewBinding implements Unbinder {
  private NoteListActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so unbind can still remove their
   * listeners after it has nulled the activity's fields.
   */
  private View viewFabButton;

  private View viewSubjectSelectLayout;

  private View viewKnowledgeSelectLayout;

  private View viewTimeSelectLayout;

  /**
   * The window's decor view is the search root, so each id may sit anywhere in the activity's
   * layout.
   */
  public NoteListActivity_ViewBinding(NoteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoteListActivity_ViewBinding(final NoteListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab_button, "field 'fabButton' and method 'onViewClicked'");
    target.fabButton = Utils.castView(view, R.id.fab_button, "field 'fabButton'", ImageButton.class);
    viewFabButton = view;
    // All four clickable views hand the clicked View to the same onViewClicked, so that method has
    // to tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subjectSelectTv = Utils.findRequiredViewAsType(source, R.id.subject_select_tv, "field 'subjectSelectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subject_select_layout, "field 'subjectSelectLayout' and method 'onViewClicked'");
    target.subjectSelectLayout = Utils.castView(view, R.id.subject_select_layout, "field 'subjectSelectLayout'", LinearLayout.class);
    viewSubjectSelectLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.knowledgeSelectTv = Utils.findRequiredViewAsType(source, R.id.knowledge_select_tv, "field 'knowledgeSelectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.knowledge_select_layout, "field 'knowledgeSelectLayout' and method 'onViewClicked'");
    target.knowledgeSelectLayout = Utils.castView(view, R.id.knowledge_select_layout, "field 'knowledgeSelectLayout'", LinearLayout.class);
    viewKnowledgeSelectLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mView is looked up as a plain View, so its type is not checked.
    target.mView = Utils.findRequiredView(source, R.id.m_view, "field 'mView'");
    target.tvTimeSelect = Utils.findRequiredViewAsType(source, R.id.time_select_tv, "field 'tvTimeSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_select_layout, "field 'timeSelectLayout' and method 'onViewClicked'");
    target.timeSelectLayout = Utils.castView(view, R.id.time_select_layout, "field 'timeSelectLayout'", LinearLayout.class);
    viewTimeSelectLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other work. A second call
    // then reaches the guard and throws instead of clearing things twice.
    NoteListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.fabButton = null;
    target.subjectSelectTv = null;
    target.subjectSelectLayout = null;
    target.knowledgeSelectTv = null;
    target.knowledgeSelectLayout = null;
    target.mView = null;
    target.tvTimeSelect = null;
    target.timeSelectLayout = null;

    // The listeners are removed after the activity's fields are cleared, which is why the
    // clickable views had to be kept separately.
    viewFabButton.setOnClickListener(null);
    viewFabButton = null;
    viewSubjectSelectLayout.setOnClickListener(null);
    viewSubjectSelectLayout = null;
    viewKnowledgeSelectLayout.setOnClickListener(null);
    viewKnowledgeSelectLayout = null;
    viewTimeSelectLayout.setOnClickListener(null);
    viewTimeSelectLayout = null;
  }
}

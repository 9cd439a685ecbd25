/*
 * Finds the note show screen's name field, save button, toolbar and image grid under a root view
 * and stores them in the activity's fields. Clicks on the save button go to the activity's
 * onViewClicked. unbind clears these fields, removes the save listener and may run only once.
 */
package com.tellelin.eduplus.view.note.noteshow;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class NoteShowActivity_ViewBinding implements Unbinder {
  private NoteShowActivity target;

  private View viewBtnSave;

  public NoteShowActivity_ViewBinding(NoteShowActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public NoteShowActivity_ViewBinding(final NoteShowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type.
    target.noteNameEditText = Utils.findRequiredViewAsType(source, R.id.note_name_edit_text, "field 'noteNameEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", RelativeLayout.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noteImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.note_img_recycler_view, "field 'noteImgRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoteShowActivity target = this.target;
    // The target is nulled before any other work, so a second unbind call throws here instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noteNameEditText = null;
    target.btnSave = null;
    target.toolbar = null;
    target.noteImgRecyclerView = null;

    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}

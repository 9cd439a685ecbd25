/*
 * Binds the activity's annotated fields to views by id and wires both the undo and the redo icon
 * to onViewClicked through debouncing listeners. unbind nulls those fields, removes the two
 * listeners and can run only once per binding.
 */
package com.tellelin.eduplus.view.note.newnote;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;
import com.tellelin.eduplus.freedrawview.FreeDrawView;

public class NewNoteActivity_ViewBinding implements Unbinder {
  private NewNoteActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields are cleared.
   */
  private View undoView;
  private View redoView;

  public NewNoteActivity_ViewBinding(NewNoteActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public NewNoteActivity_ViewBinding(final NewNoteActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the id is missing from the layout, so a layout change
    // that drops a view fails here at bind time.
    view = Utils.findRequiredView(source, R.id.img_undo, "field 'imgUndo' and method 'onViewClicked'");
    target.imgUndo = Utils.castView(view, R.id.img_undo, "field 'imgUndo'", ImageView.class);
    undoView = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txUndo = Utils.findRequiredViewAsType(source, R.id.tx_undo, "field 'txUndo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_redo, "field 'imgRedo' and method 'onViewClicked'");
    target.imgRedo = Utils.castView(view, R.id.img_redo, "field 'imgRedo'", ImageView.class);
    redoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txRedo = Utils.findRequiredViewAsType(source, R.id.tx_redo, "field 'txRedo'", TextView.class);
    target.btn_do_input = Utils.findRequiredViewAsType(source, R.id.btn_do_input, "field 'btn_do_input'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mFreeDrawView = Utils.findRequiredViewAsType(source, R.id.m_free_draw_view, "field 'mFreeDrawView'", FreeDrawView.class);
    target.penAnswerView = Utils.findRequiredViewAsType(source, R.id.pen_answer_view, "field 'penAnswerView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewNoteActivity target = this.target;
    // A second unbind throws because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUndo = null;
    target.txUndo = null;
    target.imgRedo = null;
    target.txRedo = null;
    target.btn_do_input = null;
    target.toolbar = null;
    target.mFreeDrawView = null;
    target.penAnswerView = null;

    undoView.setOnClickListener(null);
    undoView = null;
    redoView.setOnClickListener(null);
    redoView = null;
  }
}

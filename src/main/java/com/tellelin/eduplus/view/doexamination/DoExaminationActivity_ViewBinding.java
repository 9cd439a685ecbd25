/*
 * Wires DoExaminationActivity's views to its fields and click handling, and later undoes that
 * wiring. The constructor looks up each view by id inside a root view, casts it and stores it in
 * the activity. Ten of these views also get a debounced listener that forwards every click to the
 * single method target.onViewClicked, so that method has to tell the buttons apart by the view
 * passed in. Those ten views are also kept in this object's own fields so that unbind can detach
 * their listeners and drop every reference exactly once.
 */
package com.tellelin.eduplus.view.doexamination;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.freedrawview.FreeDrawView;

public class DoExaminationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind nulls it, and a null value is how
   * unbind detects a second call.
   */
  private DoExaminationActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners after the activity's
   * fields are cleared. The nine fields below serve the same purpose.
   */
  private View mBtnInputView;
  private View mBtnPhotoView;
  private View mTvPenCommitView;
  private View mBtnAddView;
  private View mBtnRemoveView;
  private View mBtnSaveView;
  private View mBtnEditView;
  private View mBtnSettingView;
  private View mBtnBackView;
  private View mBtnClearView;

  public DoExaminationActivity_ViewBinding(DoExaminationActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DoExaminationActivity_ViewBinding(final DoExaminationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, when the id is
    // absent under source. A layout missing any bound view therefore fails here at bind time
    // rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.m_btn_input, "field 'mBtnInput' and method 'onViewClicked'");
    // castView checks the found view against AppCompatImageButton and throws with the field
    // description if the layout declares a different type.
    target.mBtnInput = Utils.castView(view, R.id.m_btn_input, "field 'mBtnInput'", AppCompatImageButton.class);
    mBtnInputView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been released,
    // so a rapid double tap reaches onViewClicked once. The same pattern repeats for each
    // clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept here, because
    // unbind only needs to null the activity's fields for them.
    target.btn_do_input = Utils.findRequiredViewAsType(source, R.id.btn_do_input, "field 'btn_do_input'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'mWebView'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.m_btn_photo, "field 'mBtnPhoto' and method 'onViewClicked'");
    target.mBtnPhoto = Utils.castView(view, R.id.m_btn_photo, "field 'mBtnPhoto'", AppCompatImageButton.class);
    mBtnPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_tv_pen_commit, "field 'mTvPenCommit' and method 'onViewClicked'");
    target.mTvPenCommit = Utils.castView(view, R.id.m_tv_pen_commit, "field 'mTvPenCommit'", TextView.class);
    mTvPenCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerPenImg = Utils.findRequiredViewAsType(source, R.id.m_recycler_pen_img, "field 'mRecyclerPenImg'", RecyclerView.class);
    target.mFreeDrawView = Utils.findRequiredViewAsType(source, R.id.m_free_draw_view, "field 'mFreeDrawView'", FreeDrawView.class);
    target.penAnswerView = Utils.findRequiredViewAsType(source, R.id.pen_answer_view, "field 'penAnswerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.m_btn_add, "field 'mBtnAdd'", AppCompatImageButton.class);
    mBtnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_btn_remove, "field 'mBtnRemove' and method 'onViewClicked'");
    target.mBtnRemove = Utils.castView(view, R.id.m_btn_remove, "field 'mBtnRemove'", AppCompatImageButton.class);
    mBtnRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.m_btn_save, "field 'mBtnSave'", AppCompatImageButton.class);
    mBtnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutImgadapter = Utils.findRequiredViewAsType(source, R.id.m_layout_imgadapter, "field 'mLayoutImgadapter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_btn_edit, "field 'mBtnEdit' and method 'onViewClicked'");
    target.mBtnEdit = Utils.castView(view, R.id.m_btn_edit, "field 'mBtnEdit'", AppCompatImageButton.class);
    mBtnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_btn_setting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.m_btn_setting, "field 'mBtnSetting'", AppCompatImageButton.class);
    mBtnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.m_btn_back, "field 'mBtnBack'", AppCompatImageButton.class);
    mBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_btn_clear, "field 'mBtnClear' and method 'onViewClicked'");
    target.mBtnClear = Utils.castView(view, R.id.m_btn_clear, "field 'mBtnClear'", AppCompatImageButton.class);
    mBtnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once. The first call clears target before anything else, so a second
   * call finds it null and throws. It nulls every view field of the activity, then removes the
   * listeners from the ten clickable views so the anonymous listeners, which hold the activity, no
   * longer reach it from the view tree.
   */
  @Override
  public void unbind() {
    DoExaminationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view is released, so even if a later step throws, a repeat call cannot
    // run the cleanup again.
    this.target = null;

    target.mBtnInput = null;
    target.btn_do_input = null;
    target.toolbar = null;
    target.mWebView = null;
    target.mBtnPhoto = null;
    target.mTvPenCommit = null;
    target.mRecyclerPenImg = null;
    target.mFreeDrawView = null;
    target.penAnswerView = null;
    target.mBtnAdd = null;
    target.mBtnRemove = null;
    target.mBtnSave = null;
    target.mLayoutImgadapter = null;
    target.mBtnEdit = null;
    target.mBtnSetting = null;
    target.mBtnBack = null;
    target.mBtnClear = null;

    // Nulling the listener drops the click handler that references the activity. The stored view
    // is then nulled so this binding keeps no views.
    mBtnInputView.setOnClickListener(null);
    mBtnInputView = null;
    mBtnPhotoView.setOnClickListener(null);
    mBtnPhotoView = null;
    mTvPenCommitView.setOnClickListener(null);
    mTvPenCommitView = null;
    mBtnAddView.setOnClickListener(null);
    mBtnAddView = null;
    mBtnRemoveView.setOnClickListener(null);
    mBtnRemoveView = null;
    mBtnSaveView.setOnClickListener(null);
    mBtnSaveView = null;
    mBtnEditView.setOnClickListener(null);
    mBtnEditView = null;
    mBtnSettingView.setOnClickListener(null);
    mBtnSettingView = null;
    mBtnBackView.setOnClickListener(null);
    mBtnBackView = null;
    mBtnClearView.setOnClickListener(null);
    mBtnClearView = null;
  }
}

/*
 * Binds the views of a TrainDoActivity layout to the activity's fields and sends clicks on twelve
 * controls to the activity's one onViewClicked handler; unbind undoes all of it. The constructor
 * looks up each id under a source view, checks the view's type and stores it in the matching
 * target field. For each clickable control it also keeps the view in a private field of its own
 * and attaches a debouncing listener. unbind clears the target fields, removes the listeners and
 * releases those views, and it may run only once per binding object.
 */
package com.tellelin.eduplus.view.traindo;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.freedrawview.FreeDrawView;

public class TrainDoActivity_ViewBinding implements Unbinder {
  /**
   * Held so the click listeners and unbind can reach the activity; unbind sets it to null, and
   * that null is how a second unbind is detected.
   */
  private TrainDoActivity target;

  /**
   * The views that carry click listeners are kept here, apart from the activity's fields, so
   * unbind detaches the listener from the same view it was set on even if the activity has since
   * reassigned its own field.
   */
  private View btnInputRef;
  private View btnPhotoRef;
  private View penCommitRef;
  private View freeDrawCloseRef;
  private View freeDrawCleanRef;
  private View btnAddRef;
  private View btnRemoveRef;
  private View btnSaveRef;
  private View btnEditRef;
  private View btnSettingRef;
  private View btnBackRef;
  private View btnClearRef;

  /**
   * Searches from the window's decor view, so the activity's layout must already be in the window,
   * or the first required lookup throws.
   */
  public TrainDoActivity_ViewBinding(TrainDoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Utils.findRequiredView throws when the id is absent and castView
   * throws when the view has another type, and each puts the quoted description into its message.
   */
  public TrainDoActivity_ViewBinding(final TrainDoActivity target, View source) {
    this.target = target;

    View view;
    // The same four steps repeat for every clickable control: find the view, cast it into the
    // activity field, remember it in a ref field, then attach a listener.
    view = Utils.findRequiredView(source, R.id.m_btn_input, "field 'mBtnInput' and method 'onViewClicked'");
    target.mBtnInput = Utils.castView(view, R.id.m_btn_input, "field 'mBtnInput'", AppCompatImageButton.class);
    btnInputRef = view;
    // A debounced listener ignores further clicks on debounced views until the main thread
    // re-enables them, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call the same method with the clicked view, so the activity must
        // tell the controls apart by v.getId().
        target.onViewClicked(v);
      }
    });
    // Views without a click method use findRequiredViewAsType, which finds and casts in one call
    // and needs no ref field because no listener has to be removed later.
    target.btn_do_input = Utils.findRequiredViewAsType(source, R.id.btn_do_input, "field 'btn_do_input'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view with id WebView must be a BridgeWebView; a plain WebView there fails the type
    // check.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'mWebView'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.m_btn_photo, "field 'mBtnPhoto' and method 'onViewClicked'");
    target.mBtnPhoto = Utils.castView(view, R.id.m_btn_photo, "field 'mBtnPhoto'", AppCompatImageButton.class);
    btnPhotoRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_tv_pen_commit, "field 'mTvPenCommit' and method 'onViewClicked'");
    target.mTvPenCommit = Utils.castView(view, R.id.m_tv_pen_commit, "field 'mTvPenCommit'", TextView.class);
    penCommitRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerPenImg = Utils.findRequiredViewAsType(source, R.id.m_recycler_pen_img, "field 'mRecyclerPenImg'", RecyclerView.class);
    // Two FreeDrawView fields are bound from two different ids, m_free_draw_view and m_free_draw,
    // and the layout must hold both.
    target.mFreeDrawView = Utils.findRequiredViewAsType(source, R.id.m_free_draw_view, "field 'mFreeDrawView'", FreeDrawView.class);
    target.mFreeDraw = Utils.findRequiredViewAsType(source, R.id.m_free_draw, "field 'mFreeDraw'", FreeDrawView.class);
    view = Utils.findRequiredView(source, R.id.m_free_draw_close, "field 'mFreeDrawClose' and method 'onViewClicked'");
    target.mFreeDrawClose = Utils.castView(view, R.id.m_free_draw_close, "field 'mFreeDrawClose'", ImageButton.class);
    freeDrawCloseRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_free_draw_clean, "field 'mFreeDrawClean' and method 'onViewClicked'");
    target.mFreeDrawClean = Utils.castView(view, R.id.m_free_draw_clean, "field 'mFreeDrawClean'", ImageButton.class);
    freeDrawCleanRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFreeDrawRel = Utils.findRequiredViewAsType(source, R.id.m_free_drawrel, "field 'mFreeDrawRel'", RelativeLayout.class);
    target.penAnswerView = Utils.findRequiredViewAsType(source, R.id.pen_answer_view, "field 'penAnswerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.m_btn_add, "field 'mBtnAdd'", AppCompatImageButton.class);
    btnAddRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_btn_remove, "field 'mBtnRemove' and method 'onViewClicked'");
    target.mBtnRemove = Utils.castView(view, R.id.m_btn_remove, "field 'mBtnRemove'", AppCompatImageButton.class);
    btnRemoveRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.m_btn_save, "field 'mBtnSave'", AppCompatImageButton.class);
    btnSaveRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutImgadapter = Utils.findRequiredViewAsType(source, R.id.m_layout_imgadapter, "field 'mLayoutImgadapter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_btn_edit, "field 'mBtnEdit' and method 'onViewClicked'");
    target.mBtnEdit = Utils.castView(view, R.id.m_btn_edit, "field 'mBtnEdit'", AppCompatImageButton.class);
    btnEditRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_btn_setting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.m_btn_setting, "field 'mBtnSetting'", AppCompatImageButton.class);
    btnSettingRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.m_btn_back, "field 'mBtnBack'", AppCompatImageButton.class);
    btnBackRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_btn_clear, "field 'mBtnClear' and method 'onViewClicked'");
    target.mBtnClear = Utils.castView(view, R.id.m_btn_clear, "field 'mBtnClear'", AppCompatImageButton.class);
    btnClearRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TrainDoActivity target = this.target;
    // Reading the field into a local and nulling it before any other work makes a second call fail
    // at once with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnInput = null;
    target.btn_do_input = null;
    target.toolbar = null;
    target.mWebView = null;
    target.mBtnPhoto = null;
    target.mTvPenCommit = null;
    target.mRecyclerPenImg = null;
    target.mFreeDrawView = null;
    target.mFreeDraw = null;
    target.mFreeDrawClose = null;
    target.mFreeDrawClean = null;
    target.mFreeDrawRel = null;
    target.penAnswerView = null;
    target.mBtnAdd = null;
    target.mBtnRemove = null;
    target.mBtnSave = null;
    target.mLayoutImgadapter = null;
    target.mBtnEdit = null;
    target.mBtnSetting = null;
    target.mBtnBack = null;
    target.mBtnClear = null;

    // Removing each listener drops the anonymous listener, which captures the activity, from a
    // view that may live longer; the ref is then nulled so the binding holds no view either.
    btnInputRef.setOnClickListener(null);
    btnInputRef = null;
    btnPhotoRef.setOnClickListener(null);
    btnPhotoRef = null;
    penCommitRef.setOnClickListener(null);
    penCommitRef = null;
    freeDrawCloseRef.setOnClickListener(null);
    freeDrawCloseRef = null;
    freeDrawCleanRef.setOnClickListener(null);
    freeDrawCleanRef = null;
    btnAddRef.setOnClickListener(null);
    btnAddRef = null;
    btnRemoveRef.setOnClickListener(null);
    btnRemoveRef = null;
    btnSaveRef.setOnClickListener(null);
    btnSaveRef = null;
    btnEditRef.setOnClickListener(null);
    btnEditRef = null;
    btnSettingRef.setOnClickListener(null);
    btnSettingRef = null;
    btnBackRef.setOnClickListener(null);
    btnBackRef = null;
    btnClearRef.setOnClickListener(null);
    btnClearRef = null;
  }
}

/*
 * Binds the views of a BlankHomeWorkActivity to its fields and sends clicks on seventeen views to
 * the activity's single onViewClicked method. The constructor looks up each id under a root view
 * and casts the result into an activity field. For each clickable view it also keeps the raw View
 * in a private field here and attaches a DebouncingOnClickListener. unbind undoes this once: it
 * nulls the activity fields, then detaches every stored listener. Every lookup is required, so all
 * these ids must already be in the hierarchy when the constructor runs.
 */
package com.tellelin.eduplus.view.blankhomework;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.freedrawview.FreeDrawView;

public class BlankHomeWorkActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which marks the binding as
   * cleared and makes any later unbind call throw.
   */
  private BlankHomeWorkActivity target;

  /**
   * Raw view references like this one are kept only so that unbind can remove their click
   * listeners; the typed activity field for the same view is nulled separately.
   */
  private View homeworkPublishStartTimeView;

  private View blankHomeworkEndTimeView;

  private View homeworkPublishGradeView;

  private View buttonClassAllView;

  private View mBtnRemoveView;

  private View mBtnSaveView;

  private View mBtnEditView;

  private View mBtnBackView;

  private View mBtnClearView;

  private View mTvPenCommitView;

  private View blankHomeworkImgAudioView;

  private View buttonAudioeleteView;

  private View blankHomeworkContentView;

  /**
   * No activity field receives this view, nor the three held below it; only their click handler is
   * bound, so these are the only references this class keeps to them.
   */
  private View buttonGradeChooseFinishView;

  private View mBtnAddView;

  private View mBtnInputView;

  private View mBtnPhotoView;

  /**
   * Uses the window's decor view as the lookup root, so each id is searched across the whole
   * activity window and not within one sub-layout.
   */
  public BlankHomeWorkActivity_ViewBinding(BlankHomeWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Each required lookup throws if the id is absent, and
   * each cast throws if the view is not of the requested class. A layout change that drops or
   * retypes any of these views therefore fails here, while binding, instead of later.
   */
  public BlankHomeWorkActivity_ViewBinding(final BlankHomeWorkActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the uncast View so its listener can be attached and
    // the reference stored for unbind.
    View view;
    // Views with no click handler are found and cast in one call and get no listener.
    target.recordRelativeLayout = Utils.findRequiredViewAsType(source, R.id.record_relative_layout, "field 'recordRelativeLayout'", RelativeLayout.class);
    target.penAnswerView = Utils.findRequiredViewAsType(source, R.id.pen_answer_view, "field 'penAnswerView'", LinearLayout.class);
    target.gradeChooseTagLayout = Utils.findRequiredViewAsType(source, R.id.grade_choose_tagLayout, "field 'gradeChooseTagLayout'", RelativeLayout.class);
    target.recordLinearLayout = Utils.findRequiredViewAsType(source, R.id.record_linear_layout, "field 'recordLinearLayout'", LinearLayout.class);
    target.gradeChooseLinearLayout = Utils.findRequiredViewAsType(source, R.id.grade_choose, "field 'gradeChooseLinearLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_blank_homework, "field 'toolbar'", SimpleToolBar.class);
    target.blankHomeworkName = Utils.findRequiredViewAsType(source, R.id.blank_homework_name, "field 'blankHomeworkName'", EditText.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    // The description names both the field and the handler and is used in the exception message if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.homework_publish_start_time, "field 'homeworkPublishStartTimeButton' and method 'onViewClicked'");
    // The same view is cast again to fill the typed activity field, while the raw View is kept in
    // a field of this class for unbinding.
    target.homeworkPublishStartTimeButton = Utils.castView(view, R.id.homework_publish_start_time, "field 'homeworkPublishStartTimeButton'", Button.class);
    homeworkPublishStartTimeView = view;
    // A DebouncingOnClickListener ignores clicks that arrive right after a handled one, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method with the clicked view, so onViewClicked
        // receives the source view and must tell the buttons apart itself.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_homework_end_time, "field 'blankHomeworkEndTimeButton' and method 'onViewClicked'");
    target.blankHomeworkEndTimeButton = Utils.castView(view, R.id.blank_homework_end_time, "field 'blankHomeworkEndTimeButton'", Button.class);
    blankHomeworkEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homework_publish_grade, "field 'homeworkPublishGradeButton' and method 'onViewClicked'");
    target.homeworkPublishGradeButton = Utils.castView(view, R.id.homework_publish_grade, "field 'homeworkPublishGradeButton'", Button.class);
    homeworkPublishGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The class tab layout is only cast into its field; no listener is attached here.
    target.tagLayoutClass = Utils.findRequiredViewAsType(source, R.id.tagLayout_HoPu_class, "field 'tagLayoutClass'", JasonSlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.button_HoPu_classAll, "field 'buttonClassAll' and method 'onViewClicked'");
    target.buttonClassAll = Utils.castView(view, R.id.button_HoPu_classAll, "field 'buttonClassAll'", Button.class);
    buttonClassAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The drawing view and the pen image list are typed fields only and get no click binding from
    // this class.
    target.mFreeDrawView = Utils.findRequiredViewAsType(source, R.id.m_free_draw_view, "field 'mFreeDrawView'", FreeDrawView.class);
    target.mRecyclerPenImg = Utils.findRequiredViewAsType(source, R.id.m_recycler_pen_img, "field 'mRecyclerPenImg'", RecyclerView.class);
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
    view = Utils.findRequiredView(source, R.id.m_btn_edit, "field 'mBtnEdit' and method 'onViewClicked'");
    target.mBtnEdit = Utils.castView(view, R.id.m_btn_edit, "field 'mBtnEdit'", AppCompatImageButton.class);
    mBtnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutImgadapter = Utils.findRequiredViewAsType(source, R.id.m_layout_imgadapter, "field 'mLayoutImgadapter'", LinearLayout.class);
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
    target.doInputEditText = Utils.findRequiredViewAsType(source, R.id.btn_do_input, "field 'doInputEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_tv_pen_commit, "field 'mTvPenCommit' and method 'onViewClicked'");
    target.mTvPenCommit = Utils.castView(view, R.id.m_tv_pen_commit, "field 'mTvPenCommit'", TextView.class);
    mTvPenCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id m_btn_setting fills the field blankHomeworkImgAudioButton, so the id and field names
    // differ; renaming either side means editing this pairing.
    view = Utils.findRequiredView(source, R.id.m_btn_setting, "field 'blankHomeworkImgAudioButton' and method 'onViewClicked'");
    target.blankHomeworkImgAudioButton = Utils.castView(view, R.id.m_btn_setting, "field 'blankHomeworkImgAudioButton'", AppCompatImageButton.class);
    blankHomeworkImgAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // button_recorder and buttonAudioShow are cast into their fields but receive no listener in
    // this binding.
    target.button_recorder = Utils.findRequiredViewAsType(source, R.id.button_recorder, "field 'button_recorder'", Button.class);
    target.buttonAudioShow = Utils.findRequiredViewAsType(source, R.id.button_audio_show, "field 'buttonAudioShow'", Button.class);
    view = Utils.findRequiredView(source, R.id.button_audio_delete, "field 'buttonAudioelete' and method 'onViewClicked'");
    target.buttonAudioelete = Utils.castView(view, R.id.button_audio_delete, "field 'buttonAudioelete'", Button.class);
    buttonAudioeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_homework_content_btn, "field 'blankHomeworkContentBtn' and method 'onViewClicked'");
    target.blankHomeworkContentBtn = Utils.castView(view, R.id.blank_homework_content_btn, "field 'blankHomeworkContentBtn'", Button.class);
    blankHomeworkContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the handler is named in the description because no field is bound for this id.
    view = Utils.findRequiredView(source, R.id.button_grade_choose_finish, "method 'onViewClicked'");
    buttonGradeChooseFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_btn_add, "method 'onViewClicked'");
    mBtnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_btn_input, "method 'onViewClicked'");
    mBtnInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_btn_photo, "method 'onViewClicked'");
    mBtnPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's fields first and then detaches the listeners. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    BlankHomeWorkActivity target = this.target;
    // The null check makes a repeated call fail at once instead of reaching View fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The listeners captured the activity through the constructor's final parameter, not through
    // this field. Clearing target alone therefore does not release the activity; the listeners
    // below must also be removed.
    this.target = null;

    // Only the typed fields set in the constructor are nulled; the four views bound only for
    // clicks have no activity field to clear.
    target.recordRelativeLayout = null;
    target.penAnswerView = null;
    target.gradeChooseTagLayout = null;
    target.recordLinearLayout = null;
    target.gradeChooseLinearLayout = null;
    target.toolbar = null;
    target.blankHomeworkName = null;
    target.mGridView = null;
    target.homeworkPublishStartTimeButton = null;
    target.blankHomeworkEndTimeButton = null;
    target.homeworkPublishGradeButton = null;
    target.tagLayoutClass = null;
    target.buttonClassAll = null;
    target.mFreeDrawView = null;
    target.mRecyclerPenImg = null;
    target.mBtnRemove = null;
    target.mBtnSave = null;
    target.mBtnEdit = null;
    target.mLayoutImgadapter = null;
    target.mBtnBack = null;
    target.mBtnClear = null;
    target.doInputEditText = null;
    target.mTvPenCommit = null;
    target.blankHomeworkImgAudioButton = null;
    target.button_recorder = null;
    target.buttonAudioShow = null;
    target.buttonAudioelete = null;
    target.blankHomeworkContentBtn = null;

    // Setting the listener to null removes the anonymous listener from the view, and with it the
    // activity reference that listener holds.
    homeworkPublishStartTimeView.setOnClickListener(null);
    homeworkPublishStartTimeView = null;
    blankHomeworkEndTimeView.setOnClickListener(null);
    blankHomeworkEndTimeView = null;
    homeworkPublishGradeView.setOnClickListener(null);
    homeworkPublishGradeView = null;
    buttonClassAllView.setOnClickListener(null);
    buttonClassAllView = null;
    mBtnRemoveView.setOnClickListener(null);
    mBtnRemoveView = null;
    mBtnSaveView.setOnClickListener(null);
    mBtnSaveView = null;
    mBtnEditView.setOnClickListener(null);
    mBtnEditView = null;
    mBtnBackView.setOnClickListener(null);
    mBtnBackView = null;
    mBtnClearView.setOnClickListener(null);
    mBtnClearView = null;
    mTvPenCommitView.setOnClickListener(null);
    mTvPenCommitView = null;
    blankHomeworkImgAudioView.setOnClickListener(null);
    blankHomeworkImgAudioView = null;
    buttonAudioeleteView.setOnClickListener(null);
    buttonAudioeleteView = null;
    blankHomeworkContentView.setOnClickListener(null);
    blankHomeworkContentView = null;
    buttonGradeChooseFinishView.setOnClickListener(null);
    buttonGradeChooseFinishView = null;
    mBtnAddView.setOnClickListener(null);
    mBtnAddView = null;
    mBtnInputView.setOnClickListener(null);
    mBtnInputView = null;
    mBtnPhotoView.setOnClickListener(null);
    mBtnPhotoView = null;
  }
}

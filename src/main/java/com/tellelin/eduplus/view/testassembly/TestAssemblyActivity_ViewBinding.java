/*
 * Connects the test assembly activity to its layout. The constructor looks up twenty views under a
 * root view and stores each in a field of the activity. It also wires eleven of them to the
 * activity's single onViewClicked handler. Lookups and casts fail fast when an id is absent or its
 * view has the wrong type. unbind reverses every step, nulling the activity's fields and detaching
 * the listeners, and it may run only once per binding.
 */
package com.tellelin.eduplus.view.testassembly;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

/**
 * One instance serves one activity. The private view fields mirror only the clickable views, so
 * their listeners can still be removed after the activity's own fields are cleared.
 */
public class TestAssemblyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here is how unbind detects a second
   * call.
   */
  private TestAssemblyActivity target;

  private View viewImgBack;
  private View viewBtnStart;
  private View viewBtnManual;
  private View viewBtnIntelligence;
  private View viewBtnChapter;
  private View viewBtnKnowledge;
  private View viewBtnBlankHomework;
  private View viewTvTextbook;
  private View viewTvTextbook1;
  private View viewClassSelect;
  private View viewHomeworkManager;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be in
   * the window; otherwise the required lookups below cannot find their ids and throw.
   */
  public TestAssemblyActivity_ViewBinding(TestAssemblyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id or a view of another type throws, and the quoted
   * field and method names in the message identify the failing binding.
   */
  public TestAssemblyActivity_ViewBinding(final TestAssemblyActivity target, View source) {
    this.target = target;

    View view;
    // The plain view is fetched first and cast separately because the same object is needed twice:
    // typed for the activity field, and as a plain View for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // All eleven listeners forward to the same onViewClicked, so the activity must tell them apart
    // by the clicked view's id. The debouncing base ignores further clicks until it re-enables
    // itself on a later main-thread pass, which keeps a double tap from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manual, "field 'btn_manual' and method 'onViewClicked'");
    // btn_manual is cast to LinearLayout rather than Button, so the layout element and the
    // activity field must both fit that type.
    target.btn_manual = Utils.castView(view, R.id.btn_manual, "field 'btn_manual'", LinearLayout.class);
    viewBtnManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_intelligence, "field 'btn_intelligence' and method 'onViewClicked'");
    target.btn_intelligence = Utils.castView(view, R.id.btn_intelligence, "field 'btn_intelligence'", LinearLayout.class);
    viewBtnIntelligence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chapter, "field 'btn_chapter' and method 'onViewClicked'");
    target.btn_chapter = Utils.castView(view, R.id.btn_chapter, "field 'btn_chapter'", Button.class);
    viewBtnChapter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_knowledge, "field 'btn_knowledge' and method 'onViewClicked'");
    target.btn_knowledge = Utils.castView(view, R.id.btn_knowledge, "field 'btn_knowledge'", Button.class);
    viewBtnKnowledge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_blank_homework, "field 'btnBlankHomework' and method 'onViewClicked'");
    target.btnBlankHomework = Utils.castView(view, R.id.btn_blank_homework, "field 'btnBlankHomework'", LinearLayout.class);
    viewBtnBlankHomework = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_textbook, "field 'tv_textbook' and method 'onViewClicked'");
    target.tv_textbook = Utils.castView(view, R.id.tv_textbook, "field 'tv_textbook'", TextView.class);
    viewTvTextbook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_textbook1, "field 'tv_textbook1' and method 'onViewClicked'");
    // Despite its prefix, tv_textbook1 must be a LinearLayout in the layout; castView throws for
    // any other type.
    target.tv_textbook1 = Utils.castView(view, R.id.tv_textbook1, "field 'tv_textbook1'", LinearLayout.class);
    viewTvTextbook1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvBlankHomework gets no listener, so it is looked up and cast in one step and no plain View
    // reference is kept for it.
    target.tvBlankHomework = Utils.findRequiredViewAsType(source, R.id.tv_blank_homework, "field 'tvBlankHomework'", TextView.class);
    view = Utils.findRequiredView(source, R.id.class_select, "field 'class_select' and method 'onViewClicked'");
    target.class_select = Utils.castView(view, R.id.class_select, "field 'class_select'", TextView.class);
    viewClassSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homework_manager, "field 'homeworkManager' and method 'onViewClicked'");
    target.homeworkManager = Utils.castView(view, R.id.homework_manager, "field 'homeworkManager'", TextView.class);
    viewHomeworkManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These eight views are bound without listeners, so they have no private field for unbind to
    // detach.
    target.imgIntelligence = Utils.findRequiredViewAsType(source, R.id.img_intelligence, "field 'imgIntelligence'", ImageView.class);
    target.tvIntelligence = Utils.findRequiredViewAsType(source, R.id.tv_intelligence, "field 'tvIntelligence'", TextView.class);
    target.imgManual = Utils.findRequiredViewAsType(source, R.id.img_manual, "field 'imgManual'", ImageView.class);
    target.imgBlankHomework = Utils.findRequiredViewAsType(source, R.id.img_blank_homework, "field 'imgBlankHomework'", ImageView.class);
    target.tvManual = Utils.findRequiredViewAsType(source, R.id.tv_manual, "field 'tvManual'", TextView.class);
    target.mRyKnowledge = Utils.findRequiredViewAsType(source, R.id.m_ry_knowledge, "field 'mRyKnowledge'", RecyclerView.class);
    target.m_ry_grade = Utils.findRequiredViewAsType(source, R.id.m_ry_grade, "field 'm_ry_grade'", RecyclerView.class);
    target.rel_actionbar = Utils.findRequiredViewAsType(source, R.id.rel_actionbar, "field 'rel_actionbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // touching already-cleared state.
    TestAssemblyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty activity fields so the activity stops holding these views once the binding
    // is released.
    target.imgBack = null;
    target.btnStart = null;
    target.btn_manual = null;
    target.btn_intelligence = null;
    target.btn_chapter = null;
    target.btn_knowledge = null;
    target.btnBlankHomework = null;
    target.tv_textbook = null;
    target.tv_textbook1 = null;
    target.tvBlankHomework = null;
    target.class_select = null;
    target.homeworkManager = null;
    target.imgIntelligence = null;
    target.tvIntelligence = null;
    target.imgManual = null;
    target.imgBlankHomework = null;
    target.tvManual = null;
    target.mRyKnowledge = null;
    target.m_ry_grade = null;
    target.rel_actionbar = null;

    // Each listener captures the activity, so removing it from the view drops that reference. The
    // view is nulled afterward so this binding holds nothing either. This relies on the
    // constructor having completed, because these fields are used without a null check.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewBtnManual.setOnClickListener(null);
    viewBtnManual = null;
    viewBtnIntelligence.setOnClickListener(null);
    viewBtnIntelligence = null;
    viewBtnChapter.setOnClickListener(null);
    viewBtnChapter = null;
    viewBtnKnowledge.setOnClickListener(null);
    viewBtnKnowledge = null;
    viewBtnBlankHomework.setOnClickListener(null);
    viewBtnBlankHomework = null;
    viewTvTextbook.setOnClickListener(null);
    viewTvTextbook = null;
    viewTvTextbook1.setOnClickListener(null);
    viewTvTextbook1 = null;
    viewClassSelect.setOnClickListener(null);
    viewClassSelect = null;
    viewHomeworkManager.setOnClickListener(null);
    viewHomeworkManager = null;
  }
}

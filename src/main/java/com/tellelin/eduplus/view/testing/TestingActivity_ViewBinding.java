/*
 * Connects a TestingActivity to its layout: it looks up each required view by id, stores it in the
 * activity's fields, and hooks seven of them to the activity's single onViewClicked handler
 * through debounced click listeners. It is built with the activity, and optionally a root view,
 * and must be undone exactly once through unbind. Unbind clears the activity's view fields and
 * detaches every listener added here. The private View fields exist so unbind can still reach the
 * clickable views after the activity's own fields are nulled.
 */
package com.tellelin.eduplus.view.testing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class TestingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Unbind sets this to null, which is how a second unbind call is detected.
   */
  private TestingActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so their listeners can be
   * removed during unbind.
   */
  private View imgBackView;
  private View btnStartView;
  private View btnChapterView;
  private View btnKnowledgeView;
  private View tvTextbookView;
  private View classSelectView;
  private View historyView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set;
   * otherwise the required lookups below throw.
   */
  public TestingActivity_ViewBinding(TestingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestingActivity_ViewBinding(final TestingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the description
    // string is used in that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven clickable views share this one handler, so onViewClicked must tell them apart
        // by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one step and are not remembered by the
    // binding.
    target.rel_actionbar = Utils.findRequiredViewAsType(source, R.id.rel_actionbar, "field 'rel_actionbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_startrel, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_startrel, "field 'btnStart'", RelativeLayout.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.btn_starttv = Utils.findRequiredViewAsType(source, R.id.btn_starttv, "field 'btn_starttv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chapter, "field 'btn_chapter' and method 'onViewClicked'");
    target.btn_chapter = Utils.castView(view, R.id.btn_chapter, "field 'btn_chapter'", ImageView.class);
    btnChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_knowledge, "field 'btn_knowledge' and method 'onViewClicked'");
    target.btn_knowledge = Utils.castView(view, R.id.btn_knowledge, "field 'btn_knowledge'", ImageView.class);
    btnKnowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_textbook, "field 'tv_textbook' and method 'onViewClicked'");
    target.tv_textbook = Utils.castView(view, R.id.tv_textbook, "field 'tv_textbook'", TextView.class);
    tvTextbookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_select, "field 'class_select' and method 'onViewClicked'");
    target.class_select = Utils.castView(view, R.id.class_select, "field 'class_select'", TextView.class);
    classSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lin = Utils.findRequiredView(source, R.id.lin, "field 'lin'");
    target.mRyKnowledge = Utils.findRequiredViewAsType(source, R.id.m_ry_knowledge, "field 'mRyKnowledge'", RecyclerView.class);
    target.m_ry_grade = Utils.findRequiredViewAsType(source, R.id.m_ry_grade, "field 'm_ry_grade'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.history, "field 'history' and method 'onViewClicked'");
    target.history = Utils.castView(view, R.id.history, "field 'history'", TextView.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TestingActivity target = this.target;
    // A second unbind fails fast here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these leaves the activity holding no references to the bound views.
    target.imgBack = null;
    target.rel_actionbar = null;
    target.btnStart = null;
    target.btn_starttv = null;
    target.btn_chapter = null;
    target.btn_knowledge = null;
    target.tv_textbook = null;
    target.class_select = null;
    target.lin = null;
    target.mRyKnowledge = null;
    target.m_ry_grade = null;
    target.history = null;

    // The remembered views are used because the activity's fields were nulled just above. Each
    // anonymous listener holds the activity, so clearing them also breaks that link.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    btnChapterView.setOnClickListener(null);
    btnChapterView = null;
    btnKnowledgeView.setOnClickListener(null);
    btnKnowledgeView = null;
    tvTextbookView.setOnClickListener(null);
    tvTextbookView = null;
    classSelectView.setOnClickListener(null);
    classSelectView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}

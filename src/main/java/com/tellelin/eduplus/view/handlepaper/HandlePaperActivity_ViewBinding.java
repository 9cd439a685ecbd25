/*
 * Binds the views of the handle-paper activity's layout to the activity's fields and routes clicks
 * on four views to its single onViewClicked handler. The constructor looks up each view by id in a
 * source view and throws if a required view is absent, so the layout must contain every id used
 * here. The four click fields keep the views that got listeners, and unbind detaches those
 * listeners and nulls the activity's fields. unbind may run only once per binding.
 */
package com.tellelin.eduplus.view.handlepaper;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class HandlePaperActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes it the marker that tells a second unbind call that the
     * bindings are already cleared.
     */
    private HandlePaperActivity target;
    /**
     * These four views are held only so unbind can remove their click listeners. show_page_front
     * and show_page_back have no matching activity field and exist here alone.
     */
    private View showAnswerTextViewClick;
    private View showPageNoClick;
    private View showPageFrontClick;
    private View showPageBackClick;

    public HandlePaperActivity_ViewBinding(HandlePaperActivity target) {
        // Uses the window's decor view as the search root, so the lookups cover the whole window
        // content that the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills the activity's fields first and then wires the click views, keeping each clickable
     * view so its listener can be cleared later.
     */
    public HandlePaperActivity_ViewBinding(final HandlePaperActivity target, View source) {
        this.target = target;

        target.tagLayout_Screen = Utils.findRequiredViewAsType(source, R.id.tagLayout_screen, "field 'tagLayout_Screen'", JasonSlidingTabLayout.class);
        target.tagLayoutHandlePaper = Utils.findRequiredViewAsType(source, R.id.tagLayout_handle_paper, "field 'tagLayoutHandlePaper'", JasonSlidingTabLayout.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_handle_paper, "field 'toolBar'", SimpleToolBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.WebView_handle_paper, "field 'mWebView'", BridgeWebView.class);
        target.penAnswerView = Utils.findRequiredViewAsType(source, R.id.show_detail_view, "field 'penAnswerView'", LinearLayout.class);
        target.layoutQuestionTypeChoose = Utils.findRequiredViewAsType(source, R.id.question_type_choose, "field 'layoutQuestionTypeChoose'", LinearLayout.class);
        View view;
        // The description string names both the field and the method, and appears in the error if
        // the id is not found.
        view = Utils.findRequiredView(source, R.id.show_answer_text_view, "field 'showBucketTextView' and method 'onViewClicked'");
        target.showBucketTextView = Utils.castView(view, R.id.show_answer_text_view, "field 'showBucketTextView'", TextView.class);
        showAnswerTextViewClick = view;
        // The debouncing listener filters rapid repeat clicks before it forwards a click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four click views call the same handler, so onViewClicked has to tell them
                // apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_page_no, "field 'showPageNo' and method 'onViewClicked'");
        target.showPageNo = Utils.castView(view, R.id.show_page_no, "field 'showPageNo'", TextView.class);
        showPageNoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editTextPageNo = Utils.findRequiredViewAsType(source, R.id.editText_page_no, "field 'editTextPageNo'", EditText.class);
        // This view is only a click source; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.show_page_front, "method 'onViewClicked'");
        showPageFrontClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_page_back, "method 'onViewClicked'");
        showPageBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HandlePaperActivity target = this.target;
        // A second unbind on the same binding fails here instead of dereferencing views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views from the bound layout.
        target.tagLayout_Screen = null;
        target.tagLayoutHandlePaper = null;
        target.toolBar = null;
        target.mWebView = null;
        target.penAnswerView = null;
        target.layoutQuestionTypeChoose = null;
        target.showBucketTextView = null;
        target.showPageNo = null;
        target.editTextPageNo = null;

        // Removing each listener stops the views from holding listeners that still reference the
        // activity.
        showAnswerTextViewClick.setOnClickListener(null);
        showAnswerTextViewClick = null;
        showPageNoClick.setOnClickListener(null);
        showPageNoClick = null;
        showPageFrontClick.setOnClickListener(null);
        showPageFrontClick = null;
        showPageBackClick.setOnClickListener(null);
        showPageBackClick = null;
    }
}

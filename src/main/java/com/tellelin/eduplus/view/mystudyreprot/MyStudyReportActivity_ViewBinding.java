/*
 * Connects MyStudyReportActivity to its layout. The constructor finds the toolbar and the four
 * image views under a root view and stores them in the activity's fields. It gives each image a
 * debounced click listener that forwards the tapped view to onViewClicked. Each image view is also
 * kept in a private field, because unbind needs it to remove the listener after clearing the
 * activity's fields. The one-argument constructor uses the activity window's decor view as the
 * root. unbind may run only once; a second call finds target null and throws.
 */
package com.tellelin.eduplus.view.mystudyreprot;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class MyStudyReportActivity_ViewBinding implements Unbinder {
    private MyStudyReportActivity target;

    private View studystateView;
    private View knowledgeRardarView;
    private View knowledgeListView;
    private View paperHomeworkView;

    public MyStudyReportActivity_ViewBinding(MyStudyReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails at once, naming the field in its message, if the id is missing from the
     * layout or the view has another type. The toolbar gets no listener here because the activity
     * installs its own.
     */
    public MyStudyReportActivity_ViewBinding(final MyStudyReportActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.m_simple_ToolBar, "field 'toolbar'", SimpleToolBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.studystate, "field 'studystate' and method 'onViewClicked'");
        target.studystate = Utils.castView(view, R.id.studystate, "field 'studystate'", ImageView.class);
        studystateView = view;
        // Debouncing collapses rapid repeat taps, so they do not each reach onViewClicked and
        // start an activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.knowledge_rardar, "field 'knowledgeRardar' and method 'onViewClicked'");
        target.knowledgeRardar = Utils.castView(view, R.id.knowledge_rardar, "field 'knowledgeRardar'", ImageView.class);
        knowledgeRardarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.knowledge_list, "field 'knowledgeList' and method 'onViewClicked'");
        target.knowledgeList = Utils.castView(view, R.id.knowledge_list, "field 'knowledgeList'", ImageView.class);
        knowledgeListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.paper_homework, "field 'paperHomework' and method 'onViewClicked'");
        target.paperHomework = Utils.castView(view, R.id.paper_homework, "field 'paperHomework'", ImageView.class);
        paperHomeworkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyStudyReportActivity target = this.target;
        // The target is copied to a local and the field is nulled first, so any later call sees
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.studystate = null;
        target.knowledgeRardar = null;
        target.knowledgeList = null;
        target.paperHomework = null;

        studystateView.setOnClickListener(null);
        studystateView = null;
        knowledgeRardarView.setOnClickListener(null);
        knowledgeRardarView = null;
        knowledgeListView.setOnClickListener(null);
        knowledgeListView = null;
        paperHomeworkView.setOnClickListener(null);
        paperHomeworkView = null;
    }
}

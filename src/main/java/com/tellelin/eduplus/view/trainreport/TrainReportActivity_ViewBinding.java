/*
 * Wires the activity's view fields and click handling. The constructor looks up each id in the
 * source view, casts it to the field's type and stores it on the target. It also attaches
 * debouncing listeners that send history, button_study and img_back clicks to onViewClicked. The
 * three clickable views are kept here as well, so unbind can detach their listeners after clearing
 * the target's fields.
 */
package com.tellelin.eduplus.view.trainreport;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class TrainReportActivity_ViewBinding implements Unbinder {
    private TrainReportActivity target;

    private View viewHistory;
    private View viewButtonStudy;
    private View viewImgBack;

    /**
     * Uses the window's decor view as the source, so ids are looked up anywhere in the activity's
     * layout.
     */
    @UiThread
    public TrainReportActivity_ViewBinding(TrainReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainReportActivity_ViewBinding(final TrainReportActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type; the description string is what appears in that error.
        target.m_ry_knowledgedetial = Utils.findRequiredViewAsType(source, R.id.m_ry_knowledgedetial, "field 'm_ry_knowledgedetial'", RecyclerView.class);
        target.mRyReportquestionlist = Utils.findRequiredViewAsType(source, R.id.m_ry_reportquestionlist, "field 'mRyReportquestionlist'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.history, "field 'history' and method 'onViewClicked'");
        target.history = Utils.castView(view, R.id.history, "field 'history'", ImageView.class);
        viewHistory = view;
        // DebouncingOnClickListener ignores further clicks until its reset is posted back to the
        // main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.tv_ischapter = Utils.findRequiredViewAsType(source, R.id.tv_ischapter, "field 'tv_ischapter'", TextView.class);

        view = Utils.findRequiredView(source, R.id.button_study, "field 'buttonStudy' and method 'onViewClicked'");
        target.buttonStudy = Utils.castView(view, R.id.button_study, "field 'buttonStudy'", Button.class);
        viewButtonStudy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all_do_test, "field 'layoutAll'", LinearLayout.class);

        // img_back has no field; only its listener is bound, and the view is kept just so unbind
        // can clear that listener.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * May run only once: target is nulled at the start, so a second call throws instead of
     * clearing again.
     */
    @Override
    public void unbind() {
        TrainReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.m_ry_knowledgedetial = null;
        target.mRyReportquestionlist = null;
        target.history = null;
        target.tv_score = null;
        target.tv_ischapter = null;
        target.buttonStudy = null;
        target.layoutAll = null;

        viewHistory.setOnClickListener(null);
        viewHistory = null;
        viewButtonStudy.setOnClickListener(null);
        viewButtonStudy = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}

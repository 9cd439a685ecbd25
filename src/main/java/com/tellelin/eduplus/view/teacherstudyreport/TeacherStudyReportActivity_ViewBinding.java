/*
 * Connects TeacherStudyReportActivity to its layout. The constructor looks up twelve views by id,
 * stores eight of them into the activity's fields, and gives eight views a click listener that
 * forwards to onViewClicked. The clickable views are also kept in private fields, so unbind can
 * detach their listeners and drop every reference. The activity's content must exist before
 * construction because each lookup fails on a missing id, and unbind may run only once.
 */
package com.tellelin.eduplus.view.teacherstudyreport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

/**
 * target is non-null between construction and unbind; null marks the binding as cleared.
 */
public class TeacherStudyReportActivity_ViewBinding implements Unbinder {
    private TeacherStudyReportActivity target;

    /**
     * The clickable views are held only so unbind can remove their listeners; the last four have
     * no matching field in the activity.
     */
    private View viewTextViewClassSelect;
    private View viewButtonStudentReport;
    private View viewButtonClassReport;
    private View viewTextViewTrendChart;
    private View viewTextViewWrongChart;
    private View viewTextViewRightChart;
    private View viewTextViewDetailChart;
    private View viewImgBackTeacherReport;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public TeacherStudyReportActivity_ViewBinding(TeacherStudyReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeacherStudyReportActivity_ViewBinding(final TeacherStudyReportActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type, and names the field
        // from the description string; these four display-only views get no listener.
        target.imgReportStu = Utils.findRequiredViewAsType(source, R.id.img_report_stu, "field 'imgReportStu'", ImageView.class);
        target.tvReportStu = Utils.findRequiredViewAsType(source, R.id.tv_report_stu, "field 'tvReportStu'", TextView.class);
        target.imgReportClass = Utils.findRequiredViewAsType(source, R.id.img_report_class, "field 'imgReportClass'", ImageView.class);
        target.tvReportClass = Utils.findRequiredViewAsType(source, R.id.tv_report_class, "field 'tvReportClass'", TextView.class);
        // Lookup and cast are split here because this view serves both as a field and as a click
        // source.
        view = Utils.findRequiredView(source, R.id.class_select_teacher_report, "field 'textViewClassSelect' and method 'onViewClicked'");
        target.textViewClassSelect = Utils.castView(view, R.id.class_select_teacher_report, "field 'textViewClassSelect'", TextView.class);
        viewTextViewClassSelect = view;
        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled on the main thread, so a double tap acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_student_report, "field 'buttonStudentReport' and method 'onViewClicked'");
        target.buttonStudentReport = Utils.castView(view, R.id.text_view_student_report, "field 'buttonStudentReport'", LinearLayout.class);
        viewButtonStudentReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_class_report, "field 'buttonClassReport' and method 'onViewClicked'");
        target.buttonClassReport = Utils.castView(view, R.id.text_view_class_report, "field 'buttonClassReport'", LinearLayout.class);
        viewButtonClassReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_trend_chart, "field 'textViewTrendChart' and method 'onViewClicked'");
        target.textViewTrendChart = Utils.castView(view, R.id.text_view_trend_chart, "field 'textViewTrendChart'", LinearLayout.class);
        viewTextViewTrendChart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the click is bound for this row; the activity has no field for it, so the reference
        // lives only in this binding.
        view = Utils.findRequiredView(source, R.id.text_view_wrong_chart, "method 'onViewClicked'");
        viewTextViewWrongChart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_right_chart, "method 'onViewClicked'");
        viewTextViewRightChart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_detail_chart, "method 'onViewClicked'");
        viewTextViewDetailChart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back_teacher_report, "method 'onViewClicked'");
        viewImgBackTeacherReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TeacherStudyReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulling the fields stops the activity from holding on to its views after unbinding.
        target.imgReportStu = null;
        target.tvReportStu = null;
        target.imgReportClass = null;
        target.tvReportClass = null;
        target.textViewClassSelect = null;
        target.buttonStudentReport = null;
        target.buttonClassReport = null;
        target.textViewTrendChart = null;

        // Each listener captures target, so removing them keeps the views from holding the
        // activity.
        viewTextViewClassSelect.setOnClickListener(null);
        viewTextViewClassSelect = null;
        viewButtonStudentReport.setOnClickListener(null);
        viewButtonStudentReport = null;
        viewButtonClassReport.setOnClickListener(null);
        viewButtonClassReport = null;
        viewTextViewTrendChart.setOnClickListener(null);
        viewTextViewTrendChart = null;
        viewTextViewWrongChart.setOnClickListener(null);
        viewTextViewWrongChart = null;
        viewTextViewRightChart.setOnClickListener(null);
        viewTextViewRightChart = null;
        viewTextViewDetailChart.setOnClickListener(null);
        viewTextViewDetailChart = null;
        viewImgBackTeacherReport.setOnClickListener(null);
        viewImgBackTeacherReport = null;
    }
}

/*
 * Drives the teacher's study-report hub under Robolectric against a freshly reset test server,
 * after the student has answered homework with Reports.ANSWERS, and checks the monthly accuracy
 * chart, the rank chart and the knowledge-point error table. Each test enters the hub in student
 * or class scope through hub(), opens one report screen, and waits for the first load on the
 * stored subject to show its empty state. It then picks 初中数学 and checks what the answers produce.
 * Loading is asynchronous, so settled() and points() poll the chart until it changes, and no
 * assertion runs against the chart that was there before.
 */
package com.tellelin.eduplus.reports;

import android.app.Activity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.teacherstudyreport.TeacherStudyReportActivity;
import com.tellelin.eduplus.view.teacherstudyreport.mistakedetail.MistakeDetail;
import com.tellelin.eduplus.view.teacherstudyreport.monthaccuracy.MonthAccuracyActivity;
import com.tellelin.eduplus.view.teacherstudyreport.monthrank.TeacherMonthRankActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static com.tellelin.eduplus.reports.Reports.entries;
import static com.tellelin.eduplus.reports.Reports.pickSubject;
import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The teacher hub's accuracy trend, rank trend and error-rate table, fed by the student's homework answers. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTrendTest {
    @Before
    public void setUp() {
        // Every test starts from a reset server and the same answered homework, so the expected
        // accuracy, rank and error rates do not depend on test order.
        TestServer.fresh();
        Reports.studentAnswersHomework(Reports.ANSWERS);
    }

    /** The hub in the given scope, on the stored subject 初中语文 (no answers there). */
    private TeacherStudyReportActivity hub(boolean studentScope) {
        // Sets teacher1's VIP value to "2" on the server before the teacher logs in through
        // Reports.main.
        TestServer.setVip("teacher1", "2");
        MainActivity main = Reports.main(AppDriver.TEACHER);
        click(main.findViewById(R.id.btn_study_reportt));
        TeacherStudyReportActivity hub = follow(main, TeacherStudyReportActivity.class);
        // The scope click has to come before any report button, since the report screens are
        // opened from the hub after it.
        click(hub.findViewById(studentScope ? R.id.text_view_student_report : R.id.text_view_class_report));
        return hub;
    }

    private static String today() {
        // Uses the default time zone and the yyyy-MM-dd form that the accuracy chart keeps as each
        // point's data.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Waits for the first load, on the stored subject without homework, to show the no-data chart. */
    private static void settled(LineChart chart) {
        // Guards against a missing description before comparing its text.
        waitFor(() -> chart.getDescription() != null && "本月暂未有统计数据".equals(chart.getDescription().getText()));
    }

    /** Waits for the line chart to hold real points (the no-data chart holds one empty-labelled point). */
    private static List<Entry> points(LineChart chart) {
        // The no-data chart has a single point whose data is the empty string, so both checks are
        // needed to tell real points apart; entries(chart, 0) is re-read on every poll.
        waitFor(() -> !entries(chart, 0).isEmpty() && !"".equals(entries(chart, 0).get(0).getData()));
        return entries(chart, 0);
    }

    @Test
    public void studentAccuracyThisMonth() {
        TeacherStudyReportActivity hub = hub(true);
        click(hub.findViewById(R.id.text_view_right_chart));
        MonthAccuracyActivity screen = follow(hub, MonthAccuracyActivity.class);
        // Waiting for the empty first load on 初中语文 to finish keeps its reply from arriving after
        // the 数学 reply and overwriting it.
        settled(screen.findViewById(R.id.android_chart_lineChart));
        click(screen.findViewById(R.id.class_select_teacher_report_accuracy));
        pickSubject("初中", "数学");
        List<Entry> e = points(screen.findViewById(R.id.android_chart_lineChart));
        assertEquals(1, e.size());
        assertEquals(33f, e.get(0).getY(), 0.01);
        // One point for this month, with value 33 within 0.01 and today's date as its data.
        assertEquals(today(), e.get(0).getData());
    }

    @Test
    public void classAverageAccuracyFollowsTheSubject() {
        TeacherStudyReportActivity hub = hub(false);
        click(hub.findViewById(R.id.text_view_right_chart));
        MonthAccuracyActivity screen = follow(hub, MonthAccuracyActivity.class);
        settled(screen.findViewById(R.id.android_chart_lineChart));
        click(screen.findViewById(R.id.class_select_teacher_report_accuracy));
        pickSubject("初中", "数学");
        LineChart chart = screen.findViewById(R.id.android_chart_lineChart);
        assertEquals(33f, points(chart).get(0).getY(), 0.01);
        // a subject without homework this month: the no-data chart, not the last one
        click(screen.findViewById(R.id.class_select_teacher_report_accuracy));
        pickSubject("初中", "英语");
        // Same chart instance as above; the wait passes only once the 英语 reply has redrawn it.
        waitFor(() -> "本月暂未有统计数据".equals(chart.getDescription().getText()));
    }

    @Test
    public void studentRankFollowsTheSubject() {
        TeacherStudyReportActivity hub = hub(true);
        click(hub.findViewById(R.id.text_view_trend_chart));
        TeacherMonthRankActivity screen = follow(hub, TeacherMonthRankActivity.class);
        settled(screen.findViewById(R.id.android_chart_lineChart_rank));
        click(screen.findViewById(R.id.class_select_teacher_report_rank));
        pickSubject("初中", "数学");
        List<Entry> e = points(screen.findViewById(R.id.android_chart_lineChart_rank));
        // Rank 1 on the only homework; unlike the accuracy chart, each point's data here is the
        // exercise title rather than a date.
        assertEquals(1f, e.get(0).getY(), 0.01);
        assertEquals("有理数练习", e.get(0).getData());
        // Once real points are shown, the description changes from the no-data text to the
        // rank-trend title.
        assertEquals("本月历次练习排名趋势表", ((LineChart) screen.findViewById(R.id.android_chart_lineChart_rank)).getDescription().getText());
    }

    @Test
    public void classErrorRateTableByKnowledgePoint() {
        TeacherStudyReportActivity hub = hub(false);
        click(hub.findViewById(R.id.text_view_detail_chart));
        MistakeDetail screen = follow(hub, MistakeDetail.class);
        // the first load, on 初中语文, finds nothing
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "本班级暂无数据.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // The subject is picked only after the empty dialog has shown, so the first reply cannot
        // land after the 数学 one.
        click(screen.findViewById(R.id.class_select_mistake_detail));
        pickSubject("初中", "数学");
        Activity a = screen;
        waitFor(() -> AppDriver.texts(a.findViewById(R.id.grid_view_mistake)).contains("有理数的加法"));
        // Two rows of three cells in reading order: the knowledge point, a fraction, and that
        // fraction as a percentage (1/2 gives 50%, 1/1 gives 100%).
        assertEquals("[有理数的加法, 1/2, 50%, 合并同类项, 1/1, 100%]", AppDriver.texts(screen.findViewById(R.id.grid_view_mistake)).toString());
    }
}

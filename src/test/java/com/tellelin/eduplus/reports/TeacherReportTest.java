/*
 * Tests the teacher's study-report hub and its wrong-answer pie under Robolectric, with the test
 * server reset before each test. hub() grants the teacher VIP, logs in and opens the hub;
 * hubIsRefusedWithoutVip skips VIP and expects only a dialog. The tests check that the default
 * subject is shown, that a subject picked in the popup reaches the chart screens as subjectId, and
 * that class scope hides the trend entry and sends studentClassType false. The pie tests seed two
 * wrong homework answers, one per knowledge point, so each point takes half the pie; a subject
 * without wrong answers leaves it empty.
 */
package com.tellelin.eduplus.reports;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.teacherstudyreport.TeacherStudyReportActivity;
import com.tellelin.eduplus.view.teacherstudyreport.teacherreportdetail.TeacherReportDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.tellelin.eduplus.reports.Reports.entries;
import static com.tellelin.eduplus.reports.Reports.pickSubject;
import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher's study-report hub (FragmentMain 学习报告, teacher role) and its knowledge-point pie. */
@RunWith(RobolectricTestRunner.class)
public class TeacherReportTest {
    @Before
    public void setUp() {
        // Resets server state, so only answers seeded inside a test count.
        TestServer.fresh();
    }

    private TeacherStudyReportActivity hub() {
        // Set before login and the hub click, since without it the hub is refused.
        TestServer.setVip("teacher1", "2");
        MainActivity main = Reports.main(AppDriver.TEACHER);
        click(main.findViewById(R.id.btn_study_reportt));
        return follow(main, TeacherStudyReportActivity.class);
    }

    @Test
    public void hubIsRefusedWithoutVip() {
        MainActivity main = Reports.main(AppDriver.TEACHER);
        click(main.findViewById(R.id.btn_study_reportt));
        // Null means no screen was started; the refusal shows as a dialog instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void hubOpensForAVipTeacher() {
        TeacherStudyReportActivity hub = hub();
        // Before any pick, the hub shows the default subject 初中语文.
        assertEquals("初中语文", ((TextView) hub.findViewById(R.id.class_select_teacher_report)).getText().toString());
    }

    @Test
    public void subjectPickedInThePopupGoesToTheCharts() {
        TeacherStudyReportActivity hub = hub();
        click(hub.findViewById(R.id.class_select_teacher_report));
        pickSubject("初中", "数学");
        assertEquals("初中数学", ((TextView) hub.findViewById(R.id.class_select_teacher_report)).getText().toString());
        click(hub.findViewById(R.id.text_view_wrong_chart));
        // The wrong-chart screen receives the picked subject as 22.
        assertEquals(22L, shadowOf(hub).getNextStartedActivity().getLongExtra("subjectId", 0));
    }

    @Test
    public void classScopeHidesTheTrendAndOpensChartsForTheClass() {
        TeacherStudyReportActivity hub = hub();
        click(hub.findViewById(R.id.text_view_class_report));
        // Class scope hides the trend entry; student scope brings it back below.
        assertEquals(View.GONE, hub.findViewById(R.id.text_view_trend_chart).getVisibility());
        click(hub.findViewById(R.id.text_view_right_chart));
        // The default of true makes a missing extra fail, so false must be sent explicitly.
        assertFalse(shadowOf(hub).getNextStartedActivity().getBooleanExtra("studentClassType", true));
        click(hub.findViewById(R.id.text_view_student_report));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.text_view_trend_chart).getVisibility());
    }

    /**
     * Renders each pie slice as label=value separated by spaces, in data-set order.
     */
    private static String pie(PieChart chart) {
        StringBuilder s = new StringBuilder();
        for (Entry e : entries(chart, 0)) s.append(((PieEntry) e).getLabel()).append('=').append(e.getY()).append(' ');
        return s.toString().trim();
    }

    @Test
    public void studentPieSharesTheStudentsWrongAnswersByKnowledgePoint() {
        // Answers are submitted as the student before hub() logs in as the teacher.
        Reports.studentAnswersHomework(Reports.ANSWERS);
        TeacherStudyReportActivity hub = hub();
        click(hub.findViewById(R.id.class_select_teacher_report));
        pickSubject("初中", "数学");
        click(hub.findViewById(R.id.text_view_wrong_chart));
        TeacherReportDetailActivity detail = follow(hub, TeacherReportDetailActivity.class);
        PieChart chart = detail.findViewById(R.id.android_chart_pieChart);
        waitFor(() -> !entries(chart, 0).isEmpty());
        // Two wrong answers, one per point, give each point 50.0.
        assertEquals("有理数的加法=50.0 合并同类项=50.0", pie(chart));
        assertTrue(AppDriver.texts(detail.findViewById(R.id.grid_view_teacher_detail)).contains("张小明"));
    }

    @Test
    public void classPieAndSubjectSwitchInsideThePie() {
        Reports.studentAnswersHomework(Reports.ANSWERS);
        TeacherStudyReportActivity hub = hub();
        click(hub.findViewById(R.id.text_view_class_report));
        click(hub.findViewById(R.id.text_view_wrong_chart));
        TeacherReportDetailActivity detail = follow(hub, TeacherReportDetailActivity.class);
        PieChart chart = detail.findViewById(R.id.android_chart_pieChart);
        // In class scope the first load is 初中语文, which has no wrong answers, so the pie shows its
        // no-data text.
        waitFor(() -> chart.getDescription() != null && "暂未有统计数据".equals(chart.getDescription().getText())); // 初中语文: nothing wrong
        click(detail.findViewById(R.id.class_select_teacher_report_detail));
        pickSubject("初中", "数学");
        waitFor(() -> !entries(chart, 0).isEmpty());
        assertEquals("有理数的加法=50.0 合并同类项=50.0", pie(chart));
        List<String> legend = AppDriver.texts(detail.findViewById(R.id.android_label_pieChart));
        // Only the joined text is printed on failure; the legend is expected to show a count of 1.
        assertTrue(legend.toString(), legend.contains("1"));
        // a subject without wrong answers empties the pie again
        click(detail.findViewById(R.id.class_select_teacher_report_detail));
        // 英语 has no wrong answers, so the pie empties again.
        pickSubject("初中", "英语");
        waitFor(() -> entries(chart, 0).isEmpty());
        assertEquals("暂未有统计数据", chart.getDescription().getText());
    }
}

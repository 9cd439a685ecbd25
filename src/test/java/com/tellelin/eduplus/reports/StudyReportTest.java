/*
 * Checks the student's study-report screens under Robolectric, with the test server reset before
 * each test. Most tests go through menu(), which grants VIP, submits homework answers with one of
 * three right, and opens the report menu from the home tab; reportMenuNeedsVip skips VIP and
 * expects only a dialog. From the menu the tests open the knowledge radar, the homework and exam
 * trend charts, and the study-status bars. Each test switches to subject 22 through the screen's
 * own subject popup and reads chart entries and axis labels through Reports.entries. Expected
 * numbers follow from the seeded data: 1 right of 3 gives 33%, and three right exam answers at 25
 * points each give 75/100.
 */
package com.tellelin.eduplus.reports;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.knowledgerardar.KnowledgeRardarActivity;
import com.tellelin.eduplus.view.mystudyreprot.MyStudyReportActivity;
import com.tellelin.eduplus.view.studyStatus.StudyStatusActivity;
import com.tellelin.eduplus.view.studyreport.StudyReportNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static com.tellelin.eduplus.reports.Reports.entries;
import static com.tellelin.eduplus.reports.Reports.pickListSubject;
import static com.tellelin.eduplus.support.AppDriver.advance;
import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The student's "my study report" menu (FragmentMain 学习报告, non-teacher) and its radar, trends and study status. */
@RunWith(RobolectricTestRunner.class)
public class StudyReportTest {
    @Before
    public void setUp() {
        // Every test starts from the same seeded server state, so answers from one test never
        // reach another.
        TestServer.fresh();
    }

    /** The student has done homework 1 (1 of 3 right) and opens the report menu from the home tab. */
    private MyStudyReportActivity menu() {
        // Must come before the report click, or the menu is refused as in reportMenuNeedsVip.
        TestServer.setVip("student1", "2");
        Reports.studentAnswersHomework(Reports.ANSWERS);
        // No account is passed: studentAnswersHomework has already logged in as the student.
        MainActivity main = Reports.main();
        click(main.findViewById(R.id.btn_study_reportt));
        return follow(main, MyStudyReportActivity.class);
    }

    @Test
    public void reportMenuNeedsVip() {
        // No VIP is granted here, so the report button should only raise a dialog.
        MainActivity main = Reports.main(AppDriver.STUDENT);
        click(main.findViewById(R.id.btn_study_reportt));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void radarShowsMasteryAndForecastsPerSubjectWithMarkerAndHints() {
        MyStudyReportActivity menu = menu();
        click(menu.findViewById(R.id.knowledge_rardar));
        KnowledgeRardarActivity radar = follow(menu, KnowledgeRardarActivity.class);
        RadarChart chart = radar.findViewById(R.id.radar);
        // The default subject's two points load first, both at 0 since nothing was answered in it.
        waitFor(() -> entries(chart, 0).size() == 2); // 初中语文: two points, not practised
        // With no second set of values the second radar stays hidden rather than showing empty.
        assertEquals(View.GONE, radar.findViewById(R.id.radar_sw600dp).getVisibility()); // no empty second chart
        assertEquals(0f, entries(chart, 0).get(0).getY(), 0.01);
        click(radar.findViewById(R.id.m_Middle_title));
        // 22 is 初中数学, where the homework was answered.
        pickListSubject(22);
        // 1 right of 3 answered is 33.3%, shown as 33%.
        waitFor(() -> "33%".equals(((TextView) radar.findViewById(R.id.right_number_num)).getText().toString()));
        List<Entry> accurate = entries(chart, 0);
        // 有理数 has 1 of 2 right (50) and 合并同类项 0 of 1 right (0).
        assertEquals(50f, accurate.get(0).getY(), 0.01);
        assertEquals(0f, accurate.get(1).getY(), 0.01);
        // X index 0 is formatted as the first point's name.
        assertEquals("有理数", chart.getXAxis().getValueFormatter().getFormattedValue(0, chart.getXAxis()));
        assertEquals("3", ((TextView) radar.findViewById(R.id.tv_content_question_number)).getText().toString());
        // a tap on the 精准 line: the marker lists each point's value of that line
        chart.getMarker().refreshContent(accurate.get(0), new Highlight(0, 50, 0));
        assertEquals("精准\n\n有理数:50.0\n合并同类项:0.0\n", ((TextView) chart.getMarker().findViewById(R.id.tvContent)).getText().toString());
        // a forecast title shows its hint, which closes by itself
        click(radar.findViewById(R.id.tv_title_accuracy_forecast));
        // The hint is the most recent popup window the application has shown.
        PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(hint.isShowing());
        // Moves the clock forward 3000 ms, after which the hint has dismissed itself.
        advance(3000);
        assertFalse(hint.isShowing());
    }

    @Test
    public void radarReportIsSharedToWeChatTimeline() {
        MyStudyReportActivity menu = menu();
        click(menu.findViewById(R.id.knowledge_rardar));
        KnowledgeRardarActivity radar = follow(menu, KnowledgeRardarActivity.class);
        waitFor(() -> !entries(radar.findViewById(R.id.radar), 0).isEmpty());
        // The share button first asks for confirmation; its positive button opens the share sheet.
        click(radar.findViewById(R.id.m_right_layout));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(sheet.getContentView().findViewById(R.id.btn_pyq));
        // The timeline button stores share type "1" before starting the WeChat entry screen.
        assertEquals("1", SPUtils.getInstance().getString("wechat_share_type"));
        assertTrue(shadowOf(radar).getNextStartedActivity().getComponent().getClassName().endsWith(".wxapi.WXEntryActivity"));
    }

    @Test
    public void homeworkAndTestTrendsFollowTheSubject() {
        MyStudyReportActivity menu = menu();
        // Submitted while still logged in as the student from menu(), so the exam counts for the
        // same account.
        Reports.studentTakesExam();
        click(menu.findViewById(R.id.paper_homework));
        StudyReportNewActivity report = follow(menu, StudyReportNewActivity.class);
        LineChart homework = report.findViewById(R.id.chart2_new), tests = report.findViewById(R.id.evaluation_chart_new);
        // The loading dialog closing marks the end of the first, empty load.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the first load (初中语文, nothing answered) is in
        click(report.findViewById(R.id.m_Middle_title));
        pickListSubject(22);
        waitFor(() -> !entries(homework, 0).isEmpty() && !entries(tests, 0).isEmpty());
        // The homework point is the 33% accuracy of the one homework.
        assertEquals(33f, entries(homework, 0).get(0).getY(), 0.01);
        String label = homework.getXAxis().getValueFormatter().getFormattedValue(0, homework.getXAxis());
        assertTrue(label, label.startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "\n"));
        // Three right answers at 25 points each make 75.
        assertEquals(75f, entries(tests, 0).get(0).getY(), 0.01);
        assertEquals("75/100", tests.getXAxis().getValueFormatter().getFormattedValue(0, tests.getXAxis()));
        // a subject without answers empties both charts
        click(report.findViewById(R.id.m_Middle_title));
        pickListSubject(23);
        // With no answers in subject 23 both charts end up with no data at all, not empty sets.
        waitFor(() -> homework.getData() == null && tests.getData() == null);
    }

    @Test
    public void studyStatusBarsByDayAndMonthForThePickedSubject() {
        MyStudyReportActivity menu = menu();
        click(menu.findViewById(R.id.studystate));
        StudyStatusActivity status = follow(menu, StudyStatusActivity.class);
        BarChart chart = status.findViewById(R.id.mpandroidchart_chart1);
        click(status.findViewById(R.id.m_Middle_title));
        pickListSubject(22);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The day view labels bars by date, so today's date confirms the new subject's day bars
        // arrived.
        waitFor(() -> !entries(chart, 0).isEmpty() && today.equals(chart.getXAxis().getValueFormatter().getFormattedValue(0, chart.getXAxis())));
        // The bar's data text reads 3 answered, 1 right, 33%.
        assertTrue(String.valueOf(entries(chart, 0).get(0).getData()), String.valueOf(entries(chart, 0).get(0).getData()).contains("答题数 : 3  \n正确数 : 1  \n正确率 : 33%"));
        // the month tab keeps the picked subject
        click(((android.view.ViewGroup) ((android.view.ViewGroup) status.findViewById(R.id.barchart_tagLayout)).getChildAt(0)).getChildAt(2));
        // Month labels are the yyyy-MM prefix of today's date.
        waitFor(() -> !entries(chart, 0).isEmpty() && today.substring(0, 7).equals(chart.getXAxis().getValueFormatter().getFormattedValue(0, chart.getXAxis())));
        // picking the subject again keeps the month tab
        Object monthBars = chart.getData();
        click(status.findViewById(R.id.m_Middle_title));
        pickListSubject(22);
        waitFor(() -> chart.getData() != monthBars);
        assertEquals(today.substring(0, 7), chart.getXAxis().getValueFormatter().getFormattedValue(0, chart.getXAxis()));
        // 2026 is offered in the year list
        Spinner years = status.findViewById(R.id.study_status_choose_year);
        int at = -1;
        // The last matching position is kept; at > 0 requires the year to be found past the first
        // entry.
        for (int i = 0; i < years.getCount(); i++) if ("2026".equals(years.getItemAtPosition(i))) at = i;
        assertTrue("2026 is offered", at > 0);
    }
}

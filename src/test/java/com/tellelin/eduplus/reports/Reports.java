package com.tellelin.eduplus.reports;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.tellelin.eduplus.R;
import com.lzy.okgo.model.Response;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.doexamination.DoExaminationModel;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import android.support.v7.widget.RecyclerView;
import com.tellelin.eduplus.view.splash.SplashIntro;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.dohomework.DoHomeworkModel;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.tellelin.eduplus.support.AppDriver.advance;
import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.login;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** Reports-area test helpers: answers that feed the reports, the subject popup, what a chart holds. */
final class Reports {
    private Reports() {
    }

    /** The seeded student submits homework 1 (初中数学, questions 1-4) through the app's homework model. */
    static void studentAnswersHomework(String answerInfo) {
        login(com.tellelin.eduplus.support.AppDriver.STUDENT);
        final boolean[] done = {false};
        new DoHomeworkModel().saveHomeWorkResult(answerInfo, Collections.emptyMap(), "1", 22, new RequestListenerImpl<String>(null) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }

    /** q1 right, q2 wrong (有理数的加法), q3 wrong (合并同类项). */
    static final String ANSWERS = "[{\"questionId\":1,\"answer\":\"A\"},{\"questionId\":2,\"answer\":\"9\"},{\"questionId\":3,\"answer\":\"B\"}]";

    /** The seeded student sits exam 1 (初中数学, 25 points a question) through the app's exam model, all three answers right. */
    static void studentTakesExam() {
        final boolean[] done = {false};
        new DoExaminationModel().saveTestResult("[{\"questionId\":1,\"answer\":\"A\"},{\"questionId\":2,\"answer\":\"-9\"},{\"questionId\":3,\"answer\":\"A\"}]",
                "1", Collections.emptyMap(), new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        done[0] = true;
                    }
                });
        waitFor(() -> done[0]);
    }

    /** Picks a subject in a screen's own subject list popup (SP4Obj's subject list). */
    static void pickListSubject(long subjectId) {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = (RecyclerView) w.getContentView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        List<BaseDataBean.SubjectListBean> subjects = SP4Obj.getSubjectList();
        for (int i = 0; i < subjects.size(); i++) if (subjects.get(i).getSubjectId() == subjectId) click(list.getChildAt(i));
    }

    /** Logs in and opens the main screen's home tab. */
    static MainActivity main(String[] account) {
        login(account);
        return main();
    }

    /** Opens the main screen's home tab (logged in already). */
    static MainActivity main() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (m.isFinishing()) { // first start: the guide comes first, its button leads back
            SplashIntro intro = follow(m, SplashIntro.class);
            click(intro.findViewById(R.id.flb));
            m = follow(intro, MainActivity.class);
        }
        advance(300);
        AppDriver.waitForBaseData();
        return m;
    }

    /** Picks stage and subject in the subject popup that is showing. */
    static void pickSubject(String stage, String subject) {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(find(w.getContentView(), stage));
        click(find(w.getContentView(), subject));
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The entries of a chart's data set. */
    static List<Entry> entries(Chart<?> chart, int set) {
        List<Entry> out = new ArrayList<>();
        ChartData<?> d = chart.getData();
        if (d == null || d.getDataSetCount() <= set) return out;
        for (int i = 0; i < d.getDataSetByIndex(set).getEntryCount(); i++) out.add(d.getDataSetByIndex(set).getEntryForIndex(i));
        return out;
    }

}

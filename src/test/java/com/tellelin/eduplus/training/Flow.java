package com.tellelin.eduplus.training;

import android.widget.GridLayout;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.view.testing.TestingActivity;
import com.tellelin.eduplus.view.traindo.TrainDoActivity;
import com.tellelin.eduplus.view.testingdo.DoTestingActivity;
import com.tellelin.eduplus.view.testingreport.DoTestingReportActivity;
import com.tellelin.eduplus.view.trainreport.TrainReportActivity;
import com.tellelin.eduplus.view.trainsetquestiontype.TrainSetQuestionTypeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** The user's way through precision training: selector (初中数学), question types, the paper. */
final class Flow {
    private Flow() {
    }

    /** The selector from the home tab with 初中数学 picked and the point checked. */
    static TestingActivity selector(int homeButton, String point) {
        TestingActivity t = TestingActivityTest.open(homeButton);
        click(t.findViewById(R.id.class_select));
        PopupWindow pop = shadowOf(t.getApplication()).getLatestPopupWindow();
        click(Tree.find(pop.getContentView(), GridLayout.class).getChildAt(1));
        waitFor(() -> Tree.texts(TestingActivityTest.knowledge(t)).contains(point));
        Tree.check(TestingActivityTest.knowledge(t), point);
        return t;
    }

    /** The question-type screen for the checked point, its suggested types loaded. */
    static TrainSetQuestionTypeActivity types(String point) {
        TestingActivity t = selector(R.id.btn_study_report, point);
        click(t.findViewById(R.id.btn_startrel));
        TrainSetQuestionTypeActivity s = follow(t, TrainSetQuestionTypeActivity.class);
        waitFor(() -> !"".equals(((android.widget.TextView) s.findViewById(R.id.tv_typeid1)).getText().toString()));
        return s;
    }

    /** The training screen for the point with the preset types. */
    static TrainDoActivity paperScreen(String point) {
        TrainSetQuestionTypeActivity s = types(point);
        click(s.findViewById(R.id.img_startassembly));
        return follow(s, TrainDoActivity.class);
    }

    /** The page makes the paper from the app's set-up (as the H5 page does) and hands its id to the app. */
    static String makePaper(android.app.Activity d, String path, String idKey, String idHandler) {
        BridgeWebView web = web(d);
        JSONObject setUp = JSON.parseObject(Page.sent(web, "setUp"));
        List<String> params = new ArrayList<>();
        for (Map.Entry<String, Object> e : setUp.entrySet()) {
            params.add(e.getKey());
            params.add(String.valueOf(e.getValue()));
        }
        String id = Page.server(path, params.toArray(new String[0])).getJSONObject("data").getString(idKey);
        Page.call(web, idHandler, id);
        return id;
    }

    /** The training paper for the point, made and shown. */
    static TrainDoActivity paper(String point) {
        TrainDoActivity d = paperScreen(point);
        makePaper(d, "autogenicDrill/listAutogenicDrillQuestions", "autogenicDrillPaperId", "setPaperId");
        return d;
    }

    /** The report of a training on 合并同类项 (选择题 3, 解答题 4) submitted with these answers. */
    static TrainReportActivity report(String answers) {
        TrainSetQuestionTypeActivity s = types("合并同类项");
        click(s.findViewById(R.id.rel_type2));
        Dialogs.pick("解答题");
        click(s.findViewById(R.id.img_startassembly));
        TrainDoActivity d = follow(s, TrainDoActivity.class);
        makePaper(d, "autogenicDrill/listAutogenicDrillQuestions", "autogenicDrillPaperId", "setPaperId");
        Page.call(web(d), "doSubmit", answers);
        waitFor(() -> "提交成功".equals(Dialogs.alert()));
        AppDriver.advance(1500);
        TrainReportActivity r = follow(d, TrainReportActivity.class);
        waitFor(() -> ((android.support.v7.widget.RecyclerView) r.findViewById(R.id.m_ry_reportquestionlist)).getAdapter() != null);
        return r;
    }

    /** The one-click test on the point, made by the page. */
    static DoTestingActivity test(String point) {
        TestingActivity t = selector(R.id.btn_examination_testing, point);
        click(t.findViewById(R.id.btn_startrel));
        DoTestingActivity d = follow(t, DoTestingActivity.class);
        makePaper(d, "adaptiveDrill/listAdaptiveDrillQuestions", "adQuestionId", "setAdQuestionId");
        return d;
    }

    /** The report of a one-click test on 合并同类项 (选择题 3, 解答题 4) submitted with these answers. */
    static DoTestingReportActivity testReport(String answers) {
        DoTestingActivity d = test("合并同类项");
        Page.call(web(d), "doSubmit", answers);
        waitFor(() -> "保存成功".equals(Dialogs.alert()));
        AppDriver.advance(1500);
        DoTestingReportActivity r = follow(d, DoTestingReportActivity.class);
        waitFor(() -> ((android.support.v7.widget.RecyclerView) r.findViewById(R.id.m_ry_reportquestionlist)).getAdapter() != null
                && !((android.widget.TextView) r.findViewById(R.id.tv_score)).getText().toString().isEmpty());
        return r;
    }

    /** Clicks an item of the screen's toolbar menu. */
    static void menu(android.app.Activity a, int id) {
        menu(a, R.id.toolbar, id);
    }

    static void menu(android.app.Activity a, int toolbar, int id) {
        android.support.v7.widget.Toolbar bar = a.findViewById(toolbar);
        if (!bar.getMenu().performIdentifierAction(id, 0)) throw new AssertionError("menu item not handled");
        AppDriver.advance(0);
    }

    static BridgeWebView web(android.app.Activity a) {
        return a.findViewById(R.id.WebView);
    }
}

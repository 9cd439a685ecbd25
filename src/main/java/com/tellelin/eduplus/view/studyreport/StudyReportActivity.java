/*
 * Shows a per-subject study report: summary counts, a pie chart, three correctness-trend line
 * charts and an evaluation line chart, all filled from two presenter requests. The subject list is
 * read once from SP4Obj and its first entry is preselected. That list drives the toolbar title,
 * the drop-down popup adapter and the popup's click handler, which moves the check flag and
 * requests both reports again. Each response is handed to IRequestCallbackImpl with callbacks
 * named after response outcomes. On success, the lists are turned into labels and float values for
 * MPChartHelper or setPieChartData; on no data, the affected widgets are cleared. Taps on info
 * labels show short tooltips that close themselves.
 */
package com.tellelin.eduplus.view.studyreport;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.net.requestListener.IRequestCallback;
import com.valvivel.eduplus.baselibrary.net.requestListener.IRequestCallbackImpl;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.StudyReport;
import com.tellelin.eduplus.beans.TestEvaluationReport;
import com.tellelin.eduplus.chart.MPChartHelper;
import com.tellelin.eduplus.utils.SP4Obj;
import com.xwc.itemdecoration.DRecycleViewDivider;
import com.xwc.itemdecoration.Divider;
import com.xwc.itemdecoration.DividerBuilder;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @Description:        学习报告
 */
public class StudyReportActivity extends XBaseActivity<StudyReportPresenter> implements StudyReportContract.View, OnChartValueSelectedListener {

    @BindView(R.id.chart1)
    PieChart mPiechart;
    @BindView(R.id.m_simple_ToolBar)
    SimpleToolBar mSimpleToolBar;
    @BindView(R.id.chart2)
    LineChart mLineChart;
    @BindView(R.id.fast_line_chart)
    LineChart mFastLineChart;
    @BindView(R.id.tv_content_question_number)           //所做题数
    TextView tvContentQuestionNumber;
    @BindView(R.id.tv_content_accuracy_forecast)        //所做试题平均正确率
    TextView tvContentAccuracyForecast;
    @BindView(R.id.tv_title_accuracy_forecast)
    TextView tvTitleAccuracyForecast;
    @BindView(R.id.tv_content_fast_forecast)        //近100道题平均正确率
    TextView tvContentFastForecast;
    @BindView(R.id.study_report_fast_trend)            //单科近10天正确率趋势
    TextView studyReportFastTrend;
    @BindView(R.id.study_report_accurate_trend)        //单科全部题正确率趋势
    TextView studyReportAccurateTrend;
    @BindView(R.id.evaluation_chart)        //单科评估
    LineChart mEvaluationChart;
    @BindView(R.id.tv_title_fast_forecast)
    TextView tvTitleFastForecast;
    @BindView(R.id.chart4)
    LineChart chart4;
    /**
     * Replaced by a new window on every toolbar title tap, so the popup click handler dismisses
     * whichever instance was shown last.
     */
    private PopupWindow typeSelectPopup;          //科目筛选弹出窗
    PopupAdapter mPopupAdapter;
    /**
     * Inflated once in initPopupView and reused as the content view of every subject popup.
     */
    RecyclerView mPopupRecycleView;
    /**
     * Loaded in initData and given to the popup adapter, so the check flags set here are what
     * PopupAdapter.convert reads; onCreate and initView index element 0, so the list must hold at
     * least one subject.
     */
    List<BaseDataBean.SubjectListBean> subjectList;

    @Override
    public int layoutId() {
        return R.layout.activity_study_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Order matters: initView and the first request read subjectList, so it is loaded first,
        // and initPopupView runs after initView so the first subject already carries its check
        // flag when the adapter receives the list.
        initData();
        initView();
        //首次进入进行网络请求
        getPerHomeworkAccuracyData(subjectList.get(0).getSubjectId());
        initPopupView();
    }

    /**
     * 每种不同颜色
     */
    int color_qingbi = 0xff48c0a3;
    int color_songbai = 0xff21a675;
    int color_dianqing = 0xff117cb0;
    int color_yu = 0xff2edfa3;
    int color_hulan = 0xff30dff3;

    private void initPopupView() {
        // Inflated with a null parent, so the root's XML layout params are not applied; the
        // PopupWindow sets the size instead.
        mPopupRecycleView = (RecyclerView) LayoutInflater.from(this).inflate(R.layout.study_report_popup_recycler_view_incloud, null);
        mPopupAdapter = new PopupAdapter(R.layout.study_report_popup_recycler_item);
        mPopupRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mPopupRecycleView.addItemDecoration(new DRecycleViewDivider(this) {
            @Override
            public Divider getDivider(int itemPosition) {
                // Returns the same bottom-line divider for every row, ignoring itemPosition, with
                // the 30dp insets converted to pixels.
                return new DividerBuilder().setBottomSideLine(true, 0xffEEEEEE, 2, ConvertUtils.dp2px(30f), ConvertUtils.dp2px(30f)).create();
            }
        });
        mPopupRecycleView.setAdapter(mPopupAdapter);
        if (subjectList != null) {
            mPopupAdapter.setNewData(subjectList);
        }
        mPopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes subjectList directly, which relies on the adapter showing that
                // list in the same order.
                long subjectId = subjectList.get(position).getSubjectId();
                String subjectName = subjectList.get(position).getSubjectName();
                mSimpleToolBar.setTitle(subjectName, R.drawable.ic_arrow_down);
                mSimpleToolBar.setTitleTextColor(Color.BLACK);
                // Clears every flag before setting the tapped one so exactly one subject is
                // checked; notifyDataSetChanged then makes convert restyle all rows.
                for (BaseDataBean.SubjectListBean subjectListBean : subjectList) {
                    subjectListBean.setCheck(false);
                }
                subjectList.get(position).setCheck(true);
                // Requests both reports for the new subject; the charts change only when the
                // presenter calls back the two ...Success methods.
                getPerHomeworkAccuracyData(subjectId);
                adapter.notifyDataSetChanged();
                // typeSelectPopup is the window opened by the most recent showSubjectPopup call,
                // which is the one hosting this list.
                typeSelectPopup.dismiss();
            }
        });
    }

    private void getPerHomeworkAccuracyData(long subjectId) {
        // The id is sent as a string, e.g. 12 becomes "12"; the two responses arrive separately in
        // getTestEvaluationReportSuccess and getPerHomeworkAccuracySuccess.
        presenter.getTestEvaluationReport(subjectId + "");
        presenter.getPerHomeworkAccuracy(subjectId + "");
    }

    private void initData() {
        subjectList = SP4Obj.getSubjectList();
    }

    private void initView() {
        mSimpleToolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSimpleToolBar.setOnTitleClickListener2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展示筛选科目
                showSubjectPopup();
            }
        });
        // Preselects the first subject in the title and in its check flag, matching the subject
        // requested in onCreate.
        String title = subjectList.get(0).getSubjectName();
        mSimpleToolBar.setTitle(title, R.drawable.ic_arrow_down);
        mSimpleToolBar.setTitleTextColor(0xFF000000);
        subjectList.get(0).setCheck(true);
        //初始化表
        initPieChart(mPiechart);
        //初始化折线图
        MPChartHelper.initLineChart(mFastLineChart, "暂无图表数据");
        MPChartHelper.initLineChart(chart4, "暂无图表数据");
        MPChartHelper.initLineChart(mLineChart, "暂无图表数据");
        MPChartHelper.initLineChart(mEvaluationChart, "暂无图表数据");
    }

    private void showSubjectPopup() {
        // Width is read from the toolbar at tap time so the drop-down matches it; the last
        // argument makes the window focusable.
        typeSelectPopup = new PopupWindow(mPopupRecycleView, mSimpleToolBar.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_filter_down);
        typeSelectPopup.setBackgroundDrawable(drawable);
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {//监听dismiss
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });
        if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
            // Drops down below the toolbar, shifted 10 px further down.
            typeSelectPopup.showAsDropDown(mSimpleToolBar, 0, 10);//下方显示
        }
    }


    /**
     * 初始化饼图
     *
     * @param mChart
     */
    private void initPieChart(PieChart mChart) {
        // Slice values become their share of the total, which PercentFormatter in setPieChartData
        // prints as percentages; for example, values 3 and 1 show as 75 and 25.
        mChart.setUsePercentValues(true);//设置是否显示百分数据  true：x转换为百分比显示方式
        mChart.setBackgroundColor(Color.WHITE);//背景色
        mChart.getDescription().setEnabled(false);//不显示描述
        mChart.setExtraOffsets(5f, 10f, 5f, 5f);//左、上、右、下的偏移量

        mChart.setDragDecelerationFrictionCoef(0.95f);//拖动时的摩擦系数

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(Utils.convertDpToPixel(20f));
        mChart.setPaint(p, Chart.PAINT_INFO);//设置无数据提示的画笔

        mChart.setNoDataText("暂无图表数据");
        mChart.setNoDataTextColor(Color.BLACK);

        mChart.setDrawHoleEnabled(false);//设置饼图中间能否有洞
        mChart.setTransparentCircleColor(Color.WHITE);//洞后面的透明圈的颜色
        mChart.setTransparentCircleAlpha(110);//透明圈的透明度
        mChart.setTransparentCircleRadius(61f);

        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);//设置起始位置旋转角度，表示绘制饼图是会从多少度开始
        // 允许使用手势进行旋转
        mChart.setRotationEnabled(true);//设置是否可以通过手势转动饼图
        mChart.setHighlightPerTapEnabled(true);//设置是否点击进入图片的某一点并高亮这一点

        mChart.setOnChartValueSelectedListener(this);

        Legend l = mChart.getLegend();//设置图例
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);//设置图例的位置
        l.setDrawInside(false);//图例不绘制在图表内部
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        // The legend is configured above but then disabled, so slice names appear only as entry
        // labels on the slices.
        mChart.getLegend().setEnabled(false);

        mChart.setEntryLabelColor(0xff014b9a);
        mChart.setEntryLabelTextSize(12f);
    }

    /**
     * A null list clears the data so the chart falls back to the no-data text set in initPieChart;
     * callers pass null both for empty seriesData and for a no-data response.
     */
    private void setPieChartData(ArrayList<PieEntry> entries, PieChart mChart) {
        if (null != entries) {
            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setDrawIcons(false);
            dataSet.setSliceSpace(3f);
            dataSet.setIconsOffset(new MPPointF(0, 40));
            dataSet.setSelectionShift(5f);
            // add a lot of colors
            ArrayList<Integer> colors = new ArrayList<>();
            // The template palettes are joined into one list; the data set assigns colors to
            // slices by index and cycles when slices outnumber colors.
            for (int c : ColorTemplate.JOYFUL_COLORS)
                colors.add(c);
            for (int c : ColorTemplate.COLORFUL_COLORS)
                colors.add(c);
            for (int c : ColorTemplate.LIBERTY_COLORS)
                colors.add(c);
            for (int c : ColorTemplate.PASTEL_COLORS)
                colors.add(c);
            colors.add(ColorTemplate.getHoloBlue());
            dataSet.setColors(colors);
            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(11f);
            data.setValueTextColor(0xff014b9a);
            mChart.setData(data);
        } else {
            mChart.setData(null);
        }
        // Needed in both branches so that either the new slices or the empty state gets redrawn.
        mChart.invalidate();
    }

    void showTextPupopWindow(String text, View view, int x, int y) {
        // The cast depends on this platform layout having a TextView as its root.
        TextView popupViewTextHint = (TextView) LayoutInflater.from(this).inflate(android.R.layout.test_list_item, null, false);
        popupViewTextHint.setPadding(20, 5, 20, 5);
        popupViewTextHint.setText(text);
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(popupViewTextHint);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);    // 设置弹出窗体的宽度
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_writingboard_list);

        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setOutsideTouchable(true);    // 设置点击窗体外部使其消失

        popupWindow.showAsDropDown(view, x, y);    // 显示弹窗
        // 2.5秒后自动关闭
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }, 2500);
    }

    @OnClick({R.id.study_report_accurate_trend, R.id.study_report_fast_trend, R.id.tv_title_accuracy_forecast, R.id.tv_title_fast_forecast})
    public void onViewClicked(View view) {
        // Each info label gets its own tooltip text; a negative y offset lifts the popup above its
        // normal drop-down spot, e.g. -dp2px(60) moves it 60dp higher.
        switch (view.getId()) {
            case R.id.study_report_accurate_trend:
                showTextPupopWindow("所做全部题平均正确率趋势表",studyReportAccurateTrend, -30, -ConvertUtils.dp2px(60));
                break;
            case R.id.study_report_fast_trend:
                showTextPupopWindow("近10天正确率趋势表",studyReportFastTrend, 30, -ConvertUtils.dp2px(60));
                break;
            case R.id.tv_title_accuracy_forecast:
                showTextPupopWindow("所做全部题平均正确率", tvTitleAccuracyForecast, -20, -ConvertUtils.dp2px(50));
                break;
            case R.id.tv_title_fast_forecast:
                showTextPupopWindow("所做近100道题平均正确率", tvTitleFastForecast, -20, -ConvertUtils.dp2px(50));
                break;
        }
    }

    @Override
    public void getTestEvaluationReportSuccess(EduResponse<TestEvaluationReport> response) {
        // Only onNoData_4 and onSuccess change the screen; the other outcome methods below are
        // empty.
        new IRequestCallbackImpl<>(response, new IRequestCallback<TestEvaluationReport>() {
                    @Override
                    public void onNoData_4(String msg, TestEvaluationReport data) {
                        LogUtils.d(msg);
                        // Clears the evaluation chart so values from the previously selected
                        // subject do not stay on screen.
                        mEvaluationChart.setData(null);
                        mEvaluationChart.invalidate();
                    }

                    @Override
                    public void onSuccess(String msg, TestEvaluationReport data) {
                        List<TestEvaluationReport.StudentExamStatisticsThisTurmBean> studentExamStatisticsThisTurm = data.getStudentExamStatisticsThisTurm();
                        List<String> lableList = new ArrayList<>();
                        // Stays null when the statistics list is null or empty, so MPChartHelper
                        // receives an empty label list and null values.
                        List<Float> datilList = null;
                        if (studentExamStatisticsThisTurm != null && studentExamStatisticsThisTurm.size() > 0) {
                            datilList = new ArrayList<>();
                            for (int i = 0; i < studentExamStatisticsThisTurm.size(); i++) {
                                TestEvaluationReport.StudentExamStatisticsThisTurmBean studentExamStatisticsThisTurmBean = studentExamStatisticsThisTurm.get(i);
                                int totalScore = studentExamStatisticsThisTurmBean.getTotalScore();
                                int score = studentExamStatisticsThisTurmBean.getScore();
                                // Percentage of the full score: score 45 of totalScore 60 gives
                                // 0.75 * 100 = 75.0, labeled "45/60". The 1.0f forces float
                                // division, and a totalScore of 0 yields Infinity or NaN.
                                float series_num = (score * 1.0f / totalScore) * 100;
                                String label = score + "/" + totalScore;
                                datilList.add(series_num);
                                lableList.add(label);
                            }
                        }
                        //设置折线图数据
                        MPChartHelper.setSingleLineChartData(mEvaluationChart, lableList, datilList, "", true);
                    }

                    // These outcomes do nothing, so the evaluation chart keeps whatever it showed
                    // for the previous subject.
                    @Override
                    public void onAuthenticationFailed_1(String msg, TestEvaluationReport data) {
                    }

                    @Override
                    public void onBackgroundProgramError_2(String msg, TestEvaluationReport data) {
                    }

                    @Override
                    public void onFail_0(String msg, TestEvaluationReport data) {
                    }

                    @Override
                    public void onIllegalParameter_3(String msg, TestEvaluationReport data) {
                    }
                });
    }

    @Override
    public void getPerHomeworkAccuracySuccess(EduResponse<StudyReport> response) {
        new IRequestCallbackImpl<>(response, new IRequestCallback<StudyReport>() {
                    @Override
                    public void onSuccess(String msg, StudyReport data) {
                        String answerCount = data.getAnswerCount();                 //所做题数
                        String fastCorrectRate = data.getFastCorrectRate();
                        String accurateCorrectRate = data.getAccurateCorrectRate();           //精确正确率

                        // Empty strings fall back to "0道" or 暂无. Non-empty values get a unit
                        // suffix that setString2Format shrinks, e.g. "85" becomes "85%" with the %
                        // at half size. 暂无 is set without styling.
                        tvContentQuestionNumber.setText(TextUtils.isEmpty(answerCount) ? setString2Format("0道") : setString2Format(answerCount + "道"));
                        tvContentAccuracyForecast.setText(TextUtils.isEmpty(accurateCorrectRate) ? "暂无" : setString2Format(accurateCorrectRate + "%"));
                        tvContentFastForecast.setText(TextUtils.isEmpty(fastCorrectRate) ? "暂无" : setString2Format(fastCorrectRate + "%"));

                        List<StudyReport.AccurateCorrectRateTrendBean> accurateCorrectRateTrend = data.getAccurateCorrectRateTrend();
                        List<String> lableList = new ArrayList<>();
                        List<Float> datilList = null;
                        if (accurateCorrectRateTrend != null && accurateCorrectRateTrend.size() > 0) {
                            datilList = new ArrayList<>();
                            for (int i = 0; i < accurateCorrectRateTrend.size(); i++) {
                                StudyReport.AccurateCorrectRateTrendBean accurateCorrectRateTrendBean = accurateCorrectRateTrend.get(i);
                                // Accuracy arrives as a string; parseFloat throws on null or
                                // non-numeric text, which ends onSuccess before any later widget
                                // is updated.
                                float series_num = Float.parseFloat(accurateCorrectRateTrendBean.getAccuracy());
                                String time = accurateCorrectRateTrendBean.getTime();
                                datilList.add(series_num);
                                lableList.add(time);
                            }
                        }

                        // Plotted on chart4 with the trend's time strings as x labels.
                        MPChartHelper.setSingleLineChartData(chart4, lableList, datilList, "", true);
                        List<StudyReport.FastCorrectRateTrendBean> fastCorrectRateTrend = data.getFastCorrectRateTrend();
                        List<String> labelList = new ArrayList<>();
                        List<Float> dateList = null;
                        if (fastCorrectRateTrend != null && fastCorrectRateTrend.size() > 0) {
                            dateList = new ArrayList<>();
                            for (int i = 0; i < fastCorrectRateTrend.size(); i++) {
                                float fastAccuracy = Float.parseFloat(fastCorrectRateTrend.get(i).getAccuracy());
                                dateList.add(fastAccuracy);
                                // Fast-trend points are labeled by their 1-based position instead
                                // of by time; for example, the third point is "3".
                                labelList.add((i + 1) + "");
                            }
                        }
                        //设置折线图数据
                        MPChartHelper.setSingleLineChartData(mFastLineChart, labelList, dateList, "", true);



                        List<StudyReport.SeriesBean> series = data.getSeries();
                        List<String> xAxis = data.getXAxis();
                        List<String> list4Label = new ArrayList<>();
                        List<Float> list4Data = null;
                        if (series != null && series.size() > 0 && xAxis != null && xAxis.size() > 0) {
                            list4Data = new ArrayList<>();
                            if (xAxis.size() != 0) {
                                // Only the first series is plotted. Its data list is read by index
                                // up to xAxis.size(), so it needs at least that many entries or
                                // get(i) throws.
                                StudyReport.SeriesBean studyReportBean = series.get(0);
                                for (int i = 0; i < xAxis.size(); i++) {
                                    float series_num = Float.parseFloat(studyReportBean.getData().get(i).toString());
                                    list4Data.add(series_num);
                                    list4Label.add("" + (i + 1));
                                }
                            }
                        }
                        // The axis strings themselves are the labels, paired by index with
                        // list4Data.
                        MPChartHelper.setSingleLineChartData(mLineChart, xAxis, list4Data, "", true);

                        List<StudyReport.SeriesDataBean> seriesData = data.getSeriesData();
                        ArrayList<PieEntry> piEntryList = null;
                        if (seriesData != null && seriesData.size()>0) {
                            piEntryList = new ArrayList<>();
                            for (StudyReport.SeriesDataBean seriesDataBean : seriesData) {
                                // Each named value becomes one slice; getValue() must be non-null
                                // for floatValue() to succeed.
                                PieEntry p = new PieEntry(seriesDataBean.getValue().floatValue(), seriesDataBean.getName());
                                piEntryList.add(p);
                            }
                        }
                        setPieChartData(piEntryList,mPiechart);

                    }

                    // These failure outcomes do nothing, so all report widgets keep showing the
                    // previous subject's data.
                    @Override
                    public void onAuthenticationFailed_1(String msg, StudyReport data) {
                    }

                    @Override
                    public void onBackgroundProgramError_2(String msg, StudyReport data) {
                    }

                    @Override
                    public void onFail_0(String msg, StudyReport data) {
                    }

                    @Override
                    public void onIllegalParameter_3(String msg, StudyReport data) {
                    }

                    @Override
                    public void onNoData_4(String msg, StudyReport data) {
                        // Resets only the widgets fed by this response; the evaluation chart is
                        // cleared by the other request's onNoData_4.
                        tvContentQuestionNumber.setText(setString2Format("0道"));
                        tvContentAccuracyForecast.setText("暂无");
                        tvContentFastForecast.setText("暂无");
                        chart4.setData(null);
                        chart4.invalidate();
                        mFastLineChart.setData(null);
                        mFastLineChart.invalidate();
                        mLineChart.setData(null);
                        mLineChart.invalidate();
                        setPieChartData(null, mPiechart);
                    }
                });
    }

    /**
     * Shrinks the last character to half size, meant for the unit suffix: "12道" shows 12 at normal
     * size and 道 at 0.5x. The content must be non-empty, because an empty string gives a span
     * start of -1 and setSpan throws.
     */
    private SpannableString setString2Format(String content) {
        SpannableString spannableString = new SpannableString(content);
        RelativeSizeSpan relativeSizeSpan4Sub = new RelativeSizeSpan(0.5f);
        spannableString.setSpan(relativeSizeSpan4Sub, content.length() - 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Tapping a slice only triggers the chart's own highlight, enabled in initPieChart; nothing
     * else happens.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}

/*
 * Shows a student's study report for one subject as two line charts: homework accuracy over time
 * and test scores as percentages. On creation it binds views, loads the subject list from storage,
 * sets up the toolbar and the empty charts, and requests both reports for the stored subject id.
 * It then builds the subject popup. Picking a subject there marks it checked, retitles the toolbar
 * and requests both reports again. The presenter hands each response to its success method, which
 * fills the matching chart or clears it; the wait dialog opened for each pair of requests is
 * closed once the homework accuracy response is handled.
 */
package com.tellelin.eduplus.view.studyreport;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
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
import com.kongzue.dialog.v2.WaitDialog;
import com.xwc.itemdecoration.DRecycleViewDivider;
import com.xwc.itemdecoration.Divider;
import com.xwc.itemdecoration.DividerBuilder;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习报告
 */
public class StudyReportNewActivity extends XBaseActivity<StudyReportPresenter> implements StudyReportContract.View, OnChartValueSelectedListener {
    @BindView(R.id.chart2_new)
    LineChart mLineChart;
    @BindView(R.id.evaluation_chart_new)
    LineChart mEvaluationChart;
    @BindView(R.id.m_simple_ToolBar)
    SimpleToolBar mSimpleToolBar;
    /**
     * Inflated once in initPopupView and reused by every PopupWindow that showSubjectPopup
     * creates.
     */
    RecyclerView mPopupRecycleView;
    /**
     * 选择学科的弹出窗
     */
    private PopupWindow typeSelectPopup;
    List<BaseDataBean.SubjectListBean> subjectList; //学科信息
    PopupAdapter mPopupAdapter; //筛选(学科)数据适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first because initView and the chart setup use the bound fields.
        ButterKnife.bind(this);
        // The subject list is loaded before initPopupView so the adapter can be filled with it.
        initData();
        initView();
        // The stored subject id is a string; if it is not a valid number, parseLong throws and the
        // activity fails to start.
        getPerHomeworkAccuracyData(Long.parseLong(SPUtils.getInstance().getString("sp_subject_id_info")));
        initPopupView();
    }

    private void initPopupView() {
        // Inflated with no parent, so the RecyclerView itself becomes the popup's content.
        mPopupRecycleView = (RecyclerView) LayoutInflater.from(this).inflate(R.layout.study_report_popup_recycler_view_incloud, null);
        mPopupAdapter = new PopupAdapter(R.layout.study_report_popup_recycler_item);
        mPopupRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Every row gets the same bottom divider, a light gray line with 30dp values at each end;
        // the position is ignored.
        mPopupRecycleView.addItemDecoration(new DRecycleViewDivider(this) {
            @Override
            public Divider getDivider(int itemPosition) {
                Divider divider = new DividerBuilder()
                        .setBottomSideLine(true, 0xffeeeeee, 2, ConvertUtils.dp2px(30), ConvertUtils.dp2px(30))
                        .create();
                return divider;
            }
        });
        mPopupRecycleView.setAdapter(mPopupAdapter);
        // With no stored list the popup has no rows, so the click handler below never runs on a
        // null list.
        if (subjectList != null) {
            mPopupAdapter.setNewData(subjectList);
        }
        mPopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                long subjectId = subjectList.get(position).getSubjectId();
                String subjectName = subjectList.get(position).getSubjectName();
                mSimpleToolBar.setTitle(subjectName, R.drawable.ic_arrow_down);
                mSimpleToolBar.setTitleTextColor(Color.BLACK);
                // Clearing every flag before setting one keeps exactly one subject checked.
                for (BaseDataBean.SubjectListBean bean : subjectList) {
                    bean.setCheck(false);
                }
                subjectList.get(position).setCheck(true);
                getPerHomeworkAccuracyData(subjectId);
                // Redraws the rows so the new check state is shown before the popup closes.
                adapter.notifyDataSetChanged();
                typeSelectPopup.dismiss();
            }
        });
    }

    /**
     * 获取测试评测与学习数据
     */
    private void getPerHomeworkAccuracyData(long subjectId) {
        // One dialog covers both requests, but only getPerHomeworkAccuracySuccess closes it, so
        // the evaluation response may arrive before or after it disappears.
        WaitDialog.show(this, "加载中...");
        // Both requests run asynchronously and can finish in either order; each one fills only its
        // own chart.
        presenter.getTestEvaluationReport(subjectId + "");
        presenter.getPerHomeworkAccuracy(subjectId + "");
    }

    private void initData() {
        // May give null when no list is stored; initPopupView checks for that.
        subjectList = SP4Obj.getSubjectList();
    }

    private void initView() {
        mSimpleToolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); //点击左侧关闭按钮关闭此页面
            }
        });
        mSimpleToolBar.setOnTitleClickListener2(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        showSubjectPopup();
                                                    }
                                                }
        );
        mSimpleToolBar.setTitle(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""), R.drawable.ic_arrow_down);
        mSimpleToolBar.setTitleTextColor(Color.BLACK);

        // Both charts start with the same empty-state text and show it until data arrives.
        MPChartHelper.initLineChart(mLineChart, "暂无图表数据");
        MPChartHelper.initLineChart(mEvaluationChart, "暂无图表数据");
    }

    /**
     * 弹出下拉选项列表
     */
    private void showSubjectPopup() {
        // A new window is made on each title tap, as wide as the toolbar and as tall as its
        // content. The true flag makes it focusable, so together with the background and outside
        // touch it closes when the user taps elsewhere.
        typeSelectPopup = new PopupWindow(mPopupRecycleView, mSimpleToolBar.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_filter_down);
        typeSelectPopup.setBackgroundDrawable(drawable);
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });
        if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
            // Drops down 10 pixels below the toolbar's bottom edge.
            typeSelectPopup.showAsDropDown(mSimpleToolBar, 0, 10);
        }

    }

    /**
     * 将字符串最后一个字符缩小为一半
     */
    private SpannableString setString2Format(String s) {
        SpannableString spanSize = new SpannableString(s);
        // s must not be empty, because an empty string gives a start of -1 and setSpan throws. For
        // "85%" only the "%" is drawn at half size.
        spanSize.setSpan(new RelativeSizeSpan(0.5f), s.length() - 1, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanSize;
    }

    /**
     * Makes one point per exam this term from the score percentage, with a "score/total" label for
     * each. A missing or empty list passes null points and no labels to the helper.
     */
    @Override
    public void getTestEvaluationReportSuccess(EduResponse<TestEvaluationReport> response) {
        new IRequestCallbackImpl(response, new IRequestCallback<TestEvaluationReport>() {
            @Override
            public void onSuccess(String successMsg, TestEvaluationReport data) {
                List<TestEvaluationReport.StudentExamStatisticsThisTurmBean> studentExamStatisticsThisTurm = data.getStudentExamStatisticsThisTurm();
                List entries = null;
                List values = new ArrayList<String>();
                if (null != studentExamStatisticsThisTurm && studentExamStatisticsThisTurm.size() > 0) {
                    entries = new ArrayList<Float>();
                    for (int i = 0; i < studentExamStatisticsThisTurm.size(); i++) {
                        TestEvaluationReport.StudentExamStatisticsThisTurmBean bean = studentExamStatisticsThisTurm.get(i);
                        int totalScore = bean.getTotalScore();
                        int score = bean.getScore();
                        // Multiplying by 1.0F makes the division floating point: 45 of 60 gives
                        // 0.75 and then 75.0, where integer division would give 0. A zero total
                        // gives infinity or NaN instead of an exception.
                        entries.add(score * 1.0F / totalScore * 100);
                        // The label keeps the raw score, such as "45/60", next to the percentage
                        // point.
                        values.add(score + "/" + totalScore);
                    }
                }
                MPChartHelper.setSingleLineChartData(mEvaluationChart, values, entries, "", true);
            }

            @Override
            public void onFail_0(String failMsg, TestEvaluationReport data) {
                // Each failure handler logs its message and clears the chart, so scores from the
                // previous subject do not stay on screen.
                LogUtils.d(failMsg);
                mEvaluationChart.setData(null);
                mEvaluationChart.invalidate();
            }

            @Override
            public void onAuthenticationFailed_1(String authenticationFailedMsg, TestEvaluationReport data) {
                LogUtils.d(authenticationFailedMsg);
                mEvaluationChart.setData(null);
                mEvaluationChart.invalidate();
            }

            @Override
            public void onBackgroundProgramError_2(String backgroundProgramErrorMsg, TestEvaluationReport data) {
                LogUtils.d(backgroundProgramErrorMsg);
                mEvaluationChart.setData(null);
                mEvaluationChart.invalidate();
            }

            @Override
            public void onIllegalParameter_3(String illegalParameterMsg, TestEvaluationReport data) {
                LogUtils.d(illegalParameterMsg);
                mEvaluationChart.setData(null);
                mEvaluationChart.invalidate();
            }

            @Override
            public void onNoData_4(String noDataMsg, TestEvaluationReport data) {
                LogUtils.d(noDataMsg);
                //没有数据，清空旧数据
                mEvaluationChart.setData(null);
                mEvaluationChart.invalidate();
            }
        });
    }

    /**
     * Plots the first series against the time labels from xAxis; on failure it shows a toast and
     * empties the chart.
     */
    @Override
    public void getPerHomeworkAccuracySuccess(EduResponse<StudyReport> homeworkAccuracyResponse) {
        new IRequestCallbackImpl(homeworkAccuracyResponse, new IRequestCallback<StudyReport>() {
            @Override
            public void onSuccess(String successMsg, StudyReport data) {
                data.getAnswerCount();
                data.getFastCorrectRate();
                data.getAccurateCorrectRate();
                List<StudyReport.SeriesBean> series = data.getSeries();
                List<Float> entries = null;
                List<String> xAxis = data.getXAxis();
                List<String> values = new ArrayList<>();
                // Both lists must be non-empty; if not, entries stays null and xAxis is passed
                // through unchanged.
                if (null != series && series.size() > 0 && null != xAxis && xAxis.size() > 0) {
                    entries = new ArrayList<Float>();
                    if (xAxis.size() != 0) {
                        // Only the first series is plotted. Its data list must hold at least as
                        // many values as xAxis has labels, each one a Double, or the loop throws.
                        StudyReport.SeriesBean seriesBean = series.get(0);
                        for (int i = 0; i < xAxis.size(); i++) {
                            // Going through the Double's string gives the float nearest to that
                            // value.
                            entries.add(Float.parseFloat(((Double) seriesBean.getData().get(i)).toString()));
                            values.add((i + 1) + "");
                            // Each label is split into its first ten characters and then
                            // characters 11 to 15 on a second line, skipping the character at
                            // index 10. A 19-character timestamp becomes lines of 10 and 5
                            // characters; a label shorter than 16 characters throws.
                            xAxis.set(i, xAxis.get(i).substring(0, 10) + "\n" + xAxis.get(i).substring(11, 16));
                        }
                    }
                }
                mLineChart.getXAxis().setLabelRotationAngle(-60f); //x轴标签旋转-60度
                MPChartHelper.setSingleLineChartData(mLineChart, xAxis, entries, "", true);
            }

            @Override
            public void onFail_0(String failMsg, StudyReport data) {
                // Failures show the message as a toast and reset the chart to empty; the no-data
                // case below resets it without a toast.
                ToastUtils.showShort(failMsg);
                MPChartHelper.setSingleLineChartData(mLineChart, null, null, "", true);
            }

            @Override
            public void onAuthenticationFailed_1(String authenticationFailedMsg, StudyReport data) {
                ToastUtils.showShort(authenticationFailedMsg);
                MPChartHelper.setSingleLineChartData(mLineChart, null, null, "", true);
            }

            @Override
            public void onBackgroundProgramError_2(String backgroundProgramErrorMsg, StudyReport data) {
                ToastUtils.showShort(backgroundProgramErrorMsg);
                MPChartHelper.setSingleLineChartData(mLineChart, null, null, "", true);
            }

            @Override
            public void onIllegalParameter_3(String illegalParameterMsg, StudyReport data) {
                ToastUtils.showShort(illegalParameterMsg);
                MPChartHelper.setSingleLineChartData(mLineChart, null, null, "", true);
            }

            @Override
            public void onNoData_4(String noDataMsg, StudyReport data) {
                //没有数据，清空旧数据
                MPChartHelper.setSingleLineChartData(mLineChart, null, null, "", true);
            }
        });
        // Runs after the wrapper is built whatever the outcome, so the dialog closes on failure as
        // well as on success.
        WaitDialog.dismiss();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_study_report_new;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}

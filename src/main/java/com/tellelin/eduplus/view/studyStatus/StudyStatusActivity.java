/*
 * Shows a stacked bar chart of a subject's answered and correct question counts over time. The
 * chart can be filtered by a day/week/month tab, year and month spinners, and a subject chosen
 * from a popup opened from the toolbar title. Each filter change ends in refresh or getTableData.
 * Both send the shared fields check_subjectId, dateId, yearId and monthId to the presenter, which
 * answers through getStudyStatusSuccess; on success, initBarChart and setBarChartData rebuild the
 * chart. onCreate's order matters: views are bound, then subjectList is loaded, then the toolbar
 * and popup read it, then the first request goes out, and only then do the spinners start setting
 * yearId and monthId.
 */
package com.tellelin.eduplus.view.studyStatus;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.net.requestListener.IRequestCallback;
import com.valvivel.eduplus.baselibrary.net.requestListener.IRequestCallbackImpl;
import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.StudyStatus;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.studyStatus.BarChart.XAxisValueFormatter;
import com.tellelin.eduplus.view.studyStatus.BarChart.XYMarkerView;
import com.tellelin.eduplus.view.studyStatus.BarChart.YAxisValueFormatter;
import com.tellelin.eduplus.view.studyreport.PopupAdapter;
import com.kongzue.dialog.v2.WaitDialog;
import com.xwc.itemdecoration.DRecycleViewDivider;
import com.xwc.itemdecoration.Divider;
import com.xwc.itemdecoration.DividerBuilder;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, so results arrive in getStudyStatusSuccess, and as the chart's
 * value-selection listener, whose two callbacks do nothing.
 */
public class StudyStatusActivity extends XBaseActivity<StudyStatusPresenter> implements StudyStatusContract.View, OnChartValueSelectedListener {

    @BindView(R.id.m_simple_ToolBar_barchart)
    SimpleToolBar mSimpleToolBar;
    @BindView(R.id.tv_title_studystatus)
    TextView tvTitleStudyStatus;
    @BindView(R.id.mpandroidchart_chart1)
    BarChart mChart;
    @BindView(R.id.barchart_tagLayout)
    JasonSlidingTabLayout tagLayout;
    @BindView(R.id.study_status_choose_year)
    Spinner spinner_year;
    @BindView(R.id.study_status_choose_month)
    Spinner spinner_month;
    /**
     * Inflated once in initPopupView and reused as the content of every popup that
     * showSubjectPopup creates.
     */
    RecyclerView mPopupRecycleView;
    PopupAdapter mPopupAdapter;
    /**
     * Loaded in initData and shared with the popup adapter. Item 0 is marked checked at start and
     * its id is refresh's fallback; popup clicks move the single check flag.
     */
    List<BaseDataBean.SubjectListBean> subjectList;
    /**
     * -1 means no subject chosen yet, so refresh resolves it from the stored preference; a popup
     * click overwrites it.
     */
    long check_subjectId = -1;
    /**
     * Maps tab position to the date id sent to the presenter: after initSwopeLayout, position 0, 1
     * and 2 give 1, 2 and 3.
     */
    List<Integer> dateList = new ArrayList<>();
    /**
     * Holds a value from dateList (1, 2 or 3). setTagLayout() sets it to tab 0's (日).
     */
    int dateId = 1;
    /**
     * Replaced by each call to showSubjectPopup; a popup item click dismisses the current one.
     */
    private PopupWindow typeSelectPopup;
    private static final int BARCOUNT=4;//一页显示的柱子数量
    private static final float BARWIDTH=0.5f;//柱子的宽度
    /**
     * Tab labels, padded with spaces, in the same order as dateList.
     */
    private ArrayList<String> mTabEntities = new ArrayList<>();
    String[] items_year;
    String[] items_month;
    /**
     * Null until a spinner reports a choice; "-1" for 全部, otherwise the selected text. monthId
     * follows the same rule.
     */
    String yearId;
    String monthId;
    int color_qingbi = 0xff48C0A3, color_songbai = 0xff21A675, color_dianqing = 0xff117CB0, color_yu = 0xff2EDFA3, color_hulan = 0xff30DFF3;
    int color_outsource_blue = 0xFF00C0FF, color_outsource_green = 0xFF2AD35E;
    /**
     * The legend colours; setBarChartData reuses the pair for the stack segments, correct count
     * first.
     */
    int color_dotitle = color_outsource_blue, color_correctnum = color_outsource_green;

    @Override
    public int layoutId() {
        return R.layout.activity_study_status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any init method, since they all touch the bound views.
        ButterKnife.bind(this);
        // Must precede initToolBar and initPopupView, which both read subjectList.
        initData();//初始化数据
        initToolBar();
        initPopupView();
        // Fills dateList and the tabs, then sends the first request with yearId and monthId still
        // null.
        initSwopeLayout();
        // Spinner selections set yearId and monthId and call refresh again.
        initSpinner();
        int yearID = dateList.get(0);
    }

    private void initData() {
        subjectList = SP4Obj.getSubjectList();
        items_year = getResources().getStringArray(R.array.study_status_choose_year);
        items_month = getResources().getStringArray(R.array.study_status_choose_month);

    }

    /**
     * The back button closes the screen and the title opens the subject popup. The title text
     * joins the stored stage and subject names.
     */
    private void initToolBar() {
        mSimpleToolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSimpleToolBar.setOnTitleClickListener2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubjectPopup();
            }
        });
        String subjectName = SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", "");
        mSimpleToolBar.setTitle(subjectName, R.drawable.ic_arrow_down);
        mSimpleToolBar.setTitleTextColor(Color.BLACK);
        // subjectList must be non-null and non-empty here, or this line throws.
        subjectList.get(0).setCheck(true);
    }

    @OnClick({R.id.tv_title_studystatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_studystatus:
                // The negative offsets shift the hint 20 px left and 50 dp up from its drop-down
                // spot under the title label.
                showTextPupopWindow("所做题目正确数,正确率以及做题数", tvTitleStudyStatus, -20, -ConvertUtils.dp2px(50));
                break;
        }
    }

    /**
     * Runs once: calling it again would append duplicate dates and tabs.
     */
    public void initSwopeLayout() {
        dateList.add(1);
        dateList.add(2);
        dateList.add(3);
        mTabEntities.add("       日       ");
        mTabEntities.add("       周       ");
        mTabEntities.add("       月       ");
        // Must follow the adds above, because setTagLayout reads dateList.get(0) and mTabEntities.
        setTagLayout();
        // The chart is emptied so nothing old shows while the first response is pending.
        mChart.clear();
        mChart.setData(new BarData());
        mChart.invalidate();
        // dateId is 1 here, set by setTagLayout from tab 0.
        refresh(dateId);

    }

    private void setTagLayout() {
        dateId = dateList.get(0);
        if (mTabEntities == null || mTabEntities.size() == 0) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
            tagLayout.setTabData(mTabEntities);
            // The listener is removed before selecting tab 0, so that selection triggers no extra
            // refresh; it is attached again below.
            tagLayout.setOnTabSelectListener(null);
            tagLayout.setCurrentTab(0);
        }
        // Attached even when the tab bar is hidden.
        tagLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                dateId = dateList.get(position);
                refresh(dateId);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    /**
     * Sends the request without showing the wait dialog, unlike getTableData. The year and month
     * are passed as they stand, so they are null before any spinner has reported.
     */
    public void refresh(int dateid) {
        mChart.clear();
        mChart.setData(new BarData());
        mChart.invalidate();
        // Requires a non-empty subjectList.
        long subjectId = subjectList.get(0).getSubjectId();
        // The stored subject until one is picked in the popup; the first listed one when none is stored.
        if (check_subjectId == -1) {
            // Example: with no stored id and a first subject id of 12, the default "12" is parsed
            // to 12. A stored value that is not a number makes Long.parseLong throw
            // NumberFormatException.
            check_subjectId = Long.parseLong(SPUtils.getInstance().getString("sp_subject_id_info", subjectId + ""));
        }
        presenter.getStudyStatus(check_subjectId + "", dateid + "", yearId, monthId);
    }


    private void initBarChart(StudyStatus studyStatus) {
        mChart.clear();
        mChart.setData(new BarData());
        mChart.invalidate();
        List<StudyStatus.StudyStatusBean> studyStatusBeanList = studyStatus.getStudyStatusBeanList();
        // A local list of x-axis labels that shadows the dateList field.
        List<String> dateList = new ArrayList<>();//时间x
        List<Float> correctNumFList = new ArrayList<>();//假如一个图表一页显示四个柱子的话，超出四个柱子的话就要实现拖动柱子验证
        List<Float> doTitleSumFList = new ArrayList<>();//假如一个图表一页显示四个柱子的话，超出四个柱子的话就要实现拖动柱子验证
        List<String> dateTooltipList = new ArrayList<>();
        if (studyStatusBeanList != null && studyStatusBeanList.size() > 0) {
            for (int i = 0; i < studyStatusBeanList.size(); i++) {
                dateList.add(studyStatusBeanList.get(i).getDoTitleTime());// 在横轴下面加上文字
                correctNumFList.add(studyStatusBeanList.get(i).getCorrectNum());//正确的数目
                doTitleSumFList.add(studyStatusBeanList.get(i).getDoTitleSum());//做题总数目
                Integer integer_sum = (int) studyStatusBeanList.get(i).getDoTitleSum();
                Integer integer_correctNum = (int) studyStatusBeanList.get(i).getCorrectNum();
                // The rate is a fraction scaled to a whole percent and truncated: 0.756 gives 75.
                Integer integer_correctRate = (int) (studyStatusBeanList.get(i).getCorrectRate() * 100);
                // The tooltip lines are the time, answered count, correct count and rate; it
                // becomes each bar's entry data.
                String tooltip = studyStatusBeanList.get(i).getDoTitleTime() + "  \n答题数 : " + integer_sum + "  \n正确数 : " + integer_correctNum + "  \n正确率 : " + integer_correctRate + "%";
                dateTooltipList.add(tooltip);
            }
        }

        //柱状图，X轴
        final String[] xAxisLabels;
        // An empty response still yields one blank label, so the formatter has a label for the
        // placeholder bar.
        if (dateList.size() > 0) {
            xAxisLabels = new String[dateList.size()];
            for (int i = 0; i < dateList.size(); i++) {
                xAxisLabels[i] = dateList.get(i).toString();
            }
        } else {
            xAxisLabels = new String[]{""};
        }
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawBarShadow(false);//每个柱后面的又白又粗的阴影
        mChart.setDrawValueAboveBar(true);//数值
        mChart.getDescription().setEnabled(false);
        // 如果超过此值，则不会在柱上有任何值绘制
        mChart.setMaxVisibleValueCount(60);
        mChart.setPinchZoom(false);//是否允许对X轴进行缩放
        mChart.setDrawGridBackground(false);//数据背景色
        final XAxisValueFormatter xAxisFormatter = new XAxisValueFormatter(xAxisLabels);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//在底部
        xAxis.setDrawAxisLine(true);//绘制轴线
        xAxis.setGranularityEnabled(true);//启用细粒度X轴
        xAxis.setGranularity(1f);
        xAxis.setTextSize(12);
        xAxis.setValueFormatter(xAxisFormatter);
        YAxisValueFormatter left_yAxisRenderer = new YAxisValueFormatter();
        YAxis leftAxis = mChart.getAxisLeft();//左侧Y轴
        leftAxis.setValueFormatter(left_yAxisRenderer);
        // Aims for 8 labels without forcing the count exactly.
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);//无论以何种方式进行，此空间将始终以原始值的百分比添加到最大值轴的一个值中
        // The axis starts at 0 because counts are never drawn below zero.
        leftAxis.setAxisMinimum(0f);//轴的最小值
        leftAxis.setTextSize(12);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        YAxis rightAxis = mChart.getAxisRight();//右侧Y轴
        rightAxis.setEnabled(false);
        Legend l = mChart.getLegend();
        l.setEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(14f);
        l.setTextSize(16f);
        l.setXEntrySpace(150f);
        l.setYEntrySpace(100f);
        // A custom legend replaces the automatic one, since the data set's label is empty and its
        // two colours mark stack segments rather than sets.
        LegendEntry legendEntry_doTitle = new LegendEntry(), legendEntry_correctNum = new LegendEntry();
        legendEntry_doTitle.label = "答题数";
        legendEntry_doTitle.formColor = color_dotitle;
        legendEntry_doTitle.formLineWidth = 100;
        legendEntry_correctNum.label = "正确数";
        legendEntry_correctNum.formColor = color_correctnum;
        l.setCustom(new LegendEntry[]{legendEntry_doTitle, legendEntry_correctNum});
        //进行定制化 filed：formColor,formSize,formLineWidth,formLineDashEffect,label
        //点击柱图显示数据显示
        XYMarkerView mv = new XYMarkerView(this, xAxisFormatter);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart
        //缩放并移动
        mChart.setTouchEnabled(true);//设置是否支持一切触摸手势。这意味着支持或禁止缩放、拖动和选择。
        mChart.setDragEnabled(true);
        // All zoom gestures are off, so dragging is the only way to move; paging comes from the
        // matrix below.
        mChart.setScaleEnabled(false);
        mChart.setScaleXEnabled(false);
        mChart.setScaleYEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.invalidate();
        //原图表的数据长度
        float chartValuesCount = xAxisLabels.length;
        // Example: 10 labels give 10 / 4 = 2.5, so the x axis is stretched until about four bars
        // fill the view and the rest are reached by dragging.
        float scaleSize = chartValuesCount / (Float.valueOf(BARCOUNT));
        Matrix m = new Matrix();
        // drag left to show more data
        m.postScale(scaleSize, 1);//x轴方向缩放
        mChart.getViewPortHandler().refresh(m, mChart, false);
        mChart.animateXY(1000, 1000);
        // Data is set last, after all axis, legend and viewport setup.
        setBarChartData(correctNumFList, doTitleSumFList, dateTooltipList);
        mChart.notifyDataSetChanged();
        mChart.invalidate();
    }

    /**
     * 设置图表的数据
     *
     * @param correctNumFList
     */
    private void setBarChartData(List<Float> correctNumFList, List<Float> doTitleSumFList, List<String> tooltipList) {
        // One entry per x index, or a single placeholder entry when the list is empty.
        ArrayList<BarEntry> values = new ArrayList<>();
        try {
            if (correctNumFList != null && correctNumFList.size() > 0) {
                for (int i = 0; i < correctNumFList.size(); i++) {
                    float val1 = correctNumFList.get(i);
                    // doTitleSumFList and tooltipList must be at least as long as correctNumFList;
                    // initBarChart fills all three in the same loop.
                    float val2 = doTitleSumFList.get(i);
                    // Stacked bar: the bottom segment is the correct count and the top is the
                    // remainder. Example: 6 correct of 10 answered gives {6, 4}, a bar of total
                    // height 10.
                    values.add(new BarEntry(i, new float[]{val1, val2 - val1}, tooltipList.get(i)));
                }
            } else {
                float val1 = 0;
                // With no data, a single zero-height bar is placed at x = 1, carrying the text
                // 暂无数据.
                values.add(new BarEntry(1, val1, "暂无数据"));
            }
        } catch (Exception e) {

        }
        BarDataSet set1;
        // When called from initBarChart, the chart holds a freshly set empty BarData with no data
        // sets, so the else branch builds a new set.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            int startColor1 = color_correctnum;
            int endColor1 = color_dotitle;
            // Colours apply to stack segments in turn: correct first, remainder second.
            set1.setColors(startColor1, endColor1);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            // Value text size 0 hides the numbers on the bars; the marker shows them on tap
            // instead.
            data.setValueTextSize(0f);
            int dataSize = correctNumFList.size();
            // Narrows bars when fewer than BARCOUNT exist, using integer division. Examples: 3
            // bars give 4 / 3 = 1, so 0.5; 2 bars give 2, so 0.25; 1 bar gives 0.125. An empty
            // list keeps 0.5.
            float width = dataSize > 0 && dataSize < BARCOUNT ? BARWIDTH / (BARCOUNT / dataSize) : BARWIDTH;
            data.setBarWidth(width);
            mChart.setData(data);
        }
        mChart.notifyDataSetChanged();
        mChart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void getStudyStatusSuccess(EduResponse<StudyStatus> response) {
        // Only onSuccess acts; in every other outcome the chart stays as refresh or initBarChart
        // last left it.
        new IRequestCallbackImpl<StudyStatus>(response, new IRequestCallback<StudyStatus>() {
            @Override
            public void onSuccess(String msg, StudyStatus data) {
                initBarChart(data);
            }

            @Override
            public void onFail_0(String msg, StudyStatus data) {
            }

            @Override
            public void onAuthenticationFailed_1(String msg, StudyStatus data) {
            }

            @Override
            public void onBackgroundProgramError_2(String msg, StudyStatus data) {
            }

            @Override
            public void onIllegalParameter_3(String msg, StudyStatus data) {
            }

            @Override
            public void onNoData_4(String msg, StudyStatus data) {
            }
        });

        // Runs whatever the response outcome, closing the dialog that getTableData opened.
        WaitDialog.dismiss();
    }

    /**
     * Used by the subject popup. The ids are turned into strings by concatenation before being
     * passed to the presenter.
     */
    private void getTableData(long oneSubjectId, int chooseDate, String chooseYear, String chooseMonth) {
        WaitDialog.show(this, "加载中...");
        presenter.getStudyStatus(oneSubjectId + "", chooseDate + "", chooseYear + "", chooseMonth + "");
    }

    private void initSpinner() {
        ArrayAdapter<String> arr_year = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items_year);
        ArrayAdapter<String> arr_month = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items_month);
        spinner_year.setAdapter(arr_year);
        spinner_month.setAdapter(arr_month);
        spinner_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                //获取spinner选中的数据（转成String类型）
                String selecteYear = parent.getItemAtPosition(pos).toString();
                // 全部 is sent as "-1"; any other entry is sent as its own text.
                if ("全部".equals(selecteYear)) {
                    selecteYear = "-1";
                }
                yearId = selecteYear;
                // Refreshes with the current tab's date id and the newly chosen year.
                refresh(dateId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                //获取spinner选中的数据（转成String类型）
                String selecteMonth = parent.getItemAtPosition(pos).toString();
                if ("全部".equals(selecteMonth)) {
                    selecteMonth = "-1";
                }
                monthId = selecteMonth;
                refresh(dateId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initPopupView() {
        // Inflated with no parent, so it can become a popup's content view.
        mPopupRecycleView = (RecyclerView) LayoutInflater.from(this).inflate(R.layout.study_report_popup_recycler_view_incloud, null);
        mPopupAdapter = new PopupAdapter(R.layout.study_report_popup_recycler_item);
        mPopupRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mPopupRecycleView.addItemDecoration(new DRecycleViewDivider(this) {
            @Override
            public Divider getDivider(int itemPosition) {
                // A thin bottom line under each row, inset 30 dp on each side.
                return new DividerBuilder()
                        .setBottomSideLine(true, 0xFFeeeeee, 2, ConvertUtils.dp2px(30), ConvertUtils.dp2px(30))
                        .create();
            }
        });
        mPopupRecycleView.setAdapter(mPopupAdapter);
        if (subjectList != null) {
            mPopupAdapter.setNewData(subjectList);
        }
        mPopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                long subjectId = subjectList.get(position).getSubjectId();
                // Stored in the field so that later tab and spinner refreshes keep this subject.
                check_subjectId = subjectId;
                String subjectName = subjectList.get(position).getSubjectName();
                mSimpleToolBar.setTitle(subjectName, R.drawable.ic_arrow_down);
                mSimpleToolBar.setTitleTextColor(Color.BLACK);
                // Clears every flag before setting one, so exactly one subject stays checked.
                for (BaseDataBean.SubjectListBean item : subjectList) {
                    item.setCheck(false);
                }
                subjectList.get(position).setCheck(true);
                // Reads the shown tab directly, rather than relying on the dateId field.
                dateId = dateList.get(tagLayout.getCurrentTab());
                // The shown tab and spinner choices are sent; 全部 ("-1") stands in until a spinner reports.
                yearId = yearId == null ? "-1" : yearId;
                monthId = monthId == null ? "-1" : monthId;
                // Goes through getTableData, so the wait dialog shows until getStudyStatusSuccess
                // closes it.
                getTableData(check_subjectId, dateId, yearId, monthId);
                baseQuickAdapter.notifyDataSetChanged();
                // typeSelectPopup is set by showSubjectPopup before any of its items can be
                // clicked.
                typeSelectPopup.dismiss();
            }
        });
    }

    private void showSubjectPopup() {
        // A new popup matching the toolbar's width is built on each open; focusable is passed as
        // true.
        typeSelectPopup = new PopupWindow(mPopupRecycleView,
                mSimpleToolBar.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_filter_down);
        typeSelectPopup.setBackgroundDrawable(drawable);
        typeSelectPopup.setFocusable(true);
        // Together with the background drawable, this lets a touch outside the popup dismiss it.
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });
        if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
            typeSelectPopup.showAsDropDown(mSimpleToolBar, 0, 10);
        }
    }

    /**
     * Shows a short hint under the given view and closes it automatically.
     */
    void showTextPupopWindow(String textStr, View weight, int x_offset, int y_offset) {
        final TextView textView = (TextView) LayoutInflater.from(this)
                .inflate(android.R.layout.test_list_item, null, false);
        textView.setPadding(20, 5, 20, 5);
        textView.setText(textStr);
        final PopupWindow popupWindow = new PopupWindow();
        // The inflated TextView is the popup's whole content.
        popupWindow.setContentView(textView);
        // 设置PopupWindow的宽和高
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow可点击
        popupWindow.setFocusable(true);
        // 设置PopupWindow的背景，这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_writingboard_list));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(weight, x_offset, y_offset);
        // Closes the hint after 2500 ms if the user has not already dismissed it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }, 2500);
    }

}

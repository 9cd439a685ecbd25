/*
 * Shows a radar chart of knowledge-point mastery for one subject, with summary figures beneath it,
 * and lets the user switch subject and share a picture of the screen. On create it reads the saved
 * subject id, asks the presenter for radar data and table data, and builds the subject popup, the
 * chart styling and the share button. The presenter answers through getRadarKpAccuracySuccess and
 * getStudyListKpAccuracySuccess. The radar answer draws two series, then sets label size, view
 * scale and a marker. The table answer fills the text views. Picking a subject updates
 * checkSubjectId and repeats both requests, and checkSubjectId is read again each time an axis
 * label is formatted. Sharing draws layoutAll into a bitmap and hands it to the QQ or WeChat SDK.
 */
package com.tellelin.eduplus.view.knowledgerardar;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.net.requestListener.IRequestCallback;
import com.valvivel.eduplus.baselibrary.net.requestListener.IRequestCallbackImpl;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.WechatSelectPopWin;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.StudyInfoList;
import com.tellelin.eduplus.beans.StudyReportRadar;
import com.tellelin.eduplus.chart.common.RadarMarkerView;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.studyreport.PopupAdapter;
import com.tellelin.eduplus.view.trainreport.BaseUiListener;
import com.tellelin.eduplus.wxapi.WXEntryActivity;
import com.kongzue.dialog.v2.SelectDialog;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.xwc.itemdecoration.DRecycleViewDivider;
import com.xwc.itemdecoration.Divider;
import com.xwc.itemdecoration.DividerBuilder;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeRardarActivity extends XBaseActivity<KnowledgeRardarPresenter> implements KnowledgeRardarContract.View, OnChartValueSelectedListener {
    @BindView(R.id.layout_all)
    LinearLayout layoutAll;
    /**
     * ToolBar
     */
    @BindView(R.id.m_simple_ToolBar)
    SimpleToolBar mSimpleToolBar;

    private PopupWindow typeSelectPopup;
    RecyclerView mPopupRecycleView;
    PopupAdapter mPopupAdapter;
    /**
     * Subject whose data is shown. It starts at 1, onCreate replaces it with the saved id, and the
     * subject popup changes it. Its decimal string picks the label size and the chart scale in
     * setRardarChartData.
     */
    private long checkSubjectId = 1;
    /**
     * Number of knowledge points in the last radar response, or -1 before any response has been
     * drawn.
     */
    private int first_knowledge_point_num = -1;

    /**
     * Reference to the activity for inner listeners, such as the share dialog and the QQ share
     * call.
     */
    KnowledgeRardarActivity me;
    /**
     * Subjects loaded from storage in initData. The popup adapter shows this list, and item click
     * positions index straight into it.
     */
    List<BaseDataBean.SubjectListBean> subjectList;
    /**
     * 图表
     */
    @BindView(R.id.radar)
    RadarChart radarChart;
    @BindView(R.id.radar_sw600dp)
    RadarChart radarChartsw600dp;

    /**
     * Last radar response drawn; the marker view is built from it.
     */
    StudyReportRadar responses;



    /**
     * Base scale for the tablet chart and the divisor in the phone scale formulas. With it and
     * AMPLIFYMULTIPLE_PHONE both at 1, a phone factor equals the matching subject factor.
     */
    private float  AMPLIFYMULTIPLE = 1f;//放大倍数
    /**
     * Axis label sizes for the tablet chart: a default plus per-subject sizes. The size for
     * subject 29 also feeds the phone formula for that subject.
     */
    private float XASIXTEXTSIZE = 18F;
    private float XASIXTEXTSIZ_GAOZHONG_YUWEN=14f;
    private float XASIXTEXTSIZ_CHUHZONG_SHENGWU=13f;


    private float  AMPLIFYMULTIPLE_PHONE = 1f;//放大倍数
    /**
     * Default label size on the phone chart. ISPHONE becomes false in onCreate when the phone
     * chart view is absent, which selects the tablet sizes instead.
     */
    private float XASIXTEXTSIZE_PHONE = 10F;
     private boolean ISPHONE = true;
    private float XASIXTEXTSIZ_PHONE_GAOZHONG_YINGYU=13f;

    /**
     * Per-subject factors applied to the whole chart view in setRardarChartData. Values below 1
     * shrink it and values above 1 enlarge it.
     */
    private float   AMPLIFYMULTIPLE_GAOZHONG_YUWEN = 1.17f;
    private float   AMPLIFYMULTIPLE_GAOZHONG_YINGYU = 0.9f;
    private float   AMPLIFYMULTIPLE_GAOZHONG_SHENGWU = 0.85f;
    private float   AMPLIFYMULTIPLE_GAOZHONG_LISHI = 0.95f;
    private float   AMPLIFYMULTIPLE_GAOZHONG_DILI = 1.05f;
    private float   AMPLIFYMULTIPLE_GAOZHONG_ZHENGZHI = 0.9f;
    private float   AMPLIFYMULTIPLE_CHUZHONG_YINGYU = 0.9f;
    private float   AMPLIFYMULTIPLE_CHUZHONG_SHENGWU = 1.2f;
    private float   AMPLIFYMULTIPLE_CHUZHONG_LISHI = 0.9f;
    private float   AMPLIFYMULTIPLE_XIAOXUE_YINGYU = 0.85f;
    /**
     * Loading dialog shared by showCompressDialog and dismissCompressDialog.
     */
    MaterialDialog mProgressDialog;
    @BindView(R.id.right_number)
    TextView rightNumber;
    @BindView(R.id.right_number_num)
    TextView rightNumberNum;

    private int mTargetScene = SendMessageToWX.Req.WXSceneTimeline;

    @Override
    public int layoutId() {
        return R.layout.activity_knowledge_radar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before anything below touches mSimpleToolBar or radarChart.
        ButterKnife.bind(this);
        me = this;
        // The QQ instance and its listener must exist before a share can start from the toolbar
        // button.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        mIUiListener = new BaseUiListener(mTencent, this, getApplicationContext());

        // subjectList must be loaded before initPopupView hands it to the adapter.
        initData();
        // A stored value that is not a decimal long makes parseLong throw here, before any request
        // is sent.
        checkSubjectId = Long.parseLong(SPUtils.getInstance().getString("sp_subject_id_info"));
        getTableData(checkSubjectId);
        initPopupView();
        // When the phone chart is not bound, the tablet chart takes its place and ISPHONE sends
        // label size and scale to the tablet branch. This must come before initView, which styles
        // radarChart.
        if (radarChart == null) {
            ISPHONE = false;
            radarChart = radarChartsw600dp;
        }
        initView();
        initshareVIew();

    }


    /**
     * 初始化界面
     */
    private void initPopupView() {
        mPopupRecycleView = (RecyclerView) LayoutInflater.from(this).inflate(R.layout.study_report_popup_recycler_view_incloud, null);
        mPopupAdapter = new PopupAdapter(R.layout.study_report_popup_recycler_item);
        mPopupRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Each row gets a bottom line inset by 30 dp at both ends.
        mPopupRecycleView.addItemDecoration(new DRecycleViewDivider(this) {
            @Override
            public Divider getDivider(int itemPosition) {
                DividerBuilder builder = new DividerBuilder()
                        //底部
                        .setBottomSideLine(true, 0xFFEEEEEE, 2, ConvertUtils.dp2px(30), ConvertUtils.dp2px(30));
                return builder.create();
            }
        });
        mPopupRecycleView.setAdapter(mPopupAdapter);
        // With no stored subjects the adapter stays empty, so no item click can reach subjectList.
        if (subjectList != null) {
            mPopupAdapter.setNewData(subjectList);
        }
        mPopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                long subjectId = subjectList.get(position).getSubjectId();
                checkSubjectId = subjectId;
                String subjectName = subjectList.get(position).getSubjectName();
                mSimpleToolBar.setTitle(subjectName, R.drawable.ic_arrow_down);
                mSimpleToolBar.setTitleTextColor(Color.BLACK);
                // Clearing every flag first leaves only the tapped subject checked.
                for (BaseDataBean.SubjectListBean bean : subjectList) {
                    bean.setCheck(false);
                }
                subjectList.get(position).setCheck(true);
                // Shows the loading dialog and starts both requests for the new subject.
                getTableData(subjectId);

                adapter.notifyDataSetChanged();
                typeSelectPopup.dismiss();
            }
        });

    }

    private void showSubjectPopup() {
        // Each call builds a new focusable popup as wide as the toolbar and reuses the single
        // RecyclerView as its content.
        typeSelectPopup = new PopupWindow(mPopupRecycleView, mSimpleToolBar.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //这里显示的位置也不是位于当前显示title的下面直接点击事件已经消耗。显示的位置会在title 的下面一点。
        Drawable popupBgDrawable = ContextCompat.getDrawable(this, R.drawable.bg_filter_down);
        typeSelectPopup.setBackgroundDrawable(popupBgDrawable);    // 设置背景框； void    setBackgroundDrawable(Drawable background)
        typeSelectPopup.setFocusable(true); // 设置pop获得焦点，是否可以响应外面的点击事件// void setFocusable (boolean focusable)
        typeSelectPopup.setOutsideTouchable(true); // 表示Popup以外是否可以触摸： void     setOutsideTouchable(boolean touchable)
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });
        // The popup opens 10 px below the toolbar.
        if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
            typeSelectPopup.showAsDropDown(mSimpleToolBar, 0, 10); // 在主界面中显示：  show(View absentParent, int xOff, int yOff)：指定位置显示。
        }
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
                showSubjectPopup();
            }
        });
        // The title joins the stored stage name and subject name, each blank when unset.
        mSimpleToolBar.setTitle(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""), R.drawable.ic_arrow_down);
        mSimpleToolBar.setTitleTextColor(Color.BLACK);
        /**
         * 初始化雷达图
         */
        initRadarChart(radarChart);


    }

    /**
     * 初始化雷达图
     *
     * @param radarChart
     */
    private void initRadarChart(RadarChart radarChart) {
        /**
         * 是否绘制雷达图上的描述文字
         */
        radarChart.getDescription().setEnabled(false);
        /**
         * 设置是否可以通过手势旋转
         */
        radarChart.setRotationEnabled(true);
        /**
         * 设置从中心向外的网格线的宽度
         */
        radarChart.setWebLineWidth(1f);
        /**
         * 设置从中心向外的网格线的颜色
         */

        radarChart.setWebColor(Color.parseColor("#7fbf7f"));
        /**
         * 设置内部网格线的宽度
         */
        radarChart.setWebLineWidthInner(1f);
        /**
         * 设置内部网格线的颜色
         */
        radarChart.setWebColorInner(Color.parseColor("#7fbf7f"));
        radarChart.setNoDataText("正在加载");

        /**
         * 不绘制图例
         */
        Legend legend = radarChart.getLegend();
        legend.setEnabled(false);
    }

    private void initData() {

        subjectList = SP4Obj.getSubjectList();

    }

    /**
     * 显示进度条
     */
    void showCompressDialog() {
        // A new dialog is built only when none is showing, so overlapping loads don't stack
        // dialogs.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            mProgressDialog = new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .content("正在加载，请稍等")
                    .progress(true, 0)
                    .progressIndeterminateStyle(true)
                    .build();
            mProgressDialog.show();
        }
    }

    /**
     * Only the radar callback calls this, so the dialog stays up until the radar response arrives.
     */
    void dismissCompressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Both requests send the id as a decimal string. Their answers come back through the two
     * ...Success callbacks below.
     */
    private void getTableData(long subjectId) {
        showCompressDialog();
        presenter.getRadarKpAccuracy(subjectId + "");//得到雷达图数据
        presenter.getStudyListAccuracy(subjectId + "");//得到表格详情数据
    }


    @OnClick({R.id.tv_title_accuracy_forecast, R.id.tv_title_fast_forecast})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_accuracy_forecast:
                // The negative offsets place the hint 20 px left of the anchor and 50 dp above its
                // bottom edge.
                showTextPupopWindow("该学科所有知识点掌握程度预测分", tvTitleAccuracyForecast, -20, -ConvertUtils.dp2px(50));
                break;
            case R.id.tv_title_fast_forecast:
                showTextPupopWindow("该学科已做知识点掌握程度预测分", tvTitleFastForecast, -20, -ConvertUtils.dp2px(50));
                break;
        }
    }

    /**
     * Shows text in a small popup under the anchor and closes it after 2500 ms, unless the user
     * has already closed it.
     */
    public void showTextPupopWindow(String text, View showAsDropDowm, int xOff, int yOff) {
        // The platform one-line list item layout is inflated and used directly as the popup's
        // TextView content.
        View view2 = LayoutInflater.from(this).inflate(android.R.layout.test_list_item, null, false);
        TextView textView = (TextView) view2;
        textView.setPadding(20, 5, 20, 5);
        textView.setText(text);
        final PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(textView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //此处直接获取xml布局当作PopupWindow布局，需要设置pupWindow属性，否则无法显示弹出窗口
        popupWindow.setFocusable(true);//需要设置此属性，否则无法点击返回键取消弹出窗口
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_writingboard_list));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(showAsDropDowm, xOff, yOff);
        // The Handler is created on the UI thread here, so the delayed dismiss also runs on that
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check skips popups that a touch outside or the back key has already closed.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }, 2500);
    }

    int color_dotitle = 0xff00C0FF;
    int color_correctnum = 0xff2AD35E;

    /**
     * 设置雷达图的数据
     *
     * @param responses
     */
    private void setRardarChartData(StudyReportRadar responses) {
        this.responses = responses;
        // The number of axes comes from the accurate list. The fast list is read with the same
        // indexes, so it needs at least as many items.
        int knowledge_point_num = responses.getStudyReportRadar().size();
        first_knowledge_point_num = knowledge_point_num;
        XAxis xAxis = radarChart.getXAxis();
        //设置坐标线文字的大小
        xAxis.setTextSize(20f);
        xAxis.setYOffset(0f);//0
        xAxis.setTextColor(Color.BLACK);
        final String[] kplist = new String[knowledge_point_num];

        YAxis yAxis = radarChart.getYAxis();
        // Five labels are spread evenly over a fixed 0 to 100 range, so both series share one
        // scale. The labels themselves are hidden.
        yAxis.setLabelCount(5, true);
        yAxis.setTextSize(20f);//100
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(100);
        yAxis.setDrawLabels(false);


        /**
         * 添加雷达图数据
         */
        ArrayList<RadarEntry> entries1 = new ArrayList<>();
        ArrayList<RadarEntry> entries2 = new ArrayList<>();

        /**
         * 每个雷达图上的点对应的数据
         */
        for (int i = 0; i < knowledge_point_num; i++) {
            List<StudyReportRadar.StudyReportOne> studyListFast = responses.getStudyListFast();
            // zwcd is turned to text and parsed, so it must be numeric. A non-numeric value throws
            // NumberFormatException.
            // Data set 0 (精准) is the accurate series, as RadarMarkerView lists it; data set 1 (快速) the fast one.
            entries2.add(new RadarEntry(Float.valueOf(studyListFast.get(i).getZwcd().toString())));
            List<StudyReportRadar.StudyReportOne> studyReportRadar = responses.getStudyReportRadar();
            entries1.add(new RadarEntry(Float.valueOf(studyReportRadar.get(i).getZwcd().toString())));
            kplist[i] = studyReportRadar.get(i).getDicKnowledgePoint().getKpName();
        }


        /**
         * 设置x轴的显示格式
         */
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            private String[] mActivities = kplist;

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                axis.setXOffset(1000f);
                // Text size is set again on every label request, from the checkSubjectId current
                // at that moment.
                if (ISPHONE) { //手机的字号统一
                    switch (checkSubjectId + "") {
                        case "31"://高中语文
                            axis.setTextSize(XASIXTEXTSIZ_PHONE_GAOZHONG_YINGYU);
                            break;
                        case "29"://初中生物
                            // On a phone, subject 29 scales the tablet size by the phone-to-tablet
                            // ratio and adds 2: 13 / 18 × 10 + 2 ≈ 9.22.
                            axis.setTextSize(XASIXTEXTSIZ_CHUHZONG_SHENGWU / XASIXTEXTSIZE * XASIXTEXTSIZE_PHONE + 2f);
                            break;
                        default:
                            axis.setTextSize(XASIXTEXTSIZE_PHONE);
                    }
                } else { //平板电脑

                    switch (checkSubjectId + "") {
                        case "31"://高中语文
                            axis.setTextSize(XASIXTEXTSIZ_GAOZHONG_YUWEN);
                            break;
                        case "29"://初中生物
                            axis.setTextSize(XASIXTEXTSIZ_CHUHZONG_SHENGWU);
                            break;
                        default:
                            axis.setTextSize(XASIXTEXTSIZE);
                    }
                }
                return mActivities[(int) value % mActivities.length];
            }
        });

        // Entries1 come from the accurate list and entries2 from the fast list. Each set gets its
        // own colour for its line and its highlight circle.
        RadarDataSet dataSet1 = new RadarDataSet(entries1, "精准");
        dataSet1.setColor(Color.parseColor("#00c0ff"));
        dataSet1.setDrawFilled(false);
        dataSet1.setFillAlpha(100);
        dataSet1.setDrawValues(true);
        dataSet1.setLineWidth(2f);
        dataSet1.setDrawHighlightCircleEnabled(true);
        dataSet1.setDrawHighlightIndicators(false);
        dataSet1.setHighLightColor(Color.parseColor("#00c0ff"));

        RadarDataSet dataSet2 = new RadarDataSet(entries2, "快速");
        dataSet2.setColor(Color.parseColor("#ffc600"));
        dataSet2.setHighLightColor(Color.parseColor("#ffc600"));
        dataSet2.setDrawFilled(false);
        dataSet2.setFillAlpha(180);
        dataSet2.setLineWidth(2f);
        dataSet2.setDrawValues(true);
        dataSet2.setDrawHighlightCircleEnabled(true);
        dataSet2.setDrawHighlightIndicators(false);

        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(dataSet1);
        sets.add(dataSet2);

        RadarData data = new RadarData(sets);
        data.setValueTextSize(14f);
        // This call is applied to every set after the per-set settings, so no numbers are drawn on
        // the chart.
        data.setDrawValues(false);
        data.setValueTextColor(Color.BLUE);
        radarChart.setData(data);

        radarChart.invalidate();
        // The scale depends on the device branch and on checkSubjectId. On a phone, each subject
        // factor is divided by AMPLIFYMULTIPLE and multiplied by AMPLIFYMULTIPLE_PHONE, so with
        // both at 1 it equals the tablet factor.
        float scale = AMPLIFYMULTIPLE;
        //如果是手机

        if (ISPHONE) {
            switch (checkSubjectId + "") {
                case "13":
                    scale = AMPLIFYMULTIPLE_XIAOXUE_YINGYU / AMPLIFYMULTIPLE * AMPLIFYMULTIPLE_PHONE;
                    break;
                case "23":
                    scale = AMPLIFYMULTIPLE_CHUZHONG_YINGYU / AMPLIFYMULTIPLE * AMPLIFYMULTIPLE_PHONE;
                    break;
                case "25": //初中历史
                    scale = AMPLIFYMULTIPLE_CHUZHONG_LISHI / AMPLIFYMULTIPLE * AMPLIFYMULTIPLE_PHONE;
                    break;
                case "29"://初中生物
                    scale = AMPLIFYMULTIPLE_CHUZHONG_SHENGWU / AMPLIFYMULTIPLE * AMPLIFYMULTIPLE_PHONE;
                    break;
                case "31":
                    scale = AMPLIFYMULTIPLE_GAOZHONG_YUWEN / AMPLIFYMULTIPLE * AMPLIFYMULTIPLE_PHONE;
                    break;
                case "33":
                    // On a phone, subject 33 also loses 0.2: 0.9 / 1 × 1 − 0.2 = 0.7.
                    scale = AMPLIFYMULTIPLE_GAOZHONG_YINGYU / AMPLIFYMULTIPLE * AMPLIFYMULTIPLE_PHONE - 0.2f;
                    break;
                case "34":
                    scale = AMPLIFYMULTIPLE_GAOZHONG_ZHENGZHI / AMPLIFYMULTIPLE * AMPLIFYMULTIPLE_PHONE;
                    break;
                case "35":
                    scale = AMPLIFYMULTIPLE_GAOZHONG_LISHI / AMPLIFYMULTIPLE * AMPLIFYMULTIPLE_PHONE;
                    break;
                case "36":
                    scale = AMPLIFYMULTIPLE_GAOZHONG_DILI / AMPLIFYMULTIPLE * AMPLIFYMULTIPLE_PHONE;
                    break;
                case "39"://高中生物
                    scale = AMPLIFYMULTIPLE_GAOZHONG_SHENGWU / AMPLIFYMULTIPLE * AMPLIFYMULTIPLE_PHONE;

                    break;
                // Subjects not listed use the plain phone factor.
                default:
                    scale = AMPLIFYMULTIPLE_PHONE;
            }
        } else {
            switch (checkSubjectId + "") {
                case "13":
                    scale = AMPLIFYMULTIPLE_XIAOXUE_YINGYU;
                    break;
                case "23":
                    scale = AMPLIFYMULTIPLE_CHUZHONG_YINGYU;
                    break;
                case "25": //初中历史
                    scale = AMPLIFYMULTIPLE_CHUZHONG_LISHI;
                    break;
                case "29"://初中生物
                    scale = AMPLIFYMULTIPLE_CHUZHONG_SHENGWU;
                    break;
                case "31":
                    scale = AMPLIFYMULTIPLE_GAOZHONG_YUWEN;
                    break;
                case "33":
                    scale = AMPLIFYMULTIPLE_GAOZHONG_YINGYU;
                    break;
                case "34":
                    scale = AMPLIFYMULTIPLE_GAOZHONG_ZHENGZHI;
                    break;
                case "35":
                    scale = AMPLIFYMULTIPLE_GAOZHONG_LISHI;
                    break;
                case "36":
                    scale = AMPLIFYMULTIPLE_GAOZHONG_DILI;
                    break;
                case "39"://高中生物
                    scale = AMPLIFYMULTIPLE_GAOZHONG_SHENGWU;

                    break;
                default:
                    scale = AMPLIFYMULTIPLE;
            }
        }
        // Scaling the View around its pivot enlarges or shrinks the whole chart, labels included;
        // the data values are unchanged.
        radarChart.setScaleX(scale);
        radarChart.setScaleY(scale);
        //自定义markview
        RadarMarkerView mv = new RadarMarkerView(this, R.layout.radar_markerview, this.responses);
        mv.setChartView(radarChart);
        radarChart.setMarker(mv);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void getRadarKpAccuracySuccess(EduResponse<StudyReportRadar> response) {
        // The response and the callbacks below go to the wrapper. The loading dialog is closed
        // afterwards, whatever the response holds.
        new IRequestCallbackImpl<StudyReportRadar>(response, new IRequestCallback<StudyReportRadar>() {

            @Override
            public void onSuccess(String msg, StudyReportRadar studyReportRadar) {
                // The other result callbacks keep any chart already drawn and show the message
                // instead of the loading text.
                setRardarChartData(studyReportRadar);
            }

            @Override
            public void onFail_0(String msg, StudyReportRadar studyReportRadar) {
                showRadarLoadError(msg);

            }

            @Override
            public void onAuthenticationFailed_1(String msg, StudyReportRadar studyReportRadar) {
                showRadarLoadError(msg);
            }

            @Override
            public void onBackgroundProgramError_2(String msg, StudyReportRadar studyReportRadar) {
                showRadarLoadError(msg);
            }

            @Override
            public void onIllegalParameter_3(String msg, StudyReportRadar studyReportRadar) {
                showRadarLoadError(msg);
            }

            @Override
            public void onNoData_4(String msg, StudyReportRadar studyReportRadar) {
                showRadarLoadError(msg);
            }
        });
        dismissCompressDialog();
    }

    private void showRadarLoadError(String msg) {
        // A null or empty message falls back to the generic 加载失败 text, which is shown both on the
        // chart and as a toast.
        String text = (msg == null || msg.isEmpty()) ? "加载失败" : msg;
        radarChart.setNoDataText(text);
        radarChart.invalidate();
        ToastUtils.showShort(text);
    }

    @BindView(R.id.tv_title_accuracy_forecast)
    TextView tvTitleAccuracyForecast;

    @BindView(R.id.tv_title_fast_forecast)
    TextView tvTitleFastForecast;

    @BindView(R.id.tv_content_fast_forecast)
    TextView tvContentFastForecast;
    @BindView(R.id.tv_content_accuracy_forecast)
    TextView tvContentAccuracyForecast;
    @BindView(R.id.tv_content_question_number)
    TextView tvContentQuestionNumber;

    @Override
    public void getStudyListKpAccuracySuccess(EduResponse<StudyInfoList> response) {
        // Fills the four summary fields from the table response. Failure results leave the current
        // text unchanged and don't close the loading dialog.
        new IRequestCallbackImpl<StudyInfoList>(response, new IRequestCallback<StudyInfoList>() {

            @Override
            public void onSuccess(String msg, StudyInfoList studyInfoList) {
                tvContentFastForecast.setText(studyInfoList.getKsyg());
                tvContentAccuracyForecast.setText(studyInfoList.getJzyg());
                tvContentQuestionNumber.setText(studyInfoList.getDts());
                // The accuracy gets a percent sign; for example, a zql of 85 shows as 85%.
                rightNumberNum.setText(studyInfoList.getZql()+"%");

            }

            @Override
            public void onFail_0(String msg, StudyInfoList studyInfoList) {

            }

            @Override
            public void onAuthenticationFailed_1(String msg, StudyInfoList studyInfoList) {

            }

            @Override
            public void onBackgroundProgramError_2(String msg, StudyInfoList studyInfoList) {

            }

            @Override
            public void onIllegalParameter_3(String msg, StudyInfoList studyInfoList) {

            }

            @Override
            public void onNoData_4(String msg, StudyInfoList studyInfoList) {
            }
        });
    }





    String studentId;

    /**
     * The student id is read once here. The toolbar's right icon asks for confirmation first, and
     * only 确定 opens the share picker.
     */
    private void initshareVIew() {
        studentId = SP4Obj.getStudent().getStudentId();

        mSimpleToolBar.setRightIconAndText(R.mipmap.ic_fenxiang, "");
        mSimpleToolBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDialog.show(me, "提示", "您要分享自己的学习进度吗?", "确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtils.showShort("正在分享...");
                        KnowledgeRardarActivity.this.showPopFormBottom();
                    }
                }, "取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });
            }
        });
    }

    public void showPopFormBottom() {
        // Each button shows a toast, stores wechat_share_type ("1" for the timeline, "2" for QQ
        // and for chat) and starts the matching share.
        WechatSelectPopWin takePhotoPopWin = new WechatSelectPopWin("", this, new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_pyq:
                        ToastUtils.showShort("正在分享...");
                        sharePicture(SendMessageToWX.Req.WXSceneTimeline);
                        SPUtils.getInstance().put("wechat_share_type", "1");
                        break;
                    case R.id.btn_qq:
                        ToastUtils.showShort("正在分享...");
                        SPUtils.getInstance().put("wechat_share_type", "2");
                        shareImgToQQ();
                        break;
                    case R.id.btn_wechat:
                        ToastUtils.showShort("正在分享...");
                        SPUtils.getInstance().put("wechat_share_type", "2");
                        sharePicture(SendMessageToWX.Req.WXSceneSession);
                        break;
                }
            }
        });
        //showAtLocation(View parent, int gravity, int x, int y)：相对于父控件的位置（例如正中央Gravity.CENTER，下方Gravity.BOTTOM等），可以设置偏移或无偏移
        takePhotoPopWin.showAtLocation((View) findViewById(R.id.right_number_num), Gravity.CENTER, 0, 0);
    }


    /* 以下分享***************************************************/
    private Bundle params;
    private Tencent mTencent;//qq
    BaseUiListener mIUiListener;//QQ监听

    /**
     * 分享图片到QQ
     */

    private void shareImgToQQ() {

        // The visible layout is drawn into a bitmap and saved. The returned local path is what QQ
        // receives as the image.
        String imgStr = WXEntryActivity.saveBitmapImage(ConvertUtils.view2Bitmap(layoutAll));
        params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);//这里是分享的类型
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imgStr);
        mTencent.shareToQQ(me, params, mIUiListener);
    }

    private void sharePicture(int scene) {
        // A new WeChat API object is created for each share.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", false);
        Bitmap bitmap = ConvertUtils.view2Bitmap(layoutAll);
        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is scaled before the full bitmap is recycled, because a recycled bitmap
        // can no longer be read.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 200, true);
        bitmap.recycle();
        msg.thumbData = WXEntryActivity.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        // scene is WXSceneTimeline or WXSceneSession, as chosen in the picker.
        req.scene = scene;
        api.sendReq(req);
    }

    private IWXAPI api;

    /**
     * Builds a transaction tag from the type followed by the current millisecond count, such as
     * "img" plus that count. A null type yields the count alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}

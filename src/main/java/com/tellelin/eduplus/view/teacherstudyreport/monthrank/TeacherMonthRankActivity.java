/*
 * Shows a teacher a line chart of one student's ranks across the month's practice sessions.
 * Loading runs as a chain of presenter callbacks. The class list fills the tabs and requests the
 * first class's students, the student list fills the grid and requests the first student's ranks,
 * and the rank map is drawn by showLineChart. A tab tap restarts the chain at the student request.
 * A student button tap or a subject-change event restarts it at the rank request. These steps
 * share the classInfo, selectedUserStudent and subjectId fields, so those must be set before a
 * rank request is sent.
 */
package com.tellelin.eduplus.view.teacherstudyreport.monthrank;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.utils.PopWindowUtil;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherMonthRankActivity extends XBaseActivity<MonthRankPresenter> implements MonthRankContract.View {
    @BindView(R.id.class_select_teacher_report_rank)
    TextView classSelectRank;//标题选择器
    @BindView(R.id.tagLayout_teacher_rank)
    JasonSlidingTabLayout tagLayoutTeacherRank;//班级选择
    @BindView(R.id.grid_view_teacher_rank)
    GridView gridViewTeacherRank;//学生列表
    @BindView(R.id.android_chart_lineChart_rank)
    LineChart mChart;//折线图

    private GridViewAdapter mGridViewAdapter;//学生列表适配器
    private List<HemingClassInfo> classInfoList = new ArrayList<>();//班级列表
    /**
     * Stays null until the first student callback, and is then replaced on every class change.
     */
    private List<UserStudent> userStudentList;//学生列表
    /**
     * Holds each button created by any adapter, so a click can reset the style of all the others.
     */
    private List<Button> buttonList = new ArrayList<>();//适配器中按钮
    private ArrayList<String> mTabEntities = new ArrayList<>();//班级标签名称

    /**
     * The activity itself, passed as the context for the subject popup.
     */
    TeacherMonthRankActivity me;
    /**
     * Set when a class is chosen and read by every later rank request, so it must not be null when
     * a student is tapped.
     */
    private HemingClassInfo classInfo;//当前班级
    private UserStudent selectedUserStudent;//被选中的学生
    /**
     * Stays 0 when the intent carries no "subjectId" extra and no subject has been stored.
     */
    private long subjectId;//当前科目

    @Override
    public int layoutId() {
        return R.layout.activity_month_rank;
    }

    @Override
    public void onInitCircle() {
        me = this;
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // This intent value only holds until the stored-preference check below, which can replace
        // it.
        subjectId = getIntent().getLongExtra("subjectId",0);
        /**
         * 如果切换过标题则使用切换后的标题
         */
        if (!SPUtils.getInstance().getString("sp_stage_now_info","").isEmpty()
                &&!SPUtils.getInstance().getString("sp_subject_now_info","").isEmpty()
                &&!SPUtils.getInstance().getString("sp_subject_id_info","").isEmpty()){
            // All three stored values must be non-empty. Then the title shows stage plus subject,
            // and the stored id replaces the intent's one. Long.valueOf throws
            // NumberFormatException if the stored id is not numeric.
            classSelectRank.setText(SPUtils.getInstance().getString("sp_stage_now_info","")
                    +SPUtils.getInstance().getString("sp_subject_now_info",""));
            subjectId = Long.valueOf(SPUtils.getInstance().getString("sp_subject_id_info",""));
        }
        // Starts the load chain. Its result arrives in SuccessGetTeacherClasses or
        // FailGetGetTeacherClasses.
        presenter.getTeacherClasses();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps subject-change events from reaching a
        // finished screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    @OnClick({R.id.img_back_teacher_report_rank, R.id.class_select_teacher_report_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_teacher_report_rank:
                finish();
                break;
            case R.id.class_select_teacher_report_rank:
                // The popup posts this message type, and onGetMessage picks it up.
                PopWindowUtil.showPopupWindow(me, classSelectRank, EventMessageType.SUBJECT_CHANGE_TeacherMonthRankActivity);
                break;
            default:
                break;
        }
    }

    @Override
    public void SuccessGetTeacherClasses(List<HemingClassInfo> classInfoList) {
        //班级列表
        this.classInfoList = classInfoList;
        // Removes every null element from the received list itself, because the field points to
        // that same list. Tab positions then line up with list indices.
        this.classInfoList.removeAll(Collections.singleton(null));
        for (HemingClassInfo classInfo : classInfoList) {
            // Tab order follows classInfoList order, so the tab position passed to onTabSelect
            // indexes straight into that list.
            mTabEntities.add(classInfo.getClassName());
        }
        tagLayoutTeacherRank.setVisibility(View.VISIBLE);
        tagLayoutTeacherRank.setTabData(mTabEntities);
        /**
         * 班级切换回调
         */
        tagLayoutTeacherRank.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The current class is set before the student request, so the later rank request
                // in SuccessGetClassStudents uses this class's id.
                classInfo = TeacherMonthRankActivity.this.classInfoList.get(position);
                presenter.getClassStudents(TeacherMonthRankActivity.this.classInfoList.get(position).getClassId());
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // With no classes the tab bar shows nothing and no student request is sent.
        if (!this.classInfoList.isEmpty()) {
            presenter.getClassStudents(this.classInfoList.get(0).getClassId());
            classInfo = this.classInfoList.get(0);
        }
    }

    @Override
    public void SuccessGetClassStudents(List<UserStudent> userStudentList) {
        this.userStudentList = userStudentList;
        if (userStudentList!=null&&userStudentList.size()>0){
            // The first student is preselected, so the adapter highlights its button and its ranks
            // are loaded below.
            selectedUserStudent = this.userStudentList.get(0);
        }
        // A fresh adapter is built for each student list. FailGetClassStudents passes an empty
        // list, so the grid clears.
        mGridViewAdapter = new GridViewAdapter(this, this.userStudentList);
        gridViewTeacherRank.setAdapter(mGridViewAdapter);
        if (userStudentList!=null&&userStudentList.size()>0){
            // Relies on classInfo having been set by the class callback or by a tab tap.
            presenter.getPerHomeworkRank(classInfo.getClassId(), this.userStudentList.get(0).getStudentId(), subjectId);
        }
    }

    /**
     * 显示图表
     */
    private void showLineChart(LineChart mChart, Map<String, String> rankMap) {
        Description description = new Description();
        //没有数据时显示提示文字，并使用一个占位数据
        if (rankMap == null) {
            // A null map comes from FailGetRank. The placeholder key "0" with an empty label makes
            // setLineChartData draw one point at x 0, y 0 with a blank label, instead of leaving
            // the old chart.
            description.setText("本月暂未有统计数据");
            rankMap = new HashMap<>();
            rankMap.put("0", "");
        } else {
            description.setText("本月历次练习排名趋势表");
        }
        description.setTextSize(20);
        mChart.setDescription(description);//设置图表描述内容
        mChart.setNoDataText("暂无统计数据");  //没有数据时显示的文字
        mChart.setNoDataTextColor(Color.RED);//没有数据时显示文字的颜色

        mChart.setDrawGridBackground(false);  //是否显示表格颜色
        mChart.setDrawBorders(false);  //是否画外边框

        final XAxis xAxis = mChart.getXAxis();   //获取x轴
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);//设置标签对应的竖线是否需要显示
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴在上面还是在下面 默认上面
        xAxis.enableGridDashedLine(10f, 10f, 0f);//竖线虚线样式：线段长度、间隔长度、偏移
        xAxis.setAvoidFirstLastClipping(true);//设置首尾的label是否截取
        xAxis.setLabelRotationAngle(10f);//设置标签的旋转角度

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        // Inverted so that rank 1 sits at the top and worse ranks fall lower.
        leftAxis.setInverted(true);

        mChart.animateXY(1000, 1000);  //曲线动画显示效果

        // Data is set last, after the axis styling above, so the formatter and update logic act on
        // the configured chart.
        setLineChartData(rankMap, mChart);//设置数据
    }

    /**
     * 设置图表的数据
     */
    private void setLineChartData(Map<String, String> rankMap, LineChart mChart) {
        //图表数据集合
        final ArrayList<Entry> entries = new ArrayList<>();
        // An empty map changes nothing, so any previously drawn data stays on screen.
        if (rankMap != null && rankMap.size() > 0) {
            /**
             * key为逗号分隔的正确率（y轴），value为逗号分隔的对应名称（x轴标签）
             */
            for (Map.Entry<String, String> listEntry : rankMap.entrySet()) {
                String arr1Str = listEntry.getKey();
                String arr2Str = listEntry.getValue();
                // The key holds y values and the value holds x labels, both comma-separated. The
                // key must have at least as many numbers as the value has labels, or the index
                // runs past arr1s.
                String[] arr1s = arr1Str.split(",");
                String[] arr2s = arr2Str.split(",");
                for (int j = 0; j < arr2s.length; j++) {
                    // Example: key "3,5,2" with value "A,B,C" gives the entries (0,3,"A"),
                    // (1,5,"B") and (2,2,"C"). The x value is the position in the split list.
                    entries.add(new Entry(j, Float.valueOf(arr1s[j]), arr2s[j]));
                }
            }


            //显示的x坐标描述
            IAxisValueFormatter xAxisFormatter = new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Only whole, non-negative axis values get a label. For example 1.5 gives "",
                    // 2 gives the label of entries[2] ("C" above), and an index past the end also
                    // gives "".
                    if (value % 1 > 0 || value < 0) {
                        return "";
                    } else {
                        int index = (int) value;
                        if (index < entries.size()) {
                            return entries.get(index).getData().toString();
                        }
                        return "";
                    }
                }
            };


            /**
             * 设置X轴属性
             */
            XAxis xAxis = mChart.getXAxis();
            //设置x坐标值
            xAxis.setValueFormatter(xAxisFormatter);

            //已有数据集时更新数据，否则新建数据集
            if (mChart.getData() != null &&
                    mChart.getData().getDataSetCount() > 0) {
                // Reusing the existing set replaces only its points and keeps its styling and
                // legend label.
                LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                //设置数据点
                set1.setValues(entries);
                mChart.getData().notifyDataChanged();
                //最后更新
                mChart.notifyDataSetChanged();
            } else {
                // create a dataset and give it a type
                LineDataSet dataSet = new LineDataSet(entries, "当次练习的班级排名");

                dataSet.setColor(Color.BLACK);//设置线的颜色
                dataSet.setCircleColor(Color.BLACK);
                dataSet.setLineWidth(2f);//设置线的宽度
                dataSet.setCircleRadius(3f);//设置小圆的大小
                dataSet.enableDashedHighlightLine(10f, 5f, 0f);
                dataSet.setHighlightLineWidth(2f);
                dataSet.setHighlightEnabled(true);//查看高亮所在的位置
                dataSet.setHighLightColor(Color.RED);
                dataSet.setValueTextSize(9f);
                dataSet.setDrawFilled(false);//设置禁用范围背景填充
                dataSet.setDrawHighlightIndicators(false);//此处是是否将高亮线显示出来
                // Replaces the black line colour set above. The circles stay black.
                dataSet.setColor(Color.parseColor("#0c8918"));//设置曲线的颜色
                //填充颜色样式
                dataSet.setDrawFilled(false);//是否填充颜色
                // The gradient only shows if filling is turned on, and setDrawFilled(false) above
                // keeps it hidden.
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{Color.parseColor("#31098918"), Color.parseColor("#000c8918")});
                dataSet.setFillDrawable(drawable);
                dataSet.setLineWidth(2f);

                // Point labels are shown as whole numbers with grouping. For example, 1234.6 is
                // shown as "1,235".
                final DecimalFormat mFormat = new DecimalFormat("###,###,##0");
                dataSet.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        return mFormat.format(value);
                    }
                });
                //add the datasets
                List<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(dataSet);
                // create a data object with the datasets
                LineData lineData = new LineData(dataSets);
                //set data
                mChart.setData(lineData);
                // Redraws with the new data. The update branch above uses notifyDataSetChanged
                // instead.
                mChart.invalidate();

            }
        }
    }

    @Override
    public void SuccessGetRank(Map<String, String> rankMap) {
        System.out.println();
        showLineChart(mChart, rankMap);
    }

    @Override
    public void FailGetRank(String message) {
        // Passing null makes showLineChart show the "no data" description with a single
        // placeholder point.
        showLineChart(mChart, null);
    }

    @Override
    public void FailGetClassStudents(String message) {
        // Cleared so that onGetMessage sends no rank request and the adapter highlights no button.
        selectedUserStudent = null;
        // Reuses the success path with an empty list: an empty grid and no rank request.
        SuccessGetClassStudents(new ArrayList<UserStudent>());
    }

    @Override
    public void FailGetGetTeacherClasses(String message) {
        // The tab bar stays unfilled, and no student or rank request follows.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message) {
        // Only this screen's popup (SUBJECT_CHANGE_TeacherMonthRankActivity) is handled. The new id is reread from
        // preferences, not taken from the message body, and the selected student's ranks are reloaded.
        if (message.getMessage() == EventMessageType.SUBJECT_CHANGE_TeacherMonthRankActivity) {
            // The stored id is compared as text with the current one, and ranks are only reloaded
            // when it has changed.
            if (!SPUtils.getInstance().getString("sp_subject_id_info").equals(String.valueOf(subjectId))) {
                subjectId = Long.valueOf(SPUtils.getInstance().getString("sp_subject_id_info"));
                // Before any student or class is loaded, only the id is updated and nothing is
                // requested.
                if (selectedUserStudent != null && classInfo != null) {
                    presenter.getPerHomeworkRank(classInfo.getClassId(), selectedUserStudent.getStudentId(), subjectId);
                }
            }
        }
    }

    /**
     * 自定义的gridView适配器
     */
    class GridViewAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        /**
         * This is the same list object as userStudentList. The click handler reads the activity
         * field by position, so both must refer to one list.
         */
        private List<UserStudent> userStudent;

        public GridViewAdapter(Context context, List<UserStudent> userStudent) {
            this.userStudent = userStudent;
            this.layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return userStudent.size();
        }

        @Override
        public Object getItem(int position) {
            return userStudent.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHoder;
            if (convertView == null) {
                // Inflated without a parent, so layout params from the grid are not applied at
                // inflation.
                convertView = layoutInflater.inflate(R.layout.item_gridview_student_name, null);
                mViewHoder = new ViewHolder();
                mViewHoder.button = (Button) convertView.findViewById(R.id.student_name);
                // A button is collected only when a new row view is inflated. Recycled views reuse
                // their existing button.
                buttonList.add(mViewHoder.button);
                convertView.setTag(mViewHoder);
            } else {
                mViewHoder = (ViewHolder) convertView.getTag();
            }
            if (userStudent != null) {
                mViewHoder.button.setText(userStudent.get(position).getsName());
                // The highlight is recomputed on each bind, so a recycled button never keeps the
                // style of the student it showed before.
                if (selectedUserStudent != null && selectedUserStudent.getStudentId() != null && userStudent.get(position).getStudentId().equals(selectedUserStudent.getStudentId())) {
                    //改变button样式
                    mViewHoder.button.setBackgroundResource(R.drawable.view_shape);
                    mViewHoder.button.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mViewHoder.button.setBackgroundResource(R.drawable.view_shape1);
                    mViewHoder.button.setTextColor(getResources().getColor(R.color.black));
                }
                // A new listener is set on each bind so that it captures the current position
                // rather than a recycled one.
                mViewHoder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Button button = (Button) v;
                        selectedUserStudent = userStudentList.get(position);
                        //改变button样式
                        button.setBackgroundResource(R.drawable.view_shape);
                        button.setTextColor(getResources().getColor(R.color.white));
                        // Every other collected button is reset, so exactly one button appears
                        // selected after a tap.
                        for (Button btn : buttonList) {
                            if (!btn.equals(button)) {
                                btn.setBackgroundResource(R.drawable.view_shape1);
                                btn.setTextColor(getResources().getColor(R.color.black));
                            }
                        }
                        // Requires classInfo to be set, which the class callback or a tab tap does
                        // first.
                        presenter.getPerHomeworkRank(classInfo.getClassId(), userStudentList.get(position).getStudentId(), subjectId);
                    }
                });
            }

            return convertView;
        }

        class ViewHolder {
            Button button;
        }
    }
}

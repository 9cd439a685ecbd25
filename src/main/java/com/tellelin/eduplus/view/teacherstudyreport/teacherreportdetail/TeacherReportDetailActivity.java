/*
 * Shows a teacher's classes as tabs. For the chosen class, it either lists the class's students in
 * a grid and draws the selected student's report as a pie chart with a hand-built legend, or asks
 * for a class report. onInitCircle reads the launch extras and the saved subject, then asks the
 * presenter for the teacher's classes. SuccessGetTeacherClasses builds the tabs and loads the
 * first class, SuccessGetClassStudents selects the first student, and SuccessStudentReport turns
 * the report map into names, counts and percentages for showPieChart. Tab taps, grid taps and
 * subject-change events send new requests using the shared fields subjectId, selectedClassId and
 * selectedUserStudent.
 */
package com.tellelin.eduplus.view.teacherstudyreport.teacherreportdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.utils.PopWindowUtil;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherReportDetailActivity extends XBaseActivity<TeacherReportDetailPresenter> implements TeacherReportDetailContract.View, OnChartValueSelectedListener {


    @Override
    public void onInitCircle() {

        me = this;
        // Binding must come before the lines below, which write to classSelectDetail and
        // gridViewTeacherDetail.
        ButterKnife.bind(this);
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // The default subject id is 0 when no extra is passed; a subject id saved in SPUtils
        // replaces it a few lines below.
        subjectId = intent.getLongExtra("subjectId", 0);
        // true selects the per-student mode (student grid plus student report); false requests
        // class reports instead.
        studentClassType = intent.getBooleanExtra("studentClassType", true);
        if (SPUtils.getInstance().getString("sp_stage_now_info", "") != null && SPUtils.getInstance().getString("sp_subject_now_info", "") != null && !SPUtils.getInstance().getString("sp_subject_id_info", "").isEmpty()) {
            classSelectDetail.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""));
            // The saved id is stored as a string and parsed here, so the saved subject wins over
            // the intent extra.
            subjectId = Long.valueOf(SPUtils.getInstance().getString("sp_subject_id_info", ""));
        }
        if (studentClassType) {
            gridViewTeacherDetail.setVisibility(View.VISIBLE);
        } else {
            gridViewTeacherDetail.setVisibility(View.GONE);
        }
        // Starts the whole load chain: classes, then the first class's students or report, then
        // the chart.
        presenter.getTeacherClasses();
    }

    @BindView(R.id.class_select_teacher_report_detail)
    TextView classSelectDetail;
    @BindView(R.id.tagLayout_teacher_detail)
    JasonSlidingTabLayout tagLayoutTeacherDetail;
    @BindView(R.id.grid_view_teacher_detail)
    GridView gridViewTeacherDetail;
    @BindView(R.id.android_chart_pieChart)
    PieChart mChart;
    @BindView(R.id.android_label_pieChart)
    LinearLayout legendLayout;
    @OnClick({R.id.img_back_teacher_report_detail, R.id.class_select_teacher_report_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.class_select_teacher_report_detail:
                // The chosen subject comes back to this screen through onGetMessage, which reacts
                // to messages of this same type.
                PopWindowUtil.showPopupWindow(TeacherReportDetailActivity.this,classSelectDetail, EventMessageType.SUBJECT_CHANGE_TeacherReportDetailActivity );
                break;
            case R.id.img_back_teacher_report_detail:
                finish();
                break;
        }
    }

    //注销EventBus
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in onInitCircle, so no events are delivered
        // after the screen is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tab titles, kept in the same order as classInfoList so a tab position indexes the matching
     * class.
     */
    private ArrayList<String> mTabEntities = new ArrayList<>();
    private List<HemingClassInfo> classInfoList = new ArrayList<>();
    private Long subjectId;
    private Long selectedClassId;
    private List<UserStudent> userStudentList;
    /**
     * Every button the grid adapter has inflated, used to clear the highlight from the other
     * buttons when one is tapped.
     */
    private List<Button> buttonList = new ArrayList<>();
    private GridViewAdapter mGridViewAdapter;
    private List<String> nameList = new ArrayList<>();
    /**
     * Percentages (0 to 100, two decimals) parallel to nameList and valueList, one per report
     * entry.
     */
    private List<Float> percentList = new ArrayList<>();
    private List<Integer> valueList = new ArrayList<>();
    /**
     * Holds this activity; it is set in onInitCircle.
     */
    TeacherReportDetailActivity me;
    //获取老师开设班级的信息
    @Override
    public void SuccessGetTeacherClasses(List<HemingClassInfo> hemingClassInfoList) {

        classInfoList = hemingClassInfoList;
        //判断空值防止异常
        classInfoList.removeAll(Collections.singleton(null));
        for (HemingClassInfo classInfo : hemingClassInfoList) {
            mTabEntities.add(classInfo.getClassName());
        }
        tagLayoutTeacherDetail.setVisibility(View.VISIBLE);
        tagLayoutTeacherDetail.setTabData(mTabEntities);
        tagLayoutTeacherDetail.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position indexes classInfoList directly; onGetMessage reuses the stored
                // class id when the subject changes.
                selectedClassId = classInfoList.get(position).getClassId();
                if (studentClassType) {
                    presenter.getClassStudents(classInfoList.get(position).getClassId());
                } else {
                    presenter.getClassReport(classInfoList.get(position).getClassId(), subjectId);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The first class is selected by default when the list is non-empty.
        if (classInfoList.isEmpty()) {
            return;
        }
        // The first class is loaded here because setting up the tabs does not fire onTabSelect.
        selectedClassId = classInfoList.get(0).getClassId();
        //初始显示第一个课程信息。
        if (studentClassType) {
            presenter.getClassStudents(classInfoList.get(0).getClassId());
        } else {
            presenter.getClassReport(classInfoList.get(0).getClassId(), subjectId);
        }
    }

    @Override
    public void FailGetGetTeacherClasses(String s) {
        // Only a toast is shown, so no tabs are built and nothing further is requested.
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SuccessStudentReport(Map<String, String> map) {
        Description description = new Description();


        String nams = "";
        String counts = "";
        // After the loop, nams and counts hold the key and value of the last entry iterated; an
        // empty map leaves both empty, which means no data.
        for(Map.Entry<String, String> entry : map.entrySet()){
            nams = entry.getKey();
            counts = entry.getValue();
        }
        boolean hasData = false;

        // Data is shown only when both strings are non-empty; otherwise the description reports
        // that there are no statistics yet.
        if(!nams.equals("") && !counts.equals("")) {


            hasData = true;
        } else {
            description.setText("暂未有统计数据");
        }
        if (hasData) description.setText("知识点出错占比统计图");
        description.setTextSize(15);
        mChart.setDescription(description);
        //初始化list数据
        nameList.clear();
        percentList.clear();
        valueList.clear();




        if(hasData) {
            // Names and counts are parallel comma-separated lists paired by index, so the key
            // "A,B" with the value "1,2" gives the entries A=1 and B=2.
            String[] name = nams.split(",");
            String[] count = counts.split(",");
            int sum = 0;

            for (int i = 0; i < count.length; i++) {
                nameList.add(name[i]);

                valueList.add(Integer.valueOf(count[i]));
                sum += Integer.parseInt(count[i]);
            }

            // When every count is zero, percentList stays empty, so the pie has no slices while
            // the legend still lists the names and their zero counts.
            if (sum != 0) {
                for (int i = 0; i < valueList.size(); i++) {
                    Float percent = (float) valueList.get(i) / sum;
                    // Two decimals: counts 1 and 2 (sum 3) give 33.33 and 66.67.
                    percent = Math.round(percent * 10000) / 100f;
                    percentList.add(percent);
                }
            }
        }

        // Passing empty lists here still goes through showPieChart, so an empty report clears the
        // chart and the legend.
        List<PieEntry> pieChartData = getPieChartData(nameList, percentList);
        showPieChart(mChart,pieChartData);
    }

    @Override
    public void FailStudentReport(String s) {
        // No data for this student, class or subject: the pie is emptied, not left showing the last one.
        SuccessStudentReport(new java.util.HashMap<String, String>());
    }

    private boolean studentClassType = true;

    @Override
    public void SuccessGetClassStudents(List<UserStudent> students) {
        userStudentList = students;
        // The first student is preselected and requested, so the grid opens with that student
        // highlighted and charted.
        if (userStudentList != null && userStudentList.size() > 0) {
            presenter.getStudentReport(userStudentList.get(0).getStudentId(), subjectId);
            selectedUserStudent = userStudentList.get(0);
        } else {
            selectedUserStudent = null;
            // For an empty or null class, the chart is cleared through the no-data path.
            SuccessStudentReport(new java.util.HashMap<String, String>());
        }
        //设置学生列表的适配器
        mGridViewAdapter = new GridViewAdapter(TeacherReportDetailActivity.this, userStudentList);
        gridViewTeacherDetail.setAdapter(mGridViewAdapter);
    }

    @Override
    public void FailGetClassStudents(String s) {
        // A failure is handled like a class with no students: no selection, an empty grid and an
        // empty chart.
        SuccessGetClassStudents(new ArrayList<UserStudent>());
    }

    //接收页面分发的信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        if (eventMessage.getMessage() == EventMessageType.SUBJECT_CHANGE_TeacherReportDetailActivity) {
            // The event body holds the new subject id as text; it is parsed and then reused for
            // later tab and grid requests.
            subjectId = Long.valueOf(eventMessage.getBody().toString());
            Log.e("TAG", "onGetMessage::" + eventMessage.getBody().toString());
            // The current student or class is kept and only the subject changes; nothing is
            // requested when nothing is selected yet.
            if (studentClassType) {
                if (selectedUserStudent != null && selectedUserStudent.getStudentId() != null) {
                    presenter.getStudentReport(selectedUserStudent.getStudentId(), subjectId);
                }
            } else if (selectedClassId != null) {
                presenter.getClassReport(selectedClassId, subjectId);
            }
        }

    }

    @Override
    public int layoutId() {

        return R.layout.activity_teacher_report_detail;
    }

    @Override
    public void onNothingSelected() {

    }

    private UserStudent selectedUserStudent;

    class GridViewAdapter extends BaseAdapter {

        private LayoutInflater layoutInflater;
        /**
         * May be null; getCount returns 0 in that case, so the grid shows nothing.
         */
        private List<UserStudent> userStudent;

        public GridViewAdapter(Context context, List<UserStudent> userStudent) {
            this.userStudent = userStudent;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return userStudent == null ? 0 : userStudent.size();
        }

        @Override
        public Object getItem(int i) {
            return userStudent.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            ViewHolder holder = null;
            // A new button is recorded in buttonList only when a view is inflated; recycled views
            // reuse the button already stored in their tag.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_gridview_student_name, null);
                holder = new ViewHolder();
                holder.button = view.findViewById(R.id.student_name);
                buttonList.add(holder.button);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            if (userStudent != null) {
                holder.button.setText(userStudent.get(position).getsName());
                // The highlight is decided from the selected student's id each time a view is
                // bound, so recycled views show the right state.
                if (selectedUserStudent != null && selectedUserStudent.getStudentId() != null && userStudent.get(position).getStudentId().equals(selectedUserStudent.getStudentId())) {
                    holder.button.setBackgroundResource(R.drawable.view_shape);
                    holder.button.setTextColor(getResources().getColor(R.color.white));
                } else {
                    holder.button.setBackgroundResource(R.drawable.view_shape1);
                    holder.button.setTextColor(getResources().getColor(R.color.black));
                }
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Button button = (Button) view;
                        // selectedUserStudent is updated first, so later rebinds and subject
                        // changes use the tapped student.
                        selectedUserStudent = userStudentList.get(position);
                        button.setBackgroundResource(R.drawable.view_shape);
                        button.setTextColor(getResources().getColor(R.color.white));
                        // The tapped button is highlighted and every other inflated button is
                        // reset, instead of rebinding the whole grid.
                        for (Button b : buttonList) {
                            if (!b.equals(button)) {
                                b.setBackgroundResource(R.drawable.view_shape1);
                                b.setTextColor(getResources().getColor(R.color.black));
                            }
                        }
                        presenter.getStudentReport(userStudentList.get(position).getStudentId(), subjectId);
                    }
                });
            }
            return view;

        }

        class ViewHolder {
            Button button;
        }
    }

    /**
     * 设置自定义的图例
     */
    private static void setCustomizeLegend(LinearLayout l, Context context, ArrayList<Integer> colors, List<Integer> values, List<String> names) {
        // Old rows are removed first, so each report replaces the legend instead of adding to it.
        l.removeAllViews();
        for (int i = 0; i < values.size(); i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setGravity(Gravity.CENTER_VERTICAL);
            ll.setLayoutParams(layoutParams);

            // A 20 by 20 pixel colour swatch followed by a 20 pixel gap before the name.
            LinearLayout.LayoutParams vParams = new LinearLayout.LayoutParams(20, 20);
            vParams.setMargins(0, 0, 20, 0);
            LinearLayout view = new LinearLayout(context);
            view.setLayoutParams(vParams);
            // Row i takes colour i, wrapping with the modulo, the same colour order the data set
            // gives slice i, so each swatch matches its slice.
            view.setBackgroundColor(colors.get(i % colors.size()));
            ll.addView(view);


            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nameParams.weight = 1;
            nameParams.gravity = Gravity.CENTER;
            TextView name = new TextView(context);
            name.setText(names.get(i) + " ");
            name.setLayoutParams(nameParams);
            ll.addView(name);

            TextView value = new TextView(context);
            // The legend shows raw counts, while the slices show percentages.
            value.setText(values.get(i).toString());
            value.setLayoutParams(nameParams);
            ll.addView(value);

            l.addView(ll);
        }
    }


    //显示统计表

    /**
     * 显示饼状图
     *
     * @param pieChart
     * @param pieChartData 接收的饼状图数据集合
     */
    private void showPieChart(PieChart pieChart, List<PieEntry> pieChartData) {

        // The data set label is not shown, because the built-in legend is turned off below.
        PieDataSet dataSet = new PieDataSet(pieChartData, "Label"); // 初始化DataSet
        // 用ArrayList保存颜色值
        ArrayList<Integer> colors = new ArrayList<>();
        // One custom colour goes first, then the library template, so the first slice always uses
        // this colour.
        int[] VORDIPLOM_COLORS = {
                Color.rgb(200, 172, 255)
        };
        // 加入自定义的颜色模板,可以是多种颜色
        int[] VORDIPLOM_COLORS1 = VORDIPLOM_COLORS;
        for (int c : VORDIPLOM_COLORS1)
            colors.add(c);
        // 加入自带的颜色模板
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);
        //设置数据集颜色
        dataSet.setColors(colors);
        //设置图例1
        setCustomizeLegend(legendLayout, this, colors, valueList, nameList);
        PieData pieData = new PieData(dataSet);// 用DataSet初始化PieData
        // 设置中间圆孔的半径
        pieChart.setTransparentCircleRadius(0);
        pieChart.setRotationAngle(-15);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLineColor(Color.LTGRAY);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setSliceSpace(1f);
        dataSet.setHighlightEnabled(true);

        Legend legend = pieChart.getLegend();
        //自定义图例
        legend.setEnabled(false);

        pieChart.setExtraOffsets(26f, 0f, 26f, 5f); //设置饼状图四周默认数据区域
        pieChart.setRotationEnabled(false); //是否允许手动转动
        pieChart.setHighlightPerTapEnabled(true);//点击饼状图后是否出现放大状态
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);//动画显示方式


        pieChart.setDrawEntryLabels(true);//显示标签
        pieChart.setDrawCenterText(false);//不显示中间文字
        pieData.setDrawValues(true); //是否显示标签的值
        // Entry values are already percentages, so the formatter only adds the percent sign.
        pieData.setValueFormatter(new PercentFormatter()); //设置百分比显示
        pieData.setValueTextSize(10f); //设置字体大小
        pieData.setValueTextColor(Color.DKGRAY); //显示字体颜色
        pieChart.setData(pieData); //设置数据

        // Requests a redraw so the new data appears without the caller refreshing the view.
        pieChart.postInvalidate();
    }

    /**
     * 获取饼图的入口
     *
     * @return List<PieEntry> list 返回的数据集合
     */
    private List<PieEntry> getPieChartData(List<String> name,List<Float> percent) {
        List<PieEntry> list = new ArrayList<>();

        for (int i = 0; i < percent.size(); i++) {

            PieEntry pieEntry = new PieEntry(percent.get(i), name.get(i));
            // The x value holds the entry's index in nameList and percentList.
            pieEntry.setX(i);//save index
            list.add(pieEntry);
        }
        return list;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }
}

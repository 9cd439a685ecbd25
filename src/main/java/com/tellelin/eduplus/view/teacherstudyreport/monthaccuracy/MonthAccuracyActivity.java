/*
 * Shows a teacher a line chart of monthly exercise accuracy, either for one student picked from a
 * grid or for a whole class, chosen by the studentClassType intent extra. onInitCircle reads the
 * subject, then asks the presenter for the teacher's classes. SuccessGetTeacherClasses builds the
 * class tabs and selects the first class. That leads either to a student list, whose first
 * student's accuracy is then requested, or straight to the class accuracy. Every accuracy result
 * or failure ends in showLineChart, while an EventBus subject-change message re-requests the
 * current student or class using the shared selectedClassId, selectedUserStudent and subjectId
 * fields.
 */
package com.tellelin.eduplus.view.teacherstudyreport.monthaccuracy;

import android.content.Context;
import android.content.Intent;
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

/**
 * 月度报告——老师页。月度正确率
 */
public class MonthAccuracyActivity extends XBaseActivity<MonthAccuracyPresenter> implements MonthAccuracyContract.View {
    /**
     * Shows the stored stage and subject text, and tapping it opens the subject popup.
     */
    @BindView(R.id.class_select_teacher_report_accuracy)
    TextView classSelectAccuracy;
    @BindView(R.id.tagLayout_teacher_accuracy)
    JasonSlidingTabLayout tagLayoutTeacherAccuracy;
    @BindView(R.id.grid_view_teacher_accuracy)
    GridView gridViewTeacherAccuracy;
    /**
     * Replaced by a new adapter on every student-list load.
     */
    private GridViewAdapter mGridViewAdapter;
    @BindView(R.id.android_chart_lineChart)
    LineChart mChart;

    /**
     * 0 means no class has been selected yet, and onGetMessage skips the class reload in that
     * case.
     */
    private long selectedClassId = 0L;

    /**
     * Taken from the intent, then overwritten by the stored preference when one exists; it is sent
     * with every accuracy request.
     */
    private long subjectId;//科目ID

    /**
     * Drives the highlighted grid button and the reload on subject change; it is reset to null
     * when loading students fails.
     */
    private UserStudent  selectedUserStudent;

    MonthAccuracyActivity me;

    /**
     * The click handler in GridViewAdapter reads students from this field; it is the same list
     * handed to the adapter in SuccessGetClassStudents.
     */
    private List<UserStudent> userStudentList;

    /**
     * 班级集合
     */
    private List<HemingClassInfo> classInfoList = new ArrayList<>();

    /**
     * 班级名称
     */
    private ArrayList<String> mTabEntities = new ArrayList<>();

    /**
     * True means per-student mode with the student grid, false means class-wide mode; it defaults
     * to true when the extra is absent.
     */
    private  boolean  studentClassType ;

    @Override
    public int layoutId() {
        return R.layout.activity_month_accuracy;
    }


    @Override
    public void onInitCircle() {
        me = this;
        ButterKnife.bind(this);
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent it = getIntent();
        subjectId = it.getLongExtra("subjectId", 0L);
        studentClassType = it.getBooleanExtra("studentClassType",true);
        // The label and subject are replaced only when a stored subject id is non-empty;
        // Long.valueOf throws NumberFormatException if that stored id is not numeric.
        if (SPUtils.getInstance().getString("sp_stage_now_info", "") != null && SPUtils.getInstance().getString("sp_subject_now_info", "") != null && !SPUtils.getInstance().getString("sp_subject_id_info", "").isEmpty()) {
            classSelectAccuracy.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""));
            subjectId = Long.valueOf(SPUtils.getInstance().getString("sp_subject_id_info", ""));
        }

        // The student grid is only shown in per-student mode.
        if(studentClassType){
            gridViewTeacherAccuracy.setVisibility(View.VISIBLE);
        }else{
            gridViewTeacherAccuracy.setVisibility(View.GONE);
        }

        // First step of the loading chain; the result arrives in SuccessGetTeacherClasses or
        // FailGetGetTeacherClasses.
        presenter.getTeacherClasses();
    }


    @OnClick({R.id.class_select_teacher_report_accuracy, R.id.img_back_teacher_report_accuracy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.class_select_teacher_report_accuracy:
                // onGetMessage reacts to events of this same message type.
                PopWindowUtil.showPopupWindow(this, classSelectAccuracy, EventMessageType.SUBJECT_CHANGE_MonthAccuracyActivity);
                break;
            case R.id.img_back_teacher_report_accuracy:
                finish();
                break;
        }
    }

    @Override
    public void SuccessGetTeacherClasses(List<HemingClassInfo> classInfoList) {
        // The list is stored before the listener is set so the listener can index it by tab
        // position; nulls are removed in place so tab positions stay aligned with list indices.
        this.classInfoList = classInfoList;
        classInfoList.removeAll(Collections.singleton(null));
        for (HemingClassInfo bean : classInfoList) {
            mTabEntities.add(bean.getClassName());
        }
        tagLayoutTeacherAccuracy.setVisibility(View.VISIBLE);
        tagLayoutTeacherAccuracy.setTabData(mTabEntities);
        tagLayoutTeacherAccuracy.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The class id is remembered so that a later subject change can reload this class.
                selectedClassId =MonthAccuracyActivity.this.classInfoList.get(position).getClassId() ;
                if(studentClassType){
                    presenter.getClassStudents(MonthAccuracyActivity.this.classInfoList.get(position).getClassId());
                }else{
                    presenter.getClassHomeworkAccuracy(MonthAccuracyActivity.this.classInfoList.get(position).getClassId(),subjectId);
                }
            }
            @Override
            public void onTabReselect(int position) { }
        });
        // The first class is selected by default when the list is non-empty.
        if (classInfoList.isEmpty()) {
            return;
        }
        selectedClassId =classInfoList.get(0).getClassId() ;
        // Same branching as the tab listener, applied to the default first class.
        if(studentClassType){
            presenter.getClassStudents(classInfoList.get(0).getClassId());
        }else{
            presenter.getClassHomeworkAccuracy(classInfoList.get(0).getClassId(),subjectId);
        }
    }

    @Override
    public void FailGetGetTeacherClasses(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SuccessGetClassStudents(List<UserStudent> userStudentList) {
        // The first student becomes the default selection, so the grid highlights them and a
        // subject change reloads them.
        this.userStudentList = userStudentList;
        if (userStudentList!=null && userStudentList.size()>0){
            selectedUserStudent =  this.userStudentList.get(0);
        }
        // An empty list yields an empty grid, which clears the buttons of the previous class.
        mGridViewAdapter = new GridViewAdapter(this, this.userStudentList);
        gridViewTeacherAccuracy.setAdapter(mGridViewAdapter);
        if (userStudentList!=null && userStudentList.size()>0){
            // Only requests a chart when there is a student; with an empty list the chart keeps
            // what it showed before.
            presenter.getPerHomeworkAccuracy(this.userStudentList.get(0).getStudentId(),subjectId);
        }
    }

    @Override
    public void FailGetClassStudents(String error) {
        // Clearing the selection stops a subject change from reloading a student of the failed
        // class; the grid is then emptied and the no-data chart drawn.
        selectedUserStudent = null;
        SuccessGetClassStudents(new ArrayList<UserStudent>());
        showLineChart(mChart, null);
    }



    /**
     * For a null map a placeholder {"0": ""} is used so setLineChartData still draws. Traced: "0"
     * splits to ["0"] and "" to [""], giving one point at x 0, y 0 with an empty label, under the
     * no-data description.
     */
    private void showLineChart(LineChart mChart, Map<String, String> map){
        Description description=new Description();
        if(map==null){
            description.setText("本月暂未有统计数据");
            map=new HashMap<String,String>();
            map.put("0","");
        }else{
            description.setText("本月历次练习正确率趋势表");
        }
        description.setTextSize(20);
        mChart.setDescription(description);
        mChart.setNoDataText("暂无统计数据");

        mChart.setNoDataTextColor(Color.RED);
        mChart.setDrawGridBackground(false);
        mChart.setDrawBorders(false);
        XAxis xAxis=mChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴的刻度线在底部
        xAxis.enableGridDashedLine(10f, 10f, 0f);//x轴网格虚线
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelRotationAngle(60.0f);//X轴刻度文字旋转60度
        // Only the left Y axis is shown.
        mChart.getAxisRight().setEnabled(false);
        YAxis leftAxis=mChart.getAxisLeft();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);       //分割线虚线
        leftAxis.setDrawZeroLine(false);
        mChart.animateXY(1000,1000);//数据显示动画，从X轴、Y轴方向渐显
        // Data is applied after axis styling so the formatter set there is the one in effect.
        setLineChartData(map,mChart);
    }

    /**
     *  图表刷新数据
     * @param obj 键为逗号分隔的正确率，值为逗号分隔的日期
     * @param mChart
     */

    private void setLineChartData(Map<String, String> obj, final LineChart mChart) {
        // Final so the axis formatter below can read the entries by index.
        final ArrayList<Entry> values = new ArrayList<>();
        if(obj!=null&&obj.size()>0){
            // Each key is comma-separated accuracies and its value comma-separated dates, paired
            // by position. For example, key "80,90" with value "a 12:00:00,b 12:00:00" gives
            // points (0, 80, "a") and (1, 90, "b"). Each map entry restarts x at 0.
            for (Map.Entry<String, String>  entry : obj.entrySet()){
                String string1=entry.getKey();
                // Removing the time suffix leaves just the date text used as the X label.
                String string2=entry.getValue().replace(" 12:00:00","");
                String[]  string1s=string1.split(",");
                String[]  string2s=string2.split(",");
                for (int z=0;z<string2s.length;z++){
                    // Loops over the date count, so the key needs at least as many items;
                    // Float.valueOf throws on a non-numeric item.
                    values.add(new Entry(z, Float.valueOf(string1s[z]),string2s[z]));
                }
            }

            IAxisValueFormatter formatter = new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Only whole, non-negative axis values get a label: 0.5 or -1 give "", and an
                    // index past the end of values also gives "".
                    if (value % 1 > 0 || value < 0) {
                        return "";
                    } else {
                        int index = (int)value;
                        if(index < values.size()){
                            return values.get(index).getData().toString();
                        }
                        return "";
                    }
                }
            };
            mChart.getXAxis().setValueFormatter(formatter);

            // When the chart already holds a data set, only its values are swapped and the chart
            // is notified; the styling below is applied only on the first fill.
            if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                LineDataSet set= (LineDataSet) mChart.getData().getDataSetByIndex(0);
                set.setValues(values);
                mChart.getData().notifyDataChanged();
                mChart.notifyDataSetChanged();
            } else {
                // First fill: builds and styles the single data set.
                LineDataSet set = new LineDataSet(values,"当次练习的准确率");
                set.setColor(Color.BLACK);
                set.setCircleColor(Color.BLACK);
                set.setLineWidth(2F);
                set.setCircleRadius(3f);
                set.enableDashedHighlightLine(10F, 5F, 0F);//高亮线为虚线
                set.setHighlightLineWidth(2f);
                set.setHighlightEnabled(true);//是否允许高亮
                set.setHighLightColor(Color.RED);

                set.setValueTextSize(9f);
                set.setDrawFilled(false);
                //高亮交叉的线
                set.setDrawHighlightIndicators(false);
                // setColor and setDrawFilled are each called twice; the later calls are the ones
                // in effect.
                set.setColor(Color.parseColor("#0c8918"));
                set.setDrawFilled(true);//启用填充
                String str1="#31098918";
                String str2="#000c8918";
                int color1 = Color.parseColor(str1);
                int color2 = Color.parseColor(str2);
                // Fill gradient running from color1 at the top to color2 at the bottom.
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color1, color2});
                set.setFillDrawable(gradientDrawable);
                set.setLineWidth(2.0f);
                /**
                 * 格式化数字
                 */
                final DecimalFormat mFormat = new DecimalFormat("###,###,##0");
                set.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        return mFormat.format(value);
                    }
                });
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set);
                LineData dateData = new LineData(dataSets);
                // The chart is given the data and then redrawn with invalidate.
                mChart.setData(dateData);
                mChart.invalidate();
            }
        }
    }

    @Override
    public void SuccessGetAccuracy(Map<String, String> obj) {
        this.showLineChart(mChart,obj);
    }
    @Override
    public void SuccessGetClassAccuracy(Map<String, String> obj) {
        this.showLineChart(mChart,obj);
    }

    @Override
    public void FailGetAccuracy(String error) {
        /**
         * 如果请求报错，则显示暂未统计数据
         */
        this.showLineChart(mChart,null);

    }
    /**
     * A failed class request shows the no-data chart, as a failed student request does.
     */
    @Override
    public void FailGetClassAccuracy(String error) {
        this.showLineChart(mChart,null);
    }

    @Override
    protected void onDestroy() {
        // Unregisters what onInitCircle registered, before the activity is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        // A body equal to the current subjectId means the subject did not change, so nothing
        // reloads; the new id itself is read from the stored preference, not from the body.
        if (eventMessage.getMessage() == EventMessageType.SUBJECT_CHANGE_MonthAccuracyActivity) {
            if(!eventMessage.getBody().toString().equals(String.valueOf(subjectId))){
                subjectId = Long.valueOf(SPUtils.getInstance().getString("sp_subject_id_info"));
                // Per-student mode reloads the selected student, class-wide mode the selected class.
                if(studentClassType){
                    // A reload needs a selected student with an id; after a failed student load
                    // none exists.
                    if(selectedUserStudent!=null && selectedUserStudent.getStudentId()!=null ){
                        presenter.getPerHomeworkAccuracy(selectedUserStudent.getStudentId(),subjectId);
                    }
                }else  if(0L!= selectedClassId){
                    presenter.getClassHomeworkAccuracy(selectedClassId,subjectId);
                }
            }
        }
    }
    /**
     * Every button the adapter inflates is added here, so a click can reset all the other buttons
     * to the unselected style.
     */
    private List<Button> buttonList = new ArrayList<>();

    /**
     * Binds one button per student, highlights the selected student and loads a student's chart
     * when their button is tapped.
     */
    class GridViewAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private List<UserStudent> userStudent ;

        public GridViewAdapter(Context context, List<UserStudent> userStudent) {
            this.userStudent = userStudent;
            this.layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Counts the list passed in, which SuccessGetClassStudents sets.
            return userStudent.size();
        }

        @Override
        public Object getItem(int position) {
            return userStudent.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position itself serves as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Inflates only when there is no recycled view; the holder caches the button so a
            // recycled view skips findViewById.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_gridview_student_name, null);
                holder = new ViewHolder();
                holder.button = (Button) convertView.findViewById(R.id.student_name);
                buttonList.add(holder.button);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (userStudent != null) {
                holder.button.setText(userStudent.get(position).getsName());
                // Highlights the button whose student id equals the selected student's id, and
                // styles every other button as unselected.
                if(selectedUserStudent!=null && selectedUserStudent.getStudentId()!=null
                        && userStudent.get(position).getStudentId().equals(selectedUserStudent.getStudentId())){
                    holder.button.setBackgroundResource(R.drawable.view_shape);// 选中状态的背景色
                    holder.button.setTextColor(getResources().getColor(R.color.white));
                }else{
                    holder.button.setBackgroundResource(R.drawable.view_shape1);// 没选中状态的背景色
                    holder.button.setTextColor(getResources().getColor(R.color.black));
                }
                // The listener is set on every bind so that a recycled button acts for its current
                // position.
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Button button = (Button) v;
                        // Records the selection so a later subject change and rebinding use this
                        // student.
                        selectedUserStudent = userStudentList.get(position);
                        // 选中时的背景色与文字颜色
                        button.setBackgroundResource(R.drawable.view_shape);
                        button.setTextColor(getResources().getColor(R.color.white));

                        // Resets every other tracked button, because only the tapped one is styled
                        // as selected.
                        for (Button bt : buttonList) {
                            if (!bt.equals(button)) {
                                // 非选中时的背景色与文字颜色
                                bt.setBackgroundResource(R.drawable.view_shape1);
                                bt.setTextColor(getResources().getColor(R.color.black));
                            }
                        }
                        // Requests this student's chart for the current subject; the result goes
                        // to SuccessGetAccuracy or FailGetAccuracy.
                        presenter.getPerHomeworkAccuracy(userStudentList.get(position).getStudentId(),subjectId);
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

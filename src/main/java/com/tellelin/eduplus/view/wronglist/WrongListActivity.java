/*
 * Shows the student's wrong-question list in a pull-to-refresh RecyclerView and lets them filter
 * it by category and by a start and end date-time. Each trigger ends in getWrongList: the first
 * setup, a pull-down, a spinner choice and a finished date-then-time pick. getWrongList reads the
 * filter state from the spinner choice and the two time labels and hands it to the presenter.
 * Results come back through getMistakeListInfoSuccess or getMistakeListInfoFail, both of which
 * stop the refresh indicator. Tapping a row opens WrongQuestionSeeActivity with that row's id,
 * subject id and type.
 */
package com.tellelin.eduplus.view.wronglist;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.WrongListAdapter;
import com.tellelin.eduplus.beans.WrongItem;
import com.tellelin.eduplus.view.wrongquestionsee.WrongQuestionSeeActivity;
import com.lzy.okgo.OkGo;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WrongListActivity extends XBaseActivity<WrongListPresenter> implements WrongListContract.View ,DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener,SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "TAG>TESTMistakeList";
    /**
     * Gets a new list on each successful query; its current rows are what the item click handler
     * reads.
     */
    WrongListAdapter wrongListAdapter;

    @BindView(R.id.m_ry_history)
    RecyclerView m_ry_history;
    /**
     * Kept so the anonymous click listener can use the activity as Intent context, where this
     * would mean the listener itself.
     */
    WrongListActivity me;

    @BindView(R.id.m_swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.spinner_type)
    Spinner spinnerType;
    /**
     * Spinner labels in display order, paired with mapSpinnerType, which maps each label to the
     * wrongType code sent to the server; the first label maps to null, so no category filter
     * applies.
     */
    private List<String> listSpinnerType = new ArrayList<>();
    private Map<String, String> mapSpinnerType = new HashMap<>();
    private ArrayAdapter<String> adapterSpinnerType;
    /**
     * Holds the label of the current choice, not its code. It stays null until the spinner reports
     * a selection, and HashMap.get(null) then returns null, the same result as the first label.
     */
    String wrongType;

    //开始时间
    @BindView(R.id.start_time_wrong_time)
    TextView startTimeWrongTimeButton;
    //结束时间
    @BindView(R.id.end_time_wrong_time)
    TextView endTimeWrongTimeButton;
    /**
     * Points to whichever time label the last date pick wrote into. onTimeSet appends the time to
     * it, so a date must be set before a time.
     */
    TextView buttonSelected;


    DatePickerDialog dialogStart, dialogEnd;
    TimePickerDialog dialogTimerStart, dialogTimerEnd;

    @Override
    public void onInitCircle() {
        super.onInitCircle();

        ButterKnife.bind(this);
        me = this;

        mSwipeLayout.setOnRefreshListener(this);
        // Shows the indicator for the first load started below; only the success or failure
        // callback clears it.
        mSwipeLayout.setRefreshing(true);
        m_ry_history.setLayoutManager(new LinearLayoutManager(this));
        wrongListAdapter = new WrongListAdapter(R.layout.item_wrong);
        m_ry_history.setAdapter(wrongListAdapter);
        wrongListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads the adapter's list at click time, so the position refers to the rows
                // currently on screen after a refresh has replaced the data.
                List<WrongItem> wrongItems = wrongListAdapter.getData();

                String id = wrongItems.get(position).getId();
                String subjectId = wrongItems.get(position).getSubjectId();
                String questionType = wrongItems.get(position).getType();

                Intent intent = new Intent(me, WrongQuestionSeeActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("subjectId",subjectId);
                intent.putExtra("questionType",questionType);
                startActivity(intent);
            }
        });

        // The adapter shows this view when its list is empty; it is attached to the RecyclerView's
        // parent.
        wrongListAdapter.setEmptyView(R.layout.empty_view,(ViewGroup) m_ry_history.getParent());
        // Runs before the spinner is filled; wrongType is still null here, so the category sent is
        // null.
        getWrongList();


        // Each label goes into the list and the map together, so list positions and map keys stay
        // in step.
        listSpinnerType.add("全部");
        mapSpinnerType.put("全部",null);
        listSpinnerType.add("测试");
        mapSpinnerType.put("测试","ce");
        listSpinnerType.add("练习");
        mapSpinnerType.put("练习","lian");
        listSpinnerType.add("作业");
        mapSpinnerType.put("作业","zuoye");
        listSpinnerType.add("书库");
        mapSpinnerType.put("书库","shu");


        adapterSpinnerType = new ArrayAdapter<>(this, R.layout.spinner_item, listSpinnerType);
        adapterSpinnerType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.setAdapter(adapterSpinnerType);
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // 表示选项选中
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the label only; getWrongList turns it into a code through mapSpinnerType.
                wrongType = parent.getItemAtPosition(position).toString();
                getWrongList();

            }

            // 表示没有选择任何东西
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }


    @Override
    public void onRefresh() {
        getWrongList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with this activity instance.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void getMistakeListInfoSuccess(List<WrongItem> wrongItemList) {
        mSwipeLayout.setRefreshing(false);
        wrongListAdapter.setNewData(wrongItemList);
    }

    @Override
    public void getMistakeListInfoFail(List<WrongItem> wrongItemList) {
        // Only stops the indicator; the list shown before stays in the adapter.
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_wrong_list;
    }

    @OnClick({R.id.img_back, R.id.start_time_wrong_time, R.id.end_time_wrong_time})
    public void onViewClicked(View view) {
        Calendar calendar = null;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.start_time_wrong_time:
                 calendar = Calendar.getInstance();
                // The activity listens to both date dialogs. onDateSet tells them apart by
                // comparing DatePicker instances, so each dialog must be kept in its own field.
                dialogStart = new DatePickerDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, this,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialogStart.show();
                break;
            case R.id.end_time_wrong_time:
                 calendar = Calendar.getInstance();
                dialogEnd = new DatePickerDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, this,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialogEnd.show();
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String date;
        month = month + 1;
        //月份是从0开始的
        if(dialogStart!=null  && view.equals(dialogStart.getDatePicker())){
                    // No zero padding: month 3, day 7 gives year-3-7 followed by a space, and that
                    // space separates the time onTimeSet appends.
                    date = year + "-" + month + "-" + dayOfMonth + " ";
                    startTimeWrongTimeButton.setText(date);

                    //尼玛的buttonSelected 是个指针， 不是new 增加一个对象
                    buttonSelected = startTimeWrongTimeButton;

                    Calendar calendar = Calendar.getInstance();
                    dialogTimerStart = new TimePickerDialog(this,
                            AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, this, calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE), true);
                    // The back key and an outside touch can't dismiss it, so the flow goes on to
                    // onTimeSet, which appends the time and reloads.
                    dialogTimerStart.setCancelable(false);
                    dialogTimerStart.show();

        }else if(dialogEnd!=null  && view.equals(dialogEnd.getDatePicker())){
                date = year + "-" + month + "-" + dayOfMonth + " ";
                endTimeWrongTimeButton.setText(date);

                //尼玛的buttonSelected 是个指针， 不是new 增加一个对象
                buttonSelected = endTimeWrongTimeButton;

                Calendar calendar = Calendar.getInstance();
                dialogTimerEnd = new TimePickerDialog(this,
                        AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, this, calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE), true);
                dialogTimerEnd.setCancelable(false);
                dialogTimerEnd.show();

        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        String time;
        time = hourOfDay + ":" + minute;
        // Appends to the date text already written by onDateSet. Hour 9, minute 5 turns "year-3-7
        // " into "year-3-7 9:5:00", with no padding.
        String sum = buttonSelected.getText().toString() + time + ":00";
        buttonSelected.setText(sum);
        // The reload happens here and not in onDateSet, so a query runs only once both the date
        // and the time are chosen.
        getWrongList();

    }

    private void getWrongList(){
        String start = startTimeWrongTimeButton.getText().toString();
        // A label still equal to its prompt text means no start bound, and the presenter then gets
        // an empty string; the end label below works the same way.
        if (start.equals("选择起始时间")){
            start = "";
        }
        String end = endTimeWrongTimeButton.getText().toString();
        if (end.equals("选择截止时间")){
            end = "";
        }
        // Turns the spinner label into its code; the first label, or no selection yet, gives null.
        presenter.getMistakeListInfo(mapSpinnerType.get(wrongType),start,end);

    }
}

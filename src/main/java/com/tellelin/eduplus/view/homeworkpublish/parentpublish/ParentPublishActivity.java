/*
 * Lets a parent publish a practice paper as homework by collecting a name, a start time and an
 * optional end time, confirming, and then asking the presenter to save it. The start and end
 * buttons each open a date picker whose result is written into the button text, and a time picker
 * then appends hour and minute. The button text is therefore the stored time value, which later
 * checks parse with the yyyy-MM-dd HH:mm pattern. Publishing runs from onViewClicked through an
 * optional default-name dialog to homeworkPublish's confirmation, which validates the times before
 * calling saveHomework. On a success callback, a two-second timer closes this screen and the
 * earlier publishing screens.
 */
package com.tellelin.eduplus.view.homeworkpublish.parentpublish;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.SysTimestamp;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.view.handlepaper.HandlePaperActivity;
import com.tellelin.eduplus.view.handlepaper.showdetail.ShowDetailActivity;
import com.tellelin.eduplus.view.homeworkpublish.HomeworkPublishActivity;
import com.tellelin.eduplus.view.papersetquestiontype.PaperSetQuestionTypeActivity;
import com.kongzue.dialog.v2.TipDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParentPublishActivity extends XBaseActivity<ParentPublishPresenter> implements ParentPublishContract.View, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    @BindView(R.id.toolbar_homework_publish)
    SimpleToolBar toolBar;
    @BindView(R.id.editText_HP_startTime)
    Button ButtonStartTime;
    @BindView(R.id.editText_HP_endTime)
    Button ButtonEndTime;
    @BindView(R.id.homework_publish_name)
    EditText editTextName;
    private ArrayList<String> mTabEntities = new ArrayList<String>();
    private List<UserStudent> userStudentList;
    private List<HemingClassInfo> classInfoList;
    /**
     * Individually picked students, keyed by student id; homeworkPublish drops from it any student
     * already covered by a class in classSelected.
     */
    private Map<Long, UserStudent> selectedStudentMap = new HashMap();
    private Map<Long, Button> buttonMap = new HashMap();
    /**
     * Selected classes, keyed by class id; the keys are matched against classInfoList to expand
     * each class into its students.
     */
    private Map<Long, String> classSelected = new HashMap<>();
    /**
     * The start or end button that is waiting for a time; onDateSet sets it before showing the
     * time picker, and onTimeSet reads it.
     */
    Button buttonSelected;
    DatePickerDialog dialogStart;
    DatePickerDialog dialogEnd;
    TimePickerDialog dialogTimerStart;
    TimePickerDialog dialogTimerEnd;
    HemingClassInfo currentHemingClassInfo;
    private Long subjectId;
    private Long paperId;
    /**
     * Reference to this activity for use inside anonymous callbacks, where this refers to the
     * callback object.
     */
    private ParentPublishActivity me;
    private Integer shouldToDo = 0;
    private String homeworkNameStr;

    @Override
    public void onInitCircle() {
        me = this;
        ButterKnife.bind(this);
        toolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // A missing extra yields 0 rather than null, which matters because the model unboxes both
        // ids.
        subjectId = intent.getLongExtra("subjectId", 0);
        paperId = intent.getLongExtra("paperId", 0);
        // The paper name prefills the homework name only when the extra is present and non-empty;
        // otherwise the field stays empty and publishing offers a default name.
        if (!(intent.getStringExtra("paperName") == null || intent.getStringExtra("paperName").equals(""))) {
            homeworkNameStr = intent.getStringExtra("paperName");
            editTextName.setText(homeworkNameStr);
        }
        // The server time is requested asynchronously, so the local clock text set next is what
        // shows until getSysTimeSuccess replaces it.
        presenter.getSysTime();
        ButtonStartTime.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
    }


    @Override
    public int layoutId() {
        return R.layout.activity_homework_parent_publish;
    }

    @OnClick({R.id.button_homework_publish, R.id.editText_HP_startTime, R.id.editText_HP_endTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.editText_HP_startTime:
                Calendar calendarStart = Calendar.getInstance();
                // The picker opens at today's date; onDateSet tells the two pickers apart by
                // comparing the DatePicker it receives with dialogStart's and dialogEnd's.
                dialogStart = new DatePickerDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, this, calendarStart.get(Calendar.YEAR), calendarStart.get(Calendar.MONTH), calendarStart.get(Calendar.DAY_OF_MONTH));
                dialogStart.show();
                break;
            case R.id.editText_HP_endTime:
                Calendar calendarEnd = Calendar.getInstance();
                dialogEnd = new DatePickerDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, this, calendarEnd.get(Calendar.YEAR), calendarEnd.get(Calendar.MONTH), calendarEnd.get(Calendar.DAY_OF_MONTH));
                dialogEnd.show();
                break;
            case R.id.button_homework_publish:
                // An empty name brings up a confirmation offering a default built from the start
                // button text, and publishing continues only if the user confirms.
                if (editTextName.getText().toString().equals("")) {
                    String homeworkNameTemp = "练习: " + ButtonStartTime.getText().toString();
                    DialogUtils.getInstance().getDialog(me, null, "本次练习还未命名,是否使用默认名字:" + homeworkNameTemp + "吗?",
                            "取消", null, "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    me.homeworkNameStr = homeworkNameTemp;
                                    editTextName.setText(homeworkNameTemp);
                                    homeworkPublish();
                                }
                            }).setCancelable(false);
                } else {
                    me.homeworkNameStr = editTextName.getText().toString();
                    homeworkPublish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, so index 2 becomes 3; month and day are not
        // zero-padded, giving text such as yyyy-3-5 followed by a space.
        monthOfYear += 1;
        if (dialogStart != null && view.equals(dialogStart.getDatePicker())) {
            String data = year + "-" + monthOfYear + "-" + dayOfMonth + " ";
            ButtonStartTime.setText(data);
            buttonSelected = ButtonStartTime;
            Calendar calendarStart = Calendar.getInstance();
            dialogTimerStart = new TimePickerDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, this, calendarStart.get(Calendar.HOUR_OF_DAY), calendarStart.get(Calendar.MINUTE), true);
            // Back and outside touches are disabled because the button now holds a date only, and
            // onTimeSet is what appends the time.
            dialogTimerStart.setCancelable(false);
            dialogTimerStart.show();
        } else if (dialogEnd != null && view.equals(dialogEnd.getDatePicker())) {
            String data = year + "-" + monthOfYear + "-" + dayOfMonth + " ";
            ButtonEndTime.setText(data);
            buttonSelected = ButtonEndTime;
            Calendar calendarStart = Calendar.getInstance();
            dialogTimerEnd = new TimePickerDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, this, calendarStart.get(Calendar.HOUR_OF_DAY), calendarStart.get(Calendar.MINUTE), true);
            dialogTimerEnd.setCancelable(false);
            dialogTimerEnd.show();
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Hour and minute are not padded either, so 9 and 5 give 9:5; appended to the date text,
        // this still parses with the lenient default SimpleDateFormat.
        String data = hourOfDay + ":" + minute;
        data = buttonSelected.getText().toString() + data;
        buttonSelected.setText(data);
        startEndTime();
    }

    private void startEndTime() {
        // The comparison runs only when neither button still shows its placeholder prompt; an end
        // before the start only raises a tip here, and homeworkPublish is where publishing is
        // actually blocked.
        if (!"点击选择开始时间".equals(ButtonStartTime.getText().toString()) && !"点击选择截止时间(非必填)".equals(ButtonEndTime.getText().toString())) {
            if (TimeUtils.string2Millis(ButtonStartTime.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm")) > TimeUtils.string2Millis(ButtonEndTime.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm"))) {
                TipDialog.show(me, "截止时间需在开始时间之后.", 0);
            }
        }
    }

    /**
     * Shows a final confirmation and, on confirm, builds the selection id lists, validates the two
     * time strings and calls presenter.saveHomework. The result arrives later through
     * saveHomeworkSuccess or saveHomeworkFail.
     */
    private void homeworkPublish() {
        DialogUtils.getInstance().getDialog(me, "提示", "练习发布后无法撤回和修改\n现在下发练习吗?",
                "取消", null, "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        //        给已经获取到的学生从列表中去掉
                        List<UserStudent> tempFullStu = new ArrayList<>();
                        for (Map.Entry<Long, String> entry : classSelected.entrySet()) {
                            for (HemingClassInfo info : classInfoList) {
                                if (info.getClassId().equals(entry.getKey())) {
                                    tempFullStu.addAll(info.getStudentList());
                                }
                            }
                        }
                        // Removing class members leaves selectedStudentMap holding only students
                        // picked outside a selected class, so no one is listed twice.
                        for (UserStudent student : tempFullStu) {
                            selectedStudentMap.remove(student.getStudentId());
                        }
                        StringBuilder studentIdsTemp = new StringBuilder();
                        StringBuilder classIdsTemp = new StringBuilder();
                        // classIdsTemp gets one classId###studentId entry per remaining student,
                        // each followed by a comma; studentIdsTemp below gets the selected class
                        // ids.
                        for (Map.Entry<Long, UserStudent> entry : selectedStudentMap.entrySet()) {
                            classIdsTemp.append(entry.getValue().getClassId() + "###" + entry.getKey().toString());
                            classIdsTemp.append(",");
                        }
                        for (Map.Entry<Long, String> entry : classSelected.entrySet()) {
                            studentIdsTemp.append(entry.getKey().toString());
                            studentIdsTemp.append(",");
                        }
                        // Lengths act as a completeness check: date-only text such as yyyy-M-d
                        // plus a space is 9 to 11 characters, while a date with even a one-digit
                        // hour and minute reaches 12.
                        int startTimeText = ButtonStartTime.getText().toString().length();
                        int endTimeText = ButtonEndTime.getText().toString().length();
                        String isNoEndTime = "0";
                        // With no end time chosen, the end length is forced past the threshold, so
                        // only the start text is checked and the end is sent as an all-zero
                        // timestamp.
                        if ("点击选择截止时间(非必填)".equals(ButtonEndTime.getText().toString())) {
                            isNoEndTime = "1";
                            endTimeText = 1333;
                        }
                        if (startTimeText >= 12 && endTimeText >= 12) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            if ("0".equals(isNoEndTime)) {
                                // A parse failure, such as text that is still incomplete, shows a
                                // tip and stops instead of sending a malformed time.
                                try {
                                    Date dateStart = format.parse(ButtonStartTime.getText().toString());
                                    Date dateEnd = format.parse(ButtonEndTime.getText().toString());
                                    long timeStampStart = dateStart.getTime();
                                    long timeStampEnd = dateEnd.getTime();
                                    // Equal times pass; for example, a start at 10:00 and an end
                                    // at 09:30 on the same day gives a difference of -1,800,000 ms
                                    // and stops the publish.
                                    if ((timeStampEnd - timeStampStart) < 0) {
                                        TipDialog.show(me, "截止时间需在开始时间之后.", 2);
                                        return;
                                    }
                                } catch (Exception e) {
                                    TipDialog.show(me, "请选择时间.", 2);
                                    return;
                                }
                            }
                            String classIds = "";
                            String studentIds = "";
                            // The trailing comma is trimmed only when something was appended, so
                            // an empty selection stays an empty string.
                            if (studentIdsTemp.length() > 0) {
                                studentIds = studentIdsTemp.substring(0, studentIdsTemp.length() - 1);
                            }
                            if (classIdsTemp.length() > 0) {
                                classIds = classIdsTemp.substring(0, classIdsTemp.length() - 1);
                            }
                            // Seconds are appended so the server receives yyyy-MM-dd HH:mm:ss
                            // style text; the assembled id strings are not part of this call.
                            presenter.saveHomework(isNoEndTime, homeworkNameStr, ButtonStartTime.getText().toString() + ":00",
                                    "0".equals(isNoEndTime) ? ButtonEndTime.getText().toString() + ":00" : "0000-00-00 00:00:00",
                                    paperId, subjectId);
                        } else {
                            TipDialog.show(me, "请选择完整的时间.", 2);
                            return;
                        }
                    }
                }).setCancelable(false);
    }


    @Override
    public void saveHomeworkSuccess(String data) {
        TipDialog.show(me, "练习已成功下发.", 2);
        // Two seconds with one-second ticks lets the tip show before onFinish closes the
        // publishing screens.
        MyCountDownTimer timer = new MyCountDownTimer(2000, 1000);
        shouldToDo = 1;
        timer.start();
    }

    @Override
    public void saveHomeworkFail(String errInfo) {
        TipDialog.show(me, "练习未成功发布,请重试,或联系管理员.", 2);
    }

    @Override
    public void publishHomeworkSuccess(String data) {
        TipDialog.show(me, "练习已成功下发.", 2);
        MyCountDownTimer timer = new MyCountDownTimer(2000, 1000);
        shouldToDo = 1;
        timer.start();
    }

    @Override
    public void publishHomeworkFail(String errInfo) {
        TipDialog.show(me, "练习未成功下发,请重试,或联系管理员.", 2);
    }

    @Override
    public void getSysTimeSuccess(SysTimestamp sysTimestamp) {
        // Only a server time longer than 16 characters is used; its first 16 characters, the
        // length of a yyyy-MM-dd HH:mm value, replace the local start time and drop anything after
        // the minutes.
        if (!StringUtils.isEmpty(sysTimestamp.getSysTime())) {
            if (sysTimestamp.getSysTime().length() > 16) {
                ButtonStartTime.setText(sysTimestamp.getSysTime().substring(0, 16));
            }
        }
    }

    @Override
    public void getSysTimeFail(String errInfo) {

    }

    /**
     * Counts down for the duration given at construction and, when it ends, finishes this activity
     * along with the earlier screens of the publishing flow; ticks do nothing.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            ActivityUtils.finishActivity(HomeworkPublishActivity.class);
            ActivityUtils.finishActivity(ShowDetailActivity.class);
            ActivityUtils.finishActivity(HandlePaperActivity.class);
            ActivityUtils.finishActivity(PaperSetQuestionTypeActivity.class);
            ActivityUtils.finishActivity(me);
        }
    }

}

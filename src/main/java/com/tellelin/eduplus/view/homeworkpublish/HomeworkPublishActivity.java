/*
 * Lets a teacher choose whole classes and single students, a start time, an optional deadline and
 * a name, then sends one homework assignment through the presenter. Startup reads the subject and
 * paper ids from the intent and asks the presenter for the teacher's classes and the server time.
 * The class list fills the tab strip, and a grid of name buttons built by GridViewAdapter shows
 * the chosen class. The select-all button, the grid buttons and the publish step all share
 * selectedStudentMap and classSelected. A date picker followed by a time picker writes text into
 * the two time buttons, and homeworkPublish parses that text. MyCountDownTimer closes this screen
 * and three related ones two seconds after a success or a setup failure.
 */
package com.tellelin.eduplus.view.homeworkpublish;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.SysTimestamp;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.view.handlepaper.HandlePaperActivity;
import com.tellelin.eduplus.view.handlepaper.showdetail.ShowDetailActivity;
import com.tellelin.eduplus.view.papersetquestiontype.PaperSetQuestionTypeActivity;
import com.kongzue.dialog.v2.TipDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Both picker listener interfaces point at this activity, so all four date and time dialogs report
 * to onDateSet and onTimeSet, which tell them apart by the picker view or by buttonSelected.
 */
public class HomeworkPublishActivity extends XBaseActivity<HomeworkPublishPresenter> implements HomeworkPublishContract.View, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {


    /**
     * Name sent to saveHomework. It is set from the paperName extra, from the text field, or from
     * the default name accepted in the publish dialog.
     */
    private String homeworkNameStr;

    /**
     * Students of the current tab. setTagLayoutClass replaces it, and select-all and the grid
     * buttons work on it.
     */
    private List<UserStudent> userStudentList;
    /**
     * Kept in the same order as mTabEntities, so a tab position is also an index into this list.
     */
    private List<HemingClassInfo> classInfoList;

    /**
     * Activity reference used inside the anonymous listeners, where this would mean the listener.
     */
    private HomeworkPublishActivity me;
    @BindView(R.id.toolbar_homework_publish)
    SimpleToolBar toolBar;
    @BindView(R.id.homework_publish_name)
    EditText editTextName;
    @BindView(R.id.tagLayout_HoPu_class)
    JasonSlidingTabLayout tagLayoutClass;
    @BindView(R.id.button_HoPu_classAll)
    Button buttonClassAll;
    @BindView(R.id.editText_HP_startTime)
    Button ButtonStartTime;
    @BindView(R.id.editText_HP_endTime)
    Button ButtonEndTime;
    @BindView(R.id.grid_view)
    GridView mGridView;

    private boolean whereToback = false;    //标识从哪里来到当前页面。默认false为从列表选择;true为从下发选项卡中添加。
    
    Button buttonSelected;              //指int结束时间 ：ButtonEndTime, 开始时间 ButtonStartTime.
    GridViewAdapter mGridViewAdapter;
    HemingClassInfo currentHemingClassInfo;             //当前班级信息

    TimePickerDialog dialogTimerEnd;
    TimePickerDialog dialogTimerStart;
    DatePickerDialog dialogStart;
    DatePickerDialog dialogEnd;



    /**
     * Class names added in classInfoList order, which is what ties tab positions to list indexes.
     */
    private ArrayList<String> mTabEntities = new ArrayList<>();

    /**
     * Both ids are 0 when the intent has no such extra. A subjectId of 0 makes the screen close
     * itself.
     */
    private Long subjectId;
    private Long paperId;

    private Map<Long,UserStudent> selectedStudentMap = new HashMap<>();    //已选择的学生的Map。
    private Map<Long,Button> buttonMap = new HashMap<>();               //存放按钮的容器
    private Map<Long,String> classSelected = new HashMap<>();          //已选择的班级的map。

    @Override
    public void onInitCircle() {
        me = this;
        ButterKnife.bind(this);                 //初始化黄油刀绑定view.


        toolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        subjectId = intent.getLongExtra("subjectId",0L);
        paperId = intent.getLongExtra("paperId",0L);
        // The extra key is spelled whereToBack, unlike the field.
        whereToback = intent.getBooleanExtra("whereToBack",false);

        // A non-empty paper name fills the name field. Otherwise the publish button offers a
        // default name built from the start time.
        if(intent.getStringExtra("paperName") != null && !intent.getStringExtra("paperName").equals("")){

            homeworkNameStr = intent.getStringExtra("paperName");
            editTextName.setText(homeworkNameStr);
        }

        // The tip is shown and the timer closes the screens after 2000 ms, with 1000 ms ticks that
        // do nothing. The presenter requests below still run in the meantime.
        if(subjectId == 0){
            TipDialog.show(me,"请选择科目后发布");
            shouldToDo = 0;
            MyCountDownTimer timer0 = new MyCountDownTimer(2000, 1000);
            timer0.start();
        }

        presenter.getClassByTeacherId();                //请求班级信息

        presenter.getSysTime();                         //请求系统时间
        // Local time in yyyy-MM-dd HH:mm is 16 characters. getSysTimeSuccess may replace it with
        // the first 16 characters of the server time.
        ButtonStartTime.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
    }

    @OnClick({R.id.button_HoPu_classAll,R.id.button_homework_publish,R.id.editText_HP_startTime,R.id.editText_HP_endTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_HoPu_classAll:         //全选(全不选)按钮被点击,parm:this is all students that showing in the screen.

                // The current label chooses the direction. The select-all label selects the tab's
                // students and flips to the deselect label, and any other label deselects them.
                if(buttonClassAll.getText().toString().equals("全选")){

                    buttonClassAll.setText("全不选");
                    buttonClassAll.setBackgroundResource(R.drawable.view_shape);
                    buttonClassAll.setTextColor(getResources().getColor(R.color.white));

                    // With a null or empty list no student is added and the class is not marked,
                    // but the label has already flipped.
                    if (userStudentList != null && userStudentList.size() >= 1) {

                        // The map is keyed by studentId, so a student who is already selected is
                        // simply overwritten.
                        for(UserStudent us : userStudentList){
                            selectedStudentMap.put(us.getStudentId(),us);
                        }

                        // Recolors every button the adapter has stored in buttonMap, not only
                        // those of the visible grid.
                        Iterator<Map.Entry<Long, Button>> iterator = buttonMap.entrySet().iterator();
                        while (iterator.hasNext()){
                            Button b =  iterator.next().getValue();
                            b.setBackgroundResource(R.drawable.view_shape);
                            b.setTextColor(getResources().getColor(R.color.white));
                        }
                        // Marking the class makes publish send its id as a whole class and drop
                        // its members from the single-student list.
                        classSelected.put(currentHemingClassInfo.getClassId(),currentHemingClassInfo.getClassName());
                    }
                }else{
                    buttonClassAll.setText("全选");
                    buttonClassAll.setBackgroundResource(R.drawable.view_shape1);
                    buttonClassAll.setTextColor(getResources().getColor(R.color.black));

                    // Only the current tab's students are removed. Selections made on other tabs
                    // stay.
                    for(UserStudent us : userStudentList){
                        selectedStudentMap.remove(us.getStudentId());
                    }

                    Iterator<Map.Entry<Long, Button>> iterator = buttonMap.entrySet().iterator();
                    while (iterator.hasNext()){
                        Button b =  iterator.next().getValue();
                        b.setBackgroundResource(R.drawable.view_shape1);
                        b.setTextColor(getResources().getColor(R.color.black));
                    }
                    // The two-argument remove deletes the entry only when both the id and the name
                    // match.
                    classSelected.remove(currentHemingClassInfo.getClassId(),currentHemingClassInfo.getClassName());
                }

                break;

            case R.id.button_homework_publish:

                if(selectedStudentMap.size() == 0 && classSelected.size() == 0){        //没有选择下发的学生和班级
                    TipDialog.show(me,"您还未选择下发的学生");
                }else{

                    if(editTextName.getText().toString().equals("")){       //判断作业名是否为空
                        // The default name is the prefix plus whatever the start-time button shows
                        // at this moment.
                        final String homeworkNameTemp = "练习: "+ButtonStartTime.getText().toString();

                        // Only the confirm callback stores the default name and goes on to
                        // homeworkPublish. Cancelling leaves the field empty and publishes
                        // nothing.
                        DialogUtils.getInstance().getDialog(me, null, "本次练习还未命名,是否使用默认名字:" + homeworkNameTemp +"吗?", "取消", null, "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                me.homeworkNameStr = homeworkNameTemp;
                                editTextName.setText(homeworkNameTemp);
                                homeworkPublish();
                            }
                        }).setCancelable(false);
                    }else{
                        me.homeworkNameStr = editTextName.getText().toString();
                        homeworkPublish();
                    }
                }
                break;
            case R.id.editText_HP_startTime:

                // The date picker opens on today. onDateSet finds out which button it belongs to
                // by comparing picker views.
                Calendar calendar = Calendar.getInstance();

                dialogStart = new DatePickerDialog(HomeworkPublishActivity.this,
                        AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,HomeworkPublishActivity.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dialogStart.show();
                break;
            case R.id.editText_HP_endTime:

                calendar = Calendar.getInstance();

                dialogEnd = new DatePickerDialog(HomeworkPublishActivity.this,
                        AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,HomeworkPublishActivity.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dialogEnd.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.finish();
    }

    @Override
    public void getClassInfoSuccess(List<HemingClassInfo> infoList) {
        // The name list is built in list order, so a tab's position indexes classInfoList
        // directly.
        this.classInfoList = infoList;
        for(HemingClassInfo hci : infoList){
            mTabEntities.add(hci.getClassName());
        }

        tagLayoutClass.setVisibility(View.VISIBLE);
        tagLayoutClass.setTabData(mTabEntities);

        tagLayoutClass.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Rebuilds the grid for the new class first, then resets select-all. The label is
                // set back to deselect only if the class's id is already in classSelected.
                setTagLayoutClass(position);
                me.currentHemingClassInfo = classInfoList.get(position);
                buttonClassAll.setText("全选");
                buttonClassAll.setBackgroundResource(R.drawable.view_shape1);
                buttonClassAll.setTextColor(getResources().getColor(R.color.black));

                Iterator<Map.Entry<Long, String>> it = me.classSelected.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Long, String> entry = it.next();

                    if(me.currentHemingClassInfo.getClassId().equals(entry.getKey())){
                        buttonClassAll.setText("全不选");
                        buttonClassAll.setBackgroundResource(R.drawable.view_shape);
                        buttonClassAll.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The first class is shown and made current, so select-all has a class to mark before any
        // tab is tapped.
        setTagLayoutClass(0);
        currentHemingClassInfo = classInfoList.get(0);
    }

    /**
     * Gives the grid a new adapter over the chosen class's students. The adapter colors buttons
     * from selectedStudentMap, so earlier choices show again when a tab is revisited.
     */
    private void setTagLayoutClass(int position){
        userStudentList = classInfoList.get(position).getStudentList();
        mGridViewAdapter = new GridViewAdapter(this,userStudentList);
        mGridView.setAdapter(mGridViewAdapter);

    }

    @Override
    public void getClassInfoFail(String s) {
        // With no classes there is nothing to publish to, so the screen shows the tip and closes
        // itself after two seconds.
        TipDialog.show(me,"您还未关联班级",2);
        shouldToDo = 0;
        MyCountDownTimer timer0 = new MyCountDownTimer(2000, 1000);
        timer0.start();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        // DatePicker months count from 0, so index 2 becomes 3. Parts are not zero-padded, giving
        // text such as year-3-5 followed by a space.
        monthOfYear += 1;

        // The null check is needed because only one of the two date dialogs may have been created
        // yet.
        if(dialogStart != null && view.equals(dialogStart.getDatePicker())){

            String positionText = year + "-"  + monthOfYear + "-" + dayOfMonth +" ";
            ButtonStartTime.setText(positionText);
            // Tells onTimeSet which button should get the time appended to its date text.
            buttonSelected = ButtonStartTime;

            Calendar calendar = Calendar.getInstance();

            dialogTimerStart = new TimePickerDialog(HomeworkPublishActivity.this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,HomeworkPublishActivity.this,
                    calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),
                    true);

            // With setCancelable(false), the back key and outside touches cannot dismiss the time
            // dialog, so the date text is not left without a time that way.
            dialogTimerStart.setCancelable(false);
            dialogTimerStart.show();
        }else if(dialogEnd != null && view.equals(dialogEnd.getDatePicker())){
            String positionText = year + "-"  + monthOfYear + "-" + dayOfMonth +" ";
            ButtonEndTime.setText(positionText);
            buttonSelected = ButtonEndTime;
            Calendar calendar = Calendar.getInstance();

            dialogTimerEnd = new TimePickerDialog(HomeworkPublishActivity.this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,HomeworkPublishActivity.this,
                    calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),
                    true);

            dialogTimerEnd.setCancelable(false);
            dialogTimerEnd.show();
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Hour and minute are not padded, so 9 and 5 become "9:5" after the date text. The lenient
        // parse with HH:mm still reads this.
        String positionText = hourOfDay + ":" + minute;
        positionText = buttonSelected.getText().toString() + positionText;
        buttonSelected.setText(positionText);
        startEndTime();
    }

    /**
     * Checks order only when neither button shows its placeholder. It parses both texts as
     * yyyy-MM-dd HH:mm and only warns when the start is later. Publishing repeats the check.
     */
    private void startEndTime(){
        if(!("点击选择开始时间".equals(ButtonStartTime.getText().toString()) || "点击选择截止时间(非必填)".equals(ButtonEndTime.getText().toString()))){
            long start = TimeUtils.string2Millis(ButtonStartTime.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm"));
            long end = TimeUtils.string2Millis(ButtonEndTime.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm"));
            if(start > end){
                TipDialog.show(me, "截止时间需在开始时间之后.", 0);
            }
        }
    }

    private void homeworkPublish(){
        // Asks for confirmation first, because a published assignment cannot be withdrawn. All
        // payload building happens in the confirm callback.
        String content = "练习发布后无法撤回和修改\n"+
                "现在下发练习吗?";

        DialogUtils.getInstance().getDialog(me, "提示", content, "取消", null, "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                //student overlapping.

                List<UserStudent> ust = new ArrayList<>();

                // Collects every student of each class that was selected as a whole.
                Iterator<Map.Entry<Long, String>> it = classSelected.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Long, String> entry = it.next();

                    for(HemingClassInfo h : classInfoList){

                        if(h.getClassId().equals(entry.getKey())){
                            ust.addAll(h.getStudentList());
                        }
                    }
                }

                // Works on a copy of the single-student choices with members of whole classes
                // removed, so each student is sent once. For example, with class 7 (students 1 and
                // 2) marked and students 2 and 5 picked, only student 5 is sent.
                Map<Long,UserStudent> sendStudentMap = new HashMap<>(selectedStudentMap);
                for(UserStudent u : ust){
                    sendStudentMap.remove(u.getStudentId());
                }

                StringBuilder selectedClassBuilder = new StringBuilder();
                StringBuilder selectedStudentBuilder = new StringBuilder();
                String selectedClassStr = "";

                // "1" means the end button still shows its placeholder, so there is no deadline.
                // "0" means an end time was chosen.
                String isOpenEndTime = "0";
                if("点击选择截止时间(非必填)".equals(ButtonEndTime.getText().toString())) {
                    isOpenEndTime = "1";
                }

                Iterator<Map.Entry<Long,UserStudent>> i = sendStudentMap.entrySet().iterator();
                while(i.hasNext()){
                    Map.Entry<Long,UserStudent> entry = (Map.Entry<Long, UserStudent>) i.next();
                    // Each student is written as classId###studentId plus a comma. Class 7 and
                    // student 5 give "7###5,".
                    selectedStudentBuilder.append(entry.getValue().getClassId()+"###"+entry.getKey().toString() + ",");
                }

                Iterator<Map.Entry<Long,String>> itClass = classSelected.entrySet().iterator();
                while (itClass.hasNext()){
                    Map.Entry<Long,String> entry = (Map.Entry<Long, String>) itClass.next();
                    // Class ids are joined with commas. The trailing comma is cut off later.
                    selectedClassBuilder.append(entry.getKey().toString() + ",");
                }

                int startTime = ButtonStartTime.getText().toString().length();
                int endTime = ButtonEndTime.getText().toString().length();
                if("1".equals(isOpenEndTime)){
                    endTime = 1333;     // no end time chosen, so its length check passes
                }

                // Both values are text lengths, not times. A date with no time yet, "yyyy-MM-dd "
                // at most, is 11 characters, and the start placeholder is 8, so neither reaches
                // 12. A missing end time gets past this check through the 1333 set above.
                if(startTime>=12 && endTime >=12){

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                    // The dates are parsed only when there is a deadline. An end before the start,
                    // or text that cannot be parsed, stops the publish with a tip.
                    if(!"1".equals(isOpenEndTime)){
                        try {
                            Date beginDate = sdf.parse(ButtonStartTime.getText().toString());
                            Date endDate = sdf.parse(ButtonEndTime.getText().toString());
                            long diff = endDate.getTime() - beginDate.getTime();

                            if(diff < 0){
                                TipDialog.show(me,"截止时间需在开始时间之后.",0);
                                return;
                            }
                        } catch (Exception e) {
                            TipDialog.show(me, "请选择时间.", 2);
                            return;
                        }
                    }

                    // Cuts off the trailing comma, so "7,9," becomes "7,9".
                    if(selectedClassBuilder.length() >0){
                        selectedClassStr = selectedClassBuilder.substring(0,selectedClassBuilder.length()-1);
                    }

                    String selectedStudentStr = "";
                    if(selectedStudentBuilder.length() >0){
                        selectedStudentStr = selectedStudentBuilder.substring(0,selectedStudentBuilder.length()-1);
                    }

                    // Seconds are added as ":00". Without a deadline the fixed all-zero timestamp
                    // string is sent in its place.
                    presenter.saveHomework(isOpenEndTime, homeworkNameStr, ButtonStartTime.getText().toString() + ":00",
                            "0".equals(isOpenEndTime) ? ButtonEndTime.getText().toString() + ":00" : "0000-00-00 00:00:00",
                            paperId, selectedClassStr, selectedStudentStr, subjectId);
                }else{
                    TipDialog.show(me, "请选择完整的时间.", 2);
                }
            }
        }).setCancelable(false);
    }

    @Override
    public void saveHomeworkSuccess(String s) {
        TipDialog.show(me,"练习已成功下发.",2);
        shouldToDo = 0;
        MyCountDownTimer timer = new MyCountDownTimer(2000, 1000);
        // Both branches start the same two-second closing timer. They differ only in the
        // shouldToDo value recorded first.
        if(whereToback){
            timer.start();
        }else{
            shouldToDo = 1;
            timer.start();
        }
    }

    @Override
    public void saveHomeworkFail(String s) {
        TipDialog.show(me,"练习未成功发布,请重试,或联系管理员.",2);
    }

    /**
     * Handled exactly like saveHomeworkSuccess: a tip, then the two-second close.
     */
    @Override
    public void publishHomeworkSuccess(String s) {
        TipDialog.show(me,"练习已成功下发.",2);
        shouldToDo = 0;
        MyCountDownTimer timer = new MyCountDownTimer(2000, 1000);
        if(whereToback){
            timer.start();
        }else{
            shouldToDo = 1;
            timer.start();
        }
    }

    @Override
    public void publishHomeworkFail(String s) {
        TipDialog.show(me,"练习未成功下发,请重试,或联系管理员.",2);
    }

    @Override
    public void getSysTimeSuccess(SysTimestamp sysTimestamp) {
        // Server time is used only when it is longer than 16 characters. Its first 16 characters
        // are taken as yyyy-MM-dd HH:mm, so a 19-character value with seconds is cut to the
        // minute. A value of exactly 16 characters keeps the local time.
        if(StringUtils.isEmpty(sysTimestamp.getSysTime()) || sysTimestamp.getSysTime().length() <= 16){
            //Do nothing. Use local time.
        }else{
            ButtonStartTime.setText(sysTimestamp.getSysTime().substring(0,16));
        }
    }

    @Override
    public void getSysTimeFail(String s) {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_homework_publish;
    }

    /**
     * Draws one name button for each student of the current class and records each button in
     * buttonMap by student id, so select-all can recolor buttons it does not hold.
     */
    public class GridViewAdapter extends BaseAdapter {

        private List <UserStudent> userStudent;
        private LayoutInflater layoutInflater;

        public GridViewAdapter(Context context, List <UserStudent> userStudent) {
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
            // The row position serves as the id.
            return position;
        }

        class ViewHolder {
            Button button;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when there is no view to reuse. A reused view keeps its
            // ViewHolder in the tag.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_gridview_student_name, null);
                holder = new ViewHolder();
                holder.button = convertView.findViewById(R.id.student_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (this.userStudent != null) {
                holder.button.setText(userStudent.get(position).getsName());
                buttonMap.put(userStudent.get(position).getStudentId(),holder.button);

                // The color shows whether the student is in selectedStudentMap, so the grid
                // matches the current selection every time it is redrawn.
                if(selectedStudentMap.get(userStudent.get(position).getStudentId()) != null){
                    holder.button.setBackgroundResource(R.drawable.view_shape);
                    holder.button.setTextColor(getResources().getColor(R.color.white));
                }else{

                    holder.button.setBackgroundResource(R.drawable.view_shape1);
                    holder.button.setTextColor(getResources().getColor(R.color.black));
                }
                // Stores the row's student so the click listener acts on the right student even
                // after the row view is reused for another position.
                final UserStudent boundStudent = userStudent.get(position);
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Button me = (Button) v;
                        String column = me.getText().toString();
                        boolean selected = true;
                        Long removeKey = 0L;
                        UserStudent us = new UserStudent();
                        // Selection is matched by the bound student's id. A student already in
                        // selectedStudentMap toggles off, and any other student toggles on.
                        removeKey = boundStudent.getStudentId();
                        us = boundStudent;
                        if(selectedStudentMap.containsKey(removeKey)){
                            selected = false;
                        }

                        if(selected){       //selected

                            // Looks up the same id in the current tab's list and stores that
                            // instance. Afterwards us and removeKey still refer to the bound
                            // student.
                            for(UserStudent student : userStudentList){
                                if(removeKey.equals(student.getStudentId())){
                                    us = student;
                                    removeKey = student.getStudentId();
                                }
                            }

                            me.setBackgroundResource(R.drawable.view_shape);
                            me.setTextColor(getResources().getColor(R.color.white));
                            selectedStudentMap.put(removeKey,us);
                        }else{          //reversed.  remove

                            // Deselecting one student also unmarks the whole class and resets
                            // select-all, so the class id is not sent while a member is unchecked.
                            // The class's other students stay selected one by one.
                            me.setBackgroundResource(R.drawable.view_shape1);
                            me.setTextColor(getResources().getColor(R.color.black));
                            selectedStudentMap.remove(removeKey);
                            classSelected.remove(currentHemingClassInfo.getClassId(),currentHemingClassInfo.getClassName());
                            buttonClassAll.setText("全选");
                            buttonClassAll.setBackgroundResource(R.drawable.view_shape1);
                            buttonClassAll.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                });
            }
            return convertView;
        }


    }

    /**
     * Ticks do nothing. When the time runs out, onFinish closes this activity and the detail,
     * paper-handling and question-type screens through ActivityUtils.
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
        }
    }

    /**
     * Set to 0 or 1 just before a closing timer is started.
     */
    private Integer shouldToDo = 0;
}

/*
 * Shows a teacher's mistake statistics for one class, either per student or for the whole class,
 * depending on the studentClassType intent extra. Startup asks the presenter for the teacher's
 * classes, and SuccessGetTeacherClasses turns them into tabs and loads the first class; picking a
 * tab loads another class. In per-student mode SuccessGetClassStudents fills a grid of student
 * buttons, selects the first student and requests that student's detail; in class mode the class
 * detail is requested directly. Both detail requests end in SuccessGetDetail or FailGetDetail,
 * which reload the detail grid. A subject-change event re-requests the detail for the selected
 * student or class.
 */
package com.tellelin.eduplus.view.teacherstudyreport.mistakedetail;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.utils.PopWindowUtil;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MistakeDetail extends XBaseActivity<MistakeDetailPresenter> implements MistakeDetailContract.View {


    @BindView(R.id.class_select_mistake_detail)
    TextView classSelectMistakeDetail;
    @BindView(R.id.tagLayout_mistake_detail)
    JasonSlidingTabLayout tagLayoutMistakeDetail;
    @BindView(R.id.grid_view_mistake_detail)
    GridView gridViewMistakeDetail;
    @BindView(R.id.grid_view_mistake)
    GridView gridViewMistake;

    /**
     * Kept in the same order as the tabs, so tab position n stands for classInfoList.get(n).
     */
    private List<HemingClassInfo> classInfoList = new ArrayList<>();

    /**
     * Tab titles, one class name per class, appended in SuccessGetTeacherClasses.
     */
    private ArrayList<String> mTabEntities = new ArrayList<>();
    private List<UserStudent> userStudentList;
    private GridViewAdapter mGridViewAdapter;

    /**
     * Student whose detail is shown. It decides which button GridViewAdapter highlights and what
     * onGetMessage re-queries. It is null when the class has no students or the student request
     * failed.
     */
    private UserStudent selectedUserStudent;
    private List<String> studentDetailList = new ArrayList<>();
    private GridViewAdapterDetail detailGridViewAdapter;
    /**
     * Each Button newly inflated by GridViewAdapter; the click handler walks this list to turn
     * every other button back to the plain style.
     */
    private List<Button> buttonList = new ArrayList<>();
    /**
     * Class of the current tab, used by class mode to re-query after a subject change; null until
     * the class list arrives.
     */
    private Long selectedClassId;
    /**
     * Same object as this, used as the dialog context inside the inner classes.
     */
    MistakeDetail me;
    private long subjectId;

    /**
     * True, which is also the default when the extra is missing, means per-student mode with the
     * student grid shown; false means class-wide detail.
     */
    private boolean studentClassType;

    /**
     * Dismisses a wait dialog that no reply has closed; see startWaitTimer.
     */
    private MyCountDownTimer myCountDownTimer;


    @Override
    public int layoutId() {
        return R.layout.activity_mistake_detail;
    }

    @Override
    public void onInitCircle() {
        me = this;
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Intent intent = getIntent();
        // The intent value is only a fallback; a subject id saved in preferences replaces it
        // below.
        subjectId = intent.getLongExtra("subjectId", 0);
        studentClassType = intent.getBooleanExtra("studentClassType", true);

        // Only a non-empty saved subject id replaces the intent's id and sets the header to the
        // saved stage text followed by the subject text. Long.valueOf throws NumberFormatException
        // if the saved id is not numeric.
        if (SPUtils.getInstance().getString("sp_stage_now_info", "") != null
                && SPUtils.getInstance().getString("sp_subject_now_info", "") != null
                && !SPUtils.getInstance().getString("sp_subject_id_info", "").isEmpty()) {
            classSelectMistakeDetail.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""));
            subjectId = Long.valueOf(SPUtils.getInstance().getString("sp_subject_id_info", ""));
        }

        if (studentClassType) {
            gridViewMistakeDetail.setVisibility(View.VISIBLE);
        } else {
            gridViewMistakeDetail.setVisibility(View.GONE);
        }
        // Starts the load chain; the reply arrives in SuccessGetTeacherClasses or
        // FailGetGetTeacherClasses.
        presenter.getTeacherClasses();
    }

    @OnClick({R.id.class_select_mistake_detail, R.id.img_back_mistake_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.class_select_mistake_detail:
                // The popup is given SUBJECT_CHANGE_MistakeDetail, the event type that
                // onGetMessage handles.
                PopWindowUtil.showPopupWindow(this, classSelectMistakeDetail, EventMessageType.SUBJECT_CHANGE_MistakeDetail);
                break;
            case R.id.img_back_mistake_detail:
                finish();
                break;
        }

    }

    @Override
    public void SuccessGetTeacherClasses(List<HemingClassInfo> classInfo) {
        classInfoList = classInfo;
        // Removes null entries so the tab titles built next and the getClassId calls by position
        // line up with real classes.
        this.classInfoList.removeAll(Collections.singleton(null));
        for (HemingClassInfo hci : classInfo) {
            mTabEntities.add(hci.getClassName());
        }
        tagLayoutMistakeDetail.setVisibility(View.VISIBLE);
        tagLayoutMistakeDetail.setTabData(mTabEntities);

        // The tab position indexes classInfoList directly; for example, tapping the third tab
        // loads classInfoList.get(2).
        tagLayoutMistakeDetail.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectedClassId = classInfoList.get(position).getClassId();
                if (studentClassType) {
                    presenter.getClassStudents(classInfoList.get(position).getClassId());
                } else {
                    presenter.getClassMistakeDetail(classInfoList.get(position).getClassId(), subjectId);
                }
                // Each reply callback dismisses this dialog.
                WaitDialog.show(MistakeDetail.this, "查询中");

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // With no classes the tab strip stays empty and nothing more is requested.
        if (classInfoList.isEmpty()) {
            return;
        }
        // The first class loads without a tab tap, matching the tab the layout shows first.
        selectedClassId = classInfoList.get(0).getClassId();
        if (studentClassType) {
            presenter.getClassStudents(classInfoList.get(0).getClassId());
        } else {
            presenter.getClassMistakeDetail(classInfoList.get(0).getClassId(), subjectId);
        }

    }

    @Override
    public void SuccessGetClassStudents(List<UserStudent> userStudentList) {
        this.userStudentList = userStudentList;
        // The first student is selected automatically, so the highlight and the first detail
        // request both point at index 0.
        if (userStudentList != null && userStudentList.size() > 0) {
            selectedUserStudent = userStudentList.get(0);
        }
        // An adapter is built even for an empty list, which clears the buttons left from the
        // previous class.
        mGridViewAdapter = new GridViewAdapter(this, userStudentList);
        gridViewMistakeDetail.setAdapter(mGridViewAdapter);
        if (userStudentList != null && userStudentList.size() > 0) {
            presenter.getMistakeDetail(userStudentList.get(0).getStudentId(), subjectId);
            WaitDialog.show(me, "统计中...");
            // If no detail reply arrives within 60 seconds, the timer dismisses the wait dialog.
            startWaitTimer();
        } else {
            // A class with no students gets an empty detail grid and no detail request.
            WaitDialog.dismiss();
            studentDetailList.clear();
            detailGridViewAdapter = new GridViewAdapterDetail(this, studentDetailList);
            gridViewMistake.setAdapter(detailGridViewAdapter);
        }
    }

    @Override
    public void SuccessGetDetail(Map<String, String> detail) {
        WaitDialog.dismiss();
        // Cleared before refilling so rows from the previous student or class do not stay.
        studentDetailList.clear();
        // keys and values are comma-separated lists; pair them up as "name&stats"
        for (Map.Entry<String, String> entry : detail.entrySet()) {
            // Example: key "A,B" with value "3/10/30,1/4/25" gives the rows "A&3/10/30" and
            // "B&1/4/25". Each value must split into at least as many parts as its key, or
            // values[i] throws ArrayIndexOutOfBoundsException.
            String[] keys = entry.getKey().split(",");
            String[] values = entry.getValue().split(",");
            for (int i = 0; i < keys.length; i++) {
                studentDetailList.add(keys[i] + "&" + values[i]);
            }
        }
        // Only a non-empty result gets a new adapter.
        if (studentDetailList != null && studentDetailList.size() > 0) {
            detailGridViewAdapter = new GridViewAdapterDetail(this, studentDetailList);
            gridViewMistake.setAdapter(detailGridViewAdapter);
        }
    }

    @Override
    public void FailGetClassStudents(String error) {
        // Clearing the selection stops onGetMessage from re-querying a student of the class that
        // failed.
        selectedUserStudent = null;
        gridViewMistakeDetail.setAdapter(new GridViewAdapter(this, new ArrayList<UserStudent>()));
        WaitDialog.dismiss();
        TipDialog.show(this, "本班级暂无数据.");
        studentDetailList.clear();
        detailGridViewAdapter = new GridViewAdapterDetail(this, studentDetailList);
        gridViewMistake.setAdapter(detailGridViewAdapter);
    }

    @Override
    public void FailGetGetTeacherClasses(String error) {
        WaitDialog.dismiss();
        TipDialog.show(this, "班级获取失败.");
    }

    @Override
    public void FailGetDetail(String error) {
        WaitDialog.dismiss();
        TipDialog.show(this, "本班级暂无数据.");
        studentDetailList.clear();
        detailGridViewAdapter = new GridViewAdapterDetail(this, studentDetailList);
        gridViewMistake.setAdapter(detailGridViewAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        // Only the subject-change type is handled; any other message type is ignored.
        switch (eventMessage.getMessage()) {
            case SUBJECT_CHANGE_MistakeDetail:
                // Nothing happens when the event body equals the current subject id. Otherwise the
                // new id is read from the saved preference, not from the body, so the popup must
                // save it before posting.
                if (!eventMessage.getBody().toString().equals(String.valueOf(subjectId))) {
                    subjectId = Long.valueOf(SPUtils.getInstance().getString("sp_subject_id_info"));
                    if (studentClassType) {
                        // Re-queries only when a student with an id is selected, so an empty or
                        // failed class stays idle.
                        if (selectedUserStudent != null && selectedUserStudent.getStudentId() != null) {
                            presenter.getMistakeDetail(selectedUserStudent.getStudentId(), subjectId);
                            WaitDialog.show(me, "统计中...");
                        }
                    } else {
                        if (selectedClassId != null) {
                            presenter.getClassMistakeDetail(selectedClassId, subjectId);
                            WaitDialog.show(me, "统计中...");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Cancels any running timer so only the latest request's 60-second limit applies; the 1-second
     * ticks do nothing.
     */
    private void startWaitTimer() {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        myCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from holding a destroyed activity. Cancelling the timer
        // keeps onFinish from touching a dialog after destroy.
        EventBus.getDefault().unregister(this);
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Timer whose only effect is dismissing the wait dialog when it runs out.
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
            WaitDialog.dismiss();
        }
    }

    /**
     * Shows one button per student, highlights the selected student, and requests a student's
     * detail when that button is tapped.
     */
    class GridViewAdapter extends BaseAdapter {

        private LayoutInflater layoutInflater;
        private List<UserStudent> userStudent;

        public GridViewAdapter(Context context, List<UserStudent> userStudent) {
            this.userStudent = userStudent;
            layoutInflater = LayoutInflater.from(context);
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
            ViewHolder viewHolder;
            // Reuses the row's holder when the grid recycles a view; only new inflations are added
            // to buttonList.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_gridview_student_name, null);
                viewHolder = new ViewHolder();
                viewHolder.button = convertView.findViewById(R.id.student_name);
                buttonList.add(viewHolder.button);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            if (userStudent != null) {
                viewHolder.button.setText(userStudent.get(position).getsName());

                // A button gets the highlighted shape and white text only when its student id
                // equals the selected one; every other button, including all of them when nothing
                // is selected, gets the plain shape and black text.
                if (selectedUserStudent != null && selectedUserStudent.getStudentId() != null) {
                    if (userStudent.get(position).getStudentId().equals(selectedUserStudent.getStudentId())) {
                        viewHolder.button.setBackgroundResource(R.drawable.view_shape);
                        viewHolder.button.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        viewHolder.button.setBackgroundResource(R.drawable.view_shape1);
                        viewHolder.button.setTextColor(getResources().getColor(R.color.black));
                    }
                } else {
                    viewHolder.button.setBackgroundResource(R.drawable.view_shape1);
                    viewHolder.button.setTextColor(getResources().getColor(R.color.black));
                }

                // The handler reads the activity's userStudentList, the same list this adapter was
                // built from in SuccessGetClassStudents.
                viewHolder.button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Button view = (Button) v;
                        selectedUserStudent = userStudentList.get(position);
                        view.setBackgroundResource(R.drawable.view_shape);
                        view.setTextColor(getResources().getColor(R.color.white));
                        // Restyles buttons in place instead of rebuilding the grid, so the tap
                        // shows at once before the detail reply arrives.
                        for (Button button : buttonList) {
                            if (!button.equals(view)) {
                                button.setBackgroundResource(R.drawable.view_shape1);
                                button.setTextColor(getResources().getColor(R.color.black));
                            }
                        }

                        presenter.getMistakeDetail(userStudentList.get(position).getStudentId(), subjectId);
                        WaitDialog.show(me, "统计中...");
                        startWaitTimer();
                    }
                });
            }
            return convertView;
        }


        class ViewHolder {
            Button button;
        }
    }

    /**
     * Shows one detail row per "name&stats" string built in SuccessGetDetail.
     */
    public class GridViewAdapterDetail extends BaseAdapter {

        private LayoutInflater layoutInflater;
        private List<String> stringsList;

        public GridViewAdapterDetail(Context context, List<String> stringsList) {
            this.stringsList = stringsList;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return stringsList.size();
        }

        @Override
        public Object getItem(int position) {
            return stringsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_mistake_detail, null);
                viewHolder = new ViewHolder();
                viewHolder.textViewName = convertView.findViewById(R.id.text_view_mistake_name);
                viewHolder.textViewCount = convertView.findViewById(R.id.text_view_mistake_count);
                viewHolder.textViewPercent = convertView.findViewById(R.id.text_view_mistake_percent);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            if (stringsList != null) {
                // entry format: "name&count/total/percent"
                String[] ss = stringsList.get(position).split("&");
                // A row with no "&" part, or with fewer than three "/" parts, leaves its text
                // views unchanged.
                if (ss.length > 1) {
                    viewHolder.textViewName.setText(ss[0]);
                    String[] s = ss[1].split("/");
                    if (s.length > 2) {
                        // Example: "3/10/30" shows "3/10" as the count and "30%" as the percent.
                        viewHolder.textViewCount.setText(s[0] + "/" + s[1]);
                        viewHolder.textViewPercent.setText(s[2] + "%");
                    }
                }
            }
            return convertView;
        }

        class ViewHolder {
            TextView textViewName;
            TextView textViewCount;
            TextView textViewPercent;
        }
    }
}

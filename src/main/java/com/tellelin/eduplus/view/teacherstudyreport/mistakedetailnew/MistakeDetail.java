/*
 * Shows mistake statistics by knowledge point, either for one student of a class or for a whole
 * class, chosen by the studentClassType intent flag. Loading runs as a chain of presenter calls.
 * The teacher's classes arrive first and become tabs. The first class, or a tapped tab, then loads
 * its students or the class detail, and a student's detail arrives in SuccessStudentDetail. That
 * detail fills a knowledge-point list and a horizontal breadcrumb: tapping a point with children
 * drills down, and tapping a crumb climbs back. subjectId is shared by all requests and can be
 * replaced by a subject-change event, which reloads the current selection; the start button hands
 * the chosen points, student and subject to TeacherQuestionSeeActivity.
 */
package com.tellelin.eduplus.view.teacherstudyreport.mistakedetailnew;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.KnowledgePoint;
import com.tellelin.eduplus.beans.StudyReportRadar;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.utils.PopWindowUtil;
import com.tellelin.eduplus.view.teacherstudyreport.showquestion.TeacherQuestionSeeActivity;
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
    /**
     * Alias of this activity, used as the Context for dialogs and intents inside anonymous
     * listeners, where this would mean the listener.
     */
    MistakeDetail me;
    @BindView(R.id.tagLayout_mistake_detail)
    JasonSlidingTabLayout tagLayoutMistakeDetail;
    @BindView(R.id.class_select_mistake_detail)
    TextView classSelectMistakeDetail;
    private List<HemingClassInfo> classInfoList = new ArrayList<>();
    /**
     * Tab titles in the same order as classInfoList, so a tab position indexes both lists.
     */
    private ArrayList<String> mTabEntities = new ArrayList<>();
    private List<UserStudent> userStudentList;
    private UserStudent selectedUserStudent;
    /**
     * Class of the current tab; null until classes load. Class mode reloads with it when the
     * subject changes.
     */
    private Long selectedClassId;
    private long subjectId;
    /**
     * True, which is also the default when the extra is missing, selects per-student mode with the
     * student grid shown; false selects whole-class mode and hides the grid.
     */
    private boolean studentClassType;
    @BindView(R.id.grid_view_mistake_detail)
    GridView gridViewMistakeDetail;
    private GridViewAdapter mGridViewAdapter;
    /**
     * Every student button inflated by GridViewAdapter, kept so that a click can reset all other
     * buttons to the unselected look.
     */
    private List<Button> buttonList = new ArrayList<>();
    /**
     * Entries in the name&value form built by SuccessGetDetail, which is the form
     * GridViewAdapterDetail parses.
     */
    private List<String> studentDetailList = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.addressView)
    RecyclerView addressView;

    KnowledgeListAdapter mAdapter;
    KnowledgeAddressListAdapter addressAdapter;
    /**
     * Top-level report kept so that the root breadcrumb can restore the first list level after
     * drilling down.
     */
    StudyReportRadar mDatas;
    private String pointMapJson = "";
    /**
     * At most one timer is kept; startWaitTimer cancels the previous one before starting another.
     */
    private MyCountDownTimer waitTimer;

    @Override
    public int layoutId() {
        return R.layout.activity_mistake_detail_new;
    }

    @Override
    public void onInitCircle() {

        me = this;
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();
        // Falls back to 0 when the caller passes no subject; the saved subject below can replace
        // it.
        subjectId = intent.getLongExtra("subjectId", 0l);
        studentClassType = intent.getBooleanExtra("studentClassType", true);
        // The subject saved in SharedPreferences wins over the intent extra, but only when the
        // stage, subject name and subject id are all non-empty. The label then shows the stage
        // followed by the subject name.
        if (!SPUtils.getInstance().getString("sp_stage_now_info", "").isEmpty() && !SPUtils.getInstance().getString("sp_subject_now_info", "").isEmpty() && !SPUtils.getInstance().getString("sp_subject_id_info", "").isEmpty()) {
            classSelectMistakeDetail.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""));
            subjectId = Long.valueOf(SPUtils.getInstance().getString("sp_subject_id_info", ""));
        }

        if (studentClassType) {
            gridViewMistakeDetail.setVisibility(View.VISIBLE);
        } else {
            gridViewMistakeDetail.setVisibility(View.GONE);
        }
        // Starts the load chain; every later request waits on SuccessGetTeacherClasses or a tab
        // tap.
        presenter.getTeacherClasses();

    }

    @OnClick({R.id.img_back_mistake_detail, R.id.class_select_mistake_detail, R.id.btn_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_mistake_detail:
                finish();
                break;
            case R.id.class_select_mistake_detail:
                // Passes the same event type that onGetMessage filters on.
                PopWindowUtil.showPopupWindow(this, classSelectMistakeDetail, EventMessageType.SUBJECT_CHANGE_MistakeDetail);
                break;
            case R.id.btn_start:
                // No student detail has loaded yet, so there is no point selection to send.
                if (mAdapter == null) {
                    break;
                }
                System.out.println(mAdapter.kpIdList.toJSONString());
                if (mAdapter.kpIdList.size() == 0) {
                    TipDialog.show(MistakeDetail.this, "请选择知识点");
                } else {
                    // The point ids travel as one JSON string, and studentId and subjectId are
                    // sent as strings too, so the receiving screen has to parse all three.
                    pointMapJson = mAdapter.kpIdList.toJSONString();
                    Intent intent = new Intent(me, TeacherQuestionSeeActivity.class);
                    intent.putExtra("pointMapJson", pointMapJson);
                    intent.putExtra("studentId", selectedUserStudent.getStudentId() + "");
                    intent.putExtra("subjectId", "" + subjectId);
                    startActivity(intent);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message) {
        if (message.getMessage() == EventMessageType.SUBJECT_CHANGE_MistakeDetail) {
            // Only a subject different from the current one triggers a reload. The new id is read
            // from SharedPreferences, not from the message body, so that key must already hold it
            // when the event arrives.
            if (!message.getBody().toString().equals(String.valueOf(subjectId))) {
                subjectId = Long.valueOf(SPUtils.getInstance().getString("sp_subject_id_info"));
                // Reloads whatever the current mode shows. Nothing happens if no student or class
                // has been selected yet.
                if (studentClassType) {
                    if (selectedUserStudent != null && selectedUserStudent.getStudentId() != null) {
                        presenter.getMistakeDetail(selectedUserStudent.getStudentId(), subjectId);
                        // Unlike a grid click, this starts no wait timer, so only a callback
                        // closes the dialog.
                        WaitDialog.show(me, "统计中...");
                    }

                } else {
                    if (selectedClassId != null) {
                        presenter.getClassMistakeDetail(selectedClassId, subjectId);
                        WaitDialog.show(me, "统计中...");
                    }
                }

            }
        }
    }

    @Override
    public void SuccessGetTeacherClasses(List<HemingClassInfo> classInfoList) {
        this.classInfoList = classInfoList;
        // Drops null entries before the tabs are built, which keeps tab positions aligned with
        // list indexes. The loop below walks this same list object.
        this.classInfoList.removeAll(Collections.singleton(null));

        for (HemingClassInfo klass : classInfoList) {
            mTabEntities.add(klass.getClassName());
        }
        tagLayoutMistakeDetail.setVisibility(View.VISIBLE);
        tagLayoutMistakeDetail.setTabData(mTabEntities);
        tagLayoutMistakeDetail.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position doubles as the index into classInfoList.
                selectedClassId = MistakeDetail.this.classInfoList.get(position).getClassId();
                if (studentClassType) {
                    presenter.getClassStudents(MistakeDetail.this.classInfoList.get(position).getClassId());
                } else {
                    presenter.getClassMistakeDetail(MistakeDetail.this.classInfoList.get(position).getClassId(), subjectId);
                }
                WaitDialog.show(MistakeDetail.this, "查询中");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The first class is loaded without a tab tap when there is at least one non-null class.
        if (this.classInfoList.isEmpty()) {
            return;
        }
        // Unlike a tab tap, this first load shows no wait dialog.
        selectedClassId = this.classInfoList.get(0).getClassId();
        if (studentClassType) {
            presenter.getClassStudents(this.classInfoList.get(0).getClassId());
        } else {
            presenter.getClassMistakeDetail(this.classInfoList.get(0).getClassId(), subjectId);
        }

    }

    @Override
    public void SuccessGetClassStudents(List<UserStudent> userStudentList) {
        this.userStudentList = userStudentList;
        // The first student starts out selected, so the grid highlights that student and the start
        // button has a student to send.
        if (this.userStudentList != null && this.userStudentList.size() > 0) {
            selectedUserStudent = this.userStudentList.get(0);
        }
        // A null or empty list is handled as a failure: the dialog closes, a tip is shown and old
        // detail entries are cleared.
        if (this.userStudentList == null || this.userStudentList.isEmpty()) {
            FailGetClassStudents("");
            return;
        }
        mGridViewAdapter = new GridViewAdapter(this, this.userStudentList);
        gridViewMistakeDetail.setAdapter(mGridViewAdapter);
        // Loads the first student's detail at once. If no callback closes the wait dialog, the
        // timer closes it after 60 s.
        presenter.getMistakeDetail(this.userStudentList.get(0).getStudentId(), subjectId);
        WaitDialog.show(me, "统计中...");
        startWaitTimer();
    }

    @Override
    public void SuccessGetDetail(Map<String, String> pointMap) {
        WaitDialog.dismiss();
        studentDetailList.clear();
        // Each key and value holds comma-separated parts, paired by index. For example, key A,B
        // with value 3/10/30,1/5/20 yields A&3/10/30 and B&1/5/20. The value needs at least as
        // many parts as the key.
        for (Map.Entry<String, String> entry : pointMap.entrySet()) {
            String[] strings1 = entry.getKey().split(",");
            String[] strings2 = entry.getValue().split(",");
            for (int i = 0; i < strings1.length; i++) {
                studentDetailList.add(strings1[i] + "&" + strings2[i]);
            }
        }
    }

    /**
     * 单个学生的知识点详情
     *
     * @param mDatas
     */
    @Override
    public void SuccessStudentDetail(StudyReportRadar mDatas) {
        this.mDatas = mDatas;
        // New adapters are built for every result and bound to both views, which discards any
        // earlier drill-down state.
        mAdapter = new KnowledgeListAdapter();
        mAdapter.setNewData(mDatas.getStudyReportRadar());
        addressAdapter = new KnowledgeAddressListAdapter();
        List<StudyReportRadar.StudyReportOne> list = new ArrayList<>();
        // The breadcrumb always starts with one placeholder crumb that carries only a name. Taps
        // on it are handled by position, not by its data.
        KnowledgePoint knowledgePoint = new KnowledgePoint();
        knowledgePoint.setKpName("知识点");
        StudyReportRadar.StudyReportOne studyReportOne = new StudyReportRadar.StudyReportOne();
        studyReportOne.setDicKnowledgePoint(knowledgePoint);
        list.add(studyReportOne);
        addressAdapter.addData(list);
        // initAddressView also closes the wait dialog, so a student-detail load ends here.
        initReView(mAdapter, addressAdapter);
        initAddressView(addressAdapter, mAdapter);
    }

    private void startWaitTimer() {
        // Cancelling first keeps a single timer alive, so an older timer cannot close the dialog
        // of a newer request early.
        if (waitTimer != null) {
            waitTimer.cancel();
        }
        // 60000 ms in total with 1 s ticks. The ticks do nothing; only onFinish acts.
        waitTimer = new MyCountDownTimer(60000, 1000);
        waitTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscriber and stops the timer, so no event and no late onFinish reaches
        // a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (waitTimer != null) {
            waitTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void FailGetClassStudents(String msg) {
        WaitDialog.dismiss();
        // SuccessGetClassStudents also calls this for an empty student list.
        TipDialog.show(this, "本班级暂无数据.");
        studentDetailList.clear();
    }

    @Override
    public void FailGetGetTeacherClasses(String msg) {
        WaitDialog.dismiss();
        TipDialog.show(this, "班级获取失败.");
    }

    @Override
    public void FailGetDetail(String msg) {
        WaitDialog.dismiss();
        TipDialog.show(this, "本班级暂无数据.");
        studentDetailList.clear();
    }


    /**
     * Grid of student-name buttons, one per student; the selected student's button gets the
     * highlighted background and white text.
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
        public Object getItem(int i) {
            return userStudent.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            if (view == null) {
                // Only newly inflated buttons go into buttonList. Recycled views reuse their
                // existing button, so no button is added twice.
                view = layoutInflater.inflate(R.layout.item_gridview_student_name, null);
                viewHolder = new ViewHolder();
                viewHolder.button = view.findViewById(R.id.student_name);
                buttonList.add(viewHolder.button);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            if (userStudent != null) {
                viewHolder.button.setText(userStudent.get(i).getsName());
                // The highlight is recomputed on every bind by comparing student ids, so a
                // recycled button picks up the look of its new row.
                if (selectedUserStudent != null && selectedUserStudent.getStudentId() != null && userStudent.get(i).getStudentId().equals(selectedUserStudent.getStudentId())) {
                    viewHolder.button.setBackgroundResource(R.drawable.view_shape);
                    viewHolder.button.setTextColor(ContextCompat.getColor(MistakeDetail.this, R.color.white));
                } else {
                    viewHolder.button.setBackgroundResource(R.drawable.view_shape1);
                    viewHolder.button.setTextColor(ContextCompat.getColor(MistakeDetail.this, R.color.black));
                }
                // A new listener is set on each bind and captures the current position i.
                viewHolder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Button btn = (Button) view;
                        // Reads from the activity's userStudentList, which is the same list this
                        // adapter was built with in SuccessGetClassStudents.
                        selectedUserStudent = userStudentList.get(i);
                        btn.setBackgroundResource(R.drawable.view_shape);
                        btn.setTextColor(ContextCompat.getColor(MistakeDetail.this, R.color.white));
                        // Button.equals is identity here, so every known button except the clicked
                        // one is reset.
                        for (Button button : buttonList) {
                            if (!button.equals(btn)) {
                                button.setBackgroundResource(R.drawable.view_shape1);
                                button.setTextColor(ContextCompat.getColor(MistakeDetail.this, R.color.black));
                            }

                        }

                        // Loads the clicked student's detail and restarts the 60 s wait timer.
                        presenter.getMistakeDetail(userStudentList.get(i).getStudentId(), subjectId);
                        WaitDialog.show(me, "统计中...");
                        startWaitTimer();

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
     * Grid of name, count and percent cells built from name&value strings like those in
     * studentDetailList.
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
        public Object getItem(int i) {
            return stringsList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            ViewHolder viewHolder = null;
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_mistake_detail, null);
                viewHolder = new GridViewAdapterDetail.ViewHolder();
                viewHolder.textViewName = view.findViewById(R.id.text_view_mistake_name);
                viewHolder.textViewCount = view.findViewById(R.id.text_view_mistake_count);
                viewHolder.textViewPercent = view.findViewById(R.id.text_view_mistake_percent);
                view.setTag(viewHolder);
            } else {
                viewHolder = (GridViewAdapterDetail.ViewHolder) view.getTag();
            }
            if (stringsList != null) {
                // For A&3/10/30 the name is A, the count 3/10 and the percent 30%. An entry
                // without & or with fewer than three slash parts leaves the recycled cell's
                // previous text in place.
                String[] strings = stringsList.get(i).split("&");
                if (strings.length > 1) {
                    viewHolder.textViewName.setText(strings[0]);
                    String[] newStrings = strings[1].split("/");
                    if (newStrings.length > 2) {
                        viewHolder.textViewCount.setText(newStrings[0] + "/" + newStrings[1]);
                        viewHolder.textViewPercent.setText(newStrings[2] + "%");
                    }
                }
            }


            return view;
        }


        class ViewHolder {
            TextView textViewName, textViewCount, textViewPercent;
        }

    }

    /**
     * Fallback that closes the wait dialog when a load runs longer than the timer.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long leftTime) {

        }

        @Override
        public void onFinish() {
            WaitDialog.dismiss();
        }
    }

    /**
     * Binds the knowledge list. Tapping a point that has children shows those children in the same
     * adapter and appends the point as a new crumb; tapping a leaf point does nothing.
     */
    private void initReView(KnowledgeListAdapter adapter, KnowledgeAddressListAdapter addressAdapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(MistakeDetail.this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<StudyReportRadar.StudyReportOne> data = adapter.getData();

                if (data.get(position).getKpSonList() != null && data.get(position).getKpSonList().size() > 0) {
                    mAdapter.setNewData(data.get(position).getKpSonList());
                    addressAdapter.addData(data.get(position));
                }
            }
        });

    }

    private void initAddressView(KnowledgeAddressListAdapter addressAdapter, KnowledgeListAdapter listAdapter) {
        // Horizontal breadcrumb row; the override always reports horizontal scrolling as allowed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(MistakeDetail.this) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        addressView.setLayoutManager(layoutManager);
        addressView.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<StudyReportRadar.StudyReportOne> data = adapter.getData();
                String kpName = data.get(position).getDicKnowledgePoint().getKpName();
                // Position 0 is the root crumb. Positions 1–6 show that crumb's children and drop
                // every crumb after it. Taps beyond position 6 are ignored.
                switch (position) {
                    case 0:
                        // back to the root: reset the breadcrumb and show the top-level points
                        List<StudyReportRadar.StudyReportOne> list = new ArrayList<>();
                        KnowledgePoint knowledgePoint = new KnowledgePoint();
                        knowledgePoint.setKpName("知识点");
                        StudyReportRadar.StudyReportOne studyReportOne = new StudyReportRadar.StudyReportOne();
                        studyReportOne.setDicKnowledgePoint(knowledgePoint);
                        list.add(studyReportOne);

                        addressAdapter.setNewData(list);
                        listAdapter.setNewData(mDatas.getStudyReportRadar());

                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:

                        // Shows the children of the tapped crumb.
                        listAdapter.setNewData(data.get(position).getKpSonList());

                        // Drops every crumb after the tapped one. The loop ends only because
                        // remove shrinks the same list that getData returned. With crumbs root, A,
                        // B, C and a tap on A at position 1, index 2 is removed twice, which
                        // leaves root and A.
                        while (data.size() - 1 > position) {
                            addressAdapter.remove(position + 1);
                        }


                        break;
                }

            }

        });
        // Runs once for each SuccessStudentDetail and ends the wait dialog for a student-detail
        // load.
        WaitDialog.dismiss();

    }


}

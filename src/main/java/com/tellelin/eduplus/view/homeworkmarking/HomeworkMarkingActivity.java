/*
 * Shows a homework's students by class in two grids: it reads the homework's name, times and id
 * from the launching intent, asks the presenter for the classes tied to that homework, makes one
 * tab per class and loads the students of the selected class. The hasSubmit field, set by two
 * toggle buttons, is shared state read by each student request, by successGetStudentList when
 * filling the grids and by both adapters when binding cells. In marked mode the students are split
 * across the two grids; in unsubmitted mode all go to the lower grid and the upper grid is hidden.
 * Tapping a highlighted name opens MarkingDetailActivity.
 */
package com.tellelin.eduplus.view.homeworkmarking;

import android.content.Context;
import android.content.Intent;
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

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.view.homeworkmarking.markingdetail.MarkingDetailActivity;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeworkMarkingActivity extends XBaseActivity<HomeworkMarkingPresenter> implements HomeworkMarkingContract.View {


    /**
     * Views are injected by ButterKnife.bind in onInitCircle, so they are null before that call.
     */
    @BindView(R.id.toolbar_homework_marking)
    SimpleToolBar toolBar;
    @BindView(R.id.homework_marking_name)
    TextView textViewHomeworkName;
    @BindView(R.id.homework_marking_start_time)
    TextView textViewHomeworkStartTime;
    @BindView(R.id.homework_marking_end_time)
    TextView textViewHomeworkEndTime;
    @BindView(R.id.tagLayout_HM_class)
    JasonSlidingTabLayout tagLayoutClass;
    @BindView(R.id.homework_marking_marking)
    GridView gridViewMarking;
    @BindView(R.id.homework_marking_un_marking)
    GridView gridViewUnMarking;

    @BindView(R.id.homework_marking_submit)
    Button buttonMarkingSubmit;
    @BindView(R.id.homework_marking_un_submit)
    Button buttonMarkingUnSubmit;
    @BindView(R.id.homework_marking_tv_submit)
    TextView textViewUp;
    @BindView(R.id.homework_marking_submited)
    TextView textViewDown;

    HomeworkMarkingActivity me;

    private String homeworkName;
    private String startTime;
    private String endTime;


    /**
     * Classes returned for this homework; tab positions index into this list.
     */
    private List<HemingClassInfo> classInfoList;

    /**
     * Tab titles, added in the same order as classInfoList so a tab position maps to the same
     * class.
     */
    private ArrayList<String> mTabEntities = new ArrayList<>();
    private Long homeworkId;

    /**
     * The class whose students are shown; null until a non-empty class list arrives, which keeps
     * the buttons and onResume from sending requests.
     */
    private HemingClassInfo hemingClassInfo;
    /**
     * Set to 1 by the first toggle button and 0 by the second; it selects the request filter, the
     * split in successGetStudentList and whether the adapters style and attach clicks to cells.
     */
    private Integer hasSubmit = 1; //默认是已批阅
    /**
     * Both lists are reused for every result and cleared first, and the adapters hold these same
     * lists rather than copies.
     */
    private List<UserStudent> checkedStudentList = new ArrayList<>();
    private List<UserStudent> unCheckedStudentList = new ArrayList<>();


    @Override
    public void onInitCircle() {
        me=this;
        // Binding must come before any view access below.
        ButterKnife.bind(this);


        Intent intent = getIntent();
        homeworkName = intent.getStringExtra("homeworkName");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        // A missing id falls back to 0, which is still sent to the presenter and later turned into
        // text for the detail screen.
        homeworkId = intent.getLongExtra("homeworkId", 0L);

        textViewHomeworkName.setText(homeworkName);
        textViewHomeworkStartTime.setText(startTime);
        textViewHomeworkEndTime.setText(endTime);
        toolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();;
            }
        });

        //默认按钮为已批阅按钮有色
        buttonMarkingSubmit.setBackgroundResource(R.drawable.view_shape);
        // Only the first button is highlighted here, matching the default hasSubmit of 1; classes
        // are requested next, and students are loaded only once they arrive.
        buttonMarkingSubmit.setTextColor(getResources().getColor(R.color.white));

        //获取班级对象列表并加入adapter
        presenter.getClassesByHomeworkId(homeworkId);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_homework_marking;
    }


    @OnClick({R.id.homework_marking_submit, R.id.homework_marking_un_submit})
    public void onViewClicked(View view) {
        // Both buttons swap the highlight, set hasSubmit, refetch the current class under the new
        // filter and change which header and grid are visible.
        switch (view.getId()) {
            case R.id.homework_marking_submit:
                //按钮颜色
                buttonMarkingSubmit.setBackgroundResource(R.drawable.view_shape);
                buttonMarkingSubmit.setTextColor(getResources().getColor(R.color.white));
                buttonMarkingUnSubmit.setBackgroundResource(R.drawable.view_shape1);
                buttonMarkingUnSubmit.setTextColor(getResources().getColor(R.color.black));
                //gridview显示的数据
                hasSubmit = 1;
                // No request is made before a class is selected, so pressing a button early only
                // changes the styling and the mode.
                if (hemingClassInfo != null ) {
                    if(hemingClassInfo.getClassId() != null)
                    presenter.getStudentLIst(hemingClassInfo.getClassId(), homeworkId, hasSubmit);
                }
                textViewUp.setText("未批阅");
                // Marked mode shows the upper grid and its header so both halves of the split are
                // visible.
                textViewDown.setVisibility(View.VISIBLE);
                gridViewMarking.setVisibility(View.VISIBLE);
                break;


            case R.id.homework_marking_un_submit:
                //按钮颜色
                buttonMarkingUnSubmit.setBackgroundResource(R.drawable.view_shape);
                buttonMarkingUnSubmit.setTextColor(getResources().getColor(R.color.white));
                buttonMarkingSubmit.setBackgroundResource(R.drawable.view_shape1);
                buttonMarkingSubmit.setTextColor(getResources().getColor(R.color.black));
                //gridview要显示的数据
                hasSubmit = 0;
                if (hemingClassInfo != null ) {
                    if(hemingClassInfo.getClassId() != null)
                    presenter.getStudentLIst(hemingClassInfo.getClassId(), homeworkId, hasSubmit);
                }

                textViewUp.setText("未提交");
                // INVISIBLE, not GONE, keeps the space of the hidden header and grid, so the rest
                // of the layout stays in place.
                textViewDown.setVisibility(View.INVISIBLE);
                gridViewMarking.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void successGetClasses(List<HemingClassInfo> classInfoList1) {
        classInfoList = classInfoList1;
        // With no classes nothing is selected or requested and the tab layout is not made visible.
        if (classInfoList.isEmpty()) {
            return;
        }
        // The first class is selected and loaded by default, matching tab 0.
        hemingClassInfo = classInfoList.get(0);
        presenter.getStudentLIst(classInfoList.get(0).getClassId(), homeworkId, hasSubmit);

        //创建班级

        for (HemingClassInfo hemingClassInfo : classInfoList1) {
            mTabEntities.add(hemingClassInfo.getClassName());
        }
        //添加班级列表切换
        tagLayoutClass.setVisibility(View.VISIBLE);
        tagLayoutClass.setTabData(mTabEntities);
        // Tab positions match classInfoList indices because the titles were added in its order;
        // switching tabs keeps the current hasSubmit mode.
        tagLayoutClass.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                hemingClassInfo = classInfoList.get(position);
                presenter.getStudentLIst(classInfoList.get(position).getClassId(), homeworkId, hasSubmit);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    /**
     * A failure leaves the screen as it was.
     */
    @Override
    public void failGetClasses(String msg) {

    }

    @Override
    public void successGetStudentList(List<UserStudent> students) {

        // Clearing first means a null result leaves both lists empty.
        unCheckedStudentList.clear();
        checkedStudentList.clear();

        // Marked mode splits by getsSex: a value of 0 goes to the lower grid and null or any other
        // value to the upper one; for values [0, 1, null] the lower grid gets the first student
        // and the upper grid the other two.
        if (students != null && hasSubmit.equals(1)) {
            for (UserStudent student : students) {
                if (student.getsSex() != null && student.getsSex() == 0) {
                    unCheckedStudentList.add(student);
                } else {
                    checkedStudentList.add(student);
                }
            }
            GridViewAdapterToShow gridViewAdapterToShow = new GridViewAdapterToShow(this, checkedStudentList);
            gridViewMarking.setAdapter(gridViewAdapterToShow);
            GridViewAdapterToMarking gridViewAdapterToMarking = new GridViewAdapterToMarking(this, unCheckedStudentList);
            gridViewUnMarking.setAdapter(gridViewAdapterToMarking);
        } else if (students != null && hasSubmit.equals(0)) {
            GridViewAdapterToMarking gridViewAdapterToMarking = new GridViewAdapterToMarking(this, students);
            gridViewUnMarking.setAdapter(gridViewAdapterToMarking);
            }else{
            GridViewAdapterToShow gridViewAdapterToShow = new GridViewAdapterToShow(this, checkedStudentList);
            gridViewMarking.setAdapter(gridViewAdapterToShow);
            GridViewAdapterToMarking gridViewAdapterToMarking = new GridViewAdapterToMarking(this, unCheckedStudentList);
            gridViewUnMarking.setAdapter(gridViewAdapterToMarking);
        }

    }

    @Override
    public void failGetStudentList(String msg) {

    }

    @Override
    protected void onResume() {
        // Refetching on every resume also covers returning from MarkingDetailActivity; before the
        // first class arrives hemingClassInfo is null and nothing is sent.
        super.onResume();
        //重新加载当前班级的学生列表
        if (hemingClassInfo != null) {
            presenter.getStudentLIst(hemingClassInfo.getClassId(), homeworkId, hasSubmit);
        }
    }

    /**
     * Feeds the upper grid; in marked mode each name opens MarkingDetailActivity with
     * shouldMarking 0.
     */
    public class GridViewAdapterToShow extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private List<UserStudent> userStudent;

        public GridViewAdapterToShow(Context context, List<UserStudent> userStudent) {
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
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            // A new cell is inflated only when none is recycled; the holder in its tag saves the
            // findViewById lookup on reuse.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_gridview_student_name,null);
                viewHolder = new ViewHolder();
                viewHolder.button = view.findViewById(R.id.student_name);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            if (userStudent != null) {
                viewHolder.button.setText(userStudent.get(position).getsName());
                // hasSubmit is read when the cell is bound, not when the adapter was made, so
                // styling and the click handler are applied only while marked mode is active.
                if (hasSubmit.equals(1)) {
                    //显示已批阅的表格
                    viewHolder.button.setBackgroundResource(R.drawable.view_shape1);
                    viewHolder.button.setTextColor(getResources().getColor(R.color.black));
                    viewHolder.button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The student is looked up at click time by the captured position, and
                            // both ids are sent as strings.
                            Long studentId = userStudent.get(position).getStudentId();

                            Intent intent = new Intent(HomeworkMarkingActivity.this, MarkingDetailActivity.class);
                            intent.putExtra("studentId", studentId.toString());
                            intent.putExtra("homeworkId", homeworkId.toString());
                            intent.putExtra("shouldMarking", 0);
                            startActivity(intent);
                        }
                    });
                }
            }
            return view;
        }

        class ViewHolder {
            Button button;
        }
    }

    /**
     * Feeds the lower grid; it binds cells like the other adapter but highlights them and sends
     * shouldMarking 1.
     */
    public class GridViewAdapterToMarking extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private List<UserStudent> userStudent;

        public GridViewAdapterToMarking(Context context, List<UserStudent> userStudent) {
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
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_gridview_student_name,null);
                viewHolder = new ViewHolder();
                viewHolder.button = view.findViewById(R.id.student_name);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            if (userStudent != null) {
                viewHolder.button.setText(userStudent.get(position).getsName());
                // In unsubmitted mode no style or click handler is set here, so cells keep what
                // they already had from inflation or an earlier binding.
                if (hasSubmit.equals(1)) {
                    //显示未批阅的表格,设置背景色,设置点击事件
                    viewHolder.button.setBackgroundResource(R.drawable.view_shape);
                    viewHolder.button.setTextColor(getResources().getColor(R.color.white));
                    viewHolder.button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Long studentId = userStudent.get(position).getStudentId();

                            Intent intent = new Intent(HomeworkMarkingActivity.this, MarkingDetailActivity.class);
                            intent.putExtra("studentId", studentId.toString());
                            intent.putExtra("homeworkId", homeworkId.toString());
                            intent.putExtra("shouldMarking", 1);
                            startActivity(intent);
                        }
                    });
                }
            }
            return view;
        }

        class ViewHolder {
            Button button;
        }
    }

}

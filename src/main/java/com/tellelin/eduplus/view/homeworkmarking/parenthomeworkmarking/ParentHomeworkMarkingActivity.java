/*
 * Shows a parent one homework's name and times, plus a grid of the homework records returned for
 * it, and opens the marking detail for records that have been submitted. onInitCircle reads the
 * name, times and id from the launching Intent and binds the views. onResume then asks the
 * presenter to load the records for that id, so the grid reloads each time the screen comes back
 * to the foreground. The presenter calls back successGetHomeworkInfo, which builds a fresh
 * GridViewAdapterToMarking and click listener over the returned list. Each record's submit flag
 * picks both its status label and whether a click shows a tip or starts MarkingDetailActivity.
 */
package com.tellelin.eduplus.view.homeworkmarking.parenthomeworkmarking;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.HomeworkBean;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.homeworkmarking.markingdetail.MarkingDetailActivity;
import com.kongzue.dialog.v2.TipDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ParentHomeworkMarkingActivity extends XBaseActivity<ParentHomeworkMarkingPresenter> implements ParentHomeworkMarkingContract.View {

    @BindView(R.id.toolbar_homework_marking) SimpleToolBar toolBar;

    @BindView(R.id.homework_marking_name) TextView textViewHomeworkName;
    @BindView(R.id.homework_marking_start_time) TextView textViewHomeworkStartTime;
    @BindView(R.id.homework_marking_end_time) TextView textViewHomeworkEndTime;

    @BindView(R.id.homework_marking_un_marking) GridView gridViewUnMarking;

    /**
     * Holds this activity so the anonymous click listener can pass it to TipDialog.show.
     */
    ParentHomeworkMarkingActivity me;

    private HemingClassInfo hemingClassInfo;
    private List<HemingClassInfo> classInfoList;
    private ArrayList<String> mTabEntities=new ArrayList<>();

    private String homeworkName;
    private String startTime;
    private String endTime;
    private Long homeworkId;
    private Integer hasSubmit =1;
    private List<UserStudent> checkedStudentList=new ArrayList<>();
    private List<UserStudent> unCheckedStudentList=new ArrayList<>();

    @Override
    public void onInitCircle() {
        me=this;
        // Binding has to come before the setText calls below, because they use the bound
        // TextViews.
        ButterKnife.bind(this);
        Intent intent=getIntent();
        homeworkName=intent.getStringExtra("homeworkName");
        startTime=intent.getStringExtra("startTime");
        endTime=intent.getStringExtra("endTime");
        // Defaults to 0 when the extra is absent, and the value is passed unchanged to the
        // presenter and into the detail Intent.
        homeworkId=intent.getLongExtra("homeworkId",0);

        textViewHomeworkName.setText(homeworkName);
        textViewHomeworkStartTime.setText(startTime);
        textViewHomeworkEndTime.setText(endTime);

        toolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public int layoutId() {
        return R.layout.activity_homework_marking_parent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onInitCircle fetches the list again every time the activity
        // resumes, for example after returning from MarkingDetailActivity.
        presenter.getHomeworkInfo(homeworkId);
    }

    @Override
    public void successGetHomeworkInfo(List<HomeworkBean> homeworkList) {
        // Each successful load replaces the previous adapter and listener. The listener captures
        // the same homeworkList the adapter draws, so a clicked position indexes the record shown
        // in that cell.
        GridViewAdapterToMarking gridViewAdapterComplete = new GridViewAdapterToMarking(this, homeworkList);
        gridViewUnMarking.setAdapter(gridViewAdapterComplete);
        gridViewUnMarking.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A submit flag of 0 means nothing has been answered, so only the tip "This
                // exercise has not been answered yet." is shown. Any other value, whether
                // submitted (1) or already marked, opens the detail screen.
                if(homeworkList.get(position).getIsSubmit() ==0){
                    TipDialog.show(me,"当前练习尚未作答.", 1);
                }
                else {
                    // The student id comes from SP4Obj rather than from the clicked record, and
                    // homeworkId is the one this screen was opened with, so every clickable cell
                    // sends the same pair.
                    String studentId= SP4Obj.getStudent().getStudentId();

                    Intent intent = new Intent(ParentHomeworkMarkingActivity.this, MarkingDetailActivity.class);
                    intent.putExtra("studentId",studentId);
                    // The id is sent as a String, so the receiving activity has to read it with
                    // getStringExtra rather than getLongExtra.
                    intent.putExtra("homeworkId",homeworkId.toString());
                    intent.putExtra("shouldMarking",
                            1);//应该批阅

                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void failGetHomeworkInfo(String message) {

    }


    /**
     * Keeps a reference to the list it was given and never calls notifyDataSetChanged, so new data
     * is shown by building a new adapter.
     */
    public class GridViewAdapterToMarking extends BaseAdapter {
        private List<HomeworkBean> homeworkBeanList;
        private LayoutInflater layoutInflater;

        public GridViewAdapterToMarking(Context context, List<HomeworkBean> homeworkBeanList) {
            this.homeworkBeanList = homeworkBeanList;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return homeworkBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return homeworkBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A cell is inflated only when the GridView has no recycled view to offer. Otherwise
            // the ViewHolder stored as the view's tag is reused.
            if (convertView == null) {
                convertView = layoutInflater.inflate(
                        R.layout.item_parent_check_homework, null);
                holder = new ViewHolder();

                holder.homeworkStatus=(TextView) convertView
                        .findViewById(R.id.homework_status);
                holder.textViewPaperName = (TextView) convertView
                        .findViewById(R.id.textView_hwm_name);
                holder.textViewCount = (TextView) convertView
                        .findViewById(R.id.textView_hwm_count);
                holder.textViewDifficulty = (TextView) convertView
                        .findViewById(R.id.textView_hwm_difficulty);
                holder.textViewTimer = (TextView) convertView
                        .findViewById(R.id.textView_hwm_date);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (homeworkBeanList != null) {
                holder.textViewPaperName.setText(homeworkBeanList.get(position).getHomeworkName());
                // getQuestionCount is turned into text with toString, so it must be non-null for
                // every record.
                holder.textViewCount.setText(homeworkBeanList.get(position).getQuestionCount().toString());
                // Joins start and end with 至 ("to"), so start A and end B give "A至B".
                holder.textViewTimer.setText(homeworkBeanList.get(position).getStartTime()+"至"+homeworkBeanList.get(position).getEndTime());
                // A flag of 0 gives 未作答 (not answered), 1 gives 未批阅 (not yet marked), and any
                // other value gives 已批阅 (marked).
                if(homeworkBeanList.get(position).getIsSubmit() ==0){
                    holder.homeworkStatus.setText("未作答");
                }
                else if (homeworkBeanList.get(position).getIsSubmit() ==1){
                    holder.homeworkStatus.setText("未批阅");
                }
                else {
                    holder.homeworkStatus.setText("已批阅");
                }
            }

            return convertView;
        }

        /**
         * Holds one cell's looked-up TextViews so a recycled view can be refilled without
         * searching its hierarchy again.
         */
        class ViewHolder {
            TextView homeworkStatus;
            TextView textViewPaperName;
            TextView textViewCount;
            TextView textViewDifficulty;
            TextView textViewTimer;
        }
    }

}

/*
 * Shows a grid of homework for the current subject, filtered by the tab held in isPublish (0
 * unpublished, 1 published), and lets the user view, mark, publish or re-issue each item.
 * onInitCircle works out subjectId from saved preferences and the launch intent and subscribes to
 * EventBus. onResume, the two tab buttons, a subject-change event and every publish result all
 * call presenter.getHomeworkList with the current subjectId and isPublish. The presenter answers
 * through getHomeworkListSuccess or getHomeworkListFail, which swap in a fresh GridViewAdapter.
 * Row buttons open other screens or confirm a publish, and the publish result triggers another
 * reload.
 */
package com.tellelin.eduplus.view.homeworkmanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.beans.HomeworkBean;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.PopWindowUtil;
import com.tellelin.eduplus.view.homeworkmanager.homeworkviewer.homeworkViewerActivity;
import com.tellelin.eduplus.view.homeworkmarking.HomeworkMarkingActivity;
import com.tellelin.eduplus.view.homeworkpublish.HomeworkPublishActivity;
import com.kongzue.dialog.v2.TipDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeWorkManagerActivity extends XBaseActivity<HomeWorkManagerPresenter> implements HomeWorkManagerContract.View {
    private static final String TAG = "TAG>HomeWorkManagerActivity";
    @BindView(R.id.class_select_hw_manager)
    TextView textViewClassSelect;
    @BindView(R.id.grid_view_HW_manager)
    GridView mGridView;
    @BindView(R.id.btn_HW_un_publish)
    Button buttonUnPublish;
    @BindView(R.id.btn_published)
    Button buttonPublished;
    /**
     * Null until set from preferences, the intent or a subject-change event; if it is still null
     * it goes to the presenter as null.
     */
    private Long subjectId;
    HomeWorkManagerActivity me;
    private List<HomeworkBean> homeworkBeanList = new ArrayList<>();
    /**
     * Tab state: 0 lists unpublished homework, 1 published; every reload passes it, so a reload
     * keeps the tab the user chose.
     */
    private Integer isPublish = 0;
    GridViewAdapter mGridViewAdapter;
    @Override
    public void onInitCircle() {
        me = this;
        ButterKnife.bind(this);
        // The guard is needed because EventBus rejects a second registration of the same
        // subscriber.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // The subject id is read from preferences only when a subject name is stored; the label is
        // set only when both stage and subject names exist, e.g. stage "A" and subject "B" show
        // "AB".
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("sp_subject_now_info", ""))) {
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("sp_stage_now_info", ""))) {
                textViewClassSelect.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") +
                        SPUtils.getInstance().getString("sp_subject_now_info", ""));
            }
            if(!TextUtils.isEmpty(SPUtils.getInstance().getString("sp_subject_id_info", ""))){
                // Long.valueOf requires the stored string to be a decimal number.
                subjectId = Long.valueOf(SPUtils.getInstance().getString("sp_subject_id_info", ""));
            }
        }
        // A nonzero intent extra overrides the stored id: stored "12" and extra 34 give 34, while
        // an absent extra reads as 0 and keeps 12.
        if (0 != getIntent().getLongExtra("subjectId", 0)) {
            subjectId = getIntent().getLongExtra("subjectId", 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list on returning from the viewer, marking or publish
        // screens this activity starts.
        presenter.getHomeworkList(subjectId, isPublish);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_homework_manager;
    }

    @OnClick({R.id.img_back_hwm,R.id.btn_HW_un_publish,R.id.btn_published,R.id.class_select_hw_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_hwm:
                this.finish();
                break;
            case R.id.class_select_hw_manager:
                // The popup's choice comes back through onGetMessage, tagged with
                // SUBJECT_CHANGE_HomeWorkManager.
                PopWindowUtil.showPopupWindow(this, textViewClassSelect, EventMessageType.SUBJECT_CHANGE_HomeWorkManager);
                break;

            case R.id.btn_HW_un_publish:
                // view_shape marks the selected tab and view_shape1 the other; the published case
                // below mirrors this one.
                isPublish = 0;
                presenter.getHomeworkList(subjectId, isPublish);
                buttonUnPublish.setBackgroundResource(R.drawable.view_shape);
                buttonPublished.setBackgroundResource(R.drawable.view_shape1);
                break;

            case R.id.btn_published:
                isPublish = 1;
                presenter.getHomeworkList(subjectId, isPublish);
                buttonPublished.setBackgroundResource(R.drawable.view_shape);
                buttonUnPublish.setBackgroundResource(R.drawable.view_shape1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInitCircle so EventBus keeps no reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        // Only subject changes aimed at this screen are handled; other messages posted on the bus
        // are ignored.
        if (eventMessage.getMessage() == EventMessageType.SUBJECT_CHANGE_HomeWorkManager) {
            Log.e(TAG, "onGetMessage::" + eventMessage.getBody().toString());
            // The body's text becomes the new subjectId, so it must parse as a Long; the list then
            // reloads for the current tab.
            subjectId = Long.valueOf(eventMessage.getBody().toString());
            presenter.getHomeworkList(subjectId, isPublish);
        }
    }

    @Override
    public void getHomeworkListSuccess(List<HomeworkBean> homeworkBeanList1) {
        // A new adapter is built for each result rather than notifying the old one, so the rows
        // always come from the latest list.
        homeworkBeanList = homeworkBeanList1;
        mGridViewAdapter = new GridViewAdapter(this, homeworkBeanList);
        mGridView.setAdapter(mGridViewAdapter);
    }

    @Override
    public void getHomeworkListFail(String message) {
        // On failure the grid is cleared with an empty list instead of keeping rows from the
        // previous subject or tab.
        homeworkBeanList = new ArrayList<>();
        mGridViewAdapter = new GridViewAdapter(this, homeworkBeanList);
        mGridView.setAdapter(mGridViewAdapter);
    }

    @Override
    public void suceesPublishHomework(String message) {

        // The message argument is not shown; a fixed tip is, then the list reloads so the
        // published item's new state appears.
        TipDialog.show(me, "练习已发下.");
        presenter.getHomeworkList(subjectId, isPublish);
    }

    @Override
    public void failsPublishHomework(String message, String result) {
        // Shows the server's message and reloads anyway, so the grid matches the server after a
        // failed publish as well.
        TipDialog.show(me, message);
        presenter.getHomeworkList(subjectId, isPublish);
    }




    /**
     * Binds each HomeworkBean to a row whose buttons depend on the item's publish state; it keeps
     * its own list reference, which the click listeners read when clicked.
     */
    public class GridViewAdapter extends BaseAdapter {

        private LayoutInflater layoutInflater;
        private List<HomeworkBean> homeworkBeanList;

        public GridViewAdapter(Context context, List<HomeworkBean> homeworkBeanList) {
            this.homeworkBeanList = homeworkBeanList;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {

            return homeworkBeanList.size();
        }

        @Override
        public Object getItem(int i) {

            return homeworkBeanList.get(i);
        }

        @Override
        public long getItemId(int i) {

            // The position doubles as the id, so ids do not stay with an item across reloads.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled: a new row caches its child views in a ViewHolder tag and a reused
            // row takes them back, so everything below is reset on each bind.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_homework_manager, null);
                viewHolder = new ViewHolder();

                viewHolder.buttonLeft = convertView.findViewById(R.id.button_hw_left_manager);
                viewHolder.buttonRight = convertView.findViewById(R.id.button_hw_right_manager);

                viewHolder.textViewPaperName = convertView.findViewById(R.id.textView_hwm_name);
                viewHolder.textViewCount = convertView.findViewById(R.id.textView_hwm_count);
                viewHolder.textViewDifficulty = convertView.findViewById(R.id.textView_hwm_difficulty);
                viewHolder.textViewTimer = convertView.findViewById(R.id.textView_hwm_date);

                convertView.setTag(viewHolder);
            } else {

                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (homeworkBeanList != null) {

                //填充
                viewHolder.textViewPaperName.setText(homeworkBeanList.get(position).getHomeworkName());
                viewHolder.textViewCount.setText(homeworkBeanList.get(position).getQuestionCount().toString());
                // The date text is start + "至" + end; when isNoEndTime is "1" the no-end-time
                // label replaces getEndTime.
                viewHolder.textViewTimer.setText(homeworkBeanList.get(position).getStartTime() + "至" +
                        ("1".equals(homeworkBeanList.get(position).getIsNoEndTime()) ? "无结束时间" : homeworkBeanList.get(position).getEndTime()));

                // Reset before branching because the accuracy "1" branch hides this button, and a
                // recycled row would otherwise stay hidden.
                viewHolder.buttonRight.setVisibility(View.VISIBLE);
                // Unpublished (0): left hidden, right shows the publish label in white on
                // view_shape. Published with accuracy other than "1": left shows the marking
                // label, right shows the re-issue label in black on view_shape1. Published with
                // accuracy "1": right hidden.
                if (homeworkBeanList.get(position).getIsPublish() == 0) {
                    //未发布就不显示左边的按钮
                    viewHolder.buttonLeft.setVisibility(View.INVISIBLE);
                    viewHolder.buttonRight.setText("发布练习");
                    viewHolder.buttonRight.setBackgroundResource(R.drawable.view_shape);
                    viewHolder.buttonRight.setTextColor(getResources().getColor(R.color.white));
                } else {
                    //已发布才显示左边的按钮
                    viewHolder.buttonLeft.setVisibility(View.VISIBLE);
                    viewHolder.buttonLeft.setText("批阅练习");
                    //accuracy 为 "1" 时不显示重新下发
                    if (homeworkBeanList.get(position).getAccuracy().equals("1")) {
                        viewHolder.buttonRight.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolder.buttonRight.setText("重新下发");
                        viewHolder.buttonRight.setBackgroundResource(R.drawable.view_shape1);
                        viewHolder.buttonRight.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                //练习被点击
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HomeWorkManagerActivity.this, homeworkViewerActivity.class);
                        intent.putExtra("homeworkId", homeworkBeanList.get(position).getHomeworkId());
                        intent.putExtra("homeworkName", homeworkBeanList.get(position).getHomeworkName());
                        startActivity(intent);
                    }
                });

                //批阅练习被点击
                viewHolder.buttonLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Acts only when the label differs from the publish label, opening the
                        // marking screen with the item's name, dates and id.
                        String s = ((Button) v).getText().toString();
                        if (!s.equals("发布练习")) {
                            Intent intent = new Intent(HomeWorkManagerActivity.this, HomeworkMarkingActivity.class);
                            intent.putExtra("homeworkName", homeworkBeanList.get(position).getHomeworkName());
                            intent.putExtra("startTime", homeworkBeanList.get(position).getStartTime());
                            intent.putExtra("endTime", homeworkBeanList.get(position).getEndTime());
                            intent.putExtra("homeworkId", homeworkBeanList.get(position).getHomeworkId());
                            startActivity(intent);
                        }
                    }
                });

                //发布练习或重新下发被点击
                viewHolder.buttonRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button's current label picks the action: the re-issue label opens
                        // the publish screen, any other label asks to confirm a direct publish.
                        String s = ((Button) v).getText().toString();
                        if (s.equals("重新下发")) {
                            Intent intent3 = new Intent(HomeWorkManagerActivity.this, HomeworkPublishActivity.class);
                            // Without a ceId there is no paper to re-issue, so the click does
                            // nothing.
                            if (homeworkBeanList.get(position).getCeId() == null) {
                                return;
                            }
                            Long paperId = homeworkBeanList.get(position).getCeId();
                            // subjectId is read from the activity at click time, so it is the
                            // subject selected at that moment.
                            intent3.putExtra("subjectId", subjectId);
                            intent3.putExtra("paperId", paperId);
                            intent3.putExtra("paperName", homeworkBeanList.get(position).getHomeworkName());
                            intent3.putExtra("whereToBack", true);
                            startActivity(intent3);
                        } else {
                            //提示对话框
                            MaterialDialog materialDialog = DialogUtils.getInstance().getDialog(me
                                    , null
                                    , "现在就下发练习:" + homeworkBeanList.get(position).getHomeworkName() + "吗?"
                                    , "取消"
                                    , null
                                    , "确定"
                                    , Color.BLACK
                                    , new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            //发布
                                            presenter.publishHomework(homeworkBeanList.get(position).getHomeworkId());
                                        }
                                    });
                            // Not cancelable, so back or an outside tap cannot dismiss it; one of
                            // the dialog's buttons has to be used.
                            materialDialog.setCancelable(false);
                        }
                    }
                });
            }


            return convertView;
        }

        /**
         * Caches one row's child views so that recycled rows skip the findViewById lookups.
         */
        class ViewHolder {
            //练习标题（卷名）
            TextView textViewPaperName;
            //题目数量
            TextView textViewCount;
            //难度
            TextView textViewDifficulty;
            //练习发放时间至结束时间
            TextView textViewTimer;
            //批阅练习按钮
            Button buttonLeft;
            //发布练习/重新下发按钮
            Button buttonRight;

        }
    }
}

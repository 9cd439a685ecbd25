/*
 * Lists a parent's homework for one subject in a grid, split into an unpublished tab (isPublish 0)
 * and a published tab (1). Each card routes to viewing, publishing, re-sending or marking screens.
 * The subject id comes from saved preferences, is overridden by a non-zero subjectId extra, and
 * later changes through SUBJECT_CHANGE_HomeWorkManager events, whose type is handed to the
 * class-select popup. Every refresh calls presenter.getHomeworkList(subjectId, isPublish), and
 * both of the presenter's answers build a fresh adapter.
 */
package com.tellelin.eduplus.view.homeworkmanager.parenthomeworkmanager;

import android.content.Context;
import android.content.Intent;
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

import com.blankj.utilcode.util.SPUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.beans.HomeworkBean;
import com.tellelin.eduplus.utils.PopWindowUtil;
import com.tellelin.eduplus.view.homeworkmanager.homeworkviewer.homeworkViewerActivity;
import com.tellelin.eduplus.view.homeworkmarking.parenthomeworkmarking.ParentHomeworkMarkingActivity;
import com.tellelin.eduplus.view.homeworkpublish.HomeworkPublishActivity;
import com.tellelin.eduplus.view.homeworkpublish.parentpublish.ParentPublishActivity;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParentHomeWorkManagerActivity extends XBaseActivity<ParentHomeWorkManagerPresenter>
        implements ParentHomeWorkManagerContract.View {


    @BindView(R.id.btn_HW_un_publish)
    Button buttonUnPublish;

    @BindView(R.id.btn_published)
    Button buttonPublished;

    ParentHomeWorkManagerActivity me;

    private static final String TAG = "TAG>HomeWorkManagerActivity";

    @BindView(R.id.grid_view_HW_manager)
    GridView mGridView;

    @BindView(R.id.class_select_hw_manager)
    TextView textViewClassSelect;

    private List<HomeworkBean> homeworkBeanList = new ArrayList<>();
    GridViewAdapter mGridViewAdapter;

    /**
     * subjectId stays null if neither preferences nor the intent supply one, and it is still
     * passed to the presenter.
     */
    private Long subjectId;

    /**
     * isPublish is the current tab and starts on the unpublished one; the tab buttons set it to 0
     * or 1.
     */
    private Integer isPublish = 0;

    @Override
    public void onInitCircle() {
        me = this;
        ButterKnife.bind(me);
        // The registration is guarded because EventBus rejects registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(me)) {
            EventBus.getDefault().register(me);
        }
        // The label and the stored subject id are read only when a current subject name is saved.
        // The label also needs a stage name, and shows the stage followed by the subject.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("sp_subject_now_info", ""))) {
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("sp_stage_now_info", ""))) {
                textViewClassSelect.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") +
                        SPUtils.getInstance().getString("sp_subject_now_info", ""));
            }
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("sp_subject_id_info", ""))) {
                // Long.valueOf throws NumberFormatException if the stored id is not a decimal
                // number.
                subjectId = Long.valueOf(SPUtils.getInstance().getString("sp_subject_id_info", ""));
            }
        }
        Intent intent = getIntent();
        // A non-zero extra wins over the saved id. For example, an extra of 12 with a saved "7"
        // leaves subjectId at 12.
        if (0 != intent.getLongExtra("subjectId", 0)) {
            subjectId = intent.getLongExtra("subjectId", 0);
        }

    }

    //启用Activity就刷新数据
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading every time the activity returns to the foreground makes changes from screens
        // started off the grid show up.
        presenter.getHomeworkList(subjectId,isPublish);
    }

    @OnClick({R.id.img_back_hwm, R.id.btn_HW_un_publish, R.id.btn_published, R.id.class_select_hw_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.class_select_hw_manager:
                PopWindowUtil.showPopupWindow(ParentHomeWorkManagerActivity.this, textViewClassSelect, EventMessageType.SUBJECT_CHANGE_HomeWorkManager);
                break;
            case R.id.img_back_hwm:
                finish();
                break;
            case R.id.btn_HW_un_publish:
                // The tab value is set before the request so the presenter gets the new state. The
                // button styles then swap so the selected tab uses view_shape with white text.
                isPublish = 0;
                presenter.getHomeworkList(subjectId,isPublish);
                buttonUnPublish.setBackgroundResource(R.drawable.view_shape);
                buttonUnPublish.setTextColor(getResources().getColor(R.color.white));
                buttonPublished.setBackgroundResource(R.drawable.view_shape1);
                buttonPublished.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.btn_published:
                isPublish = 1;
                presenter.getHomeworkList(subjectId,isPublish);
                buttonPublished.setBackgroundResource(R.drawable.view_shape);
                buttonPublished.setTextColor(getResources().getColor(R.color.white));
                buttonUnPublish.setBackgroundResource(R.drawable.view_shape1);
                buttonUnPublish.setTextColor(getResources().getColor(R.color.black));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registration in onInitCircle, so the destroyed activity no longer
        // receives events.
        EventBus.getDefault().unregister(me);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message) {
        // Only this screen's subject-change type is handled. The body must be the new id as text,
        // for example "15" gives 15L, and the current tab is kept.
        if (message.getMessage() == EventMessageType.SUBJECT_CHANGE_HomeWorkManager) {
            Log.e(TAG, "onGetMessage::" + message.getBody().toString());
            subjectId = Long.valueOf(message.getBody().toString());
            presenter.getHomeworkList(subjectId,isPublish);
        }
    }

    @Override
    public void getHomeworkListSuccess(List<HomeworkBean> homeworkBeanList) {
        // The field is replaced as well, though the new adapter holds its own reference to the
        // same list.
        this.homeworkBeanList = homeworkBeanList;
        mGridViewAdapter = new GridViewAdapter(ParentHomeWorkManagerActivity.this, homeworkBeanList);
        mGridView.setAdapter(mGridViewAdapter);
    }

    @Override
    public void getHomeworkListFail(String message) {
        // A failure shows an empty grid rather than leaving the previous tab's or subject's cards
        // visible.
        homeworkBeanList = new ArrayList<>();
        mGridViewAdapter = new GridViewAdapter(ParentHomeWorkManagerActivity.this, homeworkBeanList);
        mGridView.setAdapter(mGridViewAdapter);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_homework_parent_manager;
    }
    /**
     * Maps each HomeworkBean to a card. It keeps the list it was given, so later reassigning the
     * activity's field does not affect an existing adapter.
     */
    public class GridViewAdapter extends BaseAdapter {

        // 填充数据的list
        private List<HomeworkBean> homeworkBeanList;
        // 用来导入布局
        private LayoutInflater layoutInflater;

        public GridViewAdapter(Context context, List<HomeworkBean> homeworkBeanList) {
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
            // Ids are just positions; the adapter is rebuilt on each load rather than updated in
            // place.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Card views are recycled. A new one is inflated, and its children cached in a
            // ViewHolder tag, only when there is no view to reuse.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_homework_manager, null);
                viewHolder = new ViewHolder();
                // 初始化组件
                viewHolder.buttonLeft = (Button) convertView.findViewById(R.id.button_hw_left_manager);
                viewHolder.buttonRight = (Button) convertView.findViewById(R.id.button_hw_right_manager);
                viewHolder.textViewPaperName = (TextView) convertView.findViewById(R.id.textView_hwm_name);
                viewHolder.textViewCount = (TextView) convertView.findViewById(R.id.textView_hwm_count);
                viewHolder.textViewDifficulty = (TextView) convertView.findViewById(R.id.textView_hwm_difficulty);
                viewHolder.textViewTimer = (TextView) convertView.findViewById(R.id.textView_hwm_date);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // 设置数据
            if (homeworkBeanList != null) {
                //显示作业名称
                viewHolder.textViewPaperName.setText(homeworkBeanList.get(position).getHomeworkName());
                viewHolder.textViewCount.setText(homeworkBeanList.get(position).getQuestionCount() + "");
                // The date shows the start time, a separator, then either the end time or a
                // no-end-time label when getIsNoEndTime is "1".
                viewHolder.textViewTimer.setText(homeworkBeanList.get(position).getStartTime() + "至"
                        + ("1".equals(homeworkBeanList.get(position).getIsNoEndTime()) ? "无结束时间" : homeworkBeanList.get(position).getEndTime()));
                // Recycled cards carry the previous card's state, so visibility, text and style
                // are set on every bind. The right button is made visible first because a
                // published card may have hidden it.
                viewHolder.buttonRight.setVisibility(View.VISIBLE);
                // Unpublished: the left button is hidden and the right button gets the publish
                // label in the primary style.
                if (homeworkBeanList.get(position).getIsPublish() == 0) {
                    //未发布
                    viewHolder.buttonLeft.setVisibility(View.INVISIBLE);
                    viewHolder.buttonRight.setText("发布练习");
                    viewHolder.buttonRight.setBackgroundResource(R.drawable.view_shape);
                    viewHolder.buttonRight.setTextColor(getResources().getColor(R.color.white));
                } else {
                    //已经发布
                    viewHolder.buttonLeft.setVisibility(View.VISIBLE);
                    viewHolder.buttonLeft.setText("批阅练习");
                    // Published: the left button shows the marking label. When getAccuracy is "1"
                    // the right button is hidden; otherwise it offers re-sending in the secondary
                    // style.
                    if(homeworkBeanList.get(position).getAccuracy().equals("1")){
                        viewHolder.buttonRight.setVisibility(View.INVISIBLE);
                    }else {
                        viewHolder.buttonRight.setText("重新下发");
                        viewHolder.buttonRight.setBackgroundResource(R.drawable.view_shape1);
                        viewHolder.buttonRight.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                // Tapping the card opens homeworkViewerActivity with the id and name extras that
                // it reads in onInitCircle.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ParentHomeWorkManagerActivity.this, homeworkViewerActivity.class);
                        intent.putExtra("homeworkId", homeworkBeanList.get(position).getHomeworkId());
                        intent.putExtra("homeworkName", homeworkBeanList.get(position).getHomeworkName());
                        startActivity(intent);
                    }
                });
                // The left button chooses by its current label. The publish label opens
                // HomeworkPublishActivity with the paper id and subject. Any other label opens the
                // marking screen with name, start and end times, and id.
                viewHolder.buttonLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (((Button) view).getText().toString().equals("发布练习")) {
                            Intent intent = new Intent(ParentHomeWorkManagerActivity.this, HomeworkPublishActivity.class);


                            // Without a paper id, nothing is started.
                            if (homeworkBeanList.get(position).getCeId() == null) {
                                return;
                            }
                            Long paperId = homeworkBeanList.get(position).getCeId();
                            intent.putExtra("subjectId",subjectId);
                            intent.putExtra("paperId", paperId);
                            intent.putExtra("paperName", homeworkBeanList.get(position).getHomeworkName());
                            startActivity(intent);
                        } else {//批阅练习
                            Intent intent = new Intent(ParentHomeWorkManagerActivity.this, ParentHomeworkMarkingActivity.class);
                            intent.putExtra("homeworkName", homeworkBeanList.get(position).getHomeworkName());
                            intent.putExtra("startTime", homeworkBeanList.get(position).getStartTime());
                            intent.putExtra("endTime", homeworkBeanList.get(position).getEndTime());
                            intent.putExtra("homeworkId", homeworkBeanList.get(position).getHomeworkId());
                            startActivity(intent);
                        }
                    }
                });
                // The right button opens ParentPublishActivity whatever its label, but only when
                // the homework has a paper id. The current subjectId is passed along.
                viewHolder.buttonRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ParentHomeWorkManagerActivity.this, ParentPublishActivity.class);
                        if (homeworkBeanList.get(position).getCeId() != null) {
                            //重新下发的试卷id
                            intent.putExtra("paperId", homeworkBeanList.get(position).getCeId());
                            intent.putExtra("paperName", homeworkBeanList.get(position).getHomeworkName());
                            intent.putExtra("subjectId", subjectId);
                            startActivity(intent);
                        }
                    }
                });
            }
            return convertView;
        }

        /**
         * 存放控件
         */
        class ViewHolder {
            Button buttonLeft;
            Button buttonRight;
            TextView textViewPaperName;
            TextView textViewCount;
            TextView textViewDifficulty;
            TextView textViewTimer;
        }
    }
}

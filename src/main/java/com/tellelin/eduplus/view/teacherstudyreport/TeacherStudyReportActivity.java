/*
 * Teacher-side study report hub: the user switches between a student scope and a class scope,
 * picks a stage and subject, and opens one of four report screens. The scope lives in
 * studentClassType and the subject in subjectId. Both are passed as the extras "subjectId" and
 * "studentClassType" to every report screen started from onViewClicked. subjectId starts from the
 * launching intent but can be replaced from shared preferences in onInitCircle, in onResume and
 * when a subject-change event arrives, so a stored subject id takes priority over the extra. The
 * activity stays registered with EventBus from onInitCircle until onDestroy.
 */
package com.tellelin.eduplus.view.teacherstudyreport;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.utils.PopWindowUtil;
import com.tellelin.eduplus.view.teacherstudyreport.mistakedetail.MistakeDetail;
import com.tellelin.eduplus.view.teacherstudyreport.monthaccuracy.MonthAccuracyActivity;
import com.tellelin.eduplus.view.teacherstudyreport.monthrank.TeacherMonthRankActivity;
import com.tellelin.eduplus.view.teacherstudyreport.teacherreportdetail.TeacherReportDetailActivity;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bound to TeacherStudyReportPresenter through XBaseActivity; the contract's only view method is
 * empty here, so all behaviour sits in the lifecycle, click and event handlers.
 */
public class TeacherStudyReportActivity extends XBaseActivity<TeacherStudyReportPresenter> implements TeacherStudyReportContract.View{
    TeacherStudyReportActivity me;

    @BindView(R.id.text_view_student_report)
    LinearLayout buttonStudentReport;
    @BindView(R.id.text_view_class_report)
    LinearLayout buttonClassReport;
    @BindView(R.id.text_view_trend_chart)
    LinearLayout textViewTrendChart;
    @BindView(R.id.img_report_stu)
    ImageView imgReportStu;
    @BindView(R.id.tv_report_stu)
    TextView tvReportStu;
    @BindView(R.id.img_report_class)
    ImageView imgReportClass;
    @BindView(R.id.tv_report_class)
    TextView tvReportClass;
    @BindView(R.id.class_select_teacher_report)
    TextView textViewClassSelect;

    /**
     * true means student scope and false means class scope; it starts as student scope and only
     * the two scope tabs in onViewClicked change it.
     */
    private boolean studentClassType = true;
    /**
     * Boxed Long sent as the "subjectId" extra; it is 0 when the intent lacks the extra and
     * preferences hold no subject id.
     */
    private Long subjectId;

    @Override
    public void onInitCircle() {
        me = this;
        // Binding has to come before the preference block below, which writes to
        // textViewClassSelect.
        ButterKnife.bind(this);
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated onInitCircle from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        subjectId = getIntent().getLongExtra("subjectId",0);
        // The block runs only when sp_subject_id_info is non-empty. For example, an extra of 5 and
        // a stored id of "12" leave subjectId at 12, and the label shows the stage text directly
        // followed by the subject text.
        if(SPUtils.getInstance().getString("sp_stage_now_info","")!=null&&SPUtils.getInstance().getString("sp_subject_now_info","")!=null&&!SPUtils.getInstance().getString("sp_subject_id_info","").isEmpty())
        {
            textViewClassSelect.setText(SPUtils.getInstance().getString("sp_stage_now_info","")+SPUtils.getInstance().getString("sp_subject_now_info",""));
            subjectId = Long.valueOf(SPUtils.getInstance().getString("sp_subject_id_info",""));
        }
    }
    @Override
    public int layoutId() {
        // The layout must contain every id the view binding looks up, or binding fails.
        return R.layout.activity_teacher_report;
    }

    @Override
    public void method() {

    }

    /**
     * One handler serves all eight clickable views. The two scope tabs only change state and
     * styling, the four report rows start screens that carry the current scope and subject, and
     * back closes the screen.
     */
    @OnClick({R.id.class_select_teacher_report, R.id.text_view_student_report, R.id.text_view_class_report, R.id.text_view_wrong_chart, R.id.text_view_detail_chart, R.id.text_view_right_chart, R.id.text_view_trend_chart, R.id.img_back_teacher_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_teacher_report:
                finish();
                break;
            case R.id.class_select_teacher_report:
                //码表选择年级
                PopWindowUtil.showPopupWindow(this, textViewClassSelect, EventMessageType.SUBJECT_CHANGE_TeacherStudyReportActivity);
                break;
            case R.id.text_view_student_report:
                studentClassType = true;

                // The trend row shows only in student scope; GONE in class scope also removes its
                // space, so it cannot be tapped until student scope is chosen again.
                textViewTrendChart.setVisibility(View.VISIBLE);
                // The active tab gets the green icon and theme colour and the other tab turns
                // gray; the class branch mirrors this.
                imgReportStu.setImageResource(R.mipmap.ic_report_per_green);
                tvReportStu.setTextColor(this.getResources().getColor(R.color.themecolor));
                imgReportClass.setImageResource(R.mipmap.ic_report_class_gray);
                tvReportClass.setTextColor(this.getResources().getColor(R.color.text_my_gray));
                break;
            case R.id.text_view_class_report:
                studentClassType = false;
                textViewTrendChart.setVisibility(View.GONE);
                imgReportStu.setImageResource(R.mipmap.ic_report_per_gray);
                tvReportStu.setTextColor(this.getResources().getColor(R.color.text_my_gray));
                imgReportClass.setImageResource(R.mipmap.ic_report_class_green);
                tvReportClass.setTextColor(this.getResources().getColor(R.color.themecolor));
                break;
            case R.id.text_view_wrong_chart:
                Intent teacherMistakeIntent;
                teacherMistakeIntent = new Intent(this, TeacherReportDetailActivity.class);
                // Each report screen gets the current subjectId and the current scope as they
                // stand at the moment of the tap.
                teacherMistakeIntent.putExtra("subjectId", subjectId);
                teacherMistakeIntent.putExtra("studentClassType",studentClassType);
                startActivity(teacherMistakeIntent);
                break;
            case R.id.text_view_right_chart:
                Intent monthRateIntent = new Intent(this, MonthAccuracyActivity.class);
                monthRateIntent.putExtra("subjectId",subjectId);
                monthRateIntent.putExtra("studentClassType",studentClassType);
                startActivity(monthRateIntent);
                break;
            case R.id.text_view_detail_chart:
                Intent teacherMistakeIntentDetail;
                // Student scope opens the newer knowledge-tree screen (mastery per point, pick points to
                // generate questions); class scope keeps the error-rate table.
                teacherMistakeIntentDetail = new Intent(this, studentClassType
                        ? com.tellelin.eduplus.view.teacherstudyreport.mistakedetailnew.MistakeDetail.class : MistakeDetail.class);
                teacherMistakeIntentDetail.putExtra("subjectId",subjectId);
                teacherMistakeIntentDetail.putExtra("studentClassType",studentClassType);
                startActivity(teacherMistakeIntentDetail);
                break;
            case R.id.text_view_trend_chart:
                Intent teacherMonthRankIntent = new Intent(this, TeacherMonthRankActivity.class);
                teacherMonthRankIntent.putExtra("subjectId",subjectId);
                teacherMonthRankIntent.putExtra("studentClassType",studentClassType);
                startActivity(teacherMonthRankIntent);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onInitCircle; without it the bus would keep holding the
        // destroyed activity and delivering to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handled on the main thread, the same thread the click handlers run on. Only
     * SUBJECT_CHANGE_TeacherStudyReportActivity messages (this screen's popup) are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        if (eventMessage.getMessage() == EventMessageType.SUBJECT_CHANGE_TeacherStudyReportActivity) {
            if(!eventMessage.getBody().toString().equals(this.subjectId))
                this.subjectId = Long.valueOf(SPUtils.getInstance().getString("sp_subject_id_info"));
        }
    }
    @Override
    protected void onResume() {
        // Re-reads the same preference keys as onInitCircle, so a stage or subject stored while
        // another screen was on top is shown and used on return.
        super.onResume();
        if(SPUtils.getInstance().getString("sp_stage_now_info","")!=null&&SPUtils.getInstance().getString("sp_subject_now_info","")!=null&&!SPUtils.getInstance().getString("sp_subject_id_info","").isEmpty())
        {
            textViewClassSelect.setText(SPUtils.getInstance().getString("sp_stage_now_info","")+SPUtils.getInstance().getString("sp_subject_now_info",""));
            subjectId = Long.valueOf(SPUtils.getInstance().getString("sp_subject_id_info",""));
        }
    }
}

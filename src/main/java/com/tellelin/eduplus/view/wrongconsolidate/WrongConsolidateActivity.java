/*
 * Lists the student's wrong-answer records for one subject and filters them by knowledge point,
 * question type and mastery state. At start it asks the presenter for the knowledge-point and
 * question-type options. Each answer is stored as a record list paired with a display-string list,
 * with a leading "全部" entry. Tapping a filter header builds a fresh drop-down from those lists;
 * picking an item updates the header text and one of kpId, qtId or isMastered, then reloads. The
 * list is fetched in onResume, on pull-to-refresh and after each pick, and tapping a row opens the
 * single-question screen.
 */
package com.tellelin.eduplus.view.wrongconsolidate;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.WrongConsolidateAdapter;
import com.tellelin.eduplus.beans.QuestionErrorRecord;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.wrongconsoli.WrongconsoliActivity;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WrongConsolidateActivity extends XBaseActivity<WrongConsolidatePresenter> implements WrongConsolidateContract.View, SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.m_simple_ToolBar)
    SimpleToolBar mSimpleToolBar;
    @BindView(R.id.m_swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.m_ll_knowledge)
    LinearLayout mllknowledge;
    @BindView(R.id.m_ll_question_type)
    LinearLayout mllquestiontype;
    @BindView(R.id.m_ll_state)
    LinearLayout mllstate;
    @BindView(R.id.m_tv_knowledge)
    TextView mtvknowledge;
    @BindView(R.id.m_tv_question_type)
    TextView mtvquestiontype;
    @BindView(R.id.m_tv_state)
    TextView mtvstate;
    @BindView(R.id.m_view)
    View mView;
    @BindView(R.id.m_ry_wrong)
    RecyclerView mrywrong;

    WrongConsolidateAdapter wrongConsolidateAdapter;
    /**
     * Record lists behind the knowledge and question-type pop-ups. Item i here matches item i of
     * knowledgeData or qttypeData, which maps a clicked position back to an id.
     */
    private List<QuestionErrorRecord> kownledgelist;
    private List<QuestionErrorRecord> qttypelist;
    /**
     * Rebuilt on every header click, so only the most recently built pop-up is referenced.
     */
    private PopupWindow typeSelectPopup;
    private ListView mTypeLv;
    private ArrayAdapter<String> testDataAdapter;
    private List<String> knowledgeData = new ArrayList<>();
    private List<String> qttypeData = new ArrayList<>();
    private List<String> statusData = new ArrayList<>();
    /**
     * Subject taken from the launching intent. It is sent with the option and list queries and
     * passed on to the detail screen.
     */
    String subject = "";
    /**
     * Current filters, where an empty string means no filter on that field. isMastered is "1" for
     * mastered and "0" for not mastered.
     */
    String kpId = "";
    String qtId = "";
    String isMastered = "";

    @Override
    public void onInitCircle() {
        ButterKnife.bind(this);
        mSimpleToolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner stays on until the first option or list answer arrives.
        mSwipeLayout.setRefreshing(true);
        // Both option requests go out together. Their answers arrive independently, and each
        // replaces only its own pair of lists.
        presenter.getKnowLedgeInfo(subject);
        presenter.getQtTypeInfo(subject);
        mllknowledge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pop-up is rebuilt on each click so it shows the latest option list. mView is
                // made visible while a pop-up is open and hidden when it closes.
                initSelectPopup("1");
                if (null != typeSelectPopup){//选择弹出菜单
                    if (!typeSelectPopup.isShowing()){//如果弹出框没有打开则打开，打开状态就不再重复打开
                        mView.setVisibility(View.VISIBLE);
                        // Each header uses a different x offset (10, 0 and -10), and every pop-up
                        // drops 10 pixels below its header.
                        typeSelectPopup.showAsDropDown(mllknowledge,10,10);
                    }
                }
            }
        });
        mllquestiontype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSelectPopup("2");
                if (null != typeSelectPopup){//选择弹出菜单
                    if (!typeSelectPopup.isShowing()){//如果弹出框没有打开则打开，打开状态就不再重复打开
                        mView.setVisibility(View.VISIBLE);
                        typeSelectPopup.showAsDropDown(mllquestiontype,0,10);
                    }
                }
            }
        });
        mllstate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("此项筛选条件暂时不可用");
                // Status options are fixed strings recreated on each click; the pick handler
                // compares against these same three literals.
                statusData = new ArrayList<>();
                statusData.add("全部");
                statusData.add("已掌握");
                statusData.add("未掌握");
                initSelectPopup("3");
                if (null != typeSelectPopup){//选择弹出菜单
                    if (!typeSelectPopup.isShowing()){//如果弹出框没有打开则打开，打开状态就不再重复打开
                        mView.setVisibility(View.VISIBLE);
                        typeSelectPopup.showAsDropDown(mllstate,-10,10);
                    }
                }
            }
        });
        mrywrong.setLayoutManager(new LinearLayoutManager(this));
        wrongConsolidateAdapter = new WrongConsolidateAdapter(R.layout.item_wrong_date);
        mrywrong.setAdapter(wrongConsolidateAdapter);
        wrongConsolidateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the id comes from the record
                // shown in that row.
                List<QuestionErrorRecord> data = wrongConsolidateAdapter.getData();
                Intent intent = new Intent(WrongConsolidateActivity.this,WrongconsoliActivity.class);
                // WrongconsoliActivity reads exactly these two extras, "questionId" and
                // "subjectId".
                intent.putExtra("questionId",String.valueOf(data.get(position).getQustionId()));
                intent.putExtra("subjectId",subject);
                startActivity(intent);
            }
        });
        // The empty layout appears whenever the adapter holds no records.
        wrongConsolidateAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mrywrong.getParent());//设置空布局
    }

    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);
        subject = intent.getStringExtra("subject");
    }

    @Override
    public int layoutId() {
        return R.layout.activity_wrong_consolidate;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also picks up changes made on the detail screen, such as a question just
        // marked as mastered.
        getQuestionInfo();
    }

    private void getQuestionInfo(){
        // The numeric main learning order is sent together with the subject string and the three
        // filters.
        int subjectid = SP4Obj.getMainLearningOrder();
        presenter.getQuestionInfo(subjectid,subject,kpId,qtId,isMastered);
    }

    /**
     * type "1" means knowledge point, "2" question type, and anything else status. The same value
     * chooses the option list, the pick handling and the header whose width the pop-up takes.
     */
    private void initSelectPopup(final String type) {
        mTypeLv = new ListView(this);
        if (type.equals("1")){
            // popupwindow中的条目显示的数组
            testDataAdapter = new ArrayAdapter<>(this, R.layout.popup_text_item, knowledgeData);
        }else if (type.equals("2")){
            testDataAdapter = new ArrayAdapter<>(this, R.layout.popup_text_item, qttypeData);
        }else{
            testDataAdapter = new ArrayAdapter<>(this, R.layout.popup_text_item, statusData);
        }
        // The adapter holds whichever list object the field referenced at this moment; later
        // replacements of the field do not affect an open pop-up.
        mTypeLv.setAdapter(testDataAdapter);
        /* 点击事件处理 */
        mTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty kpId marks the all-entry at position 0: the header returns to its label
                // and the filter is cleared. Picking position 2 sets kpId to the id of the second
                // server record.
                if (type.equals("1")) {
                    //设置选择当前项内容为显示
                    if (kownledgelist.get(position).getKpId().equals("")){
                        mtvknowledge.setText("知识点");
                        kpId = "";
                    }else{
                        mtvknowledge.setText(kownledgelist.get(position).getKpName());
                        kpId = String.valueOf(kownledgelist.get(position).getKpId());
                    }
                }else if (type.equals("2")) {
                    //设置选择当前项内容为显示
                    if (qttypelist.get(position).getQtId().equals("")){
                        // The same all-entry rule applies to question types: position 0 clears
                        // qtId.
                        mtvquestiontype.setText("题型");
                        qtId = "";
                    }else{
                        mtvquestiontype.setText(qttypelist.get(position).getQtName());
                        qtId = String.valueOf(qttypelist.get(position).getQtId());
                    }
                }else{
                    //设置选择当前项内容为显示
                    if (statusData.get(position).equals("全部")){
                        mtvstate.setText("状态");
                        isMastered = "";
                    }else{
                        // For example, choosing "未掌握" sets isMastered to "0" and shows that text
                        // in the header.
                        if (statusData.get(position).equals("已掌握")){
                            isMastered = "1";
                        }else if (statusData.get(position).equals("未掌握")){
                            isMastered = "0";
                        }else{
                            isMastered = "";
                        }
                        mtvstate.setText(statusData.get(position));
                    }
                }
                // The pop-up closes first, then the list reloads with the updated filter, then
                // mView is hidden.
                typeSelectPopup.dismiss();
                getQuestionInfo();
                mView.setVisibility(View.INVISIBLE);
            }
        });
        // 构造 popupwindow
        if (type.equals("1")){
            // Width follows the clicked header and height wraps the list. The last argument makes
            // the window focusable so it receives touches.
            typeSelectPopup = new PopupWindow(mTypeLv, mllknowledge.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
        }else if (type.equals("2")){
            typeSelectPopup = new PopupWindow(mTypeLv, mllquestiontype.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
        }else{
            typeSelectPopup = new PopupWindow(mTypeLv, mllstate.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
        }

        /* 设置 背景，这时才能监听到外部的事件 */
        Drawable drawable = ContextCompat.getDrawable(this,R.drawable.bg_item_top);
        typeSelectPopup.setBackgroundDrawable(drawable);
        // 点击其他地方消失
        typeSelectPopup.setFocusable(true);
        // Touches outside the pop-up dismiss it, which runs the listener below and hides mView.
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
                mView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void getKnowLedgeInfoSuccess(List<QuestionErrorRecord> dataList) {
        // Both lists are replaced rather than cleared. A synthetic entry with empty kpId and the
        // name "全部" goes first so that position 0 means no filter. A null dataList leaves only
        // that entry.
        knowledgeData = new ArrayList<>();
        kownledgelist = new ArrayList<>();
        QuestionErrorRecord questionErrorRecord = new QuestionErrorRecord();
        questionErrorRecord.setKpId("");
        questionErrorRecord.setKpName("全部");
        kownledgelist.add(questionErrorRecord);
        // Any option or list answer stops the spinner, whichever arrives first.
        mSwipeLayout.setRefreshing(false);
        kownledgelist.addAll(dataList == null ? new ArrayList<>() : dataList);
        for (int i = 0;i<kownledgelist.size();i++){
            mSwipeLayout.setRefreshing(false);
            knowledgeData.add(kownledgelist.get(i).getKpName());
        }
    }

    @Override
    public void getKnowLedgeInfoFail(List<QuestionErrorRecord> dataList) {
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void getQtTypeInfoSuccess(List<QuestionErrorRecord> dataList) {
        // Same layout as the knowledge-point lists: position 0 is the all-entry with an empty
        // qtId.
        qttypeData = new ArrayList<>();
        qttypelist = new ArrayList<>();
        QuestionErrorRecord questionErrorRecord = new QuestionErrorRecord();
        questionErrorRecord.setQtId("");
        questionErrorRecord.setQtName("全部");
        qttypelist.add(questionErrorRecord);
        mSwipeLayout.setRefreshing(false);
        qttypelist.addAll(dataList == null ? new ArrayList<>() : dataList);
        for (int i = 0;i<qttypelist.size();i++){
            qttypeData.add(qttypelist.get(i).getQtName());
        }
    }

    @Override
    public void getQtTypeInfoFail(List<QuestionErrorRecord> dataList) {

    }

    @Override
    public void getQuestionInfoSuccess(List<QuestionErrorRecord> dataList) {
        mSwipeLayout.setRefreshing(false);
        // setNewData replaces all rows at once; the fail path below does the same with whatever
        // list it receives.
        wrongConsolidateAdapter.setNewData(dataList);
    }

    @Override
    public void getQuestionInfoFail(List<QuestionErrorRecord> dataList) {
        mSwipeLayout.setRefreshing(false);
        wrongConsolidateAdapter.setNewData(dataList);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the question list with the current filters; the option
        // lists are not fetched again.
        getQuestionInfo();
    }
}

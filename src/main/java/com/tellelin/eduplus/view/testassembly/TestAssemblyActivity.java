/*
 * Lets a user pick knowledge points or textbook chapters for one subject and starts manual or
 * automatic paper assembly from that choice. On start it reads the current subject from SPUtils,
 * shows a wait dialog and asks the presenter for editions and knowledge points. The presenter
 * answers through the success and fail callbacks, which flatten the returned trees into Node lists
 * for two SimpleTreeRecyclerAdapter instances and dismiss the dialog. Picking an edition sends a
 * grade-and-chapter request that fills the second tree, and the start button reads the checked
 * nodes from whichever tree is visible. Subject changes arrive as EventBus messages; they reset
 * the edition and the chapter tree, then reload.
 */
package com.tellelin.eduplus.view.testassembly;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.Chapter;
import com.tellelin.eduplus.beans.Edition;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.beans.GradeAndChapterr;
import com.tellelin.eduplus.beans.KnowledgePointNew;
import com.tellelin.eduplus.beans.PaperBean;
import com.tellelin.eduplus.utils.PopWindowUtil;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.blankhomework.BlankHomeWorkActivity;
import com.tellelin.eduplus.view.handlepaper.HandlePaperActivity;
import com.tellelin.eduplus.view.homeworkmanager.HomeWorkManagerActivity;
import com.tellelin.eduplus.view.homeworkmanager.parenthomeworkmanager.ParentHomeWorkManagerActivity;
import com.tellelin.eduplus.view.papersetquestiontype.PaperSetQuestionTypeActivity;
import com.tellelin.eduplus.view.testing.Node;
import com.tellelin.eduplus.view.testing.SimpleTreeRecyclerAdapter;
import com.tellelin.eduplus.view.testing.TreeRecyclerAdapter;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestAssemblyActivity extends XBaseActivity<TestAssemblyPresenter> implements TestAssemblyContract.View {

    private final static String TAG = "TAG>TestAssembly";
    @BindView(R.id.tv_textbook)
    TextView tv_textbook;
    @BindView(R.id.class_select)
    TextView class_select;
    @BindView(R.id.btn_knowledge)
    Button btn_knowledge;
    @BindView(R.id.btn_chapter)
    Button btn_chapter;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.m_ry_knowledge)
    RecyclerView mRyKnowledge;
    @BindView(R.id.rel_actionbar)
    RelativeLayout rel_actionbar;
    @BindView(R.id.m_ry_grade)
    RecyclerView m_ry_grade;


    @BindView(R.id.img_manual)
    ImageView imgManual;
    @BindView(R.id.tv_manual)
    TextView tvManual;
    @BindView(R.id.btn_manual)
    LinearLayout btn_manual;
    @BindView(R.id.img_intelligence)
    ImageView imgIntelligence;
    @BindView(R.id.tv_intelligence)
    TextView tvIntelligence;
    @BindView(R.id.btn_intelligence)
    LinearLayout btn_intelligence;

    @BindView(R.id.img_blank_homework)
    ImageView imgBlankHomework;
    @BindView(R.id.tv_blank_homework)
    TextView tvBlankHomework;
    @BindView(R.id.btn_blank_homework)
    LinearLayout btnBlankHomework;

    @BindView(R.id.tv_textbook1)
    LinearLayout tv_textbook1;
    Long knowledgePoint;
    @BindView(R.id.btn_start)
    Button btnStart;
    /**
     * Subject id sent with every presenter request and intent. It is replaced from SPUtils at
     * start and on subject-change events, and its first character is checked against the VIP list
     * before assembly.
     */
    String subjectID = "21";
    /**
     * Flat knowledge-point nodes built by addPointData. Each node names its parent id, with "0"
     * for roots, so the adapter can rebuild the tree.
     */
    protected List<Node> mDatas = new ArrayList<>();
    /**
     * Flat grade, chapter and sub-chapter nodes built by getListGradeSuccess and cleared whenever
     * the subject changes.
     */
    protected List<Node> mGradeAndChapterDatas = new ArrayList<>();
    private
    TreeRecyclerAdapter mKnowledgePointAdapter, mGradeAndChapterAdapter;
    /**
     * Edition chosen in selectEdition. It stays 0 until a choice is made, is reset to 0 on a
     * subject change, and is sent as a decimal string to automatic assembly.
     */
    int editionId = 0;
    /**
     * 1 for automatic assembly, 0 for manual; the blank homework option opens its own screen and
     * leaves this value unchanged.
     */
    int assembleType = 1; //默认智能出卷
    /**
     * Edition names shown in the edition dialog, rebuilt in the same order as editionList on each
     * load.
     */
    List<String> editionNameList = new ArrayList<>();//教材版本数据源名称list
    List<Edition> editionList;
    /**
     * Set by the tab buttons but overwritten in the start handler from which tree is visible, so
     * the visible tree is what decides the value sent.
     */
    int kpChapterType; //选择按知识点0 还是章节1
    List<String> chapterKpName;
    List<Chapter> chapterList = new ArrayList<>();
    @BindView(R.id.homework_manager)
    TextView homeworkManager;
    private PopupWindow mPopWindow;

    @Override
    public int layoutId() {
        return R.layout.activity_test_assembly;
    }

    int mPosition;

    @Override
    public void onInitCircle() {
        super.onInitCircle();


        // Views must be bound before the adapters and status bar code below touch them.
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so this check avoids an
        // exception on a repeated call; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A stored subject name means a subject was chosen earlier. The label then shows stage
        // plus subject, and the stored id replaces the default "21".
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("sp_subject_now_info", ""))) {
            class_select.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""));
            subjectID = SPUtils.getInstance().getString("sp_subject_id_info", "");
        }

        // Both requests share this one wait dialog; each of their success and failure callbacks
        // dismisses it.
        WaitDialog.show(TestAssemblyActivity.this, "正在加载数据");
        presenter.getlistEdition(subjectID);
        presenter.getlistKnowledgePoint(subjectID);


        //知识点章节 切换展示
        mRyKnowledge.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter wraps its backing list; the success callbacks refill that list and pass it
        // in again through addDataAll.
        mKnowledgePointAdapter = new SimpleTreeRecyclerAdapter<>(mRyKnowledge, TestAssemblyActivity.this, mDatas, 1, R.mipmap.img_sanb, R.mipmap.img_jiahao);
        mRyKnowledge.setAdapter(mKnowledgePointAdapter);

        m_ry_grade.setLayoutManager(new LinearLayoutManager(this));
        mGradeAndChapterAdapter = new SimpleTreeRecyclerAdapter<>(m_ry_grade, TestAssemblyActivity.this, mGradeAndChapterDatas, 1, R.mipmap.img_sanb, R.mipmap.img_jiahao);
        m_ry_grade.setAdapter(mGradeAndChapterAdapter);



        //bar 空出
        BarUtils.setStatusBarColor(TestAssemblyActivity.this,TestAssemblyActivity.this.getResources().getColor(R.color.themecolor));
        // The status bar takes the theme color and the action bar moves down by the status bar
        // height so the two do not overlap. The cast requires the action bar's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams parm1= (LinearLayout.LayoutParams)rel_actionbar.getLayoutParams();

        parm1.topMargin = BarUtils.getStatusBarHeight();
        rel_actionbar.setLayoutParams(parm1);
    }

    /**
     * One handler for every clickable control, dispatched on view id.
     */
    @OnClick({R.id.btn_chapter, R.id.img_back, R.id.btn_knowledge, R.id.btn_start,
            R.id.tv_textbook, R.id.tv_textbook1,
            R.id.btn_manual, R.id.btn_intelligence,
            R.id.btn_blank_homework, R.id.homework_manager, R.id.class_select})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.class_select:

                // The popup's choice comes back as an EventBus message of this type, handled in
                // onGetMessage.
                PopWindowUtil.showPopupWindow(TestAssemblyActivity.this,class_select,EventMessageType.SUBJECT_CHANGE_TestAssemblyActivity);

                break;
            case R.id.btn_knowledge:
                // Knowledge tab: hides the edition row and the chapter tree. INVISIBLE rather than
                // GONE keeps the chapter tree's space, and its nodes keep their checked state.
                kpChapterType = 0;
                //按知识点展示
                btn_knowledge.setBackground(getResources().getDrawable(R.drawable.ic_zj_bg_green));
                btn_knowledge.setTextColor(getResources().getColor(R.color.white));
                btn_chapter.setBackground(getResources().getDrawable(R.drawable.ic_zj_bg_lin));
                btn_chapter.setTextColor(getResources().getColor(R.color.themecolor));
                tv_textbook1.setVisibility(View.GONE);
                mRyKnowledge.setVisibility(View.VISIBLE);
                m_ry_grade.setVisibility(View.INVISIBLE);

                break;
            case R.id.btn_chapter:
                // Chapter tab: shows the chapter tree and the edition row, then opens the edition
                // dialog at once, since chapters load only after an edition is picked.
                kpChapterType = 1;
                btn_chapter.setBackground(getResources().getDrawable(R.drawable.ic_zj_bg_green));
                btn_chapter.setTextColor(getResources().getColor(R.color.white));
                btn_knowledge.setBackground(getResources().getDrawable(R.drawable.ic_zj_bg_lin));
                btn_knowledge.setTextColor(getResources().getColor(R.color.themecolor));
                tv_textbook1.setVisibility(View.VISIBLE);
                mRyKnowledge.setVisibility(View.INVISIBLE);
                m_ry_grade.setVisibility(View.VISIBLE);
                 selectEdition();

                break;
            case R.id.tv_textbook:
            case R.id.tv_textbook1:
                selectEdition();
                break;

            case R.id.img_back:
                finish();
                break;
            // Each of the three mode buttons highlights itself and grays the other two.
            case R.id.btn_intelligence:

                imgManual.setImageResource(R.mipmap.ic_zj_sd_gray);
                tvManual.setTextColor(getResources().getColor(R.color.text_my_gray));
                imgIntelligence.setImageResource(R.mipmap.ic_zj_zn_green);
                tvIntelligence.setTextColor(getResources().getColor(R.color.themecolor));
                imgBlankHomework.setImageResource(R.mipmap.ic_zj_zn_gray);
                tvBlankHomework.setTextColor(getResources().getColor(R.color.text_my_gray));
                assembleType = 1;
                break;
            case R.id.btn_manual:
                imgManual.setImageResource(R.mipmap.ic_zj_sd_green);
                tvManual.setTextColor(getResources().getColor(R.color.themecolor));
                imgIntelligence.setImageResource(R.mipmap.ic_zj_zn_gray);
                tvIntelligence.setTextColor(getResources().getColor(R.color.text_my_gray));
                imgBlankHomework.setImageResource(R.mipmap.ic_zj_zn_gray);
                tvBlankHomework.setTextColor(getResources().getColor(R.color.text_my_gray));
                assembleType = 0;
                break;
            case R.id.btn_blank_homework:
                imgManual.setImageResource(R.mipmap.ic_zj_sd_gray);
                tvManual.setTextColor(getResources().getColor(R.color.text_my_gray));
                imgIntelligence.setImageResource(R.mipmap.ic_zj_zn_gray);
                tvIntelligence.setTextColor(getResources().getColor(R.color.text_my_gray));
                imgBlankHomework.setImageResource(R.mipmap.ic_zj_zn_green);
                tvBlankHomework.setTextColor(getResources().getColor(R.color.themecolor));
                // Blank homework does not wait for the start button; its screen opens right away
                // with the numeric subject id. Long.valueOf throws if subjectID is not a number.
                Intent intent = new Intent(TestAssemblyActivity.this, BlankHomeWorkActivity.class);
                intent.putExtra("subjectId", Long.valueOf(subjectID));
                startActivity(intent);
                break;
            case R.id.homework_manager:


                // login_type "1" routes to the parent manager screen; any other value, including
                // the default "0", routes to the standard manager.
                if (SPUtils.getInstance().getString("login_type", "0").equals("1")){
                    Intent intent3 = new Intent(TestAssemblyActivity.this, ParentHomeWorkManagerActivity.class);
                    intent3.putExtra("subjectId", Long.valueOf(subjectID));
                    startActivity(intent3);
                }else {
                    Intent intent2 = new Intent(TestAssemblyActivity.this, HomeWorkManagerActivity.class);
                    intent2.putExtra("subjectId", Long.valueOf(subjectID));
                    startActivity(intent2);
                }
                break;
            case R.id.btn_start:

                String konwledgeIds;

                // Only the first character of subjectID is looked for in the VIP list. If it is
                // absent, the user gets a recharge tip and nothing opens.
                if (!SP4Obj.isVip().contains(subjectID.substring(0, 1))) {

                    Log.d(TAG, "onViewClicked: " + SP4Obj.formatVipName(Integer.valueOf(subjectID.substring(0, 1))));
                    TipDialog.show(TestAssemblyActivity.this, "请充值对应学段会员");
                    return;
                }
                // The visible tree decides the source, not the last tab pressed. An empty
                // selection stops here after getKonwledgeIds has shown its tip, and kpChapterType
                // is set again so the value sent matches the visible tree.
                if (m_ry_grade.getVisibility() == View.VISIBLE) { //章节展示
                    if (TextUtils.isEmpty(getKonwledgeIds(mGradeAndChapterAdapter))) {

                        return;
                    }
                     kpChapterType = 1;

                    Log.e(TAG, "onViewClicked::" + getKonwledgeIds(mGradeAndChapterAdapter));

                    konwledgeIds = getKonwledgeIds(mGradeAndChapterAdapter);
                }else {
                    if (TextUtils.isEmpty(getKonwledgeIds(mKnowledgePointAdapter))) {

                        return;
                    }
                     kpChapterType = 0;
                    Log.e(TAG, "onViewClicked::" + getKonwledgeIds(mKnowledgePointAdapter));
                    konwledgeIds = getKonwledgeIds(mKnowledgePointAdapter);
                }

                // Manual mode hands a PaperBean to HandlePaperActivity. The same id string goes
                // into both kpId and chId, and kpChapterType tells which one applies.
                if (assembleType == 0) {
                    //自由组卷
                    Intent intent1 = new Intent(TestAssemblyActivity.this, HandlePaperActivity.class);
                    PaperBean paper = new PaperBean();
                    // The subject id is read again from SPUtils, with "21" as fallback, rather
                    // than taken from subjectID.
                    paper.setSubjectId(Long.valueOf(SPUtils.getInstance().getString("sp_subject_id_info", "21")));
                    paper.setKpId(konwledgeIds);
                    paper.setChId(konwledgeIds);
                    paper.setStageId(Long.valueOf("0"));
                    paper.setKpChapterType(kpChapterType);
                    intent1.putExtra("paperBean", paper);
                    startActivity(intent1);
                } else {
                    //智能组卷
                    Intent intent1 = new Intent(TestAssemblyActivity.this, PaperSetQuestionTypeActivity.class);
                    // isChapter is a string flag, "1" for chapters and "0" for knowledge points;
                    // knowledgeIds and chapterIds both carry the same ids.
                    if (m_ry_grade.getVisibility() == View.VISIBLE) {
                        intent1.putExtra("knowledgeIds", konwledgeIds);
                        intent1.putExtra("isChapter", "1");   //1章节 0知识点
                    } else {


                        intent1.putExtra("knowledgeIds", konwledgeIds);
                        intent1.putExtra("isChapter", "0");   //1章节 0知识点
                    }
                    intent1.putExtra("subjectId", SPUtils.getInstance().getString("sp_subject_id_info", "21"));


                    // For example, editionId 3 is sent as "3"; with no edition chosen, "0" is
                    // sent.
                    intent1.putExtra("editionId", String.format("%d", editionId));

                    intent1.putExtra("gradeId", "");

                    intent1.putExtra("chapterIds", konwledgeIds);

                    // Fixed defaults for the next screen: a JSON list of count, type and score
                    // entries, plus total mark, difficulty and point coverage.
                    intent1.putExtra("questionList", "[{\"count\":\"2\",\"type\":\"41\",\"score\":\"1\"},{\"count\":\"1\",\"type\":\"33\",\"score\":\"1\"}]");
                    intent1.putExtra("totalMark", "100");
                    intent1.putExtra("difficulty", "0.5");
                    intent1.putExtra("pointCover", "0.5");


                    startActivity(intent1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows editionNameList in a single-choice dialog; if editions have not loaded yet, the list
     * is empty.
     */
    private void selectEdition() {


        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title("请选择教材版本")
                .items(editionNameList)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {


                        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();


                        // The label keeps the chosen name, followed by the prompt text.
                        tv_textbook.setText(text + "（点此选择教材版本）");

                        // The choice is matched back to an Edition by name. Every edition with
                        // that name sends a grade request, and the last match sets editionId;
                        // parseInt throws on a non-numeric id.
                        for (int i = 0; i < editionList.size(); i++) {
                            if (text.equals(editionList.get(i).getEditionName())) {

                                editionId = Integer.parseInt(editionList.get(i).getEditionId());
                                // This dialog is dismissed by getListGradeSuccess or
                                // getListGradeFail.
                                WaitDialog.show(TestAssemblyActivity.this, "正在加载数据");
                                presenter.getListGrade(subjectID, editionId);

                            }
                        }
                        return false;

                    }


                }).build();

            materialDialog.show();


    }



    /**
     * Collects the ids of every checked node in the adapter as a comma-separated string. For
     * checked ids 5 and 9 the builder holds "5,9," and cutting the last character gives "5,9".
     * With nothing checked it shows a tip and returns "", which callers test with
     * TextUtils.isEmpty.
     */
    private String getKonwledgeIds(TreeRecyclerAdapter adapter){
        StringBuilder kpId = new StringBuilder();
        StringBuilder kpName = new StringBuilder();


        List<Node> kpl = adapter.getAllNodes();
        for (int i = 0; i < kpl.size(); i++) {
            if (kpl.get(i).isChecked()) {


                kpName.append(kpl.get(i).getName() + ",");
                kpId.append(kpl.get(i).getId() + ",");

            }
        }
        // Each checked node adds at least a comma to kpName, so kpName is empty only when no node
        // is checked.
        if (TextUtils.isEmpty(kpName.toString())) {
            TipDialog.show(TestAssemblyActivity.this, "请选择知识点");
            return "";
        }


        return String.valueOf(kpId).substring(0, String.valueOf(kpId).length() - 1);
    }


    @Override
    public void getlistEditionSuccess(List<Edition> listEdition) {
        // Both lists are replaced rather than appended to, so names from an earlier subject do not
        // remain.
        editionList = new ArrayList<>();
        editionNameList = new ArrayList<>();




        //教材版本
        editionList = listEdition;

        // Each name is added at the same index as its Edition.
        for (int i = 0; i < editionList.size(); i++) {
            editionNameList.add(i, editionList.get(i).getEditionName());
        }

        WaitDialog.dismiss();

    }

    @Override
    public void getlistEditionFail(String msg) {
        WaitDialog.dismiss();
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }


    @Override
    public void getlistKnowledgePointSuccess(List<KnowledgePointNew> knowledgePointNewList) {
        // Clearing first stops a reload after a subject change from appending to the old tree.
        mDatas.clear();
        addPointData(knowledgePointNewList, "0");



        mKnowledgePointAdapter.addDataAll(mDatas, 0);

        WaitDialog.dismiss();
    }

    @Override
    public void getlistKnowledgePointFail(String msg) {
        WaitDialog.dismiss();
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }


    /**
     * Depth-first flattening: each point is added before its children, carrying its parent's id,
     * with roots under "0". For point 1 with child 2 the list becomes (1, parent "0"), then (2,
     * parent "1"). A null or empty child list ends the recursion.
     */
    public void addPointData(List<KnowledgePointNew> pointNewList, String pId) {

        if (pointNewList != null && pointNewList.size() > 0) {
            for (int i = 0; i < pointNewList.size(); i++) {
                mDatas.add(new Node(pointNewList.get(i).getKpId(), pId, pointNewList.get(i).getKpName(), ""));
                addPointData(pointNewList.get(i).getChildList(), pointNewList.get(i).getKpId());
            }
        }

    }

    @Override
    public void getListGradeSuccess(List<GradeAndChapterr> gradeAndChapterList) {
        // Flattens at most four levels: grades under "0", their chapters under the grade, then two
        // levels of child chapters, each under its own chapter; deeper children are not added.
        // Chapter nodes carry their grade id as the fourth argument, and grades carry "". For
        // example, grade 7 with chapter 70 and sub-chapter 701 gives (7,"0"), (70,"7"),
        // (701,"70").
        mGradeAndChapterDatas.clear();
        if (gradeAndChapterList != null && gradeAndChapterList.size() > 0) {
            for (int i = 0; i < gradeAndChapterList.size(); i++) {
                mGradeAndChapterDatas.add(new Node(gradeAndChapterList.get(i).getGradeId(), "0", gradeAndChapterList.get(i).getGradeName(), ""));
                if (gradeAndChapterList.get(i).getChapterList() != null && gradeAndChapterList.get(i).getChapterList().size() > 0) {
                    for (int j = 0; j < gradeAndChapterList.get(i).getChapterList().size(); j++) {
                        mGradeAndChapterDatas.add(new Node(gradeAndChapterList.get(i).getChapterList().get(j).getChapterId(), gradeAndChapterList.get(i).getGradeId(), gradeAndChapterList.get(i).getChapterList().get(j).getChapterName(), gradeAndChapterList.get(i).getGradeId()));
                        if (gradeAndChapterList.get(i).getChapterList().get(j).getChildChapter() != null && gradeAndChapterList.get(i).getChapterList().get(j).getChildChapter().size() > 0) {
                            for (int k = 0; k < gradeAndChapterList.get(i).getChapterList().get(j).getChildChapter().size(); k++) {
                                mGradeAndChapterDatas.add(new Node(gradeAndChapterList.get(i).getChapterList().get(j).getChildChapter().get(k).getChapterId(), gradeAndChapterList.get(i).getChapterList().get(j).getChapterId(), gradeAndChapterList.get(i).getChapterList().get(j).getChildChapter().get(k).getChapterName(), gradeAndChapterList.get(i).getGradeId()));
                                if (gradeAndChapterList.get(i).getChapterList().get(j).getChildChapter().get(k).getChildChapter() != null && gradeAndChapterList.get(i).getChapterList().get(j).getChildChapter().get(k).getChildChapter().size() > 0) {
                                    for (int l = 0; l < gradeAndChapterList.get(i).getChapterList().get(j).getChildChapter().get(k).getChildChapter().size(); l++) {
                                        mGradeAndChapterDatas.add(new Node(gradeAndChapterList.get(i).getChapterList().get(j).getChildChapter().get(k).getChildChapter().get(l).getChapterId(), gradeAndChapterList.get(i).getChapterList().get(j).getChildChapter().get(k).getChapterId(), gradeAndChapterList.get(i).getChapterList().get(j).getChildChapter().get(k).getChildChapter().get(l).getChapterName(), gradeAndChapterList.get(i).getGradeId()));

                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        mGradeAndChapterAdapter.addDataAll(mGradeAndChapterDatas, 0);
        WaitDialog.dismiss();
    }

    @Override
    public void getListGradeFail(String msg) {
        WaitDialog.dismiss();
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInitCircle, so the destroyed activity receives no
        // further events.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread because both branches touch views and adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message) {



        // Subject chosen from this screen's popup. The body is compared with subjectID as a
        // string, and a reload happens only when the two differ.
        if (message.getMessage() == EventMessageType.SUBJECT_CHANGE_TestAssemblyActivity) {

            Log.e(TAG, "onGetMessage::" + message.getBody().toString());

            if (!message.getBody().toString().equals(subjectID)) {

                // The new id comes from SPUtils, not from the message body.
                subjectID = SPUtils.getInstance().getString("sp_subject_id_info");

                // The edition and the chapter tree belong to the old subject, so both are reset
                // before knowledge points and editions are requested again.
                tv_textbook.setText("（点此选择教材版本）");
                editionId = 0;
                mGradeAndChapterDatas.clear();
                mGradeAndChapterAdapter.addDataAll(mGradeAndChapterDatas, 0);
                presenter.getlistKnowledgePoint(subjectID);
                presenter.getlistEdition(subjectID);

                WaitDialog.show(TestAssemblyActivity.this, "正在加载数据");
            }
        }

        // Subject changed from the homework manager: this branch reloads every time, also
        // refreshes the subject label, and shows no wait dialog.
        if (message.getMessage() == EventMessageType.SUBJECT_CHANGE_HomeWorkManager) {

            subjectID = SPUtils.getInstance().getString("sp_subject_id_info");

            class_select.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""));
            tv_textbook.setText("（点此选择教材版本）");
            editionId = 0;
            mGradeAndChapterDatas.clear();
            mGradeAndChapterAdapter.addDataAll(mGradeAndChapterDatas, 0);
            presenter.getlistEdition(subjectID);
            presenter.getlistKnowledgePoint(subjectID);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the ButterKnife views once the base class has run its own creation steps.
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }
}

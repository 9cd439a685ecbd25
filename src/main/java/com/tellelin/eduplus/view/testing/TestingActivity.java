/*
 * Lets the user pick knowledge points or textbook chapters for a subject and then start either a
 * test or a practice session. On start, the presenter is asked for the subject's editions and its
 * dictionary versions. The version reply decides whether the knowledge-point tree comes from a
 * Gson copy cached in SharedPreferences or from a new presenter request. Picking an edition in a
 * dialog requests the grade and chapter tree. Both trees are flattened into Node lists with parent
 * ids. Whichever tree is visible decides which checked ids are sent and whether isChapter is "1"
 * or "0"; subject changes arrive over EventBus and reset the edition and chapter state.
 */
package com.tellelin.eduplus.view.testing;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.Chapter;
import com.tellelin.eduplus.beans.Edition;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.beans.GradeAndChapterr;
import com.tellelin.eduplus.beans.KnowledgePointNew;
import com.tellelin.eduplus.beans.SubjectAttr;
import com.tellelin.eduplus.utils.PopWindowUtil;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.testingdo.DoTestingActivity;
import com.tellelin.eduplus.view.testinghistory.TestingHistoryActivity;
import com.tellelin.eduplus.view.trainhistory.TrainHistoryActivity;
import com.tellelin.eduplus.view.trainsetquestiontype.TrainSetQuestionTypeActivity;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 测评界面
 */

public class TestingActivity extends XBaseActivity<TestingPresenter> implements TestingContract.View {

    private static final String TAG = "TAG>Testing";

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.class_select)
    TextView class_select;
    @BindView(R.id.history)
    TextView history;
    @BindView(R.id.btn_knowledge)
    ImageView btn_knowledge;
    @BindView(R.id.btn_chapter)
    ImageView btn_chapter;
    @BindView(R.id.tv_textbook)
    TextView tv_textbook;
    @BindView(R.id.m_ry_knowledge)
    RecyclerView mRyKnowledge;
    @BindView(R.id.m_ry_grade)
    RecyclerView m_ry_grade;
    @BindView(R.id.rel_actionbar)
    RelativeLayout rel_actionbar;
    @BindView(R.id.btn_starttv)
    TextView btn_starttv;
    @BindView(R.id.btn_startrel)
    RelativeLayout btnStart;
    @BindView(R.id.lin)
    View lin;

    /**
     * Public and static, so it is shared by every instance and readable from other classes;
     * onViewClicked sets it to "1" or "0" just before each launch.
     */
    public static String isChapter = "0";

    /**
     * Filled by getDicUpdateTimeSuccess and compared with the stored "zsdV" value to decide
     * whether the cached knowledge points can be shown.
     */
    private String zsdVersion = "";
    private String zjVersion = "";

    private TreeRecyclerAdapter mKnowledgePointAdapter;
    private TreeRecyclerAdapter mGradeAndChapterAdapter;
    /**
     * Default subject id, replaced from SharedPreferences in onInitCircle and on a subject change;
     * its first character is the stage key for the membership check, e.g. "21" gives "2".
     */
    String subjectID = "21";

    /**
     * Flattened knowledge-point nodes, rebuilt by addPointData so that each parent comes before
     * its children.
     */
    protected List<Node> mDatas = new ArrayList<>();
    /**
     * Flattened grade and chapter nodes: grades at the root with up to three chapter levels under
     * each, built by getListGradeSuccess.
     */
    protected List<Node> mGradeAndChapterDatas = new ArrayList<>();
    /**
     * "ce" routes to DoTestingActivity and the test history; any other value routes to the
     * practice screens.
     */
    String tagStr = "ce";

    @Override
    public int layoutId() {
        return R.layout.activity_testing;
    }

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        // Views must be bound before any of the setup below touches them.
        ButterKnife.bind(this);
        // Guarded so that a second registration is avoided; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();
        // Any non-null "tag" extra replaces tagStr, but only "lian" changes the button label.
        if (intent.getStringExtra("tag") != null) {
            tagStr = intent.getStringExtra("tag");
            if (tagStr.equals("lian")) {
                btn_starttv.setText("设置题型");
            }
        }

        // The saved stage, subject and id are used only when the saved subject name is non-empty;
        // otherwise subjectID stays "21".
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("sp_subject_now_info", ""))) {
            class_select.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""));
            subjectID = SPUtils.getInstance().getString("sp_subject_id_info", "");
        }

        WaitDialog.show(this, "正在加载数据");
        // Knowledge points are not requested here; they load only after the dictionary-version
        // reply reaches getDicUpdateTimeSuccess.
        presenter.getlistEdition(subjectID);
        presenter.getDicUpdateTime(subjectID);

        mRyKnowledge.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter wraps its own node list, which later callbacks clear and refill through
        // addDataAll.
        mKnowledgePointAdapter = new SimpleTreeRecyclerAdapter(mRyKnowledge, this, mDatas, 1, R.mipmap.img_sanb, R.mipmap.img_jiahao);
        mRyKnowledge.setAdapter(mKnowledgePointAdapter);

        m_ry_grade.setLayoutManager(new LinearLayoutManager(this));
        mGradeAndChapterAdapter = new SimpleTreeRecyclerAdapter(m_ry_grade, this, mGradeAndChapterDatas, 1, R.mipmap.img_sanb, R.mipmap.img_jiahao);
        m_ry_grade.setAdapter(mGradeAndChapterAdapter);

        //状态栏设置
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.themecolor));
        Log.d(TAG, "onInitCircle: " + BarUtils.getStatusBarHeight());

        //设置自适应状态栏高度
        LinearLayout.LayoutParams rel_actionbarPara = (LinearLayout.LayoutParams) rel_actionbar.getLayoutParams();
        rel_actionbarPara.topMargin = BarUtils.getStatusBarHeight();
        rel_actionbar.setLayoutParams(rel_actionbarPara);

    }

    @OnClick({R.id.img_back, R.id.history, R.id.btn_knowledge, R.id.btn_chapter, R.id.tv_textbook, R.id.btn_startrel, R.id.class_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.class_select://选择年级和科目
                PopWindowUtil.showPopupWindow(this, class_select, EventMessageType.SUBJECT_CHANGE_TestingActivity);
                break;
            case R.id.history:
                // The history screen follows the same "ce" test or practice split as the start
                // button.
                if ("ce".equals(tagStr)) {
                    ActivityUtils.startActivity(TestingHistoryActivity.class);
                } else {
                    ActivityUtils.startActivity(TrainHistoryActivity.class);
                }
                break;
            // The visibility of m_ry_grade is the mode flag that the start button and
            // getKonwledgeIds read later: hidden means knowledge-point mode.
            case R.id.btn_knowledge:
                btn_chapter.setImageResource(R.drawable.btn_chapter_normal);
                btn_knowledge.setImageResource(R.drawable.btn_knowledge_select);
                tv_textbook.setVisibility(View.GONE);
                lin.setVisibility(View.GONE);
                mRyKnowledge.setVisibility(View.VISIBLE);
                m_ry_grade.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_chapter:
                // The edition dialog opens each time chapter mode is entered, even when no
                // editions have loaded and the list is empty.
                selectEdition();
                btn_chapter.setImageResource(R.drawable.btn_chapter_select);
                btn_knowledge.setImageResource(R.drawable.btn_knowledge_normal);
                tv_textbook.setVisibility(View.VISIBLE);
                lin.setVisibility(View.VISIBLE);
                mRyKnowledge.setVisibility(View.INVISIBLE);
                m_ry_grade.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_textbook:
                selectEdition();
                break;
            case R.id.btn_startrel:
                //判定当前用户是否有对应学段的会员权限，没有则弹出提示请充值对应学段会员
                if (!SP4Obj.isVip().contains(subjectID.substring(0, 1))) {
                    Log.d(TAG, "onViewClicked: " + SP4Obj.formatVipName(Integer.valueOf(subjectID.substring(0, 1))));
                    TipDialog.show(this, "请充值对应学段会员");
                    return;
                }
                String IDS = "";
                String chapterIds = "";
                if (m_ry_grade.getVisibility() == View.VISIBLE) {
                    // getKonwledgeIds shows its own tip when it returns empty, so this check just
                    // stops; the second call recomputes the same ids and gid.
                    if (TextUtils.isEmpty(getKonwledgeIds(mGradeAndChapterAdapter))) {
                        return;
                    }
                    IDS = getKonwledgeIds(mGradeAndChapterAdapter);
                    // In chapter mode the checked ids travel as chapterIds and knowledgeIds is
                    // sent empty; in knowledge mode chapterIds stays empty.
                    chapterIds = IDS;
                    IDS = "";
                } else {
                    if (TextUtils.isEmpty(getKonwledgeIds(mKnowledgePointAdapter))) {
                        return;
                    }
                    IDS = getKonwledgeIds(mKnowledgePointAdapter);
                }
                //isChapter为1时传章节id，为0时传知识点id
                if (m_ry_grade.getVisibility() == View.VISIBLE) {
                    isChapter = "1";
                    if (tagStr.equals("ce")) {
                        Intent intent = new Intent(TestingActivity.this, DoTestingActivity.class);
                        intent.putExtra("knowledgeIds", IDS);
                        intent.putExtra("isChapter", isChapter);
                        // The subject id sent is read again from SharedPreferences with a "21"
                        // fallback, not taken from the subjectID field.
                        intent.putExtra("subjectId", SPUtils.getInstance().getString("sp_subject_id_info", "21"));
                        // editionId is sent as a decimal string; in chapter mode it cannot be 0
                        // here, because getKonwledgeIds returns empty first.
                        intent.putExtra("editionId", String.format("%d", editionId));
                        // gid is set by getKonwledgeIds only in chapter mode, for example "8,7".
                        intent.putExtra("gradeId", gid);
                        intent.putExtra("chapterIds", chapterIds);
                        startActivity(intent);
                    } else {
                        //自选题型进入设置题型界面参数
                        Intent intent = new Intent(TestingActivity.this, TrainSetQuestionTypeActivity.class);
                        intent.putExtra("knowledgeIds", IDS);
                        intent.putExtra("isChapter", isChapter);
                        intent.putExtra("subjectId", SPUtils.getInstance().getString("sp_subject_id_info", "21"));
                        intent.putExtra("editionId", String.format("%d", editionId));
                        intent.putExtra("gradeId", gid);
                        intent.putExtra("chapterIds", chapterIds);
                        //题型数量和顺序以字符串传过去
                        intent.putExtra("questionList", "[{\"count\":\"2\",\"type\":\"41\",\"score\":\"1\"},{\"count\":\"1\",\"type\":\"33\",\"score\":\"1\"}]");
                        //总分值、难度、知识点覆盖
                        intent.putExtra("totalMark", "100");
                        intent.putExtra("difficulty", "0.5");
                        intent.putExtra("pointCover", "0.5");
                        startActivity(intent);
                    }
                } else {
                    // Knowledge mode: knowledgeIds carries the checked point ids, while gid and
                    // chapterIds are sent empty.
                    isChapter = "0";
                    if (tagStr.equals("ce")) {
                        Intent intent = new Intent(TestingActivity.this, DoTestingActivity.class);
                        intent.putExtra("knowledgeIds", IDS);
                        intent.putExtra("isChapter", isChapter);
                        intent.putExtra("subjectId", SPUtils.getInstance().getString("sp_subject_id_info", "21"));
                        // Here editionId can still be 0 if no edition was chosen, and it is sent
                        // as "0".
                        intent.putExtra("editionId", String.format("%d", editionId));
                        intent.putExtra("gradeId", gid);
                        intent.putExtra("chapterIds", chapterIds);
                        startActivity(intent);
                    } else {
                        //自选题型进入设置题型界面参数
                        Intent intent = new Intent(TestingActivity.this, TrainSetQuestionTypeActivity.class);
                        intent.putExtra("knowledgeIds", IDS);
                        intent.putExtra("isChapter", isChapter);
                        intent.putExtra("subjectId", SPUtils.getInstance().getString("sp_subject_id_info", "21"));
                        intent.putExtra("editionId", String.format("%d", editionId));
                        intent.putExtra("gradeId", gid);
                        intent.putExtra("chapterIds", chapterIds);
                        //题型数量和顺序以字符串传过去
                        intent.putExtra("questionList", "[{\"count\":\"2\",\"type\":\"41\",\"score\":\"1\"},{\"count\":\"1\",\"type\":\"33\",\"score\":\"1\"}]");
                        //总分值、难度、知识点覆盖
                        intent.putExtra("totalMark", "100");
                        intent.putExtra("difficulty", "0.5");
                        intent.putExtra("pointCover", "0.5");
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    //点开选择版本的dialog
    private void selectEdition() {
        // A single-choice dialog with nothing preselected (-1), listing editionNameList in the
        // order it was built.
        new MaterialDialog.Builder(this)
                .title("请选择教材版本")
                .items(editionNameList)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
                        // The chosen name is shown with the selection hint appended, so the label
                        // stays tappable.
                        tv_textbook.setText(text + "（点此选择教材版本）");
                        // The choice is matched by name, so every edition with that name triggers
                        // a grade request, and the last match sets editionId.
                        for (int i = 0; i < editionList.size(); i++) {
                            if (text.equals(editionList.get(i).getEditionName())) {
                                // Integer.parseInt throws NumberFormatException if an edition id
                                // is not numeric.
                                editionId = Integer.parseInt(editionList.get(i).getEditionId());
                                WaitDialog.show(TestingActivity.this, "正在加载数据");
                                presenter.getListGrade(subjectID, editionId);
                            }
                        }
                        return false;
                    }
                })
                .build()
                .show();
    }

    /**
     * Null until the first edition reply; editionNameList holds the same editions' names in the
     * same order for the dialog.
     */
    List<Edition> editionList;
    List<String> editionNameList = new ArrayList<>();
    List<Chapter> chapterList = new ArrayList<>();

    @Override
    public void getlistEditionSuccess(List<Edition> editions) {
        // Fresh lists on every reply keep names from an earlier subject out of the list;
        // editionList then points at the reply list itself.
        editionList = new ArrayList<>();
        editionNameList = new ArrayList<>();
        editionList = editions;
        if (editionList != null) {
            for (int k = 0; k < editionList.size(); k++) {
                // Since k equals the current size, add(k, …) appends in order.
                editionNameList.add(k, editionList.get(k).getEditionName());
            }
        } else {
            // On a null reply the names list stays empty, so the edition dialog shows no items.
            ToastUtils.showShort("网络错误null");
        }
        WaitDialog.dismiss();
    }

    @Override
    public void getlistEditionFail(String msg) {
        WaitDialog.dismiss();
        ToastUtils.showShort("网络错误，请稍候再试");
    }

    @Override
    public void getlistKnowledgePointSuccess(List<KnowledgePointNew> knowledgePointNew) {
        // The whole tree is rebuilt and handed to the adapter from index 0, replacing what it
        // showed.
        mDatas.clear();
        addPointData(knowledgePointNew, "0");
        mKnowledgePointAdapter.addDataAll(mDatas, 0);
        WaitDialog.dismiss();
        // The raw reply is cached as JSON under the subject id itself, for example key "21", which
        // showSPKnowledgePoint reads back.
        SPUtils.getInstance().put(SPUtils.getInstance().getString("sp_subject_id_info", ""), new Gson().toJson(knowledgePointNew));
        // The version it belongs to is recorded only now, under a key such as "21zsdV".
        SPUtils.getInstance().put(subjectID + "zsdV", zsdVersion);
    }


    /**
     * Depth-first: each point is added before its children, with its parent's id and "0" for
     * roots. For example, A (id 1) with child B (id 2) gives Node(1,"0"), then Node(2,"1"). The
     * fourth argument is empty, while the chapter tree passes a grade id there.
     */
    public void addPointData(List<KnowledgePointNew> mList, String pID) {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                mDatas.add(new Node(mList.get(i).getKpId(), pID, mList.get(i).getKpName(), ""));
                addPointData(mList.get(i).getChildList(), mList.get(i).getKpId());
            }
        }
    }

    List<String> chapterKpName;
    int mPosition;
    Long knowledgePoint;
    /**
     * 0 means no edition chosen; it is reset to 0 on every subject change.
     */
    int editionId = 0;
    String gid = "";

    //返回选中节点的id（逗号分隔），章节模式下同时记录所选年级id
    private String getKonwledgeIds(TreeRecyclerAdapter adapter) {

        // Cleared on every call, so knowledge mode always leaves it empty.
        gid = "";

        StringBuilder names = new StringBuilder();
        StringBuilder Ids = new StringBuilder();

        List<Node> list = adapter.getAllNodes();
        Set<String> set = new HashSet<>();

        // Each checked node adds its name and its id, each followed by a comma, in list order.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                names.append(list.get(i).getName()).append(",");
                Ids.append(list.get(i).getId()).append(",");
                // In chapter mode grade ids go into a HashSet, so each grade is listed once
                // however many of its chapters are checked.
                if (m_ry_grade.getVisibility() == View.VISIBLE) {
                    set.add(list.get(i).getgID());
                }
            }
        }
        Log.e(TAG, "getKonwledgeIds: " + Ids.toString());
        // Nothing checked: tip and an empty result, which callers treat as "stop".
        if (StringUtils.isEmpty(Ids.toString())) {
            TipDialog.show(TestingActivity.this, "请选择知识点");
            return "";
        }
        if (m_ry_grade.getVisibility() == View.VISIBLE) {
            // In chapter mode the edition check comes after the selection check, so an empty
            // selection gets the selection tip first.
            if (editionId == 0) {
                TipDialog.show(TestingActivity.this, "请选择教材版本，然后选择章节知识点");
                return "";
            }
            // Each id is prepended with a trailing comma; HashSet order is unspecified. For
            // example, {"7","8"} iterated as 7 then 8 gives "7," and then "8,7,".
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                gid = (String) iterator.next() + "," + gid;
            }
            // At least one checked node has put something in the set, so gid is non-empty and its
            // trailing comma is dropped, e.g. "8,7," becomes "8,7".
            if (gid.substring(gid.length() - 1, gid.length()).equals(",")) {
                gid = gid.substring(0, gid.length() - 1);
            }
        }

        if (!TextUtils.isEmpty(names.toString())) {
            // The trailing comma is dropped, e.g. "3,5," becomes "3,5".
            return Ids.toString().substring(0, Ids.toString().length() - 1);
        } else {
            TipDialog.show(TestingActivity.this, "请选择知识点");
            return "";
        }
    }


    @Override
    public void getlistKnowledgePointFail(String msg) {
        ToastUtils.showShort("网络错误，请稍候再试");
        WaitDialog.dismiss();
    }

    @Override
    public void getListGradeSuccess(List<GradeAndChapterr> gradeAndChapterrs) {
        // Cleared first, so a null or empty reply leaves an empty chapter tree.
        mGradeAndChapterDatas.clear();
        if (gradeAndChapterrs != null && gradeAndChapterrs.size() > 0) {
            for (int i = 0; i < gradeAndChapterrs.size(); i++) {
                //添加年级ID和名称
                mGradeAndChapterDatas.add(new Node(gradeAndChapterrs.get(i).getGradeId(), "0", Html.fromHtml(gradeAndChapterrs.get(i).getGradeName()).toString(), ""));
                if (gradeAndChapterrs.get(i).getChapterList() != null && gradeAndChapterrs.get(i).getChapterList().size() > 0) {
                    for (int j = 0; j < gradeAndChapterrs.get(i).getChapterList().size(); j++) {
                        // First-level chapters get the grade as parent; every chapter node at any
                        // depth also carries its grade id, which getKonwledgeIds collects.
                        mGradeAndChapterDatas.add(new Node(gradeAndChapterrs.get(i).getChapterList().get(j).getChapterId(), gradeAndChapterrs.get(i).getGradeId(), Html.fromHtml(gradeAndChapterrs.get(i).getChapterList().get(j).getChapterName()).toString(), gradeAndChapterrs.get(i).getGradeId()));
                        if (gradeAndChapterrs.get(i).getChapterList().get(j).getChildChapter() != null && gradeAndChapterrs.get(i).getChapterList().get(j).getChildChapter().size() > 0) {
                            for (int k = 0; k < gradeAndChapterrs.get(i).getChapterList().get(j).getChildChapter().size(); k++) {
                                // Second-level chapters point at their enclosing chapter;
                                // third-level ones below do the same, and anything nested deeper
                                // is not added.
                                mGradeAndChapterDatas.add(new Node(gradeAndChapterrs.get(i).getChapterList().get(j).getChildChapter().get(k).getChapterId(), gradeAndChapterrs.get(i).getChapterList().get(j).getChapterId(), Html.fromHtml(gradeAndChapterrs.get(i).getChapterList().get(j).getChildChapter().get(k).getChapterName()).toString(), gradeAndChapterrs.get(i).getGradeId()));
                                if (gradeAndChapterrs.get(i).getChapterList().get(j).getChildChapter().get(k).getChildChapter() != null && gradeAndChapterrs.get(i).getChapterList().get(j).getChildChapter().get(k).getChildChapter().size() > 0) {
                                    for (int l = 0; l < gradeAndChapterrs.get(i).getChapterList().get(j).getChildChapter().get(k).getChildChapter().size(); l++) {
                                        mGradeAndChapterDatas.add(new Node(gradeAndChapterrs.get(i).getChapterList().get(j).getChildChapter().get(k).getChildChapter().get(l).getChapterId(), gradeAndChapterrs.get(i).getChapterList().get(j).getChildChapter().get(k).getChapterId(), Html.fromHtml(gradeAndChapterrs.get(i).getChapterList().get(j).getChildChapter().get(k).getChildChapter().get(l).getChapterName()).toString(), gradeAndChapterrs.get(i).getGradeId()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Always called, even with an empty list, so the display is cleared when there is no data.
        mGradeAndChapterAdapter.addDataAll(mGradeAndChapterDatas, 0);
        WaitDialog.dismiss();

    }

    @Override
    public void getListGradeFail(String msg) {
        ToastUtils.showShort("网络错误，请稍候再试");
        WaitDialog.dismiss();
    }

    @Override
    public void getDicUpdateTimeSuccess(SubjectAttr subjectAttr) {
        //取出知识点版本zsdVersion和章节版本zjVersion
        if (subjectAttr != null && subjectAttr.getSubjectArr() != null && subjectAttr.getSubjectArr().size() > 0) {
            for (int i = 0; i < subjectAttr.getSubjectArr().size(); i++) {
                // An entry whose isChapter is "0" sets zsdVersion, and any other entry sets
                // zjVersion; a later entry of the same kind overwrites an earlier one.
                if ("0".equals(subjectAttr.getSubjectArr().get(i).getIsChapter())) {
                    zsdVersion = subjectAttr.getSubjectArr().get(i).getVersion();
                } else {
                    zjVersion = subjectAttr.getSubjectArr().get(i).getVersion();
                }
            }
        }
        //默认显示知识点
        showSPKnowledgePoint();


    }

    @Override
    public void getDicUpdateTimeFail(String msg) {
        // Only shows the message; knowledge points load only through the success path.
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels OkGo requests tagged with this activity, so their replies are dropped once it is
        // destroyed.
        OkGo.getInstance().cancelTag(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage msgEvent) {
        // Reacts only to this screen's subject-change type, and only when the body differs from
        // the current subjectID.
        if (msgEvent.getMessage() == EventMessageType.SUBJECT_CHANGE_TestingActivity
                && !msgEvent.getBody().toString().equals(subjectID)) {
            Log.e(TAG, "onGetMessage::" + msgEvent.getBody().toString());
            // The new id is read from SharedPreferences rather than from the message body.
            subjectID = SPUtils.getInstance().getString("sp_subject_id_info");
            tv_textbook.setText("（点此选择教材版本）");
            // Edition and chapter tree are reset; the knowledge tree is reloaded once the new
            // version reply calls showSPKnowledgePoint.
            editionId = 0;
            mGradeAndChapterDatas.clear();
            mGradeAndChapterAdapter.addDataAll(mGradeAndChapterDatas, 0);
            presenter.getlistEdition(subjectID);
            presenter.getDicUpdateTime(subjectID);
            WaitDialog.show(this, "正在加载数据");
        }
    }


    /*加载知识点*/
    private void showSPKnowledgePoint() {
        Gson gson = new Gson();
        List<KnowledgePointNew> data = new ArrayList<>();
        // The cache key is the subject id stored in SharedPreferences, matching what
        // getlistKnowledgePointSuccess wrote.
        data = gson.fromJson(SPUtils.getInstance().getString(SPUtils.getInstance().getString("sp_subject_id_info", "")), new TypeToken<List<KnowledgePointNew>>() {
        }.getType());

        // The cache is used only if it holds points and its stored version equals zsdVersion; for
        // example, both "3" shows the cache, while "3" against "4" refetches.
        if (data != null && data.size() > 0 && zsdVersion.equals(SPUtils.getInstance().getString(subjectID + "zsdV", ""))) {
            mDatas.clear();
            addPointData(data, "0");
            mKnowledgePointAdapter.addDataAll(mDatas, 0);
            WaitDialog.dismiss();
        } else {
            // The wait dialog is shown again because the fetch path dismisses it in its own
            // callbacks.
            WaitDialog.show(this, "正在加载数据");
            presenter.getlistKnowledgePoint(subjectID);
        }
    }

}

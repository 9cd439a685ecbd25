/*
 * Lets the user choose up to five question types with a question count for each, plus a difficulty
 * and a coverage value, and then starts a training session. onIntentHandle stores the chapter or
 * knowledge-point ids from the launching intent. onInitCircle then asks the presenter for
 * suggested types, branching on isChapter, so isChapter must already hold a non-null value at that
 * point. Each success callback fills types and typeNames and preselects slot 1. Tapping a slot
 * opens a picker built from typeNames, and the start button packs the filled slots into the JSON
 * string counttype, which startTrain hands to TrainDoActivity.
 */
package com.tellelin.eduplus.view.trainsetquestiontype;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.QuestionTypeCount;
import com.tellelin.eduplus.beans.TrainSetQuestionType;
import com.tellelin.eduplus.view.traindo.TrainDoActivity;
import com.kongzue.dialog.v2.WaitDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName:TrainSetQuestionTypeActivity
 * @Description: 训练设置页面
 */

public class TrainSetQuestionTypeActivity extends XBaseActivity<TrainSetQuestionTypePresenter> implements TrainSetQuestionTypeContract.View {

    /**
     * Tag used for every log line in this activity.
     */
    private static final String TAG = "TAG>TrainSet";
    /**
     * Each of the five slots n uses tvTypen for the shown type name, tvTypeidn for the type id
     * written into the request, relTypen as the tap target that opens the picker, and edCountn for
     * the question count.
     */
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_typeid1)
    TextView tvTypeid1;
    @BindView(R.id.rel_type1)
    RelativeLayout relType1;
    @BindView(R.id.lin_1)
    LinearLayout lin1;
    @BindView(R.id.img_del1)
    ImageView imgDel1;
    @BindView(R.id.ed_count1)
    EditText edCount1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_typeid2)
    TextView tvTypeid2;
    @BindView(R.id.rel_type2)
    RelativeLayout relType2;
    @BindView(R.id.lin_2)
    LinearLayout lin2;
    @BindView(R.id.img_del2)
    ImageView imgDel2;
    @BindView(R.id.ed_count2)
    EditText edCount2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.tv_typeid3)
    TextView tvTypeid3;
    @BindView(R.id.rel_type3)
    RelativeLayout relType3;
    @BindView(R.id.lin_3)
    LinearLayout lin3;
    @BindView(R.id.img_del3)
    ImageView imgDel3;
    @BindView(R.id.ed_count3)
    EditText edCount3;
    @BindView(R.id.tv_type4)
    TextView tvType4;
    @BindView(R.id.tv_typeid4)
    TextView tvTypeid4;
    @BindView(R.id.rel_type4)
    RelativeLayout relType4;
    @BindView(R.id.lin4)
    LinearLayout lin4;
    @BindView(R.id.img_del4)
    ImageView imgDel4;
    @BindView(R.id.ed_count4)
    EditText edCount4;
    @BindView(R.id.tv_type5)
    TextView tvType5;
    @BindView(R.id.tv_typeid5)
    TextView tvTypeid5;
    @BindView(R.id.rel_type5)
    RelativeLayout relType5;
    @BindView(R.id.lin5)
    LinearLayout lin5;
    @BindView(R.id.img_del5)
    ImageView imgDel5;
    @BindView(R.id.ed_count5)
    EditText edCount5;
    @BindView(R.id.img_add2)
    ImageView imgAdd2;
    @BindView(R.id.img_add4)
    ImageView imgAdd4;
    @BindView(R.id.img_add5)
    ImageView imgAdd5;
    @BindView(R.id.img_startassembly)
    RelativeLayout imgStartassembly;
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * edNandu and edFugai are filled by the two seek bars, and their text is sent as the
     * difficulty and pointCover extras.
     */
    @BindView(R.id.ed_nandu)
    EditText edNandu;
    @BindView(R.id.ed_fugai)
    EditText edFugai;
    @BindView(R.id.sb_pressure)
    SeekBar sbPressure;
    @BindView(R.id.sb_pressurelv)
    SeekBar sbPressurelv;
    /**
     * Reference to this activity, passed as the context for WaitDialog.
     */
    TrainSetQuestionTypeActivity me;
    /**
     * Latest difficulty derived from sbPressure as progress / 100; for example, progress 50 gives
     * 0.5.
     */
    float pr;
    String subjectID = "21";
    /**
     * Items for the picker dialog: index 0 is the cancel entry and index i + 1 is the name of
     * types.get(i). It stays empty until a success callback runs.
     */
    List<String> typeNames = new ArrayList<>();
    /**
     * Null until a success callback runs; the picker's lookup loop reads it, but that loop is only
     * reachable once typeNames is filled.
     */
    List<TrainSetQuestionType> types;

    /**
     * @param tvn:点击的是哪一个
     * @param edCount:当前的编辑框内容
     * @param textView：显示类型
     * @param textViewId：显示 tid
     */

    void showPopQTypes(String tvn, TextView edCount, TextView textView, TextView textViewId) {
        // typeNames is empty only before any success callback, because every success callback adds
        // at least the cancel entry.
        if (typeNames.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title("请选择题型")
                    .items(typeNames)
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // Choosing the cancel entry clears the slot, except for slot 1, which
                            // must stay set because the start button requires it.
                            if (text.toString().equals("取消选择该题型")) {
                                if (tvn.equals("tvType1")) {
                                    ToastUtils.showShort("必须选择第一个题型");
                                } else {
                                    textView.setText("请选择题型");
                                    edCount.setText("");
                                }
                            } else if (text.equals(tvType1.getText().toString())
                                    || text.equals(tvType2.getText().toString())
                                    || text.equals(tvType3.getText().toString())
                                    || text.equals(tvType4.getText().toString()) || text.equals(tvType5.getText().toString())
                            ) {
                                // Reached when the chosen name already appears in any of the five
                                // slots, including the slot being edited, so the same type is
                                // never placed in two slots.
                                ToastUtils.showShort("已选该题型");
                            } else {
                                textView.setText(text);
                                // A newly chosen type gets a count of 6 unless the user already
                                // typed a count.
                                if ("".contentEquals(edCount.getText())) {///添加后默认数量是6
                                    edCount.setText("6");
                                }
                                // Finds the type by its name so that its id goes into the slot's
                                // id view, which is the value sent as "type".
                                for (int i = 0; i < types.size(); i++) {
                                    if (text.equals(types.get(i).getQtName())) {
                                        textViewId.setText(types.get(i).getQtId());
                                        if (StringUtils.isEmpty(edCount.getText().toString())) {
                                            edCount.setText(types.get(i).getScore());
                                        }
                                    }
                                }
                            }
                            return false;
                        }
                    })
                    .build().show();
        } else {
            ToastUtils.showShort("没有更多题型");
        }
    }

    /**
     * Rebuilt on every tap of the start button and passed as the questionList extra.
     */
    String counttype;///= [{"count":"6","type":"17","score":"1"}];


    @OnClick({R.id.img_back, R.id.rel_type1, R.id.rel_type2, R.id.img_add4, R.id.rel_type3, R.id.rel_type4, R.id.img_add5, R.id.rel_type5, R.id.img_startassembly, R.id.img_del2, R.id.img_del5, R.id.img_del3, R.id.img_del4, R.id.img_del1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:///返回
                finish();
                break;
            case R.id.img_startassembly:///开始训练
                // Reset here so that strings from earlier taps do not pile up.
                counttype = "";
                ///构造选题数据
                if (!"".equals(edCount1.getText().toString()) && !"请选择题型".equals(tvType1.getText().toString())) {
                    // The array is only opened when slot 1 has both a count and a type, so slot 1
                    // is required. For example, slot 1 with count 6 and id 17 plus slot 3 with
                    // count 4 and id 5 gives
                    // [{"count":"6","type":"17","score":"1"},{"count":"4","type":"5","score":"1"}].
                    counttype = "[{\"count\":\"" + edCount1.getText().toString() + "\",\"type\":\"" + tvTypeid1.getText().toString() + "\",\"score\":\"1\"}";
                    ///拼接开始选题
                    if (!"".equals(edCount2.getText().toString()) && !"请选择题型".equals(tvType2.getText().toString())) {
                        counttype = counttype + ",{\"count\":\"" + edCount2.getText().toString() + "\",\"type\":\"" + tvTypeid2.getText().toString() + "\",\"score\":\"1\"}";
                    }
                    if (!"".equals(edCount3.getText().toString()) && !"请选择题型".equals(tvType3.getText().toString())) {
                        counttype = counttype + ",{\"count\":\"" + edCount3.getText().toString() + "\",\"type\":\"" + tvTypeid3.getText().toString() + "\",\"score\":\"1\"}";
                    }
                    if (!"".equals(edCount4.getText().toString()) && !"请选择题型".equals(tvType4.getText().toString())) {
                        counttype = counttype + ",{\"count\":\"" + edCount4.getText().toString() + "\",\"type\":\"" + tvTypeid4.getText().toString() + "\",\"score\":\"1\"}";
                    }
                    if (!"".equals(edCount5.getText().toString()) && !"请选择题型".equals(tvType5.getText().toString())) {
                        counttype = counttype + ",{\"count\":\"" + edCount5.getText().toString() + "\",\"type\":\"" + tvTypeid5.getText().toString() + "\",\"score\":\"1\"}";
                    }

                    // Closes the array before the session starts.
                    counttype = counttype + "]";
                    Log.e(TAG, "onViewClicked::" + counttype);
                    startTrain();
                } else {
                    // Shown when slot 1 is missing its count or its type.
                    ToastUtils.showShort("请设置题型和数量");
                }
                break;
            // Each slot case passes that slot's own views, so the picker writes only into the slot
            // that was tapped.
            case R.id.rel_type1:///点击的是第一个，
                showPopQTypes("tvType1", edCount1, tvType1, tvTypeid1);
                break;
            case R.id.img_del1:///删除第一个
                break;
            case R.id.rel_type2:///点击的是第二个，
                showPopQTypes("tvType2", edCount2, tvType2, tvTypeid2);
                break;
            case R.id.img_del2:///删除第二个
                break;
            case R.id.img_add4:///添加第四个
                break;
            case R.id.rel_type3:///点击的是第三个，
                showPopQTypes("tvType3", edCount3, tvType3, tvTypeid3);
                break;
            case R.id.img_del3:///删除第三个
                break;
            case R.id.img_add5:///添加第五个
                break;
            case R.id.rel_type4:///点击的是第四个，
                showPopQTypes("tvType4", edCount4, tvType4, tvTypeid4);
                break;
            case R.id.img_del4:///删除第四个
                break;
            case R.id.rel_type5:///点击的是第五个，
                showPopQTypes("tvType5", edCount5, tvType5, tvTypeid5);
                break;
            case R.id.img_del5:///删除第五个题型
                break;
            default:
                break;
        }
    }

    /**
     * Defaults that onIntentHandle overwrites with the launching intent's extras.
     */
    private String knowledgeIds = "";
    private String isChapter = "0";
    private String editionId = "";
    private String gradeId = "";
    private String chapterIds = "";
    private String questionList = "";
    private String totalMark = "100";
    private String difficulty = "0.5";
    private String pointCover = "0.5";
    private String subjectId = "";
    private String autogenicDrillPaperId = "";
    List<QuestionTypeCount> typeCountList = new ArrayList<>();

    /**
     * Builds the session request: the chapter and knowledge fields come from the launching intent,
     * questionList comes from counttype, and difficulty and pointCover come from the edit texts as
     * shown.
     */
    private void startTrain() {
        Intent intent = new Intent(this, TrainDoActivity.class);
        intent.putExtra("knowledgeIds", knowledgeIds);
        intent.putExtra("isChapter", isChapter);
        // The subject id is read from SPUtils on each start, falling back to "21" when nothing is
        // stored.
        intent.putExtra("subjectId", SPUtils.getInstance().getString("sp_subject_id_info", "21"));
        intent.putExtra("editionId", editionId);
        intent.putExtra("gradeId", gradeId);
        intent.putExtra("chapterIds", chapterIds);
        intent.putExtra("questionList", counttype);
        intent.putExtra("totalMark", "100");
        intent.putExtra("difficulty", edNandu.getText().toString());
        intent.putExtra("pointCover", edFugai.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);
        // getStringExtra returns null for a missing key, so any absent extra replaces its default
        // with null.
        knowledgeIds = intent.getStringExtra("knowledgeIds");
        isChapter = intent.getStringExtra("isChapter");
        editionId = intent.getStringExtra("editionId");
        gradeId = intent.getStringExtra("gradeId");
        chapterIds = intent.getStringExtra("chapterIds");
        questionList = intent.getStringExtra("questionList");
        totalMark = intent.getStringExtra("totalMark");
        difficulty = intent.getStringExtra("difficulty");
        pointCover = intent.getStringExtra("pointCover");
        subjectId = intent.getStringExtra("subjectId");
        Log.e(TAG, "onIntentHandle::" + knowledgeIds + ",//isChapter//" + isChapter + ",//editionId//" + editionId);
        Log.e(TAG, "onIntentHandle::" + gradeId + ",//" + "//" + chapterIds);

    }

    /**
     * @Description setContentView 返回内容布局后的初始化逻辑方法
     */
    @Override
    public void onInitCircle() {
        super.onInitCircle();
        // Views must be bound before the seek-bar setup below and before any presenter callback
        // touches them.
        ButterKnife.bind(this);
        me = this;
        // Each success and failure callback dismisses this dialog; the user may also cancel it by
        // hand.
        WaitDialog.show(me, "加载数据").setCanCancel(true);
        ///获取题型
        ///如果是章节id 查章节的建议题型 ，如果是知识点id 查知识点建议题型
        if (isChapter.equals("1"))
            presenter.listSuggestQuestionTypeCh(chapterIds);
        else
            presenter.listSuggestQuestionTypeKp(knowledgeIds);
        // Maps difficulty progress onto 0–1 as progress / 100; for example, progress 37 shows
        // "0.37" in edNandu.
        sbPressure.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {//设置监听事件
            @Override
            //拖动条进度改变的时候调用
            public void onProgressChanged(SeekBar seekBar, final int progess, boolean fromUser) {
                Log.e(TAG, "onProgressChanged:progess:" + progess);
                pr = (float) progess / 100;
                Log.e(TAG, "onProgressChanged:pr:" + pr);
                // The listener already runs on the UI thread, so runOnUiThread executes the update
                // at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        edNandu.setText(String.format("%s", pr));
                    }
                });
            }

            @Override
            //拖动条开始拖动的时候调用
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            //拖动条停止拖动的时候调用
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // A one-element array, because the anonymous listener below can only capture effectively
        // final locals.
        int[] finalProgress = new int[1];
        sbPressurelv.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {//设置监听事件
            // This listener's own pr is separate from the activity's float pr.
            int pr;

            @Override
            //拖动条进度改变的时候调用，最小值为30
            public void onProgressChanged(SeekBar seekBar, final int progess, boolean fromUser) {
                // Coverage is clamped to a floor of 30: progress 12 shows 30, and progress 45
                // shows 45.
                pr = 30;
                if (progess >= 30){
                    pr = progess;
                }
                Log.e(TAG, "onProgressChanged:pr:" + pr);
                finalProgress[0] = pr;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        edFugai.setText("" + finalProgress[0]);
                    }
                });
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public int layoutId() {
        // The layout that ButterKnife binds against in onInitCircle.
        return R.layout.activity_testing_setqusetiontype;
    }


    @Override
    public void getQuestionTypeListSuccess(List<TrainSetQuestionType> typeList) {
        WaitDialog.dismiss();
        types = new ArrayList<>();
        // Fresh list, so a repeated callback does not append a second set of names.
        typeNames = new ArrayList<>();
        // types holds the presenter's list itself, so later lookups read its entries.
        types = typeList;
        ///加载题型列表
        typeNames.add(0, "取消选择该题型");
        // When several preferred names are present, the last one in the list is what remains in
        // slot 1.
        for (int i = 0; i < types.size(); i++) {
            typeNames.add(i + 1, types.get(i).getQtName());
            ///设置默认选中
            if ("单选题".equals(types.get(i).getQtName()) || "选择题".equals(types.get(i).getQtName()) || "全部题型".equals(types.get(i).getQtName())) {///如果有这个
                edCount1.setText("6");
                tvTypeid1.setText(types.get(i).getQtId());
                tvType1.setText(types.get(i).getQtName());
            }
        }
        ///科目为32的章节练习默认填空题
        if ("1".equals(isChapter) && "32".equals(SPUtils.getInstance().getString("sp_subject_id_info", "21"))) {
            // Runs after the loop, so for chapter practice with stored subject "32" it overrides
            // any earlier choice and forces slot 1 to the fill-in type with id "17" and count 6.
            edCount1.setText("6");
            tvTypeid1.setText("17");//填空题
            tvType1.setText("填空题");
        }
    }

    @Override
    public void getQuestionTypeListFail(List<TrainSetQuestionType> eduResponse) {
        WaitDialog.dismiss();
    }

    @Override
    public void getChapterQuestionTypeListSuccess(List<TrainSetQuestionType> typeList) {
        WaitDialog.dismiss();
        types = new ArrayList<>();
        typeNames = new ArrayList<>();
        types = typeList;
        ///加载题型列表
        typeNames.add(0, "取消选择该题型");
        for (int i = 0; i < types.size(); i++) {
            typeNames.add(i + 1, types.get(i).getQtName());
            ///设置默认选中
            if ("单选题".equals(types.get(i).getQtName()) || "选择题".equals(types.get(i).getQtName()) || "全部题型".equals(types.get(i).getQtName())) {///如果有这个
                edCount1.setText("6");
                tvTypeid1.setText(types.get(i).getQtId());
                tvType1.setText(types.get(i).getQtName());
            }
        }///科目为32的章节练习默认填空题
        if ("1".equals(isChapter) && "32".equals(SPUtils.getInstance().getString("sp_subject_id_info", "21"))) {
            edCount1.setText("6");
            tvTypeid1.setText("17");//填空题
            tvType1.setText("填空题");
        }

    }

    @Override
    public void getChapterQuestionTypeListFail(List<TrainSetQuestionType> eduResponse) {
        WaitDialog.dismiss();
    }

    @Override
    public void listSuggestQuestionTypeKpSuccess(List<TrainSetQuestionType> typeList) {
        WaitDialog.dismiss();
        types = new ArrayList<>();
        typeNames = new ArrayList<>();
        types = typeList;
        ///加载题型列表
        typeNames.add(0, "取消选择该题型");
        for (int i = 0; i < types.size(); i++) {
            typeNames.add(i + 1, types.get(i).getQtName());
            ///设置默认选中
            if ("单选题".equals(types.get(i).getQtName()) || "选择题".equals(types.get(i).getQtName()) || "全部题型".equals(types.get(i).getQtName())) {///如果有这个
                if (!StringUtils.isEmpty(types.get(i).getScore())) {
                    edCount1.setText(types.get(i).getScore());
                } else {
                    edCount1.setText("6");
                }
                tvTypeid1.setText(types.get(i).getQtId());
                tvType1.setText(types.get(i).getQtName());
            }
        }
        ///科目为32的章节练习默认填空题
        if ("1".equals(isChapter) && "32".equals(SPUtils.getInstance().getString("sp_subject_id_info", "21"))) {
            edCount1.setText("6");
            tvTypeid1.setText("17");//填空题
            tvType1.setText("填空题");
        }
    }

    /**
     * Dismisses the dialog and logs the response; the picker lists stay as they were.
     */
    @Override
    public void listSuggestQuestionTypeKpFail(List<TrainSetQuestionType> eduResponse) {
        WaitDialog.dismiss();
        Log.d(TAG, "listSuggestQuestionTypeFail: eduResponse" + eduResponse);
    }

    @Override
    public void listSuggestQuestionTypeChSuccess(List<TrainSetQuestionType> typeList) {
        WaitDialog.dismiss();
        types = new ArrayList<>();
        typeNames = new ArrayList<>();
        types = typeList;
        ///加载题型列表
        typeNames.add(0, "取消选择该题型");
        for (int i = 0; i < types.size(); i++) {
            typeNames.add(i + 1, types.get(i).getQtName());
            ///设置默认选中
            if ("单选题".equals(types.get(i).getQtName()) || "选择题".equals(types.get(i).getQtName()) || "全部题型".equals(types.get(i).getQtName())) {///如果有这个
                if (!StringUtils.isEmpty(types.get(i).getScore())) {
                    edCount1.setText(types.get(i).getScore());
                } else {
                    edCount1.setText("6");
                }
                tvTypeid1.setText(types.get(i).getQtId());
                tvType1.setText(types.get(i).getQtName());
            }
        }
        ///科目为32的章节练习默认填空题
        if ("1".equals(isChapter) && "32".equals(SPUtils.getInstance().getString("sp_subject_id_info", "21"))) {
            edCount1.setText("6");
            tvTypeid1.setText("17");//填空题
            tvType1.setText("填空题");
        }
    }

    @Override
    public void listSuggestQuestionTypeChFail(List<TrainSetQuestionType> eduResponse) {
        WaitDialog.dismiss();
        Log.d(TAG, "listSuggestQuestionTypeFail: eduResponse" + eduResponse);
    }

}

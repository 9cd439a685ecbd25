/*
 * Lets the user pick up to five question types with a count for each, then asks the presenter for
 * a generated paper and opens the detail screen with the result. Intent extras supply the
 * knowledge point or chapter ids; onInitCircle chooses the chapter or knowledge-point suggestion
 * request from isChapter. Each success callback fills types and typeNames and may preset slot 1.
 * Tapping a slot opens a single-choice dialog over typeNames. The start button turns the filled
 * slots into a JSON string in counttype, and the presenter's answer is forwarded in an Intent to
 * ShowDetailActivity.
 */
package com.tellelin.eduplus.view.papersetquestiontype;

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
import com.tellelin.eduplus.beans.HandPaper;
import com.tellelin.eduplus.beans.PaperBean;
import com.tellelin.eduplus.beans.QuestionTypeCount;
import com.tellelin.eduplus.beans.TrainSetQuestionType;
import com.tellelin.eduplus.view.papersetquestiontype.showdetail.ShowDetailActivity;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaperSetQuestionTypeActivity extends XBaseActivity<PaperSetQuestionTypePresenter> implements PaperSetQuestionTypeContract.View {


    private static final String TAG = "TAG>TrainSet";
    /**
     * Set in onInitCircle and used as the context for the wait and tip dialogs, so those dialogs
     * must not be shown before it is set.
     */
    PaperSetQuestionTypeActivity me;
    /**
     * Last value of the first seek bar divided by 100; a field so the Runnable posted from the
     * listener can read it.
     */
    float pr;
    /**
     * Null until a question-type callback succeeds; showPopQTypes reads it only after typeNames is
     * non-empty, and typeNames is filled by those same callbacks.
     */
    List<TrainSetQuestionType> types;
    List<Integer> questionTypeList = new ArrayList<>();
    List<String> questionBucketList = new ArrayList<>();
    String subjectID = "21";
    /**
     * Dialog entries: index 0 is the cancel entry and entries 1..n mirror types in order. It
     * starts empty, so tapping a slot before any list arrives only shows the "no more types"
     * toast.
     */
    List<String> typeNames = new ArrayList<>();
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_typeid1)
    TextView tvTypeid1;
    @BindView(R.id.img_del1)
    ImageView imgDel1;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.img_add2)
    ImageView imgAdd2;
    @BindView(R.id.tv_typeid2)
    TextView tvTypeid2;
    @BindView(R.id.img_del2)
    ImageView imgDel2;
    @BindView(R.id.rel_type2)
    RelativeLayout relType2;
    @BindView(R.id.lin_2)
    LinearLayout lin2;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_typeid3)
    TextView tvTypeid3;
    @BindView(R.id.img_del3)
    ImageView imgDel3;
    @BindView(R.id.rel_type3)
    RelativeLayout relType3;
    @BindView(R.id.lin_3)
    LinearLayout lin3;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.img_add4)
    ImageView imgAdd4;
    @BindView(R.id.tv_typeid4)
    TextView tvTypeid4;
    @BindView(R.id.img_del4)
    ImageView imgDel4;
    @BindView(R.id.rel_type4)
    RelativeLayout relType4;
    @BindView(R.id.lin4)
    LinearLayout lin4;
    @BindView(R.id.tv_type4)
    TextView tvType4;
    @BindView(R.id.img_add5)
    ImageView imgAdd5;
    @BindView(R.id.tv_typeid5)
    TextView tvTypeid5;
    @BindView(R.id.img_del5)
    ImageView imgDel5;
    @BindView(R.id.rel_type5)
    RelativeLayout relType5;
    @BindView(R.id.lin5)
    LinearLayout lin5;
    @BindView(R.id.tv_type5)
    TextView tvType5;
    @BindView(R.id.ed_count1)
    EditText edCount1;
    @BindView(R.id.ed_count2)
    EditText edCount2;
    @BindView(R.id.ed_count3)
    EditText edCount3;
    @BindView(R.id.ed_count4)
    EditText edCount4;
    @BindView(R.id.ed_count5)
    EditText edCount5;
    @BindView(R.id.img_startassembly)
    RelativeLayout imgStartassembly;
    @BindView(R.id.lin_1)
    LinearLayout lin1;
    @BindView(R.id.rel_type1)
    RelativeLayout relType1;
    @BindView(R.id.ed_nandu)
    EditText edNandu;
    @BindView(R.id.sb_pressure)
    SeekBar sbPressure;
    @BindView(R.id.ed_fugai)
    EditText edFugai;
    @BindView(R.id.sb_pressurelv)
    SeekBar sbPressurelv;
    private String knowledgeIds = "";
    /**
     * Replaced by the intent extra; onInitCircle calls equals on it and
     * getHandPaperQuestionListSuccess parses it with Integer.valueOf, so the extra must be present
     * and numeric.
     */
    private String isChapter = "0";
    private String editionId = "";
    private String gradeId = "";
    private String chapterIds = "";
    private String questionList = "";
    private String totalMark = "100";
    private String difficulty = "0.5";
    private String pointCover = "0.5";
    /**
     * Parsed with Long.valueOf when building the PaperBean, so it must hold a numeric string by
     * then.
     */
    private String subjectId = "";
    private String autogenicDrillPaperId = "";
    List<QuestionTypeCount> typeCountList = new ArrayList<>();
    /**
     * JSON array of the chosen slots, built by the start button handler and read by startTrain.
     */
    String counttype;

    @Override
    public int layoutId() {
        return R.layout.activity_testing_setqusetiontype;
    }

    /**
     * Shows the type picker for one slot. tv only identifies the slot, and only "tvType1" is
     * treated specially: slot 1 may not be cleared. Picking the cancel entry resets the label to
     * the placeholder and empties the count, but leaves the id label as it was; the start handler
     * skips that slot because it checks the label, not the id. Picking a new type sets the label,
     * defaults an empty count to "6", and copies the matching qtId from types into the id label.
     */
    void showPopQTypes(String tv, TextView edCount, TextView tvType, TextView typeId) {

        if (typeNames.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title("请选择题型")
                    .items(typeNames)
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (text.toString().equals("取消选择该题型")) {
                                if (tv.equals("tvType1")) {
                                    ToastUtils.showShort("必须选择第一个题型");
                                    return false;
                                }
                                tvType.setText("请选择题型");
                                edCount.setText("");
                            } else {
                                // A name already shown in any slot is rejected, including
                                // the one this slot already holds.
                                if (text.equals(tvType1.getText().toString()) || text.equals(tvType2.getText().toString()) || text.equals(tvType3.getText().toString())
                                        || text.equals(tvType4.getText().toString()) || text.equals(tvType5.getText().toString())) {
                                    ToastUtils.showShort("已选该题型");
                                } else {
                                    tvType.setText(text);
                                    if ("".contentEquals(edCount.getText())) {
                                        edCount.setText("6");
                                    }
                                    // Scans every entry rather than stopping at the first match,
                                    // so if two types share a name the id of the last one wins.
                                    for (int i = 0; i < types.size(); i++) {
                                        if (text.equals(types.get(i).getQtName())) {
                                            typeId.setText(types.get(i).getQtId());
                                            if (StringUtils.isEmpty(edCount.getText().toString())) {
                                                edCount.setText(types.get(i).getScore());
                                            }
                                        }
                                    }
                                }
                            }


                            // The callback returns false on every path, including after a
                            // successful pick.
                            return false;
                        }
                    })
                    .build()
                    .show();

        } else {
            ToastUtils.showShort("没有更多题型");
        }
    }


    @OnClick({R.id.img_startassembly, R.id.img_back, R.id.rel_type1, R.id.img_del1, R.id.rel_type2,
            R.id.img_del2, R.id.rel_type3, R.id.img_del3, R.id.rel_type4, R.id.img_del4, R.id.img_add4,
            R.id.rel_type5, R.id.img_del5, R.id.img_add5})
    public void onViewClicked(View view) {
        String str = "";
        // The add and delete buttons are bound but fall through to empty cases, so tapping them
        // does nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rel_type1:
                showPopQTypes("tvType1", edCount1, tvType1, tvTypeid1);
                break;
            case R.id.rel_type2:
                showPopQTypes("tvType2", edCount2, tvType2, tvTypeid2);
                break;
            case R.id.rel_type3:
                showPopQTypes("tvType3", edCount3, tvType3, tvTypeid3);
                break;
            case R.id.rel_type4:
                showPopQTypes("tvType4", edCount4, tvType4, tvTypeid4);
                break;
            case R.id.rel_type5:
                showPopQTypes("tvType5", edCount5, tvType5, tvTypeid5);
                break;
            case R.id.img_add4:
            case R.id.img_add5:
                break;
            // Slot 1 must have both a count and a chosen label; slots 2 to 5 are then added
            // independently. For example, slot 1 (count 6, id 5) and slot 3 (count 4, id 9) with
            // slot 2 empty give
            // [{"count":"6","type":"5","score":"1"},{"count":"4","type":"9","score":"1"}]. Every
            // entry gets a score of "1".
            case R.id.img_startassembly:
                // Cleared first so a press that fails validation does not leave an earlier array
                // in place.
                counttype = "";
                if (!"".equals(edCount1.getText().toString()) && !"请选择题型".equals(tvType1.getText().toString())) {
                    str = "[{\"count\":\"" + edCount1.getText().toString() + "\",\"type\":\"" + tvTypeid1.getText().toString() + "\",\"score\":\"" + 1 + "\"}";
                    if (!"".equals(edCount2.getText().toString()) && !"请选择题型".equals(tvType2.getText().toString())) {
                        str = str + ",{\"count\":\"" + edCount2.getText().toString() + "\",\"type\":\"" + tvTypeid2.getText().toString() + "\",\"score\":\"" + 1 + "\"}";
                    }
                    if (!"".equals(edCount3.getText().toString()) && !"请选择题型".equals(tvType3.getText().toString())) {
                        str = str + ",{\"count\":\"" + edCount3.getText().toString() + "\",\"type\":\"" + tvTypeid3.getText().toString() + "\",\"score\":\"" + 1 + "\"}";
                    }
                    if (!"".equals(edCount4.getText().toString()) && !"请选择题型".equals(tvType4.getText().toString())) {
                        str = str + ",{\"count\":\"" + edCount4.getText().toString() + "\",\"type\":\"" + tvTypeid4.getText().toString() + "\",\"score\":\"" + 1 + "\"}";
                    }
                    if (!"".equals(edCount5.getText().toString()) && !"请选择题型".equals(tvType5.getText().toString())) {
                        str = str + ",{\"count\":\"" + edCount5.getText().toString() + "\",\"type\":\"" + tvTypeid5.getText().toString() + "\",\"score\":\"" + 1 + "\"}";
                    }

                    counttype = str + "]";
                    Log.e(TAG, "onViewClicked::" + counttype);
                    startTrain();
                } else {
                    ToastUtils.showShort("请设置题型和数量");
                }
                break;
            case R.id.img_del1:
            case R.id.img_del2:
            case R.id.img_del3:
            case R.id.img_del4:
            case R.id.img_del5:
                break;
        }
    }

    /**
     * The wait dialog can be cancelled by the user, but the presenter request is still sent. One
     * of the getHandPaperQuestionList callbacks dismisses the dialog.
     */
    private void startTrain() {
        WaitDialog.show(me, "数据加载中").setCanCancel(true);
        presenter.getHandPaperQuestionList(counttype,isChapter,knowledgeIds);
    }

    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);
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
        Log.e(TAG, "onIntentHandle::" + gradeId + ",////" + chapterIds);
    }

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        ButterKnife.bind(this);
        me = this;
        WaitDialog.show(me, "加载数据");
        // isChapter "1" selects the chapter request using chapterIds; any other value uses
        // knowledgeIds. Either way the result comes back through one of the
        // listSuggestQuestionType callbacks, which dismiss the wait dialog.
        if (isChapter.equals("1")) {
            presenter.listSuggestQuestionTypeCh(chapterIds);
        } else {
            presenter.listSuggestQuestionTypeKp(knowledgeIds);
        }
        sbPressure.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 当进度发生变化时执行的操作
                Log.e(TAG, "onProgressChanged:progess:" + progress);
                // Maps the 0..100 bar range to a fraction, e.g. progress 37 gives 0.37, which
                // String.format("%s") shows as "0.37".
                pr = (float) progress / 100;
                Log.e(TAG, "onProgressChanged:pr:" + pr);
                // The listener already runs on the UI thread, and runOnUiThread then runs the
                // Runnable at once. pr is read when it runs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        edNandu.setText(String.format("%s", pr));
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
        // A one-element array so the anonymous listener and its Runnable can share a mutable
        // value; a plain local would have to be effectively final.
        final int[] finalProgress = new int[1];
        sbPressurelv.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 当进度发生变化时执行的操作，覆盖率最低为30
                if (progress < 30) {
                    progress = 30;
                }
                Log.e(TAG, "onProgressChanged:pr:" + progress);
                finalProgress[0] = progress;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        edFugai.setText(finalProgress[0] + "");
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
    public void getQuestionTypeListSuccess(List<TrainSetQuestionType> list) {
        WaitDialog.dismiss();
        types = new ArrayList<>();
        typeNames = new ArrayList<>();
        // Takes the returned list itself, so the empty list created two lines above is dropped.
        types = list;
        typeNames.add(0, "取消选择该题型");
        for (int i = 0; i < types.size(); i++) {
            typeNames.add(i + 1, types.get(i).getQtName());
            if ("单选题".equals(types.get(i).getQtName()) || "选择题".equals(types.get(i).getQtName()) || "全部题型".equals(types.get(i).getQtName())) {
                //选择题
                edCount1.setText("6");
                tvTypeid1.setText(types.get(i).getQtId());
                tvType1.setText(types.get(i).getQtName());
            }
        }

        // For chapter mode, when the stored subject id preference (default "21") is "32", slot 1
        // is forced to the fixed id "17" and its label. This runs after the loop, so it overrides
        // any match found there.
        if ("1".equals(isChapter)) {
            if ("32".equals(SPUtils.getInstance().getString("sp_subject_id_info", "21"))) {
                edCount1.setText("6");
                tvTypeid1.setText("17");
                tvType1.setText("填空题");
            }
        }
    }

    @Override
    public void getQuestionTypeListFail(List<TrainSetQuestionType> list) {
        WaitDialog.dismiss();
    }

    @Override
    public void getChapterQuestionTypeListSuccess(List<TrainSetQuestionType> list) {
        WaitDialog.dismiss();
        types = new ArrayList<>();
        typeNames = new ArrayList<>();
        types = list;
        typeNames.add(0, "取消选择该题型");
        for (int i = 0; i < types.size(); i++) {
            typeNames.add(i + 1, types.get(i).getQtName());
            if ("单选题".equals(types.get(i).getQtName()) || "选择题".equals(types.get(i).getQtName()) || "全部题型".equals(types.get(i).getQtName())) {
                //选择题
                edCount1.setText("6");
                tvTypeid1.setText(types.get(i).getQtId());
                tvType1.setText(types.get(i).getQtName());
            }
        }

        if ("1".equals(isChapter)) {
            if ("32".equals(SPUtils.getInstance().getString("sp_subject_id_info", "21"))) {
                edCount1.setText("6");
                tvTypeid1.setText("17");
                tvType1.setText("填空题");
            }
        }
    }

    @Override
    public void getChapterQuestionTypeListFail(List<TrainSetQuestionType> list) {
        WaitDialog.dismiss();
    }

    @Override
    public void listSuggestQuestionTypeKpSuccess(List<TrainSetQuestionType> list) {
        WaitDialog.dismiss();
        types = new ArrayList<>();
        typeNames = new ArrayList<>();
        types = list;
        typeNames.add(0, "取消选择该题型");
        for (int i = 0; i < types.size(); i++) {
            typeNames.add(i + 1, types.get(i).getQtName());
            if ("单选题".equals(types.get(i).getQtName()) || "选择题".equals(types.get(i).getQtName()) || "全部题型".equals(types.get(i).getQtName())) {
                //选择题
                if (!StringUtils.isEmpty(types.get(i).getScore())) {
                    edCount1.setText(types.get(i).getScore());
                } else {
                    edCount1.setText("6");
                }

                tvTypeid1.setText(types.get(i).getQtId());
                tvType1.setText(types.get(i).getQtName());
            }
        }


        if ("1".equals(isChapter)) {
            if ("32".equals(SPUtils.getInstance().getString("sp_subject_id_info", "21"))) {
                edCount1.setText("6");
                tvTypeid1.setText("17");
                tvType1.setText("填空题");
            }
        }
    }

    @Override
    public void listSuggestQuestionTypeKpFail(List<TrainSetQuestionType> list) {
        WaitDialog.dismiss();
        Log.d(TAG, "listSuggestQuestionTypeFail: eduResponse" + list);
    }

    @Override
    public void listSuggestQuestionTypeChSuccess(List<TrainSetQuestionType> list) {
        WaitDialog.dismiss();
        types = new ArrayList<>();
        typeNames = new ArrayList<>();
        types = list;
        typeNames.add(0, "取消选择该题型");
        for (int i = 0; i < types.size(); i++) {
            typeNames.add(i + 1, types.get(i).getQtName());
            if ("单选题".equals(types.get(i).getQtName()) || "选择题".equals(types.get(i).getQtName()) || "全部题型".equals(types.get(i).getQtName())) {
                //选择题
                if (!StringUtils.isEmpty(types.get(i).getScore())) {
                    edCount1.setText(types.get(i).getScore());
                } else {
                    edCount1.setText("6");
                }

                tvTypeid1.setText(types.get(i).getQtId());
                tvType1.setText(types.get(i).getQtName());
            }
        }


        if ("1".equals(isChapter)) {
            if ("32".equals(SPUtils.getInstance().getString("sp_subject_id_info", "21"))) {
                edCount1.setText("6");
                tvTypeid1.setText("17");
                tvType1.setText("填空题");
            }
        }
    }

    @Override
    public void listSuggestQuestionTypeChFail(List<TrainSetQuestionType> list) {
        WaitDialog.dismiss();
        Log.d(TAG, "listSuggestQuestionTypeFail: eduResponse" + list);
    }

    @Override
    public void getHandPaperQuestionListSuccess(HandPaper handPaper) {
        WaitDialog.dismiss();
        questionBucketList = handPaper.getQuestionBucketList();
        questionTypeList = handPaper.getQuestionTypeList();
        PaperBean paperBean = new PaperBean();
        paperBean.setSubjectId(Long.valueOf(subjectId));
        paperBean.setChId(chapterIds);
        paperBean.setKpId(knowledgeIds);
        paperBean.setKpChapterType(Integer.valueOf(isChapter));
        Intent intent = new Intent(PaperSetQuestionTypeActivity.this, ShowDetailActivity.class);
        intent.putExtra("paperBean", paperBean);
        // The casts succeed only if the lists returned by handPaper are Serializable at runtime;
        // otherwise a ClassCastException is thrown here.
        intent.putExtra("questionTypeList", (Serializable) questionTypeList);
        intent.putExtra("questionBucketList", (Serializable) questionBucketList);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("whereToBack", true);
        startActivity(intent);


    }

    @Override
    public void getHandPaperQuestionListFail(String s, HandPaper handPaper) {
        WaitDialog.dismiss();
        TipDialog.show(me, s);
    }


}

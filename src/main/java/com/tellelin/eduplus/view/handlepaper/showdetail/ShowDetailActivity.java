/*
 * Shows a question basket in a bridged web page and saves it as a named paper. The launching
 * intent supplies a map from a long key to "typeId,questionId" strings and an ordered list of type
 * ids. showBucket orders the entries by type and hands them, with the user id and token, to the
 * page through its setUp handler. It also registers handlers through which the page deletes
 * questions or types from those same collections. Saving reads the name field, rebuilds a
 * "key,questionId" list from the map and calls the presenter, and the login_type preference picks
 * the parent or the general save path.
 */
package com.tellelin.eduplus.view.handlepaper.showdetail;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.PaperBean;
import com.tellelin.eduplus.helper.ToolBarHelper;
import com.tellelin.eduplus.helper.WebViewHelper;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.handlepaper.HandlePaperActivity;
import com.tellelin.eduplus.view.homeworkpublish.HomeworkPublishActivity;
import com.tellelin.eduplus.view.homeworkpublish.parentpublish.ParentPublishActivity;
import com.kongzue.dialog.v2.TipDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShowDetailActivity extends XBaseActivity<ShowDetailPresenter> implements ShowDetailContract.View {

    @BindView(R.id.webView_bucket)
    BridgeWebView WebViewShowDetail;
    @BindView(R.id.et_bucket_name)
    EditText EditTextBucketName;

    @BindView(R.id.toolbar_bucket)
    Toolbar toolBar;

    /**
     * Self reference used inside anonymous listeners and dialogs, where this would mean the inner
     * object; it is set first in onInitCircle.
     */
    ShowDetailActivity me;


    /**
     * Chooses what MyCountDownTimer does when it ends: 0 finishes the screen, 1 goes to
     * HandlePaperActivity, and any other value does nothing. It stays 0 unless assigned.
     */
    private int shouldToDo;

    /**
     * Paper passed in by the caller; its subject id goes to the publish screens after a save.
     */
    PaperBean paperBean;


    /**
     * Subject id as text, sent with each save and parsed to a long when MyCountDownTimer builds a
     * PaperBean.
     */
    String subjectId;

    Integer pageAmount = 0;

    /**
     * Type ids in display order; replaced by the intent extra, emptied by the clear menu item and
     * shrunk by the page's deleteType calls.
     */
    List<Integer> questionTypeList = new ArrayList<>();

    /**
     * Basket entries, each value "typeId,questionId"; a value that does not split into exactly two
     * parts is skipped both when showing and when saving.
     */
    Map<Long, String> questionBucketMap = new HashMap<>();

    /**
     * Filled by showBucket with "key,questionId" strings grouped by type and sent to the page; the
     * save path builds its own local lists instead.
     */
    List<String> questionList = new ArrayList<>();

    /**
     * Wraps the finish flag in a map so it travels as one Serializable extra under the key
     * shouldFinish.
     */
    Map<String, Boolean> shouldFinish = new HashMap<>();

    /**
     * Set from the name field or the default-name dialog before saving, then read by the success
     * callbacks.
     */
    String paperName;
    /**
     * Read from the intent and passed on to HomeworkPublishActivity after a general save.
     */
    private Boolean whereToBack = false;

    @Override
    public void onInitCircle() {
        me = this;
        // Fills the @BindView fields and wires the save button; the WebView must be bound before
        // the helper configures it on the next line.
        ButterKnife.bind(me);
        WebViewHelper.setWebviewSetting(WebViewShowDetail);

        Intent intent = getIntent();
        // showBucket below iterates questionTypeList and clones questionBucketMap as a HashMap, so
        // the caller must pass a non-null list and a HashMap.
        paperBean = (PaperBean) intent.getSerializableExtra("paperBean");
        subjectId = intent.getStringExtra("subjectId");
        questionTypeList = (List<Integer>) intent.getSerializableExtra("questionTypeList");
        questionBucketMap = (Map<Long, String>) intent.getSerializableExtra("questionBucketMap");
        whereToBack = intent.getBooleanExtra("whereToBack", false);
        showBucket();

        // The menu listener handles clearing, and the navigation listener asks before leaving.
        ToolBarHelper.initToolBar(me, toolBar, "试题篮", onMenuItemClickListener, callbackListener);

        // Sets a default result with code 100 that carries the basket and shouldFinish=false, so
        // the caller gets the basket back even when the user just backs out.
        Intent intent1 = new Intent();
        intent1.putExtra("questionTypeList", (Serializable) questionTypeList);
        intent1.putExtra("questionBucketMap", (Serializable) questionBucketMap);
        shouldFinish.put("shouldFinish", false);
        intent1.putExtra("shouldFinish", (Serializable) shouldFinish);
        me.setResult(100, intent1);

        // Default name is the stored stage text, then the subject text, then the current time to
        // the minute; if both preferences are missing, only the time remains.
        String prefix = SPUtils.getInstance().getString("sp_stage_now_info", "") +
                SPUtils.getInstance().getString("sp_subject_now_info", "");
        String postfix = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm"));
        EditTextBucketName.setText(prefix + postfix);
        // Stops the WebView from offering to store form passwords.
        WebViewShowDetail.getSettings().setSavePassword(false);
    }


    /**
     * Returns true only for the clear item, so other menu items fall through to default handling.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_clear:
                    // Only the confirm button empties both collections and tells the page through
                    // its clear handler, keeping the shown list and the saved data in step. The
                    // dialog is made non-cancelable, so a button must be chosen.
                    DialogUtils.getInstance().getDialog(me, null,
                            "您确定要清空试题篮么吗?", "取消", null, "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    questionTypeList.clear();
                                    questionBucketMap.clear();
                                    WebViewShowDetail.callHandler("clear", "", new CallBackFunction() {
                                        @Override
                                        public void onCallBack(String data) {
                                            LogUtils.d(data);
                                        }
                                    });
                                }
                            }).setCancelable(false);
                    return true;
            }
            return false;
        }
    };

    private View.OnClickListener callbackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cancel does nothing; confirm finishes, which delivers the result set in
            // onInitCircle.
            DialogUtils.getInstance().getDialog(me, null, "本次组织的试卷还未提交，确定要返回么", "取消", new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                }
            }, "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    finish();
                }
            }).setCancelable(false);

        }
    };

    /**
     * Bound by ShowDetailActivity_ViewBinding to the save button.
     */
    @OnClick(R.id.save_paper)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_paper:
                savePaperByName();
                break;
            default:
                break;
        }
    }

    /**
     * An empty name first offers a generated default with a timestamp to the second and saves only
     * on confirm; a non-empty name saves at once. In both cases an empty basket shows a tip and
     * sends nothing.
     */
    private void savePaperByName() {
        paperName = EditTextBucketName.getText().toString();
        // Only the exact empty string counts as unnamed, so a name of spaces is saved as typed.
        if (paperName.equals("")) {
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");

            String paperNameTemp = "试卷" + sdf.format(date);
            DialogUtils.getInstance().getDialog(me, null,
                    "您的试卷还未命名,确定使用默认名字:" + paperNameTemp + "吗?", "取消",
                    null, "确定", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The callback runs later, so the chosen name is stored on the field
                            // that the success callbacks read.
                            me.paperName = paperNameTemp;
                            // login_type "1" takes the parent path; any other value, including a
                            // missing one read as "0", takes the general path.
                            if (SPUtils.getInstance().getString("login_type", "0").equals("1")) {
                                if (questionBucketMap.size() > 0) {

                                    List<String> questionList = new ArrayList<>();

                                    // Each entry becomes "key,questionId", e.g. key 10 with value
                                    // "1,55" gives "10,55"; the order follows the HashMap, not the
                                    // type list.
                                    for (Map.Entry<Long, String> entry : questionBucketMap.entrySet()) {
                                        String[] ss = entry.getValue().split(",");
                                        if (ss.length == 2) {
                                            questionList.add(entry.getKey() + "," + ss[1]);
                                        }
                                    }

                                    // Parent save takes subjectId last, unlike savePaper, where it
                                    // is second.
                                    presenter.savePaperByParent(paperName, questionTypeList,
                                            questionList, subjectId);
                                } else {
                                    TipDialog.show(me, "试题篮不能为空");
                                }
                            } else {
                                if (questionBucketMap.size() > 0) {

                                    List<String> questionList = new ArrayList<>();

                                    for (Map.Entry<Long, String> entry : questionBucketMap.entrySet()) {
                                        String[] ss = entry.getValue().split(",");
                                        if (ss.length == 2) {
                                            questionList.add(entry.getKey() + "," + ss[1]);
                                        }
                                    }
                                    presenter.savePaper(paperName, subjectId, questionTypeList,
                                            questionList);
                                } else {
                                    TipDialog.show(me, "试题篮不能为空");
                                }
                            }
                        }
                    }).setCancelable(false);
        } else {
            // Same branching as the dialog callback above, run directly because a name was typed.
            if (SPUtils.getInstance().getString("login_type", "0").equals("1")) {
                if (questionBucketMap.size() > 0) {
                    List<String> questionList = new ArrayList<>();

                    for (Map.Entry<Long, String> entry : questionBucketMap.entrySet()) {
                        String[] ss = entry.getValue().split(",");
                        if (ss.length == 2) {
                            questionList.add(entry.getKey() + "," + ss[1]);
                        }
                    }
                    presenter.savePaperByParent(paperName, questionTypeList,
                            questionList, subjectId);

                } else {
                    TipDialog.show(me, "试题篮不能为空");
                }
            } else {
                if (questionBucketMap.size() > 0) {
                    List<String> questionList = new ArrayList<>();

                    for (Map.Entry<Long, String> entry : questionBucketMap.entrySet()) {
                        String[] ss = entry.getValue().split(",");
                        if (ss.length == 2) {
                            questionList.add(entry.getKey() + "," + ss[1]);
                        }
                    }
                    // General save; the outcome comes back through saveSuccess or saveFail.
                    presenter.savePaper(paperName, subjectId, questionTypeList,
                            questionList);
                } else {
                    TipDialog.show(me, "试题篮不能为空");
                }
            }
        }


    }

    @Override
    public int layoutId() {
        return R.layout.activity_show_detail;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.handle_paper_backet_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Walking a copy lets each matched entry be removed so it is added once, while the live map
     * stays whole for saving. Example: types [3,1] with map {10:"1,55", 11:"3,66"} give
     * questionList ["11,66","10,55"]. An entry whose type is not in the list is never shown.
     */
    private void showBucket() {
        Map<Long, String> qBucketData = (Map<Long, String>) ((HashMap) questionBucketMap).clone();

        for (Integer qType : questionTypeList) {
            Iterator<Map.Entry<Long, String>> it = qBucketData.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Long, String> en = it.next();
                String s = en.getValue();
                String[] ss = s.split(",");
                if (ss.length == 2) {
                    int qTypeId = Integer.valueOf(ss[0]);
                    Long questionId = Long.valueOf(ss[1]);
                    if (qTypeId == qType) {
                        questionList.add(en.getKey() + "," + questionId);
                        it.remove();
                    }
                }
            }
        }

        WebViewShowDetail.loadUrl("http://api.service.example:8020/paper/handle-paper/paper-detail.html");

        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        // Payload for the page's setUp handler: host, user id, token, the ordered question list
        // and the login type.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("host", "http://api.service.example:8020/");
        jsonObject.put("userId", userId);
        jsonObject.put("token", token);
        jsonObject.put("questionList", questionList);
        jsonObject.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // log the setup data without the token
        JSONObject logObject = (JSONObject) jsonObject.clone();
        logObject.remove("token");
        LogUtils.d(logObject.toJSONString());
        WebViewShowDetail.callHandler("setUp", jsonObject.toJSONString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });
        // The page sends a three-part comma string. The second part is compared as text with each
        // map key, every match is removed through the iterator, and the first part is sent back. A
        // string of any other shape gets no reply and changes nothing.
        WebViewShowDetail.registerHandler("deleteQuestion", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                String[] ss = data.split(",");
                if (ss.length == 3) {
                    long qid = Long.valueOf(ss[1]);
                    Iterator<Map.Entry<Long, String>> it = questionBucketMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<Long, String> en = it.next();
                        String s1 = "" + en.getKey();
                        String s2 = "" + qid;
                        if (s1.equals(s2)) {
                            it.remove();
                        }
                    }
                    function.onCallBack(ss[0]);
                }
            }
        });

        WebViewShowDetail.registerHandler("deleteType", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                // Boxing to Integer makes remove pick remove(Object), so it drops the first
                // element equal to the type id, not the element at that index. The map is left
                // unchanged, and no reply is sent.
                Integer qType = Integer.valueOf(data);
                questionTypeList.remove(qType);
            }
        });
    }

    /**
     * The server returns the new paper id as text; anything that does not parse as a long counts
     * as a failed save and nothing opens.
     */
    @Override
    public void saveSuccess(String data) {
        Intent intent = new Intent(me, HomeworkPublishActivity.class);
        Long paperId = null;
        try {
            paperId = Long.valueOf(data);
        } catch (Exception e) {
            TipDialog.show(me, "试卷未能保存,请重试,或联系管理员.", 2);
            return;
        }
        intent.putExtra("paperId", paperId);
        intent.putExtra("paperName", paperName);
        intent.putExtra("subjectId", paperBean.getSubjectId());
        intent.putExtra("whereToBack", whereToBack);
        startActivity(intent);
    }

    @Override
    public void saveFail(String code, String msg) {
        // Code and message are not shown; the user sees the same retry tip as for an id that does
        // not parse.
        TipDialog.show(me, "试卷未能保存,请重试,或联系管理员.", 2);
    }

    /**
     * Same as saveSuccess, but it opens ParentPublishActivity and passes no whereToBack.
     */
    @Override
    public void parentSuccess(String data) {
        Intent intent = new Intent(me, ParentPublishActivity.class);
        Long paperId = null;
        try {
            paperId = Long.valueOf(data);
        } catch (Exception e) {
            TipDialog.show(me, "试卷未能保存,请重试,或联系管理员.", 2);
            return;
        }
        intent.putExtra("paperId", paperId);
        intent.putExtra("paperName", paperName);
        intent.putExtra("subjectId", paperBean.getSubjectId());
        startActivity(intent);
    }

    @Override
    public void parentFail(String code, String msg) {
        TipDialog.show(me, "试卷未能保存,请重试,或联系管理员.", 2);
    }


    /**
     * Acts only when the countdown ends, according to shouldToDo; ticks are ignored.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            switch (me.shouldToDo) {
                case 0:
                    me.finish();
                    break;
                case 1:

                    // Builds a fresh paper for the current subject with stage 0 and chapter type
                    // 2. It sets this as result 100 with shouldFinish=true and also starts
                    // HandlePaperActivity with it.
                    Intent intent = new Intent(me, HandlePaperActivity.class);
                    PaperBean paperBean = new PaperBean();
                    paperBean.setStageId(0L);
                    paperBean.setKpChapterType(2);
                    paperBean.setSubjectId(Long.parseLong(subjectId));
                    intent.putExtra("paperBean", paperBean);

                    Map<String, Boolean> shouldFinish = new HashMap<>();
                    shouldFinish.put("shouldFinish", true);
                    intent.putExtra("shouldFinish", (Serializable) shouldFinish);
                    me.setResult(100, intent);
                    me.startActivity(intent);


                    break;
            }

        }

    }


}

/*
 * Runs a practice paper: a bridged WebView shows the questions, and native controls capture
 * handwritten, typed or photographed answers to written-response questions. At start it builds the
 * paper settings from the launching Intent, loads the question page and sends those settings
 * through the page's "setUp" handler. It also registers native handlers that the page calls to
 * open an answer panel, track the focused question, enlarge a picture, report an error, set the
 * paper id, show messages and submit. Each question's answer images are kept in mPictureData under
 * its question id. doAnswerByPen and savePictureDataByPen move one question's list between that
 * map and the image strip. A submission hands the page's result, the paper id and mPictureData to
 * the presenter, and its success callback opens the report screen.
 */
package com.tellelin.eduplus.view.traindo;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.PathUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.ImgAdapter;
import com.tellelin.eduplus.beans.AutogenicDrillQuestions;
import com.tellelin.eduplus.beans.checkFrom;
import com.tellelin.eduplus.freedrawview.FreeDrawView;
import com.tellelin.eduplus.general.HomeListener;
import com.tellelin.eduplus.helper.ToolBarHelper;
import com.tellelin.eduplus.helper.WebViewHelper;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.Keybords;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.testingdo.SharePicActivity;
import com.tellelin.eduplus.view.trainreport.TrainReportActivity;
import com.tellelin.eduplus.view.trainsetquestiontype.TrainSetQuestionTypeActivity;
import com.tellelin.eduplus.view.writingpad.WritingPadActivity;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.calnefen.drawinglib.RyDrawingManager;
import com.calnefen.drawinglib.interfaces.IDrawingDataListener;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class TrainDoActivity extends XBaseActivity<TrainDoPresenter> implements TrainDoContract.View, TakePhoto.TakeResultListener, InvokeListener, IDrawingDataListener {
    /**
     * Page that renders the questions; the page and this activity talk both ways through named
     * bridge handlers.
     */
    @BindView(R.id.WebView)
    BridgeWebView mWebView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * 简答类
     */
    @BindView(R.id.pen_answer_view)
    LinearLayout penAnswerView;
    /**
     * 简答类
     */

    @BindView(R.id.m_tv_pen_commit)
    TextView mTvPenCommit;
    /**
     * Horizontal strip of image paths for the question named by mCurrentAnswerId.
     */
    @BindView(R.id.m_recycler_pen_img)
    RecyclerView mRecyclerPenImg;

    @BindView(R.id.m_btn_input)
    AppCompatImageButton mBtnInput;
    @BindView(R.id.m_btn_clear)
    AppCompatImageButton mBtnClear;
    @BindView(R.id.m_btn_save)
    AppCompatImageButton mBtnSave;
    @BindView(R.id.m_btn_add)
    AppCompatImageButton mBtnAdd;
    @BindView(R.id.m_btn_remove)
    AppCompatImageButton mBtnRemove;
    @BindView(R.id.m_btn_back)
    AppCompatImageButton mBtnBack;
    @BindView(R.id.m_btn_photo)
    AppCompatImageButton mBtnPhoto;
    /**
     * Box for a typed answer; while it is visible, setEdit forces FreeDrawView.nNote to false.
     */
    @BindView(R.id.btn_do_input)
    EditText btn_do_input;
    @BindView(R.id.m_btn_edit)
    AppCompatImageButton mBtnEdit;
    @BindView(R.id.m_btn_setting)
    AppCompatImageButton mBtnSetting;
    @BindView(R.id.m_layout_imgadapter)
    LinearLayout mLayoutImgadapter;
    /**
     * Board where an answer image is drawn or loaded; saveDrawView snapshots it to a PNG, and
     * onDrawingDataChange feeds it pen points.
     */
    @BindView(R.id.m_free_draw_view)
    FreeDrawView mFreeDrawView;
    /**
     * Separate scratch board inside mFreeDrawRel, opened from the toolbar menu; its drawings are
     * never saved as answers.
     */
    @BindView(R.id.m_free_draw)
    FreeDrawView mFreeDraw;
    @BindView(R.id.m_free_draw_clean)
    ImageButton mFreeDrawClean;
    @BindView(R.id.m_free_draw_close)
    ImageButton mFreeDrawClose;
    @BindView(R.id.m_free_drawrel)
    RelativeLayout mFreeDrawRel;
    /**
     * Activity reference used by dialogs and anonymous classes; it is assigned in onInitCircle
     * before any handler can use it.
     */
    TrainDoActivity me;
    /**
     * Kept so that one compression dialog is reused and can be dismissed from the Luban callbacks.
     */
    MaterialDialog mProgressDialog;
    //以下开始简答类答题
    ImgAdapter mImgAdapter;
    /**
     * Question id to the ordered paths of its answer images; this whole map is what the presenter
     * receives on submission.
     */
    Map<String, List<String>> mPictureData;
    /**
     * Created lazily by getTakePhoto; onBundleHandle calls that method, so the photo button can
     * use the field directly.
     */
    private TakePhoto takePhoto;
    /**
     * Holds the capture request that a permission check deferred, so onRequestPermissionsResult
     * can resume it.
     */
    private InvokeParam invokeParam;
    //进入home home键监听
    private HomeListener mHomeListen = null;
    /**
     * Index in the strip's list that save and remove act on: -1 means nothing is selected, and a
     * value equal to the list size means the next save appends.
     */
    private int postion = -1;
    /**
     * Empty when no answer panel is open; savePictureDataByPen only stores a list when this is
     * non-empty.
     */
    private String mCurrentAnswerId = "";
    /**
     * Drawing mode, changed only in setEdit; when it is set, savePictureDataByPen snapshots the
     * board before it stores the list.
     */
    private boolean isEdit = false;
    /**
     * Guard that lets a page "doSubmit" start only one submission; it is set again after a success
     * or a failure.
     */
    private boolean isSubmit = true;

    /**
     * Last question id the page reported as focused; submitError sends it as the question in an
     * error report.
     */
    private String setActionQuestionId = "";


    private String TAG = "TrainDoActivity";

    //按下back按键弹回对话框的确定后调用的函数finish();
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mFreeDrawRel.getVisibility() == View.VISIBLE) {
                mFreeDrawRel.setVisibility(View.GONE);
                // Resets the static FreeDrawView.nNote flag that the menu set when it opened the
                // scratch board.
                FreeDrawView.nNote = false;
                return true;
            }
            DialogUtils.getInstance().getDialog(me, null, "试卷还未提交，确定要返回么", "取消", null, "确定", Color.BLACK, (MaterialDialog dialog, DialogAction which) -> finish()).setCancelable(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Toolbar navigation click; it uses the same confirm-then-finish path as the back key.
     */
    private View.OnClickListener callbackListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DialogUtils.getInstance().getDialog(me, null, "还未提交，确定要返回么", "取消", null, "确定", Color.BLACK, (MaterialDialog dialog, DialogAction which) -> {
                finish();
            }).setCancelable(false);
        }
    };

    /**
     * 右上角菜单
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            int itemId = menuItem.getItemId();
            // Returning true marks an item as handled; an unknown id falls through to return
            // false.
            switch (itemId) {

                case R.id.menu_save:
                    WaitDialog.show(me, "加载数据").setCanCancel(true);
                    // Asks the page for image data and stores the reply in SPUtils under
                    // "getImgCode" before the share screen opens. An empty reply means the page
                    // has not produced it yet, so the user is told to tap again.
                    mWebView.callHandler("getImgCode", "getImgCode", new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            Log.d(TAG, "onCallBackgetImgCode: " + data);
                            Log.d(TAG, "onCallBackgetImgCode: " + data.length());
                            //存到sp中
                            SPUtils.getInstance().put("getImgCode", data);
                            if (!StringUtils.isEmpty(data)) {
                                Log.d(TAG, "onCallBack: 1");
                                Intent intent = new Intent(me, SharePicActivity.class);
                                startActivity(intent);
                            } else {
                                ToastUtils.showShort("正在生成图片，请稍候再次点击分享");
                            }

                            // Runs after both branches, so the wait dialog closes whether or not
                            // the share screen opened.
                            WaitDialog.dismiss();
                        }
                    });

                    return true;

                case R.id.menu_new_add:
                    // The input callback does nothing; the text is read only when the positive
                    // button is pressed and is then passed to submitError.
                    new MaterialDialog.Builder(me)
                            .title("题目纠错")
                            .content("题目纠错")
                            .positiveText("提交")
                            .widgetColor(Color.BLACK)
                            .positiveColor(Color.BLACK)
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input(
                                    "",
                                    "",
                                    new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(
                                                MaterialDialog dialog,
                                                CharSequence input) {
                                        }
                                    })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction action) {
                                    if (dialog.getInputEditText() != null) {
                                        submitError(dialog.getInputEditText().getText().toString());
                                    }
                                }
                            })
                            .show();
                    return true;
                case R.id.menu_new_write:

                    // Shows the scratch board and sets the shared nNote flag, which the back key
                    // and the close button reverse.
                    mFreeDrawRel.setVisibility(View.VISIBLE);
                    FreeDrawView.nNote = true;

                    return true;
                default:
                    break;
            }
            return false;
        }

    };

    // 参数
    private String knowledgeIds = "";
    private String isChapter = "0";//0知识点，1按章节
    private String editionId = "";//版本
    private String gradeId = "";//年级
    private String chapterIds = "";//按章节的pointId
    private String questionList = "";//题型和数量
    private String totalMark = "100";
    private String difficulty = "0.5";
    private String pointCover = "0.5";
    private String subjectId = "";
    private String autogenicDrillPaperId = "";


    /**
     * Posts an error report with the user, token, login type, stored subject id, focused question
     * and remark. OkGo retries up to 3 times, and the request is tagged with this activity so
     * onDestroy cancels it. The success toast appears only when the reply's msg equals the
     * server's success text.
     */
    private void submitError(String remark) {
        OkGo.<EduResponse<String>>post("http://quiz-service.example:8020/question/insertMistakeRecord")
                .tag(this)//
                .retryCount(3)//
                .params("userId", SP4Obj.getStudent().getStudentId())
                .params("token", SP4Obj.getToken())
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .params("subjectId", SPUtils.getInstance().getString("sp_subject_id_info"))
                .params("questionId", setActionQuestionId)
                .params("remark", remark)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        if ("操作成功".equals(response.body().msg)) {
                            ToastUtils.showShort("提交成功");
                        }
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                    }

                });
    }


    @Override
    public void onBundleHandle(Bundle savedInstanceState) {
        super.onBundleHandle(savedInstanceState);
        // Lets TakePhoto restore a capture that was in progress; the first getTakePhoto call here
        // also creates the instance.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);
        // Copies the paper scope and settings; onInitCircle reads them to build the setUp payload,
        // and drillError passes several of them back.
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
        // Finishes the screen when the home key is pressed; listening starts in onResume and stops
        // in onDestroy.
        mHomeListen = new HomeListener(this);
        mHomeListen.setInterface(new HomeListener.KeyFun() {
            @Override
            public void home() {
                Log.d(TAG, "home");
                finish();
            }

            @Override
            public void longHome() {
                Log.d(TAG, "longHome");
            }

            @Override
            public void recent() {
                Log.d(TAG, "recent");
            }
        });

        // Clears any typed answer left over from an earlier screen under the shared preference
        // key.
        SPUtils.getInstance().put("sp_duquestion_input", "");
        me = this;
        TipDialog.show(me, "加载中");
        mPictureData = new LinkedHashMap<>();
        // Binding must come before any use of the annotated views below.
        ButterKnife.bind(this);
        // Routes pen data from the drawing manager into onDrawingDataChange.
        RyDrawingManager.getInstance().setDrawingDataListener(this);
        ToolBarHelper.initToolBar(this, toolbar, "精准训练", onMenuItemClickListener, callbackListener);

        WebViewHelper.setWebviewSetting(mWebView);


        JSONObject jsonParam = new JSONObject();
        jsonParam.put("token", SP4Obj.getToken());
        jsonParam.put("userId", SP4Obj.getStudent().getStudentId());
        // subjectId must be a numeric string, because Long.valueOf throws for null or for text
        // that is not a number.
        jsonParam.put("subjectId", Long.valueOf(subjectId));
        jsonParam.put("isChapter", isChapter);
        jsonParam.put("editionId", editionId);
        jsonParam.put("gradeId", gradeId);
        // Chooses the point ids by mode: isChapter "1" sends chapterIds, and "0" or null sends
        // knowledgeIds.
        if (isChapter != null && isChapter.equals("1")) {
            jsonParam.put("pointIds", chapterIds);
        } else {
            jsonParam.put("pointIds", knowledgeIds);
        }
        jsonParam.put("totalMark", totalMark);
        jsonParam.put("difficulty", difficulty);
        jsonParam.put("pointCover", pointCover);
        jsonParam.put("questionList", questionList);
        jsonParam.put("type", SPUtils.getInstance().getString("login_type", "0"));

        String jsonStr = jsonParam.toJSONString();


        mWebView.loadUrl("http://quiz-service.example:8020/exercise/do_question.html");
        // setWebContentsDebuggingEnabled exists only from API 19 on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            BridgeWebView.setWebContentsDebuggingEnabled(true);
        }
        mWebView.callHandler("setUp", jsonStr, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });

        //注册一个名为androidStartAnswer的消息监听
        mWebView.registerHandler("androidStartAnswer", new BridgeHandler() {
            @Override
            public void handler(String questionId, CallBackFunction function) {
                LogUtils.d("androidStartAnswer:", questionId);
                function.onCallBack("submitFromWeb exe, response data from Java");
                doAnswerByPen(questionId);
            }
        });

        // No reply is sent; the value only feeds submitError.
        mWebView.registerHandler("setActionQuestionId", new BridgeHandler() {
            @Override
            public void handler(String builderJSONString, CallBackFunction function) {
                setActionQuestionId = builderJSONString;
            }
        });


        //注册一个名为BigPicture的消息监听
        mWebView.registerHandler("BigPicture", new BridgeHandler() {
            @Override
            public void handler(String picture, CallBackFunction function) {
                ArrayList<String> list = new ArrayList<>();
                list.add(picture);
                PictureConfig build = new PictureConfig.Builder().setListData(list).setPosition(0).build();
                ImagePagerActivity.startActivity(me, build);

            }
        });

        // Despite its parameter name, the page passes the text to show. After the user taps OK and
        // 500 ms pass, the settings screen opens with this paper's scope and default mark,
        // difficulty and coverage values, and this screen finishes.
        mWebView.registerHandler("drillError", new BridgeHandler() {
            @Override
            public void handler(String paperId, CallBackFunction function) {

                DialogUtils.getInstance().getDialog(me, "提示：", paperId, null, null, "好的", Color.BLACK,
                        (MaterialDialog dialog1, DialogAction which) -> {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(TrainDoActivity.this,TrainSetQuestionTypeActivity.class);
                                    intent.putExtra("knowledgeIds",knowledgeIds);
                                    intent.putExtra("isChapter",isChapter);//0知识点，1按章节
                                    intent.putExtra("subjectId",subjectId);
                                    intent.putExtra("editionId", editionId);//版本
                                    intent.putExtra("gradeId", gradeId);//年级
                                    intent.putExtra("chapterIds", chapterIds);//按章节的pointId
                                    intent.putExtra("totalMark", "100");
                                    intent.putExtra("difficulty", "0.5");
                                    intent.putExtra("pointCover", "0.5");
                                    startActivity(intent);
                                    finish();
                                }
                            }, 500);
                        });
            }
        });

        // Records the paper id that every later presenter.saveTestResult call and the report
        // screen use.
        mWebView.registerHandler("setPaperId", new BridgeHandler() {
            @Override
            public void handler(String paperId, CallBackFunction function) {
                LogUtils.d("setPaperId:", paperId);
                function.onCallBack("submitFromWeb exe, response data from Java");
                autogenicDrillPaperId = paperId;
            }
        });

        //注册一个名为doSubmit的消息监听
        mWebView.registerHandler("doSubmit", new BridgeHandler() {
            @Override
            public void handler(String testResult, CallBackFunction function) {
                //网页端校验成功后执行的代码
                if (isSubmit == true) {
                    isSubmit = false;
                    LogUtils.d("doSubmit", testResult);
                    savePictureDataByPen();
                    WaitDialog.show(me, "正在提交");
                    presenter.saveTestResult(subjectId, testResult, autogenicDrillPaperId, mPictureData);
                }
            }
        });
        //注册一个名为showMsg的消息监听
        mWebView.registerHandler("showMsg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d("showMsg", data);
                if (data != null && data.length() > 0) {
                    //解析消息数组，逐条弹框
                    List<String> nodes = JSONObject.parseArray(data, String.class);
                    for (String str : nodes) {
                        SelectDialog.show(me, "选择框", str, "继续组卷",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }, "取消组卷",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });

                    }
                }
            }
        });

        //简答类的答题
        mImgAdapter = new ImgAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerPenImg.setLayoutManager(layoutManager);
        mRecyclerPenImg.setAdapter(mImgAdapter);

        // Selecting an image loads a mutable ARGB_8888 copy onto the board so it can be drawn
        // over, then recycles the original. Setting postion to the clicked index makes the next
        // save replace that slot.
        mImgAdapter.setOnItemClickListener((adapter, view, checkposition) -> {

            //点击切换背景选中，BaseQuickAdapter中没有保存状态的变量，每次notify都会刷新,所以需要保存点击的位置,然后再BindView处判断处理
            mImgAdapter.checkposition = checkposition;
            mFreeDrawView.clearDraw();
            postion = checkposition;
            String data = mImgAdapter.getData().get(checkposition);
            if (FileUtils.isFileExists(data)) {
                Bitmap bitmap = ImageUtils.getBitmap(data);
                Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                mFreeDrawView.drawBitmap(mutableBitmap);
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            mBtnRemove.setVisibility(View.VISIBLE);
            mBtnEdit.setVisibility(View.VISIBLE);
            // Rebinds the strip so the row matching checkposition is highlighted.
            mImgAdapter.notifyDataSetChanged();

        });
        //默認不能编辑
        setEdit(false);
        mBtnEdit.setVisibility(View.GONE);

    }

    /**
     * Checks the paper before submitting. The page's "checkForm" reply lists the written-response
     * ids and whether the objective part is complete. Written-response ids with no stored image
     * are flagged on the page, and the unfinished dialog is shown. The one-slot array lets the
     * callback store the parsed reply, and an empty reply ends the check with no action.
     */
    private void saveTestResult() {
        savePictureDataByPen();
        checkFrom[] checkFrom = new checkFrom[1];
        mWebView.callHandler("checkForm", "checkFrom", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
                if (TextUtils.isEmpty(data)) return;
                checkFrom[0] = JSON.parseObject(data, checkFrom.class);
                ArrayList<String> questionIdList = new ArrayList<>();
                // 遍历简答题，校验是否都传了内容
                List<String> subjectiveIdArray = checkFrom[0].getSubjectiveIdArray();
                if (subjectiveIdArray != null && subjectiveIdArray.size() > 0) {
                    for (String string : subjectiveIdArray) {
                        List<String> questionImages = mPictureData.get(string);
                        if (questionImages == null || questionImages.size() == 0) {
                            questionIdList.add(string);
                        }
                    }
                }
                // 校验选择题
                if (questionIdList.size() > 0) {
                    notice(questionIdList);
                    showUnDoneDialog();

                } else {
                    if (checkFrom[0].isObjectiveChecked()) {
                        submit();
                    } else {
                        showUnDoneDialog();
                    }
                }
            }
        });
    }


    /**
     * "继续作答" only closes the dialog; "直接提交" submits even though some answers are missing.
     */
    void showUnDoneDialog() {
        DialogUtils.getInstance().getDialog(me, "提示", "请检查试卷，有未作答试题", "继续作答", null, "直接提交", Color.BLACK,
                (MaterialDialog dialog, DialogAction which) -> {
                    submit();
                }).setCancelable(false);
    }

    /**
     * Asks the page for its result. The reply must be JSON with a "data" array. If that array is
     * empty and mPictureData has no keys, the user is asked to answer first; otherwise the raw
     * reply goes to the presenter. A stored question with an empty image list still counts as a
     * key.
     */
    private void submit() {
        //手动提交
        mWebView.callHandler("submit", "77777", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                JSONArray unlinkedFields = jsonObject.getJSONArray("data");
                LogUtils.d(data);
                if (unlinkedFields.size() == 0 && mPictureData.size() == 0) {
                    DialogUtils.getInstance().getDialog(me, "提示：", "没有任何题目作答，请作答。", null, null, "好的", Color.BLACK, null);
                } else {
                    WaitDialog.show(me, "正在提交").setCanCancel(true);
                    presenter.saveTestResult(subjectId, data, autogenicDrillPaperId, mPictureData);
                }
            }
        });
    }


    /**
     * Sends the unanswered ids to the page as a JSON array, for example ["q1","q2"], so the page
     * can mark them; the reply is ignored.
     */
    void notice(ArrayList<String> questionIdList) {
        String jsonStr = JSON.toJSONString(questionIdList);
        LogUtils.d(jsonStr);
        mWebView.callHandler("notice", jsonStr, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }


    /**
     * If a panel is already open, that question's images are stored first, before mCurrentAnswerId
     * changes to the new id. The stored list for the new id, which may be null, then fills the
     * strip with no row highlighted.
     */
    private void doAnswerByPen(String questionId) {
        if (penAnswerView.getVisibility() == View.VISIBLE) {
            savePictureDataByPen();
        }
        setEdit(false);
        mFreeDrawView.clearDraw();
        penAnswerView.setVisibility(View.VISIBLE);
        mCurrentAnswerId = questionId;
        Log.d(TAG, "doAnswerByPen: " + questionId);
        postion = 0;
        List<String> data = mPictureData.get(mCurrentAnswerId);
        checkListData(data);
        mImgAdapter.checkposition = -1;
        mImgAdapter.setNewData(data);
    }

    /**
     * Both branches hide the edit and remove buttons until an image is selected; they differ only
     * in postion, which is -1 for an empty list and 0 otherwise.
     */
    private void checkListData(List<String> data) {
        if (data == null || data.size() == 0) {
            postion = -1;
            mBtnEdit.setVisibility(View.GONE);
            mBtnRemove.setVisibility(View.GONE);
        } else {
            postion = 0;
            mBtnEdit.setVisibility(View.GONE);
            mBtnRemove.setVisibility(View.GONE);
        }
    }

    /**
     * Any drawing in progress is saved into the strip first, so it is stored with the others. The
     * strip's list is put under the open question id, then the panel closes and the strip is
     * emptied. If no panel is visible, only the drawing save can happen.
     */
    private void savePictureDataByPen() {
        if (isEdit) {
            saveDrawView();
        }
        if (penAnswerView.getVisibility() != View.VISIBLE) return;
        List<String> data = mImgAdapter.getData();
        if (!mCurrentAnswerId.equals("")) {
            mPictureData.put(mCurrentAnswerId, data);
        }
        penAnswerView.setVisibility(View.GONE);
        mCurrentAnswerId = "";
        postion = 0;
        mImgAdapter.setNewData(null);
    }

    /**
     * Shows success, and 1.5 s later opens the report for this paper id and finishes.
     */
    @Override
    public void saveTestResultSuccess(String data) {
        WaitDialog.dismiss();
        TipDialog.show(this, "提交成功", 0, 0);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(me, TrainReportActivity.class);
                intent.putExtra("autogenicDrillPaperId", autogenicDrillPaperId);
                startActivity(intent);
                finish();
                isSubmit = true;
            }
        }, 1500);

    }

    /**
     * Retrying goes back through saveTestResult, so the paper is checked again before it is sent;
     * isSubmit is reset so the page can submit again.
     */
    @Override
    public void saveTestResultFail(String error) {
        WaitDialog.dismiss();
        DialogUtils.getInstance().getDialog(me, "保存失败", "试卷保存失败，请重试", "取消", null, "重新提交", Color.BLACK,
                (MaterialDialog dialog, DialogAction which) -> {
                    saveTestResult();
                }).setCancelable(false);
        isSubmit = true;
    }

    @Override
    public void saveTestResultError(EduResponse data) {

    }

    /**
     * Loads the paper-detail page and registers handlers under names also used in onInitCircle.
     * The paper id comes from the response, and the whole bean is serialized with fastjson as the
     * setUp payload.
     */
    @Override
    public void getlistAutogenicDrillQuestionsSuccess(AutogenicDrillQuestions data) {
        mWebView.loadUrl("http://quiz-service.example:8020/autogenicdrill/paper-detial.html");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            BridgeWebView.setWebContentsDebuggingEnabled(true);
        }

        //注册一个名为androidStartAnswer的消息监听
        mWebView.registerHandler("androidStartAnswer", new BridgeHandler() {
            @Override
            public void handler(String questionId, CallBackFunction function) {
                LogUtils.d("androidStartAnswer:", questionId);
                function.onCallBack("submitFromWeb exe, response data from Java");
                doAnswerByPen(questionId);
            }
        });
        autogenicDrillPaperId = data.getAutogenicDrillPaperId();
        //注册一个名为doSubmit的消息监听
        mWebView.registerHandler("doSubmit", new BridgeHandler() {
            @Override
            public void handler(String testResult, CallBackFunction function) {
                //网页端校验成功后执行的代码
                LogUtils.d("doSubmit", testResult);
                WaitDialog.show(me, "正在提交").setCanCancel(true);
                presenter.saveTestResult(subjectId, testResult, autogenicDrillPaperId, mPictureData);
            }
        });
        Log.e(TAG, "getlistAutogenicDrillQuestionsSuccess:1:" + data);
        Log.e(TAG, "getlistAutogenicDrillQuestionsSuccess:2:" + data.toString());
        String jsonStr = JSON.toJSONString(data);
        Log.e(TAG, "getlistAutogenicDrillQuestionsSuccess:3:" + jsonStr);

        mWebView.callHandler("setUp", jsonStr, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });
    }

    @Override
    public void getlistAutogenicDrillQuestionsFail(String error) {
        Log.e(TAG, "getlistAutogenicDrillQuestionsFail::" + error);
    }

    /**
     * 图片的压缩设置
     */
    private void setCompressConfig() {
        getTakePhoto().onEnableCompress(null, false);
    }

    /**
     * Luban leaves files under 400 KB as they are and reports each output file on its own. The
     * strip receives the batch only when the count matches the input; for example, three photos
     * are added after the third success. One error closes the dialog, and no file in that batch is
     * added.
     */
    private void compressImage(List<String> photos) {
        LogUtils.d(photos);
        List<String> fileList = new ArrayList<>();
        Luban.with(this)
                .load(photos)
                .ignoreBy(400)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showCompressDialog();
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileList.add(file.getAbsolutePath());
                        if (fileList.size() == photos.size()) {
                            mImgAdapter.addData(fileList);
                            dismissCompressDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissCompressDialog();
                        ToastUtils.showShort("图片压缩失败");
                    }
                }).launch();
    }

    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        List<String> photos = new ArrayList<>();
        for (TImage image : images) {
            photos.add(image.getOriginalPath());
        }
        compressImage(photos);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto's pending capture state so it survives a restart of the activity.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the camera result to TakePhoto, which then calls takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the grant result to a permission type and resumes or drops the deferred capture
        // held in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Builds a new dialog only when none is showing, so repeated onStart calls do not stack
     * dialogs.
     */
    void showCompressDialog() {
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            mProgressDialog = new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .content("正在图片压缩")
                    .progress(true, 0)
                    .progressIndeterminateStyle(true)
                    .build();
            mProgressDialog.show();
        }
    }

    void dismissCompressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    @Override
    public void onDrawingDataChange(int type, int x, int y, long time) {
        if (!isEdit) return;
        mFreeDrawView.onDrawingDataChange(type, x, y, time);


    }

    @OnClick({R.id.m_tv_pen_commit, R.id.m_btn_edit, R.id.m_btn_setting, R.id.m_btn_input, R.id.m_btn_clear, R.id.m_btn_save, R.id.m_btn_add, R.id.m_btn_remove, R.id.m_btn_back, R.id.m_btn_photo, R.id.m_free_draw_clean, R.id.m_free_draw_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_tv_pen_commit:
                savePictureDataByPen();
                break;
            case R.id.m_btn_edit:
                setEdit(true);
                break;
            case R.id.m_btn_setting:
                startActivity(new Intent(this, WritingPadActivity.class));
                break;
            // Starts a typed answer. Because the box is visible when setEdit runs, nNote stays
            // false, and postion set to the list size makes the save append.
            case R.id.m_btn_input:
                SPUtils.getInstance().put("sp_duquestion_input", "");
                btn_do_input.setText("");
                btn_do_input.setVisibility(View.VISIBLE);
                setEdit(true);
                mFreeDrawView.clearDraw();
                postion = mImgAdapter.getData().size();
                break;
            case R.id.m_btn_clear:
                SPUtils.getInstance().put("sp_duquestion_input", "");
                mFreeDrawView.clearDraw();
                break;
            // When the typed box is open, its text is stored in preferences, the board is cleared,
            // the save target moves to the end and the keyboard is hidden. The board is then
            // snapshotted and the stored text cleared.
            case R.id.m_btn_save:
                if (btn_do_input.getVisibility() == View.VISIBLE) {
                    SPUtils.getInstance().put("sp_duquestion_input", btn_do_input.getText().toString()+"");
                    setEdit(true);
                    mFreeDrawView.clearDraw();
                    postion = mImgAdapter.getData().size();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // 隐藏软键盘
                    View view1 = getWindow().peekDecorView();
                    if (view1 != null) {
                        imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                    }
                }
                saveDrawView();
                SPUtils.getInstance().put("sp_duquestion_input", "");
                break;
            // Starts a new blank drawing that will be appended to the end of the strip.
            case R.id.m_btn_add:
                setEdit(true);
                mFreeDrawView.clearDraw();
                postion = mImgAdapter.getData().size();
                break;
            case R.id.m_btn_remove:
                removeDrawView();
                if (postion <= 0) return;
                postion--;
                break;
            case R.id.m_btn_back:
                setEdit(false);
                break;
            case R.id.m_btn_photo:
                // Camera output goes to a timestamped JPEG under a temp folder in external
                // storage; the folder is created if needed.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri uri = Uri.fromFile(file);
                setCompressConfig();
                //设置拍照后的图片保存位置，uri：自定义拍照保存路径(可选)
                takePhoto.onPickFromCapture(uri);
                break;
            case R.id.m_free_draw_clean:
                mFreeDraw.undoAll();
                break;
            case R.id.m_free_draw_close:
                mFreeDrawRel.setVisibility(View.GONE);
                break;

        }

    }

    /**
     * Switches between drawing mode, which hides the strip, remove and commit and shows clear,
     * save and back, and browsing mode, which does the reverse and also closes the typed box and
     * keyboard. nNote follows the mode except that it stays false while the typed box is shown.
     */
    private void setEdit(boolean isEdit) {
        FreeDrawView.nNote = isEdit;
        if (btn_do_input.getVisibility() == View.VISIBLE) {
            FreeDrawView.nNote = false;
        }
        Log.e("TAG", "setEdit:" + FreeDrawView.nNote);
        if (isEdit) {
            TrainDoActivity.this.isEdit = isEdit;
            mBtnEdit.setVisibility(View.GONE);
            mLayoutImgadapter.setVisibility(View.GONE);
            mBtnRemove.setVisibility(View.GONE);
            mBtnClear.setVisibility(View.VISIBLE);
            mBtnSave.setVisibility(View.VISIBLE);
            mBtnBack.setVisibility(View.VISIBLE);
            mTvPenCommit.setVisibility(View.GONE);

        } else {
            TrainDoActivity.this.isEdit = isEdit;
            mBtnEdit.setVisibility(View.VISIBLE);
            mLayoutImgadapter.setVisibility(View.VISIBLE);
            mBtnRemove.setVisibility(View.VISIBLE);
            mBtnClear.setVisibility(View.GONE);
            mBtnSave.setVisibility(View.GONE);
            mBtnBack.setVisibility(View.GONE);
            mTvPenCommit.setVisibility(View.VISIBLE);
            btn_do_input.setVisibility(View.GONE);
            if (Keybords.isSoftInputShow(me))
                Keybords.closeKeybord(btn_do_input,me);
        }
    }

    /**
     * 移除当前展示的笔迹
     */
    private void removeDrawView() {
        List<String> data = mImgAdapter.getData();
        if (postion < 0) return;
        if (data.size() >= postion + 1) {
            data.remove(postion);
        }
        postion = -1;
        mImgAdapter.checkposition = postion;
        checkListData(data);
        mImgAdapter.setNewData(data);
    }

    /**
     * 保存画板内容
     */
    void saveDrawView() {
        FreeDrawView.nNote = false;
        Log.e(TAG, "saveDrawView:" + FreeDrawView.nNote);
        long time = System.currentTimeMillis();
        String imgPath = PathUtils.getAppExtFilePath() + "/penImages";
        String imagePath = imgPath + "/" + time + ".png";
        Bitmap bitmap = ImageUtils.view2Bitmap(mFreeDrawView);
        ImageUtils.save(bitmap, imagePath, Bitmap.CompressFormat.PNG);
        LogUtils.d(imagePath);
        List<String> data = mImgAdapter.getData();
        if (data.size() >= postion + 1) {
            FileUtils.deleteDir(data.remove(postion));
            data.add(postion, imagePath);
        } else {
            data.add(postion, imagePath);
        }
        mImgAdapter.checkposition = postion;
        mImgAdapter.setNewData(data);
        setEdit(false);
        btn_do_input.setVisibility(View.GONE);
    }

    //页面生命周期
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.jiucuo_toolbat_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Points the drawing manager's listener back at this activity on each resume; onDestroy
        // clears it.
        RyDrawingManager.getInstance().setDrawingDataListener(this);
        mHomeListen.startListen();
    }


    @Override
    protected void onDestroy() {
        // Stops the home listener, detaches pen input, destroys the WebView and cancels OkGo
        // requests tagged with this activity.
        super.onDestroy();
        mHomeListen.stopListen();
        RyDrawingManager.getInstance().setDrawingDataListener(null);
        mWebView.removeAllViews();
        mWebView.destroy();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_do_testing;
    }
}

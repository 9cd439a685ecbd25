/*
 * Runs an exam screen in which a bridged web view renders the paper and native code collects
 * handwritten and photographed answers for subjective questions. When the page reports a question
 * through the androidStartAnswer handler, doAnswerByPen opens a panel whose thumbnail list
 * (mImgAdapter) holds PNG snapshots of FreeDrawView drawings and compressed camera photos. When
 * the panel closes, savePictureDataByPen files that list into mPictureData under the question id.
 * On commit, saveTestResult asks the page for objective completeness and the subjective ids and
 * flags ids with no images; submit then pulls the page's answers and hands them, with
 * mPictureData, to the presenter. The index postion, the isEdit flag and the preference key
 * sp_duquestion_input are state that the click handlers, saveDrawView and removeDrawView all read
 * and rewrite.
 */
package com.tellelin.eduplus.view.doexamination;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.PathUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.ImgAdapter;
import com.tellelin.eduplus.beans.Evaluation;
import com.tellelin.eduplus.beans.checkFrom;
import com.tellelin.eduplus.freedrawview.FreeDrawView;
import com.tellelin.eduplus.general.HomeListener;
import com.tellelin.eduplus.helper.ToolBarHelper;
import com.tellelin.eduplus.helper.WebViewHelper;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.Keybords;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.writingpad.WritingPadActivity;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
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

/**
 * Implements the presenter's view callbacks, TakePhoto's result and permission listeners and the
 * drawing library's point listener, so all four routes report back into this one screen.
 */
public class DoExaminationActivity extends XBaseActivity<DoExaminationPresenter> implements DoExaminationContract.View
        , TakePhoto.TakeResultListener, InvokeListener, IDrawingDataListener {
    /**
     * Text box shown only in typing mode; while it is visible, setEdit keeps FreeDrawView.nNote
     * false.
     */
    @BindView(R.id.btn_do_input)
    EditText btn_do_input;
    @BindView(R.id.m_free_draw_view)
    FreeDrawView mFreeDrawView;

    @BindView(R.id.m_btn_remove)
    AppCompatImageButton mBtnRemove;
    @BindView(R.id.m_btn_edit)
    AppCompatImageButton mBtnEdit;

    //----------以下是笔纸答题相关------------
    @BindView(R.id.pen_answer_view)
    LinearLayout penAnswerView;//手写并答题的view
    @BindView(R.id.m_recycler_pen_img)
    RecyclerView mRecyclerPenImg;
    @BindView(R.id.m_layout_imgadapter)
    LinearLayout mLayoutImgadapter;

    @BindView(R.id.m_btn_back)
    AppCompatImageButton mBtnBack;
    @BindView(R.id.m_btn_save)
    AppCompatImageButton mBtnSave;
    @BindView(R.id.m_btn_clear)
    AppCompatImageButton mBtnClear;

    @BindView(R.id.m_btn_photo)
    AppCompatImageButton mBtnPhoto;
    @BindView(R.id.m_btn_add)
    AppCompatImageButton mBtnAdd;
    @BindView(R.id.m_btn_input)
    AppCompatImageButton mBtnInput;
    @BindView(R.id.m_btn_setting)
    AppCompatImageButton mBtnSetting;


    @BindView(R.id.m_tv_pen_commit)
    TextView mTvPenCommit;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Toolbar.OnMenuItemClickListener onMenuItemClickListener;

    /**
     * Its data list is the working list for the open question; savePictureDataByPen puts that list
     * object itself into mPictureData, and doAnswerByPen hands a stored list back to it.
     */
    ImgAdapter mImgAdapter;//当前小题的图片列表

    @BindView(R.id.WebView)
    BridgeWebView mWebView;
    DoExaminationActivity me;
    private View.OnClickListener callbackListener;

    //拍照相关
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    /**
     * LinkedHashMap keeps question ids in the order they were first filed. A question opened but
     * left with no images still gets an entry holding an empty list, which matters to the checks
     * in saveTestResult and submit.
     */
    Map<String, List<String>> mPictureData;//所有子题的笔纸答题图片，"id"->pic1,pic2...
    private HomeListener mHomeListen = null;
    /**
     * Index in the adapter list that the next saveDrawView writes to or removeDrawView deletes: -1
     * means nothing is selected, and a value equal to the list size means append a new image.
     */
    private int postion = -1;//最新选择postion

    /**
     * An empty string means no question panel is open; savePictureDataByPen stores nothing under
     * an empty id and resets the id to empty after storing.
     */
    private String mCurrentAnswerId = "";//手写答题当前小题ID

    /**
     * Mirrors the last setEdit call; it gates pen points in onDrawingDataChange and makes
     * savePictureDataByPen save an unsaved drawing first.
     */
    private boolean isEdit = false;
    private String TAG = "DoTestEvaluationActivity";
    MaterialDialog mProgressDialog;//压缩进度条

    @Override
    public void onBundleHandle(Bundle savedInstanceState) {
        super.onBundleHandle(savedInstanceState);
        // Hands the saved state to TakePhoto, which getTakePhoto creates if needed, so a capture
        // can resume after the activity is recreated.
        getTakePhoto().onCreate(savedInstanceState);
        //拍照权限需要
    }

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        //监听home键，按下时关闭页面
        mHomeListen = new HomeListener(this);
        mHomeListen.setInterface(new HomeListener.KeyFun() {
            @Override
            public void recent() {
                //点击了Recent
                Log.d(TAG, "recent");
            }

            @Override
            public void longHome() {
                //长按
                Log.d(TAG, "longHome");
            }

            @Override
            public void home() {
                //点击了Home键
                Log.d(TAG, "home");
                finish();
            }
        });

        // Empties the typed-text key at start; the save button fills it only around a snapshot.
        SPUtils.getInstance().put("sp_duquestion_input", "");
        me = this;
        mPictureData = new LinkedHashMap<>();
        // Binding has to come before the toolbar, web view and list set-up below, which all use
        // the bound views.
        ButterKnife.bind(this);

        // Routes pen points to onDrawingDataChange; onResume sets the listener again and onDestroy
        // clears it.
        RyDrawingManager.getInstance().setDrawingDataListener(this);

        //-----配置Toolbar---
        onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_commit:
                        saveTestResult();
                        return true;
                    case R.id.menu_enlarge:
                        // Each press adds 20 to the text zoom percentage, capped at 400: from 390
                        // the sum is 410, so 400 is used.
                        int zoom = mWebView.getSettings().getTextZoom() + 20;
                        int max = 400;
                        int textZoom = zoom > max ? max : zoom;
                        mWebView.getSettings().setTextZoom(textZoom);
                        return true;

                    case R.id.menu_shrinkn:
                        // Each press subtracts 20, floored at 80: from 90 the result is 70, so 80
                        // is used; from 100 the result is exactly 80.
                        int zoom2 = mWebView.getSettings().getTextZoom() - 20;
                        int min = 80;
                        int textZoom2 = zoom2 <= min ? min : zoom2;
                        mWebView.getSettings().setTextZoom(textZoom2);
                        return true;
                }
                return false;
            }
        };
        // Toolbar back asks for confirmation because the paper has not been submitted; the
        // callback passed here is what finishes the activity.
        callbackListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getInstance().getDialog(me, null
                        , "试卷还未提交，确定要返回书架么"
                        , "取消"
                        , null
                        , "确定"
                        , Color.BLACK
                        , new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                finish();
                            }
                        }).setCancelable(false);
            }
        };
        ToolBarHelper.initToolBar(this, toolbar, "考试测评", onMenuItemClickListener, callbackListener);

        //-----------------webview初始化------------------
        WebViewHelper.setWebviewSetting(mWebView);
        // evaluation is read before getTestData, which sends its pcId to the page; submit later
        // sends the same id to the presenter.
        evaluation = (Evaluation) getIntent().getSerializableExtra("evaluation");
        getTestData();

        //-------recyclerView------
        mImgAdapter = new ImgAdapter();
        LinearLayoutManager m = new LinearLayoutManager(this);
        m.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerPenImg.setLayoutManager(m);
        mRecyclerPenImg.setAdapter(mImgAdapter);
        // Selecting a thumbnail loads that image onto the canvas and makes it the target of a
        // later edit, save or remove.
        mImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mImgAdapter.checkposition = position;
                mFreeDrawView.clearDraw();
                postion = position;

                String path = mImgAdapter.getData().get(position);
                if (com.blankj.utilcode.util.FileUtils.isFileExists(path)) {
                    Bitmap origin = ImageUtils.getBitmap(path);
                    // A mutable ARGB_8888 copy is handed to the canvas, and the decoded original
                    // is recycled right after to free its memory. If the file is missing, the
                    // canvas stays cleared but the edit and remove buttons still appear.
                    Bitmap copy = origin.copy(Bitmap.Config.ARGB_8888, true);
                    mFreeDrawView.drawBitmap(copy);

                    if (!origin.isRecycled()) {
                        origin.recycle();
                    }
                }
                mBtnRemove.setVisibility(View.VISIBLE);
                mBtnEdit.setVisibility(View.VISIBLE);
                mImgAdapter.notifyDataSetChanged();
            }
        });

        // Starts in view mode, then hides the edit button that setEdit(false) has just shown,
        // because no thumbnail is selected yet.
        setEdit(false);
        mBtnEdit.setVisibility(View.GONE);

    }

    @Override
    public int layoutId() {
        return R.layout.activity_do_examination;
    }


    private void saveTestResult() {
        // Files the open question's drawing and images into mPictureData first, so that the
        // completeness check below sees them.
        savePictureDataByPen();
        // A one-element array lets the callback, an inner class, assign the parsed result to a
        // local that must stay effectively final.
        final checkFrom[] checkFrom = new checkFrom[1];

        mWebView.callHandler("checkForm", "checkFrom", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
                //{"objectiveChecked":false/true,"subjectiveIdArray":["17","18"]}
                if (!TextUtils.isEmpty(data)) {
                    checkFrom[0] = JSON.parseObject(data, checkFrom.class);

                    ArrayList<String> noDones = new ArrayList<>();
                    //遍历主观题id并比较是否画图
                    List<String> ids = checkFrom[0].getSubjectiveIdArray();
                    // A subjective id counts as unanswered when mPictureData has no entry for it
                    // or its list is empty; for ids ["17","18"] where only 17 holds an image,
                    // noDones becomes ["18"].
                    if (ids != null && ids.size() > 0) {
                        for (String sub : ids) {
                            List<String> pics = mPictureData.get(sub);
                            if (pics == null || pics.size() == 0) {
                                noDones.add(sub);
                            }
                        }
                    }
                    // Unanswered subjective ids are sent to the page and the user is warned; when
                    // every subjective question is done, objective completeness decides between a
                    // direct submit and the warning.
                    if (noDones.size() > 0) {
                        notice(noDones);
                        showUnDoneDialog();
                    } else {//主观全做了
                        if (checkFrom[0].isObjectiveChecked()) {//客观题也做了
                            submit();
                        } else {
                            showUnDoneDialog();
                        }
                    }
                }
            }
        });
    }

    /**
     * The callback passed here runs submit, so choosing to submit goes ahead despite the
     * unanswered questions.
     */
    void showUnDoneDialog() {
        DialogUtils.getInstance().getDialog(me, "提示"
                , "请检查试卷，有未作答试题"
                , "继续作答"
                , null
                , "直接提交"
                , Color.BLACK
                , new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        submit();
                    }
                }).setCancelable(false);
    }

    private void submit() {
        // The page replies with JSON whose data array holds its answers; the raw string goes to
        // the presenter unchanged.
        mWebView.callHandler("submit", "77777", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                JSONObject json = JSON.parseObject(data);
                JSONArray arr = json.getJSONArray("data");
                LogUtils.d(data);

                // Submission is refused only when the page returned no answers and no question id
                // was ever filed. A single opened subjective question with an empty list already
                // makes mPictureData non-empty.
                if (arr.size() == 0 && mPictureData.size() == 0) {
                    DialogUtils.getInstance().getDialog(me, "提示："
                            , "没有任何题目作答，请作答。"
                            , null
                            , null
                            , "好的"
                            , Color.BLACK
                            , null);
                } else {
                    WaitDialog.show(me, "正在提交").setCanCancel(true);
                    // Passes the raw reply, the paper id and every filed image list; the presenter
                    // reports back through saveTestResultSuccess or saveTestResultFail.
                    presenter.saveTestResult(data, "" + evaluation.getPcId(), mPictureData);
                }
            }
        });
    }


    /**
     * Sends the unanswered subjective ids to the page as a JSON array string such as ["18"]; the
     * reply is ignored.
     */
    void notice(ArrayList<String> noDones) {
        String noticeData = JSON.toJSONString(noDones);
        LogUtils.d(noticeData);
        mWebView.callHandler("notice", noticeData, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    Evaluation evaluation;

    private void getTestData() {
        // Loads the page first, then registers the bridge handler and sends setUp with the paper
        // id, student id and token.
        mWebView.loadUrl("http://api.exam-service.example:8020/paper/paper-detial.html");

        // The page calls this when a subjective question is started and passes that question's id
        // as data.
        mWebView.registerHandler("androidStartAnswer", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.d(data);
                doAnswerByPen(data);
            }
        });

        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();//用ID

        JSONObject json = new JSONObject();
        json.put("host", "http://api.exam-service.example:8020/");
        json.put("pcId", evaluation.getPcId() + "");
        json.put("userId", userId);//每个学生私有code,先用id
        json.put("token", token);

        String data = json.toJSONString();
        mWebView.callHandler("setUp", data, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.d(data);
            }
        });
        // Stops the web view from offering to store passwords typed into the page.
        mWebView.getSettings().setSavePassword(false);
    }

    private void doAnswerByPen(String data) {

        //1。存数据：选择其他题时就执行上一题的存储掉用，
        if (penAnswerView.getVisibility() == View.VISIBLE) {
            // When a panel is already open for another question, its images are filed under the
            // old id before mCurrentAnswerId is replaced below.
            savePictureDataByPen();
        }
        //2。展示
        setEdit(false);
        mFreeDrawView.clearDraw();
        penAnswerView.setVisibility(View.VISIBLE);
        mCurrentAnswerId = data;//markQuestionId
        Log.d(TAG, "doAnswerByPen: " + data);
        postion = 0;
        // The stored list, or null for a question never opened, becomes the adapter's data;
        // checkListData then sets postion to 0 or -1 to match.
        List<String> momoryList = mPictureData.get(mCurrentAnswerId);
        checkListData(momoryList);
        mImgAdapter.checkposition = -1;
        mImgAdapter.setNewData(momoryList);

    }

    /**
     * Both branches hide edit and remove because no thumbnail is selected yet; they differ only in
     * postion, which is -1 for an empty list and 0 otherwise.
     */
    private void checkListData(List<String> momoryList) {
        if (momoryList == null || momoryList.size() == 0) {//没有
            postion = -1;
            mBtnEdit.setVisibility(View.GONE);
            mBtnRemove.setVisibility(View.GONE);
        } else {//有
            postion = 0;
            mBtnEdit.setVisibility(View.GONE);
            mBtnRemove.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.m_btn_photo, R.id.m_tv_pen_commit, R.id.m_btn_setting, R.id.m_btn_edit, R.id.m_btn_remove, R.id.m_btn_add, R.id.m_btn_input, R.id.m_btn_save, R.id.m_btn_clear, R.id.m_btn_back})
    public void onViewClicked(View view) {
        // Dispatches every button of the pen panel; add and input both set postion to the list
        // size, so the next save appends instead of replacing.
        switch (view.getId()) {
            case R.id.m_tv_pen_commit://批注的完成按钮
                savePictureDataByPen();
                break;
            case R.id.m_btn_remove:
                removeDrawView();
                if (postion <= 0) {
                    break;
                }
                postion = postion - 1;
                break;

            case R.id.m_btn_add:
                setEdit(true);
                mFreeDrawView.clearDraw();
                postion = mImgAdapter.getData().size();
                break;

            case R.id.m_btn_photo:
                // The photo is written to a temp folder on external storage, named by the current
                // millisecond, and the folder is created if absent.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                // TakePhoto's own compression is switched off, because takeSuccess passes the
                // result through compressImage instead.
                setCompressConfig();
                takePhoto.onPickFromCapture(imageUri);
                break;
            case R.id.m_btn_input:
                // Typing mode shows and clears the text box, wipes the canvas and sets postion to
                // the list size, so saving appends a new image.
                SPUtils.getInstance().put("sp_duquestion_input", "");
                btn_do_input.setText("");
                btn_do_input.setVisibility(View.VISIBLE);
                setEdit(true);
                mFreeDrawView.clearDraw();
                postion = mImgAdapter.getData().size();
                break;

            case R.id.m_btn_edit://切换到编辑状态
                setEdit(true);
                break;

            case R.id.m_btn_back://取消编辑状态
                setEdit(false);
                break;

            case R.id.m_btn_save://保存后退出编辑状态
                // In typing mode the typed text goes under sp_duquestion_input just before
                // saveDrawView captures the canvas, and the keyboard is hidden; the key is emptied
                // again right after the capture.
                if (btn_do_input.getVisibility() == View.VISIBLE) {
                    SPUtils.getInstance().put("sp_duquestion_input", btn_do_input.getText().toString() + "");
                    setEdit(true);
                    mFreeDrawView.clearDraw();
                    postion = mImgAdapter.getData().size();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    View v = getWindow().peekDecorView();
                    if (null != v) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                saveDrawView();
                SPUtils.getInstance().put("sp_duquestion_input", "");
                break;
            case R.id.m_btn_clear:
                // Wipes the canvas and the typed-text key but leaves saved thumbnails untouched.
                SPUtils.getInstance().put("sp_duquestion_input", "");
                mFreeDrawView.clearDraw();
                break;
            case R.id.m_btn_setting:
                //打开手写板页面
                startActivity(new Intent(this, WritingPadActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Switches the panel between drawing mode (thumbnail list hidden; clear, save and back shown)
     * and view mode (list, edit, remove and done shown). FreeDrawView.nNote follows isedit, except
     * while the text box is visible, where it stays false.
     */
    private void setEdit(boolean isedit) {
        mFreeDrawView.nNote = isedit;
        if (btn_do_input.getVisibility() == View.VISIBLE) {
            mFreeDrawView.nNote = false;
        }
        Log.e("TAG", "setEdit:" + mFreeDrawView.nNote);
        if (isedit) {
            isEdit = isedit;
            mBtnEdit.setVisibility(View.GONE);
            mLayoutImgadapter.setVisibility(View.GONE);
            mBtnRemove.setVisibility(View.GONE);
            mBtnClear.setVisibility(View.VISIBLE);
            mBtnSave.setVisibility(View.VISIBLE);
            mBtnBack.setVisibility(View.VISIBLE);
            mTvPenCommit.setVisibility(View.GONE);

        } else {
            isEdit = isedit;
            mBtnEdit.setVisibility(View.VISIBLE);
            mLayoutImgadapter.setVisibility(View.VISIBLE);
            mBtnRemove.setVisibility(View.VISIBLE);
            mBtnClear.setVisibility(View.GONE);
            mBtnSave.setVisibility(View.GONE);
            mBtnBack.setVisibility(View.GONE);
            mTvPenCommit.setVisibility(View.VISIBLE);
            // Leaving drawing mode always hides the text box and closes the keyboard if it is up.
            btn_do_input.setVisibility(View.GONE);
            if (Keybords.isSoftInputShow(me)) {
                Keybords.closeKeybord(btn_do_input, me);
            }
        }
    }

    /**
     * Removes the selected path from the list only when postion is in range; for example, a list
     * of 3 with postion 2 loses its last entry. This method does not delete the file, and
     * afterwards nothing is selected.
     */
    private void removeDrawView() {
        List<String> imgs = mImgAdapter.getData();
        if (postion < 0) {
            return;
        }
        if (imgs.size() >= postion + 1) {
            imgs.remove(postion);//删除
        }
        postion = -1;
        mImgAdapter.checkposition = postion;
        checkListData(imgs);
        mImgAdapter.setNewData(imgs);

    }

    /**
     * Snapshots the whole FreeDrawView as a PNG named by the current millisecond under the app's
     * penImages folder, then places its path at postion.
     */
    void saveDrawView() {
        mFreeDrawView.nNote = false;
        Log.e(TAG, "saveDrawView:" + mFreeDrawView.nNote);
        Bitmap bitmap = ImageUtils.view2Bitmap(mFreeDrawView); // 获取Bitmap
        long tt = System.currentTimeMillis();
        String pp = com.valvivel.eduplus.baselibrary.utils.PathUtils.getAppExtFilePath() + "/penImages";
        String path = pp + "/" + tt + ".png"; // 保存路径

        ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG); // 保存图片

        LogUtils.d(path);
        //缓存于adapter
        List<String> noteList = mImgAdapter.getData();
        // With 3 images and postion 1, the old file at index 1 is deleted and its slot replaced;
        // with postion 3, as set by add or input, the path is appended at the end.
        if (noteList.size() >= postion + 1) {
            //清理缓存
            FileUtils.deleteFile(noteList.remove(postion));
            noteList.add(postion, path);
        } else {
            noteList.add(postion, path);
        }

        mImgAdapter.checkposition = postion;
        mImgAdapter.setNewData(noteList);
        // Returns to view mode with the new image still marked as the adapter's checked item.
        setEdit(false);
        btn_do_input.setVisibility(View.GONE);

    }

    /**
     * A drawing still in progress is saved first. If the panel is open, the adapter's list object
     * is then stored in mPictureData under mCurrentAnswerId.
     */
    private void savePictureDataByPen() {
        if (isEdit) {
            saveDrawView();
        }
        if (penAnswerView.getVisibility() != View.VISIBLE) return;
        List<String> momoryList = mImgAdapter.getData();//得到当前批注列表
        if (!mCurrentAnswerId.equals("")) {
            mPictureData.put(mCurrentAnswerId, momoryList);
        }
        penAnswerView.setVisibility(View.GONE);
        mCurrentAnswerId = "";
        //清空已回传的批注全局数据
        postion = 0;
        // The panel is closed and the adapter is given no data, so the next question starts from
        // its own stored list.
        mImgAdapter.setNewData(null);
    }


    @Override
    public void saveTestResultSuccess(String msg) {
        WaitDialog.dismiss();
        TipDialog.show(this, "保存成功", 0, 0);
        // Finishes 1500 ms after the success tip appears, so the tip stays visible before the
        // screen closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }

    @Override
    public void saveTestResultError(EduResponse response) {

    }

    @Override
    public void saveTestResultFail(String msg) {
        WaitDialog.dismiss();
        DialogUtils.getInstance().getDialog(me, "保存失败"
                , "试卷保存失败，请重试"
                , "取消"
                , null
                , "重新提交"
                , Color.BLACK
                , new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Retry reruns the whole flow, including the completeness check against
                        // the page.
                        saveTestResult();
                    }
                }).setCancelable(false);
    }

    //拍照压缩相关
    private void setCompressConfig() {
        getTakePhoto().onEnableCompress(null, false);//不压缩
    }

    /**
     * Luban compresses each photo asynchronously, and ignoreBy(400) sets its size threshold below
     * which a file is not compressed. Paths are added to the thumbnail list in one batch, and only
     * once the number of results equals the number of inputs: with two photos, nothing appears
     * until the second onSuccess. After an error the dialog closes, and collected paths are never
     * added because the counts can no longer match.
     */
    private void compressImage(final List photolist) {
        LogUtils.d(photolist);
        final List<String> filesAdd = new ArrayList<>();

        Luban.with(this)
                .load(photolist)                                   //传人要压缩的图片
                .ignoreBy(400).setCompressListener(new OnCompressListener() { //设置回调
            @Override
            public void onStart() {
                //压缩开始前显示进度
                showCompressDialog();
            }

            @Override
            public void onSuccess(File file) {
                filesAdd.add(file.getAbsolutePath());
                if (filesAdd.size() == photolist.size()) {
                    mImgAdapter.addData(filesAdd);
                    dismissCompressDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissCompressDialog();
            }
        }).launch();    //启动压缩

    }

    @Override
    public void takeSuccess(TResult result) {

        // Collects the original path of every captured image; these paths, not TakePhoto's own
        // output, feed compressImage.
        ArrayList<TImage> images = result.getImages();
        final List l = new ArrayList();
        for (TImage i : images) {
            l.add(i.getOriginalPath());
        }
        //多图压缩
        compressImage(l);
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto's state into the bundle before the superclass call.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards camera results to TakePhoto, which then calls takeSuccess, takeCancel or
        // takeFail.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the grant result to a permission type and, with the invokeParam stored by invoke,
        // lets PermissionManager resume or abort the waiting capture.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Created once on first use; the invocation handler wraps TakePhotoImpl so that calls pass
     * through invoke for a permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result stores the pending call, which onRequestPermissionsResult later hands
        // back to PermissionManager.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    void
    showCompressDialog() {
        // A new dialog is built only when none is showing, so repeated onStart calls do not stack
        // dialogs.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            mProgressDialog = new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .content("正在图片压缩")
                    .progress(true, 0)
                    .progressIndeterminateStyle(true).build();
            mProgressDialog.show();

        }
    }

    void dismissCompressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    //手写点
    @Override
    public void onDrawingDataChange(int dataType, int x,   //x坐标
                                    int y, long timestamp) {
        // Pen points are dropped outside drawing mode, so the pen cannot mark the canvas while
        // thumbnails are being viewed.
        if (!isEdit) {
            return;
        }
        mFreeDrawView.onDrawingDataChange(dataType,x,y,timestamp);
    }

    // 生命周期
    @Override
    protected void onResume() {
        super.onResume();
        // The pen listener is set again on each resume and cleared in onDestroy; home-key
        // listening runs from resume until destroy.
        RyDrawingManager.getInstance().setDrawingDataListener(this);
        mHomeListen.startListen();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHomeListen.stopListen();
        RyDrawingManager.getInstance().setDrawingDataListener(null);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.kscp_evaluation_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


}

/*
 * Runs a practice-paper screen: the paper arrives from the presenter as HTML, is shown in a
 * bridged WebView, and the page calls back into Java whenever the student starts answering a
 * question. That callback opens a panel where the student builds a list of answer images for that
 * question by drawing with the pen, typing text or taking photos. The panel's list is kept in
 * mImgAdapter while open and moved into mPictureData, keyed by the question id, when the panel
 * closes. On submit, the page's "submit" handler returns the answer data, which goes to the
 * presenter together with the image map. postion, isEdit and the static FreeDrawView.nNote flag
 * are shared by the click, drawing and saving methods and must stay in step.
 */
package com.tellelin.eduplus.view.dotrain;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.valvivel.eduplus.baselibrary.utils.PathUtils;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.ImgAdapter;
import com.tellelin.eduplus.freedrawview.FreeDrawView;
import com.tellelin.eduplus.helper.WebViewHelper;
import com.tellelin.eduplus.utils.DialogUtils;
import com.tellelin.eduplus.utils.Keybords;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.questionresult.QuestionResultActivity;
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

/*
    精准推送
 */
public class DoTrainActivity extends XBaseActivity<DoTrainPresenter> implements DoTrainContract.View, TakePhoto.TakeResultListener, InvokeListener, IDrawingDataListener {
    /**
     * Reference to this activity for anonymous callbacks, where `this` would mean the inner class;
     * assigned at the start of onInitCircle.
     */
    DoTrainActivity me;
    @BindView(R.id.WebView)
    BridgeWebView mWebView;
    @BindView(R.id.m_btn_photo)
    AppCompatImageButton mBtnPhoto;
    @BindView(R.id.m_recycler_pen_img)
    RecyclerView mRecyclerPenImg;
    @BindView(R.id.m_btn_add)
    AppCompatImageButton mBtnAdd;
    @BindView(R.id.m_tv_pen_commit)
    TextView mTvPenCommit;
    @BindView(R.id.m_btn_back)
    AppCompatImageButton mBtnBack;
    @BindView(R.id.m_btn_setting)
    AppCompatImageButton mBtnSetting;
    @BindView(R.id.m_btn_edit)
    AppCompatImageButton mBtnEdit;
    @BindView(R.id.m_layout_imgadapter)
    LinearLayout mLayoutImgadapter;
    @BindView(R.id.m_btn_clear)
    AppCompatImageButton mBtnClear;
    @BindView(R.id.m_btn_remove)
    AppCompatImageButton mBtnRemove;
    @BindView(R.id.m_free_draw_view)
    FreeDrawView mFreeDrawView;
    @BindView(R.id.pen_answer_view)
    LinearLayout penAnswerView;
    @BindView(R.id.m_simple_ToolBar)
    SimpleToolBar toolbar;
    @BindView(R.id.btn_do_input)
    EditText btn_do_input;
    //统计的数据
    Map<String, List<String>> mPictureData;
    /**
     * Holds the image paths of the question whose pen panel is currently open;
     * savePictureDataByPen copies its list into mPictureData under mCurrentAnswerId.
     */
    ImgAdapter mImgAdapter;

    String subjectId;
    String kpId;
    boolean isContinue;
    /**
     * Id sent by the web page for the open question; "" means no panel is open, and
     * savePictureDataByPen stores nothing under it.
     */
    String mCurrentAnswerId = "";

    @BindView(R.id.m_btn_save)
    AppCompatImageButton mBtnSave;
    @BindView(R.id.m_btn_input)
    AppCompatImageButton mBtnInput;
    /**
     * Index in the adapter list where saveDrawView writes the next snapshot: a clicked index
     * replaces that image, the list size appends, and -1 means nothing is selected.
     */
    private int postion = -1;
    /**
     * True while drawing mode is on; savePictureDataByPen saves a pending drawing first, and
     * onDrawingDataChange drops pen events when it is false.
     */
    private boolean isEdit = false;

    @Override
    public int layoutId() {
        return R.layout.activity_do_train;
    }

    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);
        // Values are read from getIntent(), not from the intent parameter.
        isContinue = getIntent().getBooleanExtra("isContinue", false);
        subjectId = getIntent().getStringExtra("subjectId");
        kpId = getIntent().getStringExtra("kpId");
    }

    @Override
    public void onInitCircle() {
        me = this;
        super.onInitCircle();
        // Resets the typed-input text key; clear, input and save reset the same key.
        SPUtils.getInstance().put("sp_duquestion_input", "");
        ButterKnife.bind(this);
        // A LinkedHashMap keeps question ids in the order their images were first stored.
        mPictureData = new LinkedHashMap<>();
        // This activity receives pen data until onDestroy clears the listener.
        RyDrawingManager.getInstance().setDrawingDataListener(this);

        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving needs confirmation, and exiting also clears the cached paper HTML saved
                // in getAccuradrillDataSuccess.
                DialogUtils.getInstance().getDialog(me, "退出", "试卷未提交,确定要退出答题么?", "继续答题", null, "退出答题", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finish();
                        SP4Obj.cleanDoTrainData();//结束的时候就清除缓存的数据
                    }
                }).setCancelable(false);
            }
        });
        toolbar.setRightIconAndText(0, "提交");
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 交卷
                mWebView.callHandler("submit", "77777", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        // 保存图片数据
                        savePictureDataByPen();
                        presenter.saveAccuradrillAnswer(data, mPictureData);
                        // The wait dialog is dismissed by saveAccuradrillAnswerSuccess or
                        // saveAccuradrillAnswerFail.
                        WaitDialog.show(me, "正在提交...").setCanCancel(true);
                    }
                });
            }
        });
        WebViewHelper.setWebviewSetting(mWebView);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Form passwords are not stored by this WebView.
        mWebView.getSettings().setSavePassword(false);


        mImgAdapter = new ImgAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerPenImg.setLayoutManager(manager);
        mRecyclerPenImg.setAdapter(mImgAdapter);

        // Selecting an image loads it onto the drawing view and sets postion to its index, so a
        // later save replaces that image instead of adding one.
        mImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int checkposition) {
                mImgAdapter.checkposition = checkposition;
                mFreeDrawView.clearDraw();
                postion = checkposition;
                String path = mImgAdapter.getData().get(checkposition);
                if (FileUtils.isFileExists(path)) {
                    Bitmap bitmap = ImageUtils.getBitmap(path);
                    // The bitmap is copied as a mutable ARGB_8888 bitmap so it can be drawn on;
                    // the decoded original is recycled once the copy exists.
                    Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);//复制为可绘制的Bitmap
                    mFreeDrawView.drawBitmap(copy);
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                mBtnRemove.setVisibility(View.VISIBLE);
                mBtnEdit.setVisibility(View.VISIBLE);
                mImgAdapter.notifyDataSetChanged();
            }
        });
        // Starts out of drawing mode; setEdit(false) shows the edit button, so it is hidden again
        // because no image is selected yet.
        setEdit(false);
        mBtnEdit.setVisibility(View.GONE);
        presenter.getAccuradrillData(subjectId, kpId);
        WaitDialog.show(me, "正在载入...").setCanCancel(true);
    }

    private String qlist;

    @Override
    public void getAccuradrillDataSuccess(String res) {
        // Takes the text between the "<title>精准推送" prefix and "</title>" as the question list,
        // e.g. "<title>精准推送12,34</title>" gives "12,34"; the response must contain both markers in
        // that order.
        qlist = res.substring(res.indexOf("<title>精准推送") + "<title>精准推送".length(), res.indexOf("</title>"));
        // Caches the raw paper HTML; the exit dialogs clear it.
        SP4Obj.saveDoTrainData(res);
        mWebView.loadDataWithBaseURL(null, res, "text/html", "UTF-8", null);
        // The page calls this handler with the id of the question being answered; it is registered
        // only after the paper has loaded.
        mWebView.registerHandler("androidStartAnswer", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //处理web,调用本地代码，获取组件id数据，并且弹出输入框
                function.onCallBack("submitFromWeb exe, response data from Java");
                doAnswerByPen(data);
            }

        });
        WaitDialog.dismiss();
        TipDialog.show(me, "加载成功", 0, 2);
    }

    @Override
    public void getAccuradrillDataFail(String msg) {
        WaitDialog.dismiss();
        TipDialog.show(me, msg);
    }

    @Override
    public void saveAccuradrillAnswerSuccess() {
        WaitDialog.dismiss();
        // The only button opens the result screen with the subject id, the "1" flag and qlist,
        // then closes this screen.
        DialogUtils.getInstance().getDialog(me, "成功", "试题提交成功", "查看结果", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                Intent intent = new Intent(me, QuestionResultActivity.class);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("Accuradrill", "1");
                intent.putExtra("qlist", qlist);
                startActivity(intent);
                finish();
            }
        }, "", Color.BLACK, null).setCancelable(false);
    }

    @Override
    public void saveAccuradrillAnswerFail() {
        WaitDialog.dismiss();
        // "Retry" repeats the submit flow, but without showing the wait dialog again.
        DialogUtils.getInstance().getDialog(me, "失败", "试题提交失败,请重试", "取消", null, "重试", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                mWebView.callHandler("submit", "77777", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        // 保存图片数据
                        savePictureDataByPen();
                        presenter.saveAccuradrillAnswer(data, mPictureData);
                    }
                });
            }
        }).setCancelable(false);
    }

    /*
    点击提交图片
    */
    private void doAnswerByPen(String data) {
        // If another question's panel is still open, its images are stored under its id before
        // mCurrentAnswerId is replaced.
        if (penAnswerView.getVisibility() == View.VISIBLE) {
            savePictureDataByPen();//防止漏掉前一次的数据
        }
        setEdit(false);
        mFreeDrawView.clearDraw();
        penAnswerView.setVisibility(View.VISIBLE);
        mCurrentAnswerId = data;
        // postion is set to 0 here, but checkListData changes it to -1 when the question has no
        // stored images.
        postion = 0;
        List<String> data1 = mPictureData.get(mCurrentAnswerId);
        checkListData(data1);
        // -1 leaves no image highlighted; the adapter gets the stored list, or null when the
        // question has none yet.
        mImgAdapter.checkposition = -1;
        mImgAdapter.setNewData(data1);
    }

    /**
     * Both branches hide edit and remove until an image is clicked; only postion differs: -1 for
     * an empty list and 0 otherwise.
     */
    private void checkListData(List<String> data1) {
        // 根据是否有数据设置位置,并隐藏编辑按钮
        if (data1 == null || data1.size() == 0) {
            postion = -1;
            mBtnEdit.setVisibility(View.GONE);
            mBtnRemove.setVisibility(View.GONE);
        } else {
            postion = 0;
            mBtnEdit.setVisibility(View.GONE);
            mBtnRemove.setVisibility(View.GONE);
        }
    }

    /*
    保存图片数据
     */
    private void savePictureDataByPen() {
        // An unsaved drawing is snapshotted first, so its path is in the adapter list before that
        // list is stored.
        if (isEdit) {
            saveDrawView();
        }
        if (penAnswerView.getVisibility() != View.VISIBLE) {
            return;
        }
        List<String> data = mImgAdapter.getData();
        if (!mCurrentAnswerId.equals("")) {
            mPictureData.put(mCurrentAnswerId, data);
        }

        // Closes the panel and resets the per-question state, so the next question starts with an
        // empty list.
        penAnswerView.setVisibility(View.GONE);
        mCurrentAnswerId = "";
        postion = 0;
        mImgAdapter.setNewData(null);
    }

    private void setCompressConfig() {
        // TakePhoto's own compression is turned off because compressImage compresses the photos
        // with Luban.
        getTakePhoto().onEnableCompress(null, false);
    }

    //压缩图片,然后添加进ImgAdapter
    private void compressImage(List imagePaths) {
        LogUtils.d(imagePaths);
        List<String> outimgpaths = new ArrayList<>();
        Luban.with(this).load(imagePaths).ignoreBy(400).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                showCompressDialog();
            }

            @Override
            public void onSuccess(File file) {
                outimgpaths.add(file.getAbsolutePath());
                if (outimgpaths.size() == imagePaths.size()) {
                    mImgAdapter.addData(outimgpaths);
                    dismissCompressDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissCompressDialog();
                TipDialog.show(me, "图片压缩失败");
            }
        }).launch();
    }

    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        List<String> strings = new ArrayList<>();
        for (TImage image : images) {
            // The original paths are used because compression is done in compressImage.
            strings.add(image.getOriginalPath());
        }
        compressImage(strings);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto keeps its own state in the bundle so a capture can resume after the activity
        // is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera result goes to TakePhoto, which reports back through takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the call saved in invokeParam by invoke once the user answers the permission
        // request.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    private InvokeParam invokeParam;
    private TakePhoto takePhoto;

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    /**
     * Created lazily, behind a proxy that runs invoke's permission check before each TakePhoto
     * call.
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
        // WAIT means a permission request is pending; the call is kept so
        // onRequestPermissionsResult can carry it out later.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    MaterialDialog mProgressDialog;

    void showCompressDialog() {
        // A new dialog is built only when none is showing, so repeated onStart calls don't stack
        // dialogs.
        if (null == mProgressDialog || !mProgressDialog.isShowing()) {
            mProgressDialog = new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .content("正在图片压缩")
                    .progress(true, 0)
                    .progressIndeterminateStyle(true).build();
            mProgressDialog.show();
        }
    }

    void dismissCompressDialog() {
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDrawingDataChange(int action, int x, int y, long time) {
        // Pen input reaches the drawing view only in drawing mode.
        if (!isEdit) {
            return;
        }
        mFreeDrawView.onDrawingDataChange(action, x, y, time);
    }

    @OnClick({R.id.m_btn_back, R.id.m_btn_photo, R.id.m_tv_pen_commit, R.id.m_btn_setting, R.id.m_btn_add, R.id.m_btn_edit, R.id.m_btn_clear, R.id.m_btn_remove, R.id.m_btn_save, R.id.m_btn_input})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_tv_pen_commit:
                // "Commit" closes the panel and stores its images under the current question.
                savePictureDataByPen();
                break;
            case R.id.m_btn_remove:
                // Removes the selected image; removeDrawView then sets postion to -1.
                removeDrawView();
                //替换文件名的数组原添加位置数字
                if (postion <= 0) {
                    return;
                }
                postion = postion - 1;
                break;
            case R.id.m_btn_clear:
                SPUtils.getInstance().put("sp_duquestion_input", "");
                mFreeDrawView.clearDraw();
                break;
            case R.id.m_btn_edit:
                // postion keeps the clicked image's index, so saving replaces that image.
                setEdit(true);
                break;
            case R.id.m_btn_back:
                // Leaves drawing mode without saving the canvas.
                setEdit(false);
                break;
            case R.id.m_btn_photo:
                // The capture file goes in a temp folder on external storage, named by the current
                // time in milliseconds; the folder is created if missing.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                // setCompressConfig calls getTakePhoto, which creates the takePhoto field used on
                // the next line, so this call must come first.
                setCompressConfig();
                takePhoto.onPickFromCapture(imageUri);
                break;
            case R.id.m_btn_setting:
                startActivity(new Intent(this, WritingPadActivity.class));
                break;
            case R.id.m_btn_add:
                //添加笔记开始

                setEdit(true);
                // A new note is appended: with 2 images, postion becomes 2 and saveDrawView adds a
                // third.
                mFreeDrawView.clearDraw();
                //替换文件名的数组原添加位置数字
                postion = mImgAdapter.getData().size();
                break;
            case R.id.m_btn_save:
                //保存
                if (btn_do_input.getVisibility() == View.VISIBLE) {
                    //输入模式
                    SPUtils.getInstance().put("sp_duquestion_input", "" + btn_do_input.getText().toString());
                    // The typed text is stored under the key before the snapshot; setEdit keeps
                    // nNote false while the text box is visible.
                    setEdit(true);
                    mFreeDrawView.clearDraw();
                    //替换文件名的数组原添加位置数字
                    postion = mImgAdapter.getData().size();
                    //1.得到InputMethodManager对象
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    //2.调用hideSoftInputFromWindow方法隐藏软键盘
                    View decorView = getWindow().peekDecorView();
                    if (decorView != null) {
                        imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0); //强制隐藏键盘
                    }
                }
                // Snapshots the canvas into the list at postion; the text key is cleared
                // afterwards so it doesn't carry into the next note.
                saveDrawView();
                SPUtils.getInstance().put("sp_duquestion_input", "");
                break;
            case R.id.m_btn_input:
                // 输入
                SPUtils.getInstance().put("sp_duquestion_input", "");
                // Opens an empty text box; the note will be appended at the end of the list like a
                // new drawing.
                btn_do_input.setText("");
                btn_do_input.setVisibility(View.VISIBLE);
                setEdit(true);
                mFreeDrawView.clearDraw();
                //替换文件名的数组原添加位置数字
                postion = mImgAdapter.getData().size();
                break;
        }
    }

    private void setEdit(boolean nEdit) {
        // Static flag shared with FreeDrawView; it is forced to false while the text box is
        // visible, even when entering drawing mode.
        FreeDrawView.nNote = nEdit;
        if (btn_do_input.getVisibility() == View.VISIBLE) {
            FreeDrawView.nNote = false;
        }
        Log.e("TAG", "setEdit:" + FreeDrawView.nNote);
        // Drawing mode shows clear, save and back and hides the image list, edit, remove and
        // commit; leaving it reverses this, hides the text box and closes the keyboard.
        if (nEdit) {
            isEdit = nEdit;
            mBtnEdit.setVisibility(View.GONE);
            mLayoutImgadapter.setVisibility(View.GONE);
            mBtnRemove.setVisibility(View.GONE);
            mBtnClear.setVisibility(View.VISIBLE);
            mBtnSave.setVisibility(View.VISIBLE);
            mBtnBack.setVisibility(View.VISIBLE);
            mTvPenCommit.setVisibility(View.GONE);
        } else {
            isEdit = nEdit;
            mBtnEdit.setVisibility(View.VISIBLE);
            mLayoutImgadapter.setVisibility(View.VISIBLE);
            mBtnRemove.setVisibility(View.VISIBLE);
            mBtnClear.setVisibility(View.GONE);
            mBtnSave.setVisibility(View.GONE);
            mBtnBack.setVisibility(View.GONE);
            mTvPenCommit.setVisibility(View.VISIBLE);
            btn_do_input.setVisibility(View.GONE);
            btn_do_input.setVisibility(View.GONE);
            if (Keybords.isSoftInputShow(me)) {
                Keybords.closeKeybord(btn_do_input, me);
            }
        }
    }

    private void removeDrawView() {
        List<String> data = mImgAdapter.getData();
        // With no selection nothing is removed; otherwise the image at postion goes when the index
        // is in range (size 3, postion 1 removes the second), and the selection is then cleared.
        if (postion < 0) {
            return;
        }
        if (data.size() >= postion + 1) {
            data.remove(postion);
        }
        postion = -1;
        mImgAdapter.checkposition = postion;
        checkListData(data);
        mImgAdapter.setNewData(data);
    }

    void saveDrawView() {
        //停止笔记状态,生成正常数据
        FreeDrawView.nNote = false;
        Log.e("TAG", "saveDrawView:" + FreeDrawView.nNote);
        // The file is named by the current time in milliseconds, without an extension, in the
        // penImages folder, and saved as PNG.
        long id = System.currentTimeMillis();
        //保存批注图片,用于生成预览
        String filePath = PathUtils.getAppExtFilePath() + "/penImages";
        String fileFullPath = filePath + "/" + id;
        //截屏
        ImageUtils.save(ImageUtils.view2Bitmap(mFreeDrawView), fileFullPath, Bitmap.CompressFormat.PNG);

        LogUtils.d(fileFullPath);
        //替换文件名的数组原添加位置数字
        List<String> data = mImgAdapter.getData();
        // An index inside the list replaces that entry and the list size appends: with 2 images,
        // postion 1 replaces the second and postion 2 adds a third.
        if (data.size() >= postion + 1) {
            data.remove(postion);
            data.add(postion, fileFullPath);
        } else {
            data.add(postion, fileFullPath);
        }
        // The new or replaced image is highlighted.
        mImgAdapter.checkposition = postion;
        mImgAdapter.setNewData(data);
        // 隐藏编辑按钮
        setEdit(false);
        btn_do_input.setVisibility(View.GONE);
    }
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Empties the page and history, then detaches and destroys the WebView before dropping
            // the reference.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        // Unregisters the pen listener so no drawing data reaches this activity after it is
        // destroyed.
        RyDrawingManager.getInstance().setDrawingDataListener(null);
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // Back asks for the same confirmation as the toolbar's left button instead of closing at
        // once.
        DialogUtils.getInstance().getDialog(me, "退出", "试卷未提交,确定要退出答题么?", "继续答题", null, "退出答题", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                finish();
                SP4Obj.cleanDoTrainData();//结束的时候就清除缓存的数据
            }
        }).setCancelable(false);
    }
}

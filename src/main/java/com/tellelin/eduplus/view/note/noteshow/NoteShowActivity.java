/*
 * Shows one note, or builds a new one, as a two-column grid of image paths. The user can open,
 * remove and add images; new images come from a handwriting or keyboard screen or from the camera.
 * Startup reads kpId, id and isNewNote from the intent. A new note opens an input-choice dialog in
 * edit mode. An existing note is loaded by id, and its images are parsed from a JSON array string.
 * The isEdit flag is changed only through setEdit. It controls the name field, the adapter's edit
 * mode, and which toolbar items and save button are visible; invalidateOptionsMenu redraws these
 * through onPrepareOptionsMenu. Saving turns the adapter's path list into JSON and inserts or
 * updates the note through NoteDaoUtils.
 */
package com.tellelin.eduplus.view.note.noteshow;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivel.eduplus.baselibrary.utils.PathUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.NoteContentAdapter;
import com.tellelin.eduplus.beans.Note;
import com.tellelin.eduplus.db.NoteDaoUtils;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.note.newnote.NewNoteActivity;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public class NoteShowActivity extends XBaseActivity<NoteShowPresenter>
        implements NoteShowContract.View, TakePhoto.TakeResultListener, InvokeListener, Toolbar.OnMenuItemClickListener {

    private static final String TAG = "NoteShowActivity";

    /**
     * The request code used when starting NewNoteActivity. For this code, onActivityResult reads
     * the returned "imgPath" extra.
     */
    private static final int REQUEST_HANDWRITING_CODE = 10;

    private static final int REQUEST_GALLERY_CODE = 11;

    /**
     * Created on first use by getTakePhoto, so read it through that method until it exists.
     */
    private TakePhoto takePhoto;

    /**
     * Set only when a permission check answers WAIT. It lets onRequestPermissionsResult resume the
     * TakePhoto call that was waiting.
     */
    private InvokeParam invokeParam;

    @BindView(R.id.note_img_recycler_view)
    RecyclerView noteImgRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * -1 stands for "not given in the intent".
     */
    private long kpId = -1;
    private long id = -1;
    private boolean isNewNote = false;

    @BindView(R.id.note_name_edit_text)
    EditText noteNameEditText;

    NoteDaoUtils noteDaoUtils;

    private Note mNote;

    @BindView(R.id.btn_save)
    RelativeLayout btnSave;

    /**
     * Change this only through setEdit, which also refreshes the menu and the adapter.
     */
    private boolean isEdit = false;

    @Override
    public int layoutId() {
        return R.layout.activity_note_show;
    }

    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);
        kpId = intent.getLongExtra("kpId", -1);
        id = intent.getLongExtra("id", -1);
        // A missing extra counts as a new note. A caller that opens an existing note must
        // therefore pass isNewNote=false as well as the id.
        isNewNote = intent.getBooleanExtra("isNewNote", true);
    }

    NoteContentAdapter mNoteContentAdapter;

    @Override
    public void onInitCircle() {
        // The views must be bound before any of the setup below touches them.
        ButterKnife.bind(this);
        noteDaoUtils = new NoteDaoUtils(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setOnMenuItemClickListener(this);

        noteImgRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mNoteContentAdapter = new NoteContentAdapter();
        noteImgRecyclerView.setAdapter(mNoteContentAdapter);
        // Tapping an image's child view removes that path from the adapter's own list, and
        // setNewData redraws the grid. The JSON stored in mNote is only rewritten when saveData2DB
        // runs.
        mNoteContentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> data = (ArrayList<String>) adapter.getData();
                data.remove(position);
                adapter.setNewData(data);
            }
        });
        mNoteContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> data = (ArrayList<String>) adapter.getData();

                // Opens a full-screen image pager over all the paths, starting at the tapped one.
                PictureConfig config = new PictureConfig.Builder().setListData(data).setPosition(position).build();
                ImagePagerActivity.startActivity(NoteShowActivity.this, config);
            }
        });

        if (isNewNote) {
            showSelectDialog();
            mNote = new Note();
            actionBar.setTitle("新笔记");
            // 设置可编辑
            setEdit(true);
        } else {
            // getImgs holds a JSON array of strings. For example, ["/a.png","/b.png"] becomes two
            // grid cells.
            mNote = noteDaoUtils.queryNoteById(id);
            actionBar.setTitle(mNote.getNoteName());
            List list = JSONArray.parseArray(mNote.getImgs(), String.class);
            mNoteContentAdapter.setNewData(list);
            noteNameEditText.setText(mNote.getNoteName());
            // 设置不可编辑
            setEdit(false);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.note_show_toolbat_menu,menu);
        return true;
    }


    /**
     * Runs again after each invalidateOptionsMenu from setEdit. Edit mode shows the three add
     * items and the save button and hides the edit item; view mode does the opposite.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Log.d(TAG, "onPrepareOptionsMenu: ");
        if (isEdit) {
            menu.findItem(R.id.menu_new_add_jp).setVisible(true);
            menu.findItem(R.id.menu_new_add).setVisible(true);
            menu.findItem(R.id.menu_gallery).setVisible(true);
            menu.findItem(R.id.menu_new_edit).setVisible(false);
            btnSave.setVisibility(View.VISIBLE);
        }else {
            menu.findItem(R.id.menu_new_add_jp).setVisible(false);
            menu.findItem(R.id.menu_new_add).setVisible(false);
            menu.findItem(R.id.menu_gallery).setVisible(false);
            menu.findItem(R.id.menu_new_edit).setVisible(true);
            btnSave.setVisibility(View.GONE);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        Log.d(TAG, "onCreatePanelMenu: ");
        return super.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up button behaves like the back key: it saves while editing and closes
            // the screen otherwise.
            case android.R.id.home:
                if (isEdit) {
                    saveData2DB();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
        // Returns true for every item, so this method also reports items it ignores as handled.
        return true;
    }
    // 保存笔记
    private void saveData2DB() {
        // The adapter's list is the only source for the images saved here. fastjson writes it out
        // as a JSON array string.
        List<String> data = mNoteContentAdapter.getData();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

        String s1 = noteNameEditText.getText().toString();
        // An empty name becomes "随笔记" followed by the current time in yyyy-MM-dd HH:mm form.
        if (TextUtils.isEmpty(s1)) {
            s1 = "随笔记" + sdf.format(new Date());
        }
        // An insert also sets the time, the knowledge id taken from kpId, and the user id. The
        // user id is parsed with Long.decode, which also accepts hex and octal forms. If the
        // insert fails, isNewNote stays true and edit mode stays on, so the next save tries to
        // insert again.
        if (isNewNote) {
            mNote.setTime(new Date());
            String imgsJson = JSON.toJSONString(data);
            mNote.setImgs(imgsJson);
            mNote.setKnowledgeId(kpId);
            mNote.setNoteName(s1);
            mNote.setUserId(java.lang.Long.decode(SP4Obj.getStudent().getStudentId()));
            boolean inserted = noteDaoUtils.insertNote(mNote);
            if (inserted) {
                // After this, later saves in the same session update this same mNote.
                isNewNote = false;
            } else {
                ToastUtils.showShort("笔记保存失败！");
                return;
            }
        } else {
            // An update changes only the name and the images; the time and knowledge id keep their
            // loaded values.
            String imgsJson = JSON.toJSONString(data);
            mNote.setNoteName(s1);
            mNote.setImgs(imgsJson);
            if (!noteDaoUtils.updateNote(mNote)) {
                ToastUtils.showShort("笔记保存失败！");
                return;
            }
        }

        // These steps run only after a successful save. They refresh the title and name field,
        // then leave edit mode.
        toolbar.setTitle(mNote.getNoteName());
        noteNameEditText.setText(mNote.getNoteName());

        ToastUtils.showShort("笔记保存成功！");
        setEdit(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first so it can finish a camera capture. The NewNoteActivity
        // result is handled below.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        // A path already in the list is not added again. For example, [a] plus a result of a stays
        // [a], while [a] plus b becomes [a,b]. mNote gets the new JSON only in memory; it is
        // written to the database on the next save.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_GALLERY_CODE || requestCode == REQUEST_HANDWRITING_CODE)) {
            String imgPath = data.getStringExtra("imgPath");
            List<String> data1 = mNoteContentAdapter.getData();
            if (!data1.contains(imgPath)) {
                data1.add(imgPath);
            }
            String s = JSON.toJSONString(data1);
            mNote.setImgs(s);
            mNoteContentAdapter.setNewData(data1);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // menu_new_add opens handwriting (type 1), menu_new_add_jp opens the keyboard (type 2),
        // menu_gallery starts a camera capture, and menu_new_edit enters edit mode. Any other item
        // returns false.
        switch (item.getItemId()) {
            case R.id.menu_new_add:
                getNoteFromHandwriting(1);
                return true;
            case R.id.menu_new_add_jp:
                getNoteFromHandwriting(2);
                return true;
            case R.id.menu_gallery:
                getNoteFromGallery();
                return true;
            case R.id.menu_new_edit:
                setEdit(true);
                return true;
        }
        return false;
    }

    /**
     * 记笔记弹窗
     */
    private void showSelectDialog() {
        new MaterialDialog.Builder(this)
                .items(new String[]{"键盘录入", "手写板录入", "拍照录入"})
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Choice 0 is the keyboard (type 2), choice 1 is handwriting (type 1) and
                        // choice 2 is the camera. Any other position falls back to handwriting.
                        switch (position) {
                            case 0:
                                getNoteFromHandwriting(2);
                                break;
                            case 1:
                                getNoteFromHandwriting(1);
                                break;
                            case 2:
                                getNoteFromGallery();
                                break;
                            default:
                                getNoteFromHandwriting(1);
                                break;
                        }
                    }
                })
                .show();
    }


    /**
     * 通过手写板/键盘获取笔记
     */
    private void getNoteFromHandwriting(int type) {
        // 打开手手写板（键盘）activity
        Intent intent = new Intent(this, NewNoteActivity.class);
        // Only type 2 adds the "keyboard" extra; every other value opens NewNoteActivity in its
        // default mode.
        if (type == 2) {
            intent.putExtra("keyboard", "keyboard");
        }
        startActivityForResult(intent, REQUEST_HANDWRITING_CODE);
    }

    /**
     * 拍照获取笔记
     */
    private void getNoteFromGallery() {
        // The capture is saved as a .png under penImages, named by the current milliseconds. Its
        // parent folders are created first so the camera has a place to write.
        String path = PathUtils.getAppExtFilePath() + "/penImages";
        String imgPath = path + "/" + System.currentTimeMillis() + ".png";
        File file = new File(imgPath);
        if(!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // 转为相机返回的url
        Uri imageUri = Uri.fromFile(file);
        getTakePhoto().onEnableCompress(null, false);
        // The field is not null here because getTakePhoto, called on the line above, creates it.
        takePhoto.onPickFromCapture(imageUri);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto keep its own state in the bundle so it survives the activity being
        // recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the system's answer into a permission type and hands it, with the saved
        // invokeParam, back to TakePhoto so the waiting call can go on.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The TakePhotoImpl is wrapped in an invocation-handler proxy bound to this activity,
            // which routes calls through invoke below for a permission check first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is pending, so the call is kept for
        // onRequestPermissionsResult.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        List<String> data = mNoteContentAdapter.getData();
        // The captured image's original path is appended. Unlike the path in onActivityResult, it
        // is not checked for duplicates.
        data.add(result.getImage().getOriginalPath());
        mNoteContentAdapter.setNewData(data);
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {

    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        saveData2DB();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back saves while editing and otherwise closes; the key is consumed in both cases. After
        // a successful save the screen stays open in view mode. After a failed save it stays in
        // edit mode, so pressing back again retries.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isEdit) {
                saveData2DB();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        if(isEdit){
            noteNameEditText.setVisibility(View.VISIBLE);
        }else{
            noteNameEditText.setVisibility(View.GONE);
        }

        mNoteContentAdapter.setEdit(isEdit);
        // This makes the system call onPrepareOptionsMenu again, which updates the toolbar items
        // and the save button.
        invalidateOptionsMenu();
    }
}

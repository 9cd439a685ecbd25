/*
 * Hosts a note screen where the user draws on a FreeDrawView, optionally over an image whose path
 * arrives in the "imgPath" intent extra. While the screen is resumed, pen points from
 * RyDrawingManager are forwarded into the same view. Saving renders the view to a PNG and stores
 * any typed text in SPUtils under "sp_duquestion_input". It then returns the PNG path to the
 * caller as a RESULT_OK extra, also named "imgPath". onInitCircle reads the filePath that
 * onIntentHandle stores, and saveDrawView reuses it to decide where to write.
 */
package com.tellelin.eduplus.view.note.newnote;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvivel.eduplus.baselibrary.utils.PathUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.freedrawview.FreeDrawView;
import com.tellelin.eduplus.freedrawview.PathRedoUndoCountChangeListener;
import com.tellelin.eduplus.view.writingpad.WritingPadActivity;
import com.calnefen.drawinglib.RyDrawingManager;
import com.calnefen.drawinglib.interfaces.IDrawingDataListener;

import io.xujiaji.xmvp.view.base.XBaseActivity;

//笔记
public class NewNoteActivity extends XBaseActivity<NewNotePresenter> implements NewNoteContract.View, Toolbar.OnMenuItemClickListener, IDrawingDataListener, PathRedoUndoCountChangeListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.m_free_draw_view)
    FreeDrawView mFreeDrawView;
    @BindView(R.id.pen_answer_view)
    LinearLayout penAnswerView;
    @BindView(R.id.btn_do_input)
    EditText btn_do_input;
    /**
     * Holds the incoming "imgPath" extra; when it is non-empty the saved drawing overwrites that
     * file, otherwise saveDrawView creates a new timestamped file.
     */
    private String filePath;
    @BindView(R.id.img_undo)
    ImageView imgUndo;
    @BindView(R.id.tx_undo)
    TextView txUndo;
    @BindView(R.id.img_redo)
    ImageView imgRedo;
    @BindView(R.id.tx_redo)
    TextView txRedo;

    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);
        // Null when the extra is absent, which makes saveDrawView fall back to a new file.
        filePath = intent.getStringExtra("imgPath");
    }

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        ButterKnife.bind(this);
        toolbar.setTitle("笔记");
        setSupportActionBar(toolbar);
        // Clears the shared text slot so text typed on an earlier note is not carried into this
        // one.
        SPUtils.getInstance().put("sp_duquestion_input","");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setOnMenuItemClickListener(this);
        mFreeDrawView.setPathRedoUndoCountChangeListener(this);
        // Static flag, so it applies to the FreeDrawView class as a whole rather than to this
        // instance only.
        FreeDrawView.nNote =true;
        setBitmap2DrawView(mFreeDrawView, filePath);
        // The text input stays hidden unless the "keyboard" extra holds exactly "keyboard".
        if (getIntent().getStringExtra("keyboard")!=null && "keyboard".equals(getIntent().getStringExtra("keyboard"))){
            btn_do_input.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Decoded bitmaps may be immutable, so a mutable ARGB_8888 copy is handed to the view and the
     * decoded original is recycled; nothing is drawn when the file does not exist.
     */
    private void setBitmap2DrawView(FreeDrawView v, String filepath) {
        if (FileUtils.isFileExists(filepath)) {
            Bitmap b = ImageUtils.getBitmap(filepath);
            Bitmap newBitmap = b.copy(Bitmap.Config.ARGB_8888, true);
            v.drawBitmap(newBitmap);
            if (!b.isRecycled()) {
                b.recycle();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pen data reaches this view only while the activity is in the foreground.
        RyDrawingManager.getInstance().setDrawingDataListener(this);
    }

    @Override
    protected void onPause() {
        // Unregistered before super.onPause so no points arrive after the screen leaves the
        // foreground.
        RyDrawingManager.getInstance().setDrawingDataListener(null);
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_note_toolbat_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public int layoutId() {
        return R.layout.activity_new_note;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen without saving and sets no result.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_new_add:
                // Opens the writing pad without waiting for a result.
                startActivity(new Intent(this, WritingPadActivity.class));
                break;
            case R.id.menu_save:
                // A local variable that shadows the field; null means the save failed, the toast
                // has already shown, and the screen stays open.
                String filePath = saveDrawView();
                if (null == filePath) {
                    break;
                }
                //收起键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // peekDecorView returns null if the window has no decor yet, and then there is no
                // keyboard to hide.
                View v = getWindow().peekDecorView();//判断当键盘已经唤出来时隐藏它
                if (null != v) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                //返回上级界面
                Intent intent = new Intent();
                intent.putExtra("imgPath", filePath);
                setResult(RESULT_OK, intent);
                this.finish();
                break;
        }
        // Returns false even for handled items.
        return false;
    }

    @Override
    public void onDrawingDataChange(int action, int x, int y, long time) {
        // Each pen point goes straight to the view, which applies it using the action code and
        // timestamp.
        mFreeDrawView.onDrawingDataChange(action, x, y, time);
    }

    /**
     * Returns the written path or null. The text field is stored only when non-empty, so an empty
     * field leaves the slot as onInitCircle cleared it. Without an incoming path, a time of 123456
     * ms gives <ext storage>/HeHePlus/ktbj/123456.png. The whole view, including any background
     * image, is rendered with view2Bitmap and saved as PNG.
     */
    String saveDrawView() {
        String filepath = null;
        Log.e("TAG", "saveDrawView:" );
        if (!btn_do_input.getText().toString().isEmpty()){
            SPUtils.getInstance().put("sp_duquestion_input",btn_do_input.getText().toString()+"");
        }
        if (!TextUtils.isEmpty(this.filePath)) {
            filepath = this.filePath;
        } else {
            long time = System.currentTimeMillis();
            String path = PathUtils.getExtStoragePath() + "/HeHePlus/ktbj";
            filepath = path + "/" + time + ".png";
        }
        boolean isOk = ImageUtils.save(ImageUtils.view2Bitmap(mFreeDrawView),
                filepath, Bitmap.CompressFormat.PNG);
        LogUtils.d(filepath);
        if (isOk) {
            return filepath;
        } else {
            ToastUtils.showShort("手写板数据保存失败，请重试");
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared text slot again when the activity is destroyed.
        SPUtils.getInstance().put("sp_duquestion_input","");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_undo, R.id.img_redo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_undo:
                // Undo and redo change the view's stacks, and the new sizes come back through
                // onUndoCountChanged and onRedoCountChanged, which were registered in
                // onInitCircle.
                mFreeDrawView.undoLast();
                break;
            case R.id.img_redo:
                mFreeDrawView.redoLast();
                break;
        }
    }

    @Override
    public void onUndoCountChanged(int count) {
        // Shows the remaining undo steps next to the undo icon.
        txUndo.setText(String.valueOf(count));
    }

    @Override
    public void onRedoCountChanged(int count) {
        txRedo.setText(String.valueOf(count));
    }
}

/*
 * Connects a QuestionShowActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's field and wires the buttons to the activity's onViewClicked; unbind undoes
 * all of it. The photo and input buttons get only a click handler and no field. The View fields
 * here keep each clicked view so that unbind can remove its listener after the activity's fields
 * are cleared. Construct once after the layout is set, and unbind once, since a second call
 * throws.
 */
package com.tellelin.eduplus.view.wrongquestionsee;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.freedrawview.FreeDrawView;

public class QuestionShowActivity_ViewBinding implements Unbinder {
    private QuestionShowActivity target;

    /**
     * Held only so unbind can detach the click listeners; the photo and input buttons have no
     * activity field to reach them through.
     */
    private View mBtnPhotoView;
    private View mTvPenCommitView;
    private View mBtnBackView;
    private View mBtnSaveView;
    private View mBtnClearView;
    private View mBtnEditView;
    private View mBtnInputView;
    private View mBtnAddView;
    private View mBtnRemoveView;
    private View mBtnSettingView;

    @UiThread
    public QuestionShowActivity_ViewBinding(QuestionShowActivity target) {
        // Uses the window's decor view as the root to search, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionShowActivity_ViewBinding(final QuestionShowActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // missing or the view has another type, so the layout and the fields must match.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'mWebView'", BridgeWebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mLayoutImgadapter = Utils.findRequiredViewAsType(source, R.id.m_layout_imgadapter, "field 'mLayoutImgadapter'", LinearLayout.class);
        target.penAnswerView = Utils.findRequiredViewAsType(source, R.id.pen_answer_view, "field 'penAnswerView'", LinearLayout.class);
        target.mRecyclerPenImg = Utils.findRequiredViewAsType(source, R.id.m_recycler_pen_img, "field 'mRecyclerPenImg'", RecyclerView.class);
        target.mFreeDrawView = Utils.findRequiredViewAsType(source, R.id.m_free_draw_view, "field 'mFreeDrawView'", FreeDrawView.class);
        target.btn_do_input = Utils.findRequiredViewAsType(source, R.id.btn_do_input, "field 'btn_do_input'", EditText.class);
        // Found as a plain View because only its click is bound; the description string appears in
        // the error if the id is absent.
        view = Utils.findRequiredView(source, R.id.m_btn_photo, "method 'onViewClicked'");
        mBtnPhotoView = view;
        // Every button forwards to the same onViewClicked with the tapped view, so that method
        // must tell the buttons apart by id. The debouncing wrapper keeps rapid repeat taps from
        // all getting through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // One lookup serves both the field and the click binding, and the view is cast to TextView
        // for the field.
        view = Utils.findRequiredView(source, R.id.m_tv_pen_commit, "field 'mTvPenCommit' and method 'onViewClicked'");
        target.mTvPenCommit = Utils.castView(view, R.id.m_tv_pen_commit, "field 'mTvPenCommit'", TextView.class);
        mTvPenCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back, save, clear, edit, add, remove and setting buttons all follow this pattern and
        // are cast to AppCompatImageButton.
        view = Utils.findRequiredView(source, R.id.m_btn_back, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = Utils.castView(view, R.id.m_btn_back, "field 'mBtnBack'", AppCompatImageButton.class);
        mBtnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_btn_save, "field 'mBtnSave' and method 'onViewClicked'");
        target.mBtnSave = Utils.castView(view, R.id.m_btn_save, "field 'mBtnSave'", AppCompatImageButton.class);
        mBtnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_btn_clear, "field 'mBtnClear' and method 'onViewClicked'");
        target.mBtnClear = Utils.castView(view, R.id.m_btn_clear, "field 'mBtnClear'", AppCompatImageButton.class);
        mBtnClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_btn_edit, "field 'mBtnEdit' and method 'onViewClicked'");
        target.mBtnEdit = Utils.castView(view, R.id.m_btn_edit, "field 'mBtnEdit'", AppCompatImageButton.class);
        mBtnEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like the photo button, the input button is bound for clicks only; the activity's
        // btn_do_input field is the EditText found earlier.
        view = Utils.findRequiredView(source, R.id.m_btn_input, "method 'onViewClicked'");
        mBtnInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
        target.mBtnAdd = Utils.castView(view, R.id.m_btn_add, "field 'mBtnAdd'", AppCompatImageButton.class);
        mBtnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_btn_remove, "field 'mBtnRemove' and method 'onViewClicked'");
        target.mBtnRemove = Utils.castView(view, R.id.m_btn_remove, "field 'mBtnRemove'", AppCompatImageButton.class);
        mBtnRemoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The setting button is the last binding; unbind clears the listeners in the same order
        // the constructor set them.
        view = Utils.findRequiredView(source, R.id.m_btn_setting, "field 'mBtnSetting' and method 'onViewClicked'");
        target.mBtnSetting = Utils.castView(view, R.id.m_btn_setting, "field 'mBtnSetting'", AppCompatImageButton.class);
        mBtnSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionShowActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor, so the activity holds no view after unbinding.
        target.mWebView = null;
        target.toolbar = null;
        target.mLayoutImgadapter = null;
        target.penAnswerView = null;
        target.mRecyclerPenImg = null;
        target.mFreeDrawView = null;
        target.btn_do_input = null;
        target.mTvPenCommit = null;
        target.mBtnBack = null;
        target.mBtnSave = null;
        target.mBtnClear = null;
        target.mBtnEdit = null;
        target.mBtnAdd = null;
        target.mBtnRemove = null;
        target.mBtnSetting = null;

        // Removes each listener before dropping the view, since each listener captures the
        // activity as target.
        mBtnPhotoView.setOnClickListener(null);
        mBtnPhotoView = null;
        mTvPenCommitView.setOnClickListener(null);
        mTvPenCommitView = null;
        mBtnBackView.setOnClickListener(null);
        mBtnBackView = null;
        mBtnSaveView.setOnClickListener(null);
        mBtnSaveView = null;
        mBtnClearView.setOnClickListener(null);
        mBtnClearView = null;
        mBtnEditView.setOnClickListener(null);
        mBtnEditView = null;
        mBtnInputView.setOnClickListener(null);
        mBtnInputView = null;
        mBtnAddView.setOnClickListener(null);
        mBtnAddView = null;
        mBtnRemoveView.setOnClickListener(null);
        mBtnRemoveView = null;
        mBtnSettingView.setOnClickListener(null);
        mBtnSettingView = null;
    }
}

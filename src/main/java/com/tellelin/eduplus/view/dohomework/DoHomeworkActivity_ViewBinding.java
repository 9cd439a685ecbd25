/*
 * Binds DoHomeworkActivity's widgets to its fields by id and routes clicks on fourteen of them to
 * the activity's single onViewClicked method. The constructor looks up each view and casts it to
 * the field's type. For each clickable view it also keeps the raw View in a private field so
 * unbind can later detach the listener. unbind nulls every activity field, then removes each
 * stored listener and drops the reference; it may run only once.
 */
package com.tellelin.eduplus.view.dohomework;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.freedrawview.FreeDrawView;

public class DoHomeworkActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings were already
     * released.
     */
    private DoHomeworkActivity target;

    /**
     * Each of these fourteen fields holds a view that got a click listener, kept only so unbind
     * can remove that listener.
     */
    private View mBtnInputView;
    private View mTvPenCommitView;
    private View mBtnSaveView;
    private View mBtnRemoveView;
    private View mBtnEditView;
    private View mBtnClearView;
    private View mBtnSettingView;
    private View mBtnBackView;
    private View mBtnPhotoView;
    private View mBtnAddView;
    private View mFreeDrawCloseView;
    private View mFreeDrawCleanView;
    private View blankHomeworkImgAudioButtonView;
    private View buttonAudioeleteView;

    @UiThread
    public DoHomeworkActivity_ViewBinding(DoHomeworkActivity target) {
        // Uses the decor view as root so every id in the activity's window layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoHomeworkActivity_ViewBinding(final DoHomeworkActivity target, View source) {
        // Stored so that unbind can reach the activity's fields after construction.
        this.target = target;

        // One local is reused for every clickable view: it is found, cast into the field, saved
        // for unbind and given its listener.
        View view;
        // The message names both the field and onViewClicked, so a missing id reports which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.m_btn_input, "field 'mBtnInput' and method 'onViewClicked'");
        // castView throws if the found view is not an AppCompatImageButton.
        target.mBtnInput = Utils.castView(view, R.id.m_btn_input, "field 'mBtnInput'", AppCompatImageButton.class);
        mBtnInputView = view;
        // The debouncing listener ignores a click arriving before the previous one has been
        // released, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All clickable views share this one method, so the activity tells them apart by
                // the id of v.
                target.onViewClicked(v);
            }
        });
        // Views without click handling are looked up and cast in one step.
        target.btn_do_input = Utils.findRequiredViewAsType(source, R.id.btn_do_input, "field 'btn_do_input'", EditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The homework page view uses the JavaScript bridge web view type.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'mWebView'", BridgeWebView.class);
        // A TextView, not a button, yet its clicks go to the same onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.m_tv_pen_commit, "field 'mTvPenCommit' and method 'onViewClicked'");
        target.mTvPenCommit = Utils.castView(view, R.id.m_tv_pen_commit, "field 'mTvPenCommit'", TextView.class);
        mTvPenCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound to mBtnSave; like the other image buttons its click is forwarded with the view
        // itself.
        view = Utils.findRequiredView(source, R.id.m_btn_save, "field 'mBtnSave' and method 'onViewClicked'");
        target.mBtnSave = Utils.castView(view, R.id.m_btn_save, "field 'mBtnSave'", AppCompatImageButton.class);
        mBtnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound to mBtnRemove and saved in mBtnRemoveView for listener removal.
        view = Utils.findRequiredView(source, R.id.m_btn_remove, "field 'mBtnRemove' and method 'onViewClicked'");
        target.mBtnRemove = Utils.castView(view, R.id.m_btn_remove, "field 'mBtnRemove'", AppCompatImageButton.class);
        mBtnRemoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound to mBtnEdit; the stored view keeps the listener reachable for unbind.
        view = Utils.findRequiredView(source, R.id.m_btn_edit, "field 'mBtnEdit' and method 'onViewClicked'");
        target.mBtnEdit = Utils.castView(view, R.id.m_btn_edit, "field 'mBtnEdit'", AppCompatImageButton.class);
        mBtnEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound to mBtnClear, cast to AppCompatImageButton.
        view = Utils.findRequiredView(source, R.id.m_btn_clear, "field 'mBtnClear' and method 'onViewClicked'");
        target.mBtnClear = Utils.castView(view, R.id.m_btn_clear, "field 'mBtnClear'", AppCompatImageButton.class);
        mBtnClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound to mBtnSetting, forwarded to onViewClicked.
        view = Utils.findRequiredView(source, R.id.m_btn_setting, "field 'mBtnSetting' and method 'onViewClicked'");
        target.mBtnSetting = Utils.castView(view, R.id.m_btn_setting, "field 'mBtnSetting'", AppCompatImageButton.class);
        mBtnSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound to mBtnBack; its click is handled by onViewClicked.
        view = Utils.findRequiredView(source, R.id.m_btn_back, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = Utils.castView(view, R.id.m_btn_back, "field 'mBtnBack'", AppCompatImageButton.class);
        mBtnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A RecyclerView bound without any listener here.
        target.mRecyclerPenImg = Utils.findRequiredViewAsType(source, R.id.m_recycler_pen_img, "field 'mRecyclerPenImg'", RecyclerView.class);
        // Bound to mBtnPhoto and routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.m_btn_photo, "field 'mBtnPhoto' and method 'onViewClicked'");
        target.mBtnPhoto = Utils.castView(view, R.id.m_btn_photo, "field 'mBtnPhoto'", AppCompatImageButton.class);
        mBtnPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound to mBtnAdd and routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.m_btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
        target.mBtnAdd = Utils.castView(view, R.id.m_btn_add, "field 'mBtnAdd'", AppCompatImageButton.class);
        mBtnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A LinearLayout bound as a plain field.
        target.mLayoutImgadapter = Utils.findRequiredViewAsType(source, R.id.m_layout_imgadapter, "field 'mLayoutImgadapter'", LinearLayout.class);
        // Two FreeDrawView fields are bound from two different ids, m_free_draw_view and
        // m_free_draw.
        target.mFreeDrawView = Utils.findRequiredViewAsType(source, R.id.m_free_draw_view, "field 'mFreeDrawView'", FreeDrawView.class);
        target.mFreeDraw = Utils.findRequiredViewAsType(source, R.id.m_free_draw, "field 'mFreeDraw'", FreeDrawView.class);
        // Cast to a plain ImageButton rather than AppCompatImageButton, unlike the toolbar-style
        // buttons above.
        view = Utils.findRequiredView(source, R.id.m_free_draw_close, "field 'mFreeDrawClose' and method 'onViewClicked'");
        target.mFreeDrawClose = Utils.castView(view, R.id.m_free_draw_close, "field 'mFreeDrawClose'", ImageButton.class);
        mFreeDrawCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Also a plain ImageButton, with its click routed like the others.
        view = Utils.findRequiredView(source, R.id.m_free_draw_clean, "field 'mFreeDrawClean' and method 'onViewClicked'");
        target.mFreeDrawClean = Utils.castView(view, R.id.m_free_draw_clean, "field 'mFreeDrawClean'", ImageButton.class);
        mFreeDrawCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The layouts from here to penAnswerView and recordRelativeLayout get no listeners.
        target.mFreeDrawRel = Utils.findRequiredViewAsType(source, R.id.m_free_drawrel, "field 'mFreeDrawRel'", RelativeLayout.class);
        target.penAnswerView = Utils.findRequiredViewAsType(source, R.id.pen_answer_view, "field 'penAnswerView'", LinearLayout.class);
        target.recordRelativeLayout = Utils.findRequiredViewAsType(source, R.id.record_relative_layout, "field 'recordRelativeLayout'", RelativeLayout.class);
        // The id m_btn_audio_choose is bound to the field blankHomeworkImgAudioButton; the names
        // differ, so search by id when tracing it.
        view = Utils.findRequiredView(source, R.id.m_btn_audio_choose, "field 'blankHomeworkImgAudioButton' and method 'onViewClicked'");
        target.blankHomeworkImgAudioButton = Utils.castView(view, R.id.m_btn_audio_choose, "field 'blankHomeworkImgAudioButton'", AppCompatImageButton.class);
        blankHomeworkImgAudioButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both recorder buttons are bound without a click listener here.
        target.button_recorder = Utils.findRequiredViewAsType(source, R.id.button_recorder, "field 'button_recorder'", Button.class);
        target.buttonAudioShow = Utils.findRequiredViewAsType(source, R.id.button_audio_show, "field 'buttonAudioShow'", Button.class);
        // The id button_audio_delete is bound to the field buttonAudioelete and cast to Button.
        view = Utils.findRequiredView(source, R.id.button_audio_delete, "field 'buttonAudioelete' and method 'onViewClicked'");
        target.buttonAudioelete = Utils.castView(view, R.id.button_audio_delete, "field 'buttonAudioelete'", Button.class);
        buttonAudioeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recordLinearLayout = Utils.findRequiredViewAsType(source, R.id.record_linear_layout, "field 'recordLinearLayout'", LinearLayout.class);
        // The last lookup; if any earlier required view were missing the constructor would already
        // have thrown.
        target.homeworkScrollview = Utils.findRequiredViewAsType(source, R.id.homework_scrollview, "field 'homeworkScrollview'", ScrollView.class);
    }

    @Override
    public void unbind() {
        DoHomeworkActivity target = this.target;
        // Guards against a second unbind, which would otherwise null fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above trips on any later call.
        this.target = null;

        // Every field bound in the constructor is nulled, including views that had no listener.
        target.mBtnInput = null;
        target.btn_do_input = null;
        target.toolbar = null;
        target.mWebView = null;
        target.mTvPenCommit = null;
        target.mBtnSave = null;
        target.mBtnRemove = null;
        target.mBtnEdit = null;
        target.mBtnClear = null;
        target.mBtnSetting = null;
        target.mBtnBack = null;
        target.mRecyclerPenImg = null;
        target.mBtnPhoto = null;
        target.mBtnAdd = null;
        target.mLayoutImgadapter = null;
        target.mFreeDrawView = null;
        target.mFreeDraw = null;
        target.mFreeDrawClose = null;
        target.mFreeDrawClean = null;
        target.mFreeDrawRel = null;
        target.penAnswerView = null;
        target.recordRelativeLayout = null;
        target.blankHomeworkImgAudioButton = null;
        target.button_recorder = null;
        target.buttonAudioShow = null;
        target.buttonAudioelete = null;
        target.recordLinearLayout = null;
        target.homeworkScrollview = null;

        // The stored views are never null here, because the constructor throws on any missing one;
        // each listener is removed before its reference is dropped.
        mBtnInputView.setOnClickListener(null);
        mBtnInputView = null;
        mTvPenCommitView.setOnClickListener(null);
        mTvPenCommitView = null;
        mBtnSaveView.setOnClickListener(null);
        mBtnSaveView = null;
        mBtnRemoveView.setOnClickListener(null);
        mBtnRemoveView = null;
        mBtnEditView.setOnClickListener(null);
        mBtnEditView = null;
        mBtnClearView.setOnClickListener(null);
        mBtnClearView = null;
        mBtnSettingView.setOnClickListener(null);
        mBtnSettingView = null;
        mBtnBackView.setOnClickListener(null);
        mBtnBackView = null;
        mBtnPhotoView.setOnClickListener(null);
        mBtnPhotoView = null;
        mBtnAddView.setOnClickListener(null);
        mBtnAddView = null;
        mFreeDrawCloseView.setOnClickListener(null);
        mFreeDrawCloseView = null;
        mFreeDrawCleanView.setOnClickListener(null);
        mFreeDrawCleanView = null;
        blankHomeworkImgAudioButtonView.setOnClickListener(null);
        blankHomeworkImgAudioButtonView = null;
        buttonAudioeleteView.setOnClickListener(null);
        buttonAudioeleteView = null;
    }
}

/*
 * Shows a membership activation code fetched from the server and lets the user redeem a typed code
 * for one of three VIP tiers. Each resume asks the presenter for the code list, and
 * getCDKeySuccess writes the matching entry into the text view, which the copy button puts on the
 * clipboard. The manual button opens a single-choice dialog: choosing a tier sends the typed code
 * and a tier value to the presenter and shows a wait dialog. cdkeyPayVipSucess or cdkeyPayVipFail
 * later dismisses that wait dialog and shows the server's message.
 */
package com.tellelin.eduplus.view.cdkey;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.CDKey;
import com.tellelin.eduplus.utils.DialogUtils;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

/**
 * 会员激活CDKEY
 */
public class CDKeyActivity extends XBaseActivity<CDKeyPresenter> implements CDKeyContract.View {

    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.textView_aiwaaidu_cdkey)
    TextView aiduCDKey;
    @BindView(R.id.btn_copy_to_clipboard)
    ImageButton copyToClipboard;
    @BindView(R.id.ed_sdkey)
    EditText edSdkey;
    @BindView(R.id.btn_manual)
    RelativeLayout btnManual;

    /**
     * Keeps a reference to this activity so the anonymous dialog callbacks can pass it where a
     * context is needed; it is set in onInitCircle.
     */
    CDKeyActivity me;

    private MaterialDialog.Builder mBuilder;
    private MaterialDialog mMaterialDialog;
    /**
     * These labels are compile-time constants, which lets the selection handler use them as switch
     * case labels; the same strings are also the dialog items, so a selection's text matches
     * exactly one case.
     */
    final String xx = "小学VIP";
    final String cz = "初中VIP";
    final String gz = "高中VIP";


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the shown code is refreshed after the user returns to this
        // screen.
        presenter.getCDKey();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_my_cdkey;
    }

    @Override
    public void onInitCircle() {
        // Must run before any @BindView field is touched, because the fields stay null until it
        // does.
        ButterKnife.bind(this);
        me = this;
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setBackgroundColor(getResources().getColor(R.color.themecolor));

        //字体
        Typeface typeFaceCzz = Typeface.createFromAsset(getAssets(), "fonts/STYuanti-SC-Bold.ttf");
        aiduCDKey.setTypeface(typeFaceCzz);

    }

    @OnClick({R.id.btn_copy_to_clipboard, R.id.btn_manual})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_copy_to_clipboard:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                // Copies whatever the text view currently shows, including its initial layout text
                // if the fetch has not filled it yet.
                ClipData clip = ClipData.newPlainText("Label", aiduCDKey.getText().toString());
                clipboard.setPrimaryClip(clip);
                TipDialog.show(this, "已复制到剪贴板", 0, 2);
                break;
            case R.id.btn_manual:

                selectYearCard();
                break;
        }
    }

    /**
     * Item order only sets the dialog's display order; the tier is picked from the selected text,
     * not from its index.
     */
    private String[] stocks = new String[]{xx, cz, gz};

    private void selectYearCard() {
        mBuilder = new MaterialDialog.Builder(this);
        mBuilder.title("请选择会员类型");
        mBuilder.titleGravity(GravityEnum.CENTER);
        mBuilder.titleColor(Color.parseColor("#000000"));
        mBuilder.content("一个激活码只可使用一次，一旦激活立即生效");
        mBuilder.contentGravity(GravityEnum.CENTER);
        mBuilder.items(stocks);
        // With auto-dismiss off, the dialog stays open until code closes it, which is why the
        // selection handler calls dismiss itself.
        mBuilder.autoDismiss(false);
        mBuilder.widgetColor(Color.parseColor("#3EB134"));

        mBuilder.positiveText("确定激活");
        mBuilder.positiveColor(Color.parseColor("#3EB134"));
        mBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {

            }
        });

        // The initial index -1 means no item starts selected.
        mBuilder.itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(CDKeyActivity.this, "请选择年卡", Toast.LENGTH_LONG).show();
                } else {
                    // The code is normalised before sending, e.g. " ab12cd " becomes "AB12CD"; an
                    // empty field is not rejected here.
                    String input = edSdkey.getText().toString().trim().toUpperCase();
                    // Maps the primary, junior-high and senior-high labels to the tier values "1",
                    // "2" and "3" that the server receives as cdkeyValue.
                    switch (text.toString()) {
                        case xx:
                            presenter.cdkeyPayVip(input, "1");
                            break;
                        case cz:
                            presenter.cdkeyPayVip(input, "2");
                            break;
                        case gz:
                            presenter.cdkeyPayVip(input, "3");
                            break;
                    }
                    dialog.dismiss();
                    // The wait dialog stays up until cdkeyPayVipSucess or cdkeyPayVipFail
                    // dismisses it.
                    WaitDialog.show(me,"正在激活");
                }

                return false;
            }
        });


        mMaterialDialog = mBuilder.build();

        mMaterialDialog.show();
    }


    @Override
    public void getCDKeySuccess(CDKey cdKey) {

        // A null result or an empty list returns early and leaves the current text unchanged.
        if (null == cdKey || cdKey.getThirdPartyCDKeyList().size() <= 0) {
            return;
        }
        for (int i = 0; i < cdKey.getThirdPartyCDKeyList().size(); i++) {
            if (null != cdKey.getThirdPartyCDKeyList().get(i)) {
                CDKey.ThirdPartyCDKey s = cdKey.getThirdPartyCDKeyList().get(i);
                // Only entries whose source equals that one label are shown; if several match,
                // each overwrites the last, e.g. entries [other, A, B] end up showing B.
                switch (s.getCdkey_source()) {
                    case "爱读SVIP":

                        aiduCDKey.setText(s.getCdkey_content());

                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void getCDKeyFail(String message) {
        // A failed fetch only shows a toast, so the text view keeps its previous value.
        ToastUtils.showLong(message);

    }

    @Override
    public void cdkeyPayVipSucess(String data, String message) {
        WaitDialog.dismiss();
        // Closing the success dialog with its button also finishes this activity.
        DialogUtils.getInstance().getDialog(me, "提示：", message, null, null, "好的", Color.BLACK, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                finish();
            }
        });
    }

    @Override
    public void cdkeyPayVipFail(String data, String message) {
        WaitDialog.dismiss();
        // The failure dialog is cancelable and does not finish the activity, so the user can
        // correct the code and try again.
        DialogUtils.getInstance().getDialog(me, "提示：", message, null, null, "好的", Color.BLACK, null).setCancelable(true);

    }


}

/*
 * Shows the signed-in student's referral card: a QR code for a promotion link built from the
 * student id, plus front and back invite images chosen from stored preferences. The user can save
 * the card or share it through WeChat or QQ. Each of the save, WeChat and QQ actions renders
 * layoutImg to a fresh bitmap, so each captures the card as it is on screen at that moment.
 * onInitCircle must run first, because it binds the views, creates the QQ client and listener,
 * reads the student and wires the toolbar and long-press handlers.
 */
package com.tellelin.eduplus.view.myrecommend;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.WechatSelectPopWin;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.recommendguide.RecommendGuideActivity;
import com.tellelin.eduplus.view.trainreport.BaseUiListener;
import com.tellelin.eduplus.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.wyb.zxing.utils.QRCodeUtils;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.io.File;
import java.io.FileNotFoundException;

public class MyRecommendActivity extends XBaseActivity<MyRecommendPresenter> implements MyRecommendContract.View {

	private static final String TAG = "MyRecommendActivity";
	@BindView(R.id.m_simple_ToolBar)
	SimpleToolBar mSimpleToolBar;
	@BindView(R.id.textView_name)
	TextView textViewName;
	/**
	 * Rebuilt on each QQ share and holds the request passed to mTencent.
	 */
	private Bundle params;
	@BindView(R.id.iv_QrCode)
	ImageView ivQrCode;
	@BindView(R.id.img_invfront)
    ImageView img_invfront;
	@BindView(R.id.layout_img)
	LinearLayout layoutImg;
	/**
	 * Set in onInitCircle. It is used both in the promotion link and as the saved image's file
	 * name.
	 */
	String studentId;
	private Tencent mTencent;
	BaseUiListener mIUiListener;
	/**
	 * Reference to this activity, used as the Glide context and as the activity passed to the QQ
	 * share.
	 */
	MyRecommendActivity me;
	/**
	 * WeChat client, created again on every sharePicture call.
	 */
	private IWXAPI api;

	@Override
	public int layoutId() {
		return R.layout.activity_my_recommendd;
	}

	@Override
	public void onInitCircle() {
		super.onInitCircle();
		// Binding must happen before any annotated view field is used below, or those fields are
		// still null.
		ButterKnife.bind(this);
		me = this;
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		mIUiListener = new BaseUiListener(this.mTencent, this, this.getApplicationContext());
		// The student id must be a numeric string, since it is parsed to a long for the link.
		LoginBean.StudentBean student = SP4Obj.getStudent();
		studentId = student.getStudentId();
		String sName = student.getSName();
		textViewName.setText(sName + "");
		// The link id is the student id plus 9527, so studentId "15" gives promotionUserId=9542. A
		// non-numeric id throws NumberFormatException here.
		String url = "http://promo.example:8020/promotion/promotionRegister.html?promotionUserId=" + (9527 + Long.parseLong(studentId));
		String2Bitmap(url);
		layoutImg.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				ToastUtils.showShort("正在保存...");
				saveImage(studentId);
				// Returning true consumes the long press, so no ordinary click follows it.
				return true;
			}
		});
		mSimpleToolBar.setOnLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		// Shows only the share icon, with an empty label.
		mSimpleToolBar.setRightIconAndText(R.mipmap.ic_fenxiang, "");
		mSimpleToolBar.setOnRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The share menu opens only when the WeChat package is installed, even though the
				// menu also offers QQ.
				if (AppUtils.isAppInstalled("com.tencent.mm")) {
					showPopFormBottom();
				} else {
					ToastUtils.showShort("您的设备未安装微信");
				}
			}
		});
		String invUrlFront = "";
		String invUrlBack = "";
// The parent-specific pair is used only when login_type is "1" (also the default when unset) and
// both parent URLs are non-empty. Otherwise the general pair is used, even if it is empty.
if ("1".equals(SPUtils.getInstance().getString("login_type", "1")) && !StringUtils.isEmpty(SPUtils.getInstance().getString("sp_invite_page_android_front_parents", "")) && !StringUtils.isEmpty(SPUtils.getInstance().getString("sp_invite_page_android_back_parents", ""))) {
    invUrlFront = SPUtils.getInstance().getString("sp_invite_page_android_front_parents", "");
    invUrlBack = SPUtils.getInstance().getString("sp_invite_page_android_back_parents", "");
} else {
    invUrlFront = SPUtils.getInstance().getString("sp_invite_page_android_front", "");
    invUrlBack = SPUtils.getInstance().getString("sp_invite_page_android_back", "");
}
// An empty front URL leaves the image view as it is. Otherwise the placeholder shows until Glide
// finishes.
if (!StringUtils.isEmpty(invUrlFront)) {
    Glide.with( me).load(invUrlFront).apply(new RequestOptions().placeholder( R.drawable.img_qr_wa055)).into(img_invfront);
}
if (!StringUtils.isEmpty(invUrlBack)) {
    // The back image becomes layoutImg's background, so it is part of what view2Bitmap captures
    // when saving or sharing.
    Glide.with(me).asBitmap().load(invUrlBack).into(new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady( Bitmap resource, Transition<? super Bitmap> transition) {
            BitmapDrawable drawable = new BitmapDrawable(resource);
            layoutImg.setBackground(drawable);
        }
    });
}
	}

	/**
	 * Each button shows a toast, stores wechat_share_type ("2" for chat and QQ, "1" for Moments)
	 * and starts the matching share.
	 */
	public void showPopFormBottom() {
		WechatSelectPopWin menuWindow = new WechatSelectPopWin("", this,

				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switch (v.getId()) {
							case R.id.btn_wechat:
								ToastUtils.showShort("正在分享...");
								SPUtils.getInstance().put("wechat_share_type","2");
								sharePicture(SendMessageToWX.Req.WXSceneSession);
								break;
							case R.id.btn_pyq:
								ToastUtils.showShort("正在分享...");
								sharePicture(SendMessageToWX.Req.WXSceneTimeline);
								SPUtils.getInstance().put("wechat_share_type","1");
								break;
							case R.id.btn_qq:
								ToastUtils.showShort("正在分享...");
								SPUtils.getInstance().put("wechat_share_type","2");
								shareImgToQQ();
								break;
							default:
								break;
						}
					}
				});
		//显示窗口
		menuWindow.showAtLocation((View) this.findViewById(R.id.textView_name), Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
	}

	/**
	 * Renders the card and writes it to a local file through WXEntryActivity.saveBitmapImage. That
	 * file path is then handed to the QQ share with request type 5, and results go to
	 * mIUiListener.
	 */
	private void shareImgToQQ() {
		Bitmap bitmap = ConvertUtils.view2Bitmap(layoutImg);
		String path = WXEntryActivity.saveBitmapImage(bitmap);
		params = new Bundle();
		params.putInt("req_type", 5);
		params.putString("imageLocalUrl", path);
		mTencent.shareToQQ(me, params, mIUiListener);

	}

	/**
	 * scene is the WeChat scene: 0 sends to a chat, 1 to Moments.
	 */
	private void sharePicture(int scene) {
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		//直接分享bitmap
		Bitmap bitmap = ConvertUtils.view2Bitmap(layoutImg);
		// The full bitmap is the shared image. A 150x200 scaled copy, made before the source is
		// recycled, becomes the thumbnail bytes.
		WXImageObject imgObj = new WXImageObject(bitmap);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		Bitmap small = Bitmap.createScaledBitmap(bitmap, 150, 200, true);
		bitmap.recycle();
		msg.thumbData = WXEntryActivity.bmpToByteArray(small, true);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// Gives the request a tag of "img" followed by the current time in milliseconds.
		req.transaction = buildTransaction("img");
		req.message = msg;
		req.scene = scene;
		api.sendReq(req);

	}

	/**
	 * A null type yields the bare millisecond timestamp.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) :
				type + System.currentTimeMillis();
	}
	/**
	 * Saves the card as <fileName>.jpg in a folder under the external storage root. mkdir creates
	 * only that single folder level.
	 */
	void saveImage(String fileName) {
		File appDir = new File(Environment.getExternalStorageDirectory(), "蛙答答");
		if (!appDir.exists()) {
			appDir.mkdir();
		}
		String fileNames = fileName + ".jpg";
		File file = new File(appDir, fileNames);
		Bitmap bitmap = ConvertUtils.view2Bitmap(layoutImg);
		// A false result from ImageUtils.save skips the gallery registration and shows the failure
		// toast.
		if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)) {
			try {
				// A FileNotFoundException here is only printed. The scan broadcast and the success
				// toast still follow.
				MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileNames, null);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			// 最后通知图库更新
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
			sendBroadcast(intent);
			ToastUtils.showShort("保存成功");
		} else {
			ToastUtils.showShort("保存失败");
		}
	}

	/**
	 * Encodes the URL as a 300dp by 300dp QR code. The app logo is passed to QRCodeUtils along
	 * with it.
	 */
	void String2Bitmap(String url) {
		Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo);
		int width = ConvertUtils.dp2px(300);
		int height = ConvertUtils.dp2px(300);
		Bitmap bitmap = QRCodeUtils.createQRCodeImage(url,
				width, height, logo);
		ivQrCode.setImageBitmap(bitmap);
	}

	/**
	 * The click handler is attached by the generated binding class, not by onInitCircle.
	 */
	@OnClick(R.id.recommend_guide)
	public void onViewClicked() {
		startActivity(new Intent(this, RecommendGuideActivity.class));
	}
}

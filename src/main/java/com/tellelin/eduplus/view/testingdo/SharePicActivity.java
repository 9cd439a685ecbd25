/*
 * Builds a shareable picture screen that shows a Base64 image saved in preferences, a QR code
 * linking to a registration page keyed to the current student, and the current stage and subject
 * text. These sit over a background the user picks. The toolbar's share button opens a popup for
 * WeChat friend, WeChat moments or QQ. Each choice first checks that the target app is installed,
 * then captures the whole ScrollView as one bitmap through scrollViewScreenShot. WeChat receives
 * that bitmap plus a small thumbnail in a request, while QQ receives the path of the bitmap saved
 * as a file.
 */
package com.tellelin.eduplus.view.testingdo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.WechatSelectPopWin;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.trainreport.BaseUiListener;
import com.tellelin.eduplus.wxapi.WXEntryActivity;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.wyb.zxing.utils.QRCodeUtils;

public class SharePicActivity extends Activity {

  private static final String TAG = "SharePicActivity";

  @BindView(R.id.m_simple_ToolBar)
  SimpleToolBar mSimpleToolBar;
  @BindView(R.id.img_sharetest)
  SubsamplingScaleImageView imgSharetest;
  @BindView(R.id.img_sharebg)
  ImageView img_sharebg;
  @BindView(R.id.img_sharebg1)
  ImageView img_sharebg1;
  @BindView(R.id.scrollview)
  ScrollView scrollview;
  @BindView(R.id.img_select1)
  ImageView imgSelect1;
  @BindView(R.id.img_select2)
  ImageView imgSelect2;
  @BindView(R.id.img_select3)
  ImageView imgSelect3;
  @BindView(R.id.img_select4)
  ImageView imgSelect4;
  @BindView(R.id.img_select5)
  ImageView imgSelect5;
  @BindView(R.id.img_select6)
  ImageView imgSelect6;
  @BindView(R.id.img_select7)
  ImageView imgSelect7;
  @BindView(R.id.img_select8)
  ImageView imgSelect8;
  @BindView(R.id.img_select9)
  ImageView imgSelect9;
  @BindView(R.id.img_select)
  ImageView imgSelect;
  @BindView(R.id.iv_QrCode)
  ImageView ivQrCode;
  @BindView(R.id.tv_subject)
  TextView tv_subject;

  /**
   * Created anew on each WeChat share and used only for that request.
   */
  private IWXAPI api;

  /** Tencent对象 */
  private Tencent mTencent;

  /** 分享回调对象 */
  BaseUiListener mIUiListener;
  /** 分享界面的Bundle */
  private Bundle params;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sharepic);
    // Kept in a field so shareImgToQQ can pass this activity to shareToQQ.
    me = this;
    // Binding must follow setContentView, because it looks up every bound id in the content just
    // set and throws when one is missing.
    ButterKnife.bind(this);
    mSimpleToolBar.setOnLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
    mSimpleToolBar.setRightIconAndText(R.mipmap.ic_menu_share, "分享");
    mSimpleToolBar.setOnRightClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showPopFormBottom();
      }
    });
    mSimpleToolBar.setSubTextColor(R.color.red);
    //设置Toolbar颜色
    mSimpleToolBar.setBarColor(getResources().getColor(R.color.qingcong));
    //显示保存的Base64图片
    String imgCode=SPUtils.getInstance().getString("getImgCode");
    Log.d("SharePicActivity", "onCreate: "+imgCode);
    Log.d("SharePicActivity", "onCreate: "+imgCode.length());
    // An empty stored value skips decoding and leaves the image view blank.
    if (!StringUtils.isEmpty(imgCode)) {
      // The stored text must contain a comma. Only the segment after the first comma is
      // Base64-decoded, so any header before it is dropped.
      byte[] decode = Base64.decode(imgCode.split(",")[1], Base64.DEFAULT);
      Bitmap bitmap =
              BitmapFactory.decodeByteArray(decode, 0, decode.length);
      imgSharetest.setImage(ImageSource.bitmap(bitmap));
      imgSharetest.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
    }
    // The student id must be a decimal number, or parseLong throws and onCreate stops here.
    Long id=Long.parseLong(SP4Obj.getStudent().getStudentId());
    // The link carries the id plus a fixed offset as its query value; for example, id 100 yields
    // 9627.
    String url="http://api.share.example:8020/promotion/promotionRegister.html?promotionUserId="+(id+9527);
    String2Bitmap(url);
    // Stage and subject text are joined with no separator, and each falls back to empty when not
    // stored.
    tv_subject.setText(SPUtils.getInstance().getString("sp_stage_now_info","")+SPUtils.getInstance().getString("sp_subject_now_info",""));

  }

  /**
   * 把字符串生成带logo的二维码并显示
   *
   * @param st
   */
   void String2Bitmap(String st) {
    // The logo is handed to QRCodeUtils along with the text. Both sides are 300 dp converted to
    // pixels, so the code keeps the same physical size on any screen density.
    Bitmap bitmap, logo;
    logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo);
    bitmap = QRCodeUtils.createQRCodeImage(st,
            ConvertUtils.dp2px(300), ConvertUtils.dp2px(300),logo);
    ivQrCode.setImageBitmap(bitmap);


  }
  /**
   * Set to this activity in onCreate; used as the calling activity for the QQ share.
   */
  SharePicActivity me;
  @Override
  public void onBackPressed() {
    // Back only finishes this activity; nothing is returned to the caller.
    finish();
  }

  @OnClick({ R.id.img_select1, R.id.img_select2, R.id.img_select3, R.id.img_select4,
      R.id.img_select5, R.id.img_select6, R.id.img_select7, R.id.img_select8, R.id.img_select9,
      R.id.img_select })
  public void onViewClicked(View view) {
    // Each of the nine selectors sets the same drawable on both background views, so the two
    // always match. img_select is bound to this handler too but has no case, so its clicks reach
    // default and change nothing.
    switch (view.getId()) {

      case R.id.img_select1:
        img_sharebg.setImageResource(R.mipmap.ic_sharepic_bg1);
        img_sharebg1.setImageResource(R.mipmap.ic_sharepic_bg1);
        break;
      case R.id.img_select2:
        img_sharebg.setImageResource(R.mipmap.ic_sharepic_bg2);
        img_sharebg1.setImageResource(R.mipmap.ic_sharepic_bg2);
        break;
      case R.id.img_select3:
        img_sharebg.setImageResource(R.mipmap.ic_sharepic_bg3);
        img_sharebg1.setImageResource(R.mipmap.ic_sharepic_bg3);
        break;
      case R.id.img_select4:
        img_sharebg.setImageResource(R.mipmap.ic_sharepic_bg4);
        img_sharebg1.setImageResource(R.mipmap.ic_sharepic_bg4);
        break;
      case R.id.img_select5:
        img_sharebg.setImageResource(R.mipmap.ic_sharepic_bg5);
        img_sharebg1.setImageResource(R.mipmap.ic_sharepic_bg5);
        break;
      case R.id.img_select6:
        img_sharebg.setImageResource(R.mipmap.ic_sharepic_bg6);
        img_sharebg1.setImageResource(R.mipmap.ic_sharepic_bg6);
        break;
      case R.id.img_select7:
        img_sharebg.setImageResource(R.mipmap.ic_sharepic_bg7);
        img_sharebg1.setImageResource(R.mipmap.ic_sharepic_bg7);
        break;
      case R.id.img_select8:
        img_sharebg.setImageResource(R.mipmap.ic_sharepic_bg8);
        img_sharebg1.setImageResource(R.mipmap.ic_sharepic_bg8);
        break;
      case R.id.img_select9:
        img_sharebg.setImageResource(R.mipmap.ic_sharepic_bg9);
        img_sharebg1.setImageResource(R.mipmap.ic_sharepic_bg9);
        break;
      default:
        break;
    }
  }
  public void showPopFormBottom() {
    // One listener serves every popup button and tells them apart by id. The anchor view only
    // supplies a window token to showAtLocation, so CENTER with zero offsets places the popup in
    // the middle of the window.
    WechatSelectPopWin menuPopwindow = new WechatSelectPopWin("", this, new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        switch (v.getId()) {
          case R.id.btn_wechat:
            // WeChat is checked by package name before anything is captured, so nothing is saved
            // or sent when it is absent.
            if (AppUtils.isAppInstalled("com.tencent.mm"))
            {
              ToastUtils.showShort("正在分享...");
              // Friend shares and QQ shares store "2" under wechat_share_type, while moments
              // shares store "1".
              SPUtils.getInstance().put("wechat_share_type", "2");
              sharePicture(SendMessageToWX.Req.WXSceneSession);
            }else
            {
              ToastUtils.showShort("您的设备未安装微信");
            }
            break;
          case R.id.btn_pyq:
            if (AppUtils.isAppInstalled("com.tencent.mm"))
            {
              ToastUtils.showShort("正在分享...");
              sharePicture(SendMessageToWX.Req.WXSceneTimeline);
              SPUtils.getInstance().put("wechat_share_type", "1");
            }else
            {
              ToastUtils.showShort("您的设备未安装微信");
            }
            break;
          case R.id.btn_qq:
            if (AppUtils.isAppInstalled("com.tencent.mobileqq"))
            {
              ToastUtils.showShort("正在分享...");
              SPUtils.getInstance().put("wechat_share_type", "2");
              shareImgToQQ();
            }else
            {
              ToastUtils.showShort("您的设备未安装QQ");
            }
            break;
          default:
            break;
        }

      }
    });
    //显示窗口
    menuPopwindow.showAtLocation((View) findViewById(R.id.img_select1),
            Gravity.CENTER, 0, 0); //设置窗口显示位置
  }

  /**
   * 分享图片到QQ
   */
  private void shareImgToQQ() {
    // The capture is taken at share time, so it holds whichever background, QR code and subject
    // text are currently shown.
    Bitmap b = scrollViewScreenShot(scrollview);// 截取ScrollView的完整内容
    // QQ image shares take a local file path, so the capture is written to storage first.
    String mSaveImagePaths = WXEntryActivity.saveBitmapImage(b);
    params = new Bundle();
    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
    params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, mSaveImagePaths);
    // A new Tencent instance and a new listener are created on every QQ share; only the latest is
    // kept in the fields.
    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
    mIUiListener = new BaseUiListener(mTencent, this, getApplicationContext());
    // The share result comes back through mIUiListener.
    mTencent.shareToQQ(me, params, mIUiListener);
  }

  /**
   * @param scene
   *   (0 分享给微信好友,1 分享到微信朋友圈,2 收藏)
   */
  private void sharePicture(int scene) {
    //获取微信的api接口
    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    // The capture becomes the message's full-size image.
    Bitmap b = scrollViewScreenShot(scrollview);// 截取ScrollView的完整内容
    WXImageObject imageObj = new WXImageObject(b);
    WXMediaMessage msg = new WXMediaMessage();
    /**
     * 设置接口的多媒体数据
     */
    msg.mediaObject = imageObj;
    /**
     * 缩放Bitmap
     */
    Bitmap bmp = b;
    // The thumbnail is forced to 150 by 200 pixels whatever the capture's proportions, so a 1080
    // by 3000 capture is squeezed to that size. The full capture is recycled right after scaling.
    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 200, true);
    /**
     * 回收bitmap空间
     */
    bmp.recycle();
    /**
     * 设置接口的消息缩略图
     */
    msg.thumbData = WXEntryActivity.bmpToByteArray(thumbBmp, true);
    /**
     * 构造请求消息
     */
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // Prefixing "img" to the current millisecond gives each request its own transaction string.
    req.transaction = buildTransaction("img");
    req.message = msg;
    // scene goes straight through as the WeChat scene, so it must be one of the values listed in
    // the doc above.
    req.scene = scene;
    api.sendReq(req);
  }

  /**
   * 用当前时间戳构造一个请求字符串。
   *
   * @param type
   */
  private String buildTransaction(final String type) {
    // A null type yields just the milliseconds, while type "img" at 1234 ms gives "img1234".
    return (type == null) ? String.valueOf(System.currentTimeMillis())
            : type + System.currentTimeMillis();
  }

  /**
   * Draws the ScrollView's content into one bitmap whose height is the sum of its children's
   * heights. For example, children of 800 and 400 pixels give a bitmap 1200 tall at the
   * ScrollView's width. The view must already be laid out, because a zero width or height makes
   * createBitmap throw.
   */
  public static Bitmap scrollViewScreenShot(ScrollView scrollView) {
    int h = 0;
    for (int i = 0; i < scrollView.getChildCount(); i++) {
      h += scrollView.getChildAt(i).getHeight();
      // 子视图背景设为白色
      scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
    }
    // 创建对应大小的bitmap
    Bitmap bitmap =Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
    // RGB_565 stores no alpha, so the white backgrounds set in the loop fill areas the children
    // would otherwise leave transparent. Those backgrounds stay white after the capture.
    Canvas canvas = new Canvas(bitmap);
    scrollView.draw(canvas);
    return bitmap;
  }
}

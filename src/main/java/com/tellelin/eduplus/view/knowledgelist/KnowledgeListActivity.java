/*
 * Shows a student's knowledge points for one subject as a drill-down list, with a horizontal
 * breadcrumb row recording the path taken, and lets the student share one long picture of the page
 * to WeChat or QQ. onCreate reads the saved subject id and asks the presenter for radar accuracy
 * data; getRadarKpAccuracySuccess then builds both adapters and wires their clicks. mDatas keeps
 * the top-level list so the breadcrumb root can restore it, and mAdapter stays null until data
 * arrives, which keeps the share button inert. Sharing stitches bitmaps of the toolbar, two header
 * layouts and every list row through cutLongListView.
 */
package com.tellelin.eduplus.view.knowledgelist;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.net.requestListener.IRequestCallback;
import com.valvivel.eduplus.baselibrary.net.requestListener.IRequestCallbackImpl;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.WechatSelectPopWin;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.KnowledgePoint;
import com.tellelin.eduplus.beans.StudyReportRadar;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.studyreport.PopupAdapter;
import com.tellelin.eduplus.view.trainreport.BaseUiListener;
import com.tellelin.eduplus.wxapi.WXEntryActivity;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.xwc.itemdecoration.DRecycleViewDivider;
import com.xwc.itemdecoration.Divider;
import com.xwc.itemdecoration.DividerBuilder;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class KnowledgeListActivity extends XBaseActivity<KnowledgeListPresenter> implements KnowledgeListContract.View {

    @BindView(R.id.m_simple_ToolBar)
    SimpleToolBar mSimpleToolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.addressView)
    RecyclerView addressView;
    @BindView(R.id.yourPosition)
    LinearLayout layoutHead;
    @BindView(R.id.statics)
    LinearLayout layoutMiddle;

    /** 科目名称下拉框 */
    private PopupWindow typeSelectPopup;
    /** 科目列表 */
    List<BaseDataBean.SubjectListBean> subjectList;
    /** 科目名称List */
    RecyclerView mPopupRecycleView;
    /** 列表界面 */
    PopupAdapter mPopupAdapter;
    /**
     * Latest successful response; its top-level list is reloaded when the breadcrumb root is
     * tapped.
     */
    StudyReportRadar mDatas;
    KnowledgeListAdapter mAdapter;
    KnowledgeAddressListAdapter addressAdapter;
    /**
     * Activity reference for anonymous listeners, where this would name the listener instead.
     */
    KnowledgeListActivity me;
    BaseUiListener mIUiListener;
    String studentId;
    private Tencent mTencent;
    private IWXAPI api;
    private int mTargetScene=SendMessageToWX.Req.WXSceneTimeline;
    /**
     * QQ share options, rebuilt on every QQ share.
     */
    private Bundle params;
    /**
     * Screenshot pieces in drawing order: cutLongListView resets the list and cutSingleListView
     * appends to it.
     */
    List<Bitmap> bmps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        me = this;
        // 创建QQ分享实例
        mTencent =  Tencent.createInstance( "YOUR_QQ_APP_ID", getApplicationContext());
        // 记录回调用的类
        mIUiListener = new BaseUiListener(mTencent,this,this.getApplicationContext());
        // initData must run before initPopupView so the picker adapter can be filled with the
        // saved subjects.
        initData();
        // Saved subject id, falling back to "21" when none is stored; parseLong throws
        // NumberFormatException if a non-numeric value was saved.
        String subjectNow = SPUtils.getInstance().getString("sp_subject_id_info","21");
        getPerHomeworkAccuracyData(Long.parseLong(subjectNow));
        initPopupView();
        initView();
        initshareVIew();
    }

    /**
     * The cancelable wait dialog is closed in initAddressView after success, or in each failure
     * callback.
     */
    private void getPerHomeworkAccuracyData(long subjectId){
        WaitDialog.show(this, "加载中...").setCanCancel(true);
        presenter.getRadarKpAccuracy(subjectId + "");
    }

    /**
     * Builds the subject picker list once; showSubjectPopup wraps this same view in a new popup
     * window each time.
     */
    private void initPopupView() {
        mPopupRecycleView = (RecyclerView) LayoutInflater.from(this).inflate(R.layout.study_report_popup_recycler_view_incloud, null);
        mPopupAdapter = new PopupAdapter(R.layout.study_report_popup_recycler_item);
        mPopupRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mPopupRecycleView.addItemDecoration(new DRecycleViewDivider(this) {
            @Override
            public Divider getDivider(int itemPosition) {
                return new DividerBuilder()
                        .setBottomSideLine(true, 0xffeeeeee, 2, ConvertUtils.dp2px(30), ConvertUtils.dp2px(30))
                        .create();
            }
        });
        mPopupRecycleView.setAdapter(mPopupAdapter);
        // With no saved subject list the picker stays empty, so no item click can reach
        // subjectList.
        if (subjectList != null){
            mPopupAdapter.setNewData(subjectList);
        }
        /** item监听 */
        mPopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a subject retitles the toolbar, moves the check mark to the picked row,
                // reloads data for that subject and closes the picker.
                long subjectId = subjectList.get(position).getSubjectId();
                String subjectName = subjectList.get(position).getSubjectName();
                mSimpleToolBar.setTitle(subjectName, R.drawable.ic_arrow_down);
                mSimpleToolBar.setTitleTextColor(Color.BLACK);
                // Clearing every check before setting one leaves exactly one subject marked.
                for (BaseDataBean.SubjectListBean subjectListBean:subjectList){
                    subjectListBean.setCheck(false);
                }
                subjectList.get(position).setCheck(true);
                getPerHomeworkAccuracyData(subjectId);
                adapter.notifyDataSetChanged();
                typeSelectPopup.dismiss();
            }
        });
    }

    /**
     * Creates a new focusable popup as wide as the toolbar, shown 10 px below it; taps outside
     * dismiss it.
     */
    private void showSubjectPopup() {
        /** 显示分类列表 1.TypeRecycleView 2.标题栏的宽度 3.wrap_Content */
        typeSelectPopup = new PopupWindow(mPopupRecycleView,
                mSimpleToolBar.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable filterDrawable = ContextCompat.getDrawable(this, R.drawable.bg_filter_down);
        typeSelectPopup.setBackgroundDrawable(filterDrawable);
        /** 设置外部可点击 */
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });

        if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
            typeSelectPopup.showAsDropDown(mSimpleToolBar, 0, 10);
        }
    }

    private void initView() {
        /** Bar左侧点击事件 */
        mSimpleToolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /** 标题点击事件 */
        mSimpleToolBar.setOnTitleClickListener2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubjectPopup();
            }
        });
        // Initial title joins the saved stage and subject names, each defaulting to an empty
        // string.
        mSimpleToolBar.setTitle(SPUtils.getInstance().getString("sp_stage_now_info","")+SPUtils.getInstance().getString("sp_subject_now_info",""), R.drawable.ic_arrow_down);
        mSimpleToolBar.setTitleTextColor(Color.BLACK);
    }

    /**
     * Tapping a row drills down: a point with children replaces the list with those children and
     * appends itself to the breadcrumb, while a point without children does nothing.
     */
    private void initReView(KnowledgeListAdapter mAdapter, KnowledgeAddressListAdapter addressAdapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<StudyReportRadar.StudyReportOne> datas = adapter.getData();
                if (datas.get(position).getKpSonList() != null && datas.get(position).getKpSonList().size() > 0) {
                    mAdapter.setNewData(datas.get(position).getKpSonList());
                    addressAdapter.addData(datas.get(position));
                }
            }
        });
    }

    /**
     * Lays the breadcrumb out horizontally and handles taps on it; this runs last after a
     * successful load, so it also closes the wait dialog.
     */
    private void initAddressView(KnowledgeAddressListAdapter addressAdapter, KnowledgeListAdapter mAdapter) {
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        addressView.setLayoutManager(manager);
        addressView.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<StudyReportRadar.StudyReportOne> datas = adapter.getData();
                // Position 0 is the root crumb: it rebuilds a single root item and restores the
                // top-level list. Positions 1 to 6 show that crumb's children and trim later
                // crumbs; deeper crumbs are ignored.
                switch (position){
                    case 0:
                        List<StudyReportRadar.StudyReportOne> arrayList = new ArrayList<>();
                        KnowledgePoint knowledgePoint = new KnowledgePoint();
                        knowledgePoint.setKpName("知识点");
                        StudyReportRadar.StudyReportOne studyReportOne = new StudyReportRadar.StudyReportOne();
                        studyReportOne.setDicKnowledgePoint(knowledgePoint);
                        arrayList.add(studyReportOne);
                        addressAdapter.setNewData(arrayList);
                        mAdapter.setNewData(mDatas.getStudyReportRadar());
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        mAdapter.setNewData(datas.get(position).getKpSonList());
                        // 移除所点层级之后的全部路径
                        while(datas.size()-1 > position)addressAdapter.remove(position+1);
                        break;
                    default:
                        break;
                }
            }
        });
        WaitDialog.dismiss();
    }

    private void initData() {
        // Subjects come from the SP4Obj cache; initPopupView checks the result for null.
        subjectList = SP4Obj.getSubjectList();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_knowledge_list;
    }

    @Override
    public void getRadarKpAccuracySuccess(EduResponse<StudyReportRadar> response) {
        // The response goes to IRequestCallbackImpl with one callback for success and one per
        // failure kind; each failure closes the wait dialog and shows the server message.
        new IRequestCallbackImpl<StudyReportRadar>(response, new IRequestCallback<StudyReportRadar>() {
            @Override
            public void onSuccess(String showMsg, StudyReportRadar datas) {
                mDatas = datas;
                // Fresh adapters are built on every load, so switching subject resets the
                // drill-down path to a single root crumb named 知识点.
                mAdapter = new KnowledgeListAdapter();
                mAdapter.setNewData(datas.getStudyReportRadar());
                addressAdapter = new KnowledgeAddressListAdapter();
                List<StudyReportRadar.StudyReportOne> arrayList = new ArrayList<>();
                KnowledgePoint knowledgePoint = new KnowledgePoint();
                knowledgePoint.setKpName("知识点");
                StudyReportRadar.StudyReportOne studyReportOne = new StudyReportRadar.StudyReportOne();
                studyReportOne.setDicKnowledgePoint(knowledgePoint);
                arrayList.add(studyReportOne);
                addressAdapter.addData(arrayList);
                initReView(mAdapter, addressAdapter);
                initAddressView(addressAdapter, mAdapter);
            }

            @Override
            public void onAuthenticationFailed_1(String showMsg, StudyReportRadar data) {
                WaitDialog.dismiss();
                ToastUtils.showShort(showMsg);
            }

            @Override
            public void onFail_0(String showMsg, StudyReportRadar data) {
                WaitDialog.dismiss();
                ToastUtils.showShort(showMsg);
            }

            @Override
            public void onIllegalParameter_3(String showMsg, StudyReportRadar data) {
                WaitDialog.dismiss();
                ToastUtils.showShort(showMsg);
            }

            @Override
            public void onBackgroundProgramError_2(String showMsg, StudyReportRadar data) {
                WaitDialog.dismiss();
                ToastUtils.showShort(showMsg);
            }

            @Override
            public void onNoData_4(String showMsg, StudyReportRadar data) {
                WaitDialog.dismiss();
                ToastUtils.showShort(showMsg);
            }
        });
    }

    private void initshareVIew() {
        studentId = SP4Obj.getStudent().getStudentId();
        // Adds the share icon; a tap does nothing until data has loaded and mAdapter is set,
        // otherwise it asks for confirmation and opens the share menu.
        mSimpleToolBar.setRightIconAndText(R.mipmap.ic_fenxiang, "");
        mSimpleToolBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter == null) {
                    return;
                }
                SelectDialog.show(me, "提示", "您要分享自己的学习进度吗?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtils.showShort("正在分享...");
                        showPopFormBottom();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }
        });
    }

    /**
     * 创建popwindow
     */
    public void showPopFormBottom() {
        // Each share button saves a share type in preferences: "1" for the timeline, "2" for QQ
        // and for a chat.
        WechatSelectPopWin menuWindow = new WechatSelectPopWin("", this, (v)->{
            switch (v.getId()) {
                //朋友圈
                case R.id.btn_pyq:
                    ToastUtils.showShort("正在分享...");
                    sharePicture(SendMessageToWX.Req.WXSceneTimeline);
                    SPUtils.getInstance().put("wechat_share_type","1");
                    break;
                //QQ
                case R.id.btn_qq:
                    ToastUtils.showShort("正在分享...");
                    SPUtils.getInstance().put("wechat_share_type","2");
                    shareImgToQQ();
                    break;
                //微信
                case R.id.btn_wechat:
                    ToastUtils.showShort("正在分享...");
                    SPUtils.getInstance().put("wechat_share_type","2");
                    sharePicture(SendMessageToWX.Req.WXSceneSession);
                    break;
                default:
                    break;
            }
        });
        //设置layout在PopupWindow中显示的位置
        View parentView = findViewById(R.id.btn_down);
        // The menu is centered in the window, with btn_down used only as the anchor view for
        // showAtLocation.
        menuWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);

    }

    /**
     * 分享图片到QQ
     */
    private void shareImgToQQ() {
        // Renders the page to one bitmap, saves it to a file through
        // WXEntryActivity.saveBitmapImage and passes that local path to the QQ SDK with request
        // type 5.
        Bitmap longListViewBitmap = cutLongListView();

        String path = WXEntryActivity.saveBitmapImage(longListViewBitmap);
        params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl",path);

        mTencent.shareToQQ(me,params, mIUiListener);
    }

    /**
     * 微信分享
     */
    private void sharePicture(int scene) {
        // Sends the stitched page to the given WeChat scene as an image message with a 150 by 200
        // thumbnail.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        Bitmap bmp = cutLongListView();
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is scaled before the full bitmap is recycled, because scaling reads the
        // source pixels.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 200, true);
        bmp.recycle();
        msg.thumbData = WXEntryActivity.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tag is "img" followed by the current millisecond count.
        req.transaction = buildTransaction("img");
        req.message = msg;

        req.scene = scene;
        api.sendReq(req);

    }

    /**
     * 生成唯一的事务标识
     */
    private String buildTransaction(final String type) {
        // A null type yields only the millisecond count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //    保存到本地
    void saveImage(String pyq) {
        //保存路径
        String path = "aiwadada";
        // Saves the stitched page as <pyq>.jpg in a folder under external storage, creating that
        // one folder level when absent, then registers it with MediaStore and asks the media
        // scanner to index it.
        Bitmap bitmap = cutLongListView();
        File dirFile = new File(Environment.getExternalStorageDirectory(), path);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        String prefix = pyq;
        String name = prefix + ".jpg";
        File file = new File(dirFile, name);

        if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)) {
//            保存文件
            try {
                // A FileNotFoundException here is only printed; the success toast still shows.
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), name, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

//            通知图库更新
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(file.getAbsolutePath()));
            sendBroadcast(scannerIntent);
            ToastUtils.showShort("保存成功");

        } else {
            ToastUtils.showShort("保存失败");
        }
    }


    /**
     * Row pieces are rendered off-screen by creating and binding a holder per adapter position, so
     * rows scrolled out of view are included too.
     */
    public Bitmap cutLongListView() {
// 初始化一个集合来保存所有的截图，最后一次性合成
        bmps = new ArrayList<Bitmap>();

// 总的截图的高度，这个在后面绘制画布的时候根据这个高度来构造对应的画布
        int viewHeight = 0;

        View mSimpleToolBarView = findViewById(R.id.m_simple_ToolBar);
        cutSingleListView(mSimpleToolBarView);
        // Each piece adds its measured height plus the same 10 px gap the drawing loop leaves.
        viewHeight += mSimpleToolBarView.getMeasuredHeight()+10;

        View layoutHeadView = findViewById(R.id.yourPosition);
        cutSingleListView(layoutHeadView);
        viewHeight += layoutHeadView.getMeasuredHeight()+10;
        viewHeight += 0;
        View layoutMiddleView = findViewById(R.id.statics);
        cutSingleListView(layoutMiddleView);
        viewHeight += layoutMiddleView.getMeasuredHeight()+10;

        int count = mAdapter.getItemCount();
        int itemHeight = 0;
        for (int j = 0; j < count; j++) {
            KnowledgeListViewHolder holder = mAdapter.createViewHolder(recyclerView,mAdapter.getItemViewType(j));
            mAdapter.onBindViewHolder(holder, j);
            // Each row is measured at the list's exact width with unbounded height, laid out at
            // the origin and captured from its drawing cache; a null cache leaves that row out.
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
            holder.itemView.setDrawingCacheEnabled(true);
            holder.itemView.buildDrawingCache();
            Bitmap itemBitmap = holder.itemView.getDrawingCache();
            if (itemBitmap != null) {
                bmps.add(itemBitmap);
            }
            // 累加列表每一项的高度
            itemHeight += holder.itemView.getMeasuredHeight()+10;
        }
        viewHeight += itemHeight;
        // 构建画布，最终的截图就是体现在这个画布上，高度取所有截图高度之和与最小高度中的较大者
        int minHeight = recyclerView.getMeasuredWidth()*17/10;
        Bitmap finalBitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), viewHeight>minHeight?viewHeight:minHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);

        Paint paint = new Paint();

        paint.setColor(Color.WHITE);
        // The white fill keeps the gaps and any space below the last piece opaque.
        canvas.drawRect(0, 0, finalBitmap.getWidth(), finalBitmap.getHeight(), paint);



        // 把每一个截图画到画布上，并且保持高度的叠加
        int heightCount = 0;
        // Pieces are drawn in the order added, each 10 px below the bottom of the previous one.
        for (int i = 0; i < bmps.size(); i++) {
            Bitmap bmp = bmps.get(i);
            canvas.drawBitmap(bmp, 0, heightCount, paint);
            heightCount += bmp.getHeight()+10;
        }
        return finalBitmap;
    }

    /**
     * Re-measures the view at its current width with unbounded height, lays it out at the origin
     * and appends its drawing-cache bitmap to bmps, which cutLongListView must have created first.
     */
    public void cutSingleListView(View view){

        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap != null) {
            bmps.add(bitmap);
        }
    }

}

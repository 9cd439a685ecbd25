/*
 * Shows a lesson video list with an embedded player, loading the list through the presenter each
 * time the screen resumes. The launching intent's "tag" picks the toolbar title, the list service
 * and the play-count URL, and its "idFenLei" picks the category. When the list arrives, the first
 * item is marked, played and counted. Tapping a row marks only that row, plays it and sends
 * another play-count request. Pausing releases all players, and the next resume reloads the list.
 */
package com.tellelin.eduplus.view.videoweikexl;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.PlaybackVolume;
import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.utils.SP4Obj;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeiKeVideoXlActivity extends XBaseActivity<WeiKeVideoPresenter> implements WeiKeVideoContract.View {
    private static final String TAG = "TAG>Weikevideo";
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.btn_name)
    TextView btnName;
    @BindView(R.id.m_ry_weike)
    RecyclerView m_ry_xueduan;


    WeiKeVideoxlAdapter xdAdapter;
    WeiKeVideoXlActivity me;
    /**
     * This is looked up after the adapter and click listener are set up, and it is only used once
     * a row is tapped or the list has loaded.
     */
    private JCVideoPlayerStandard playerStandard;

    //当前播放的视频地址
    private String videoUrl;

    /**
     * The category sent as "fid". It starts at "0", is replaced by the "idFenLei" extra when one
     * is present, and is set back to "0" for the "xl" tag.
     */
    private String idFenLei="0";


    int paymentType = -1;
    double totalPrice = 0;
    String spId = "";
    String bookIds = "";
    List<String> list0;
    Map<String, List<String>> bookIdMap = new HashMap<>();
    double balance = 0.00;




    @Override
    public int layoutId() {
        return R.layout.activity_weike_videoxl;
    }

    @Override
    public void onInitCircle() {
        ButterKnife.bind(this);
        me = this;
        xdAdapter = new WeiKeVideoxlAdapter(R.layout.item_weikexl_list);
        m_ry_xueduan.setLayoutManager(new LinearLayoutManager(me));//纵向列表
        m_ry_xueduan.setAdapter(xdAdapter);


        // The click handler enforces a single selection. It clears every other row's check flag
        // and then redraws the whole list, so the adapter moves the play icon to the tapped row.
        xdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                WeiKeSelect.WeikeVideoListBean bean =  (WeiKeSelect.WeikeVideoListBean) xdAdapter.getData().get(position);

                for (int i = 0; i < xdAdapter.getItemCount(); i++) {
                    if (i == position) {
                        xdAdapter.getItem(i).setCheck(true);
                    } else {
                        xdAdapter.getItem(i).setCheck(false);

                    }
                }
                xdAdapter.notifyDataSetChanged();
                videoUrl=bean.getUrl();
                //播放视频
                playerStandard.setUp(videoUrl, 0, bean.getName());
                playerStandard.startVideo();


                // Each tap counts as a new play, including a tap on the row that is already
                // playing.
                addWeikePlaybackVolume(xdAdapter.getItem(position).getId());


            }
        });


        // The empty view is attached to the RecyclerView's parent, so it appears when setNewData
        // is given an empty list.
        xdAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) m_ry_xueduan.getParent());
        Intent intent = getIntent();
        if (intent.getStringExtra("idFenLei") != null) {
            idFenLei = intent.getStringExtra("idFenLei");
        }


        playerStandard = (JCVideoPlayerStandard) findViewById(R.id.playerstandard);

        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }







    @Override
    public void onBackPressed() {
        //横全屏返回
        if (JCVideoPlayer.backPress()) {
            return;
        }

        super.onBackPressed();


    }

    /**
     * These defaults apply when the intent has no "tag" extra or an unrecognised one: the title
     * stays blank, the model falls back to the psychology list, and plays are counted at the
     * psychology endpoint.
     */
    String URLC="http://api.videoservice.example:8020/weiKeVideo/addWeikePlaybackVolume";
    String title="";
    String tag="";

    @Override
    public void onResume() {
        super.onResume();
        toolbar.setTitle(title);
        // The dialog can be cancelled, and it is closed by either view callback.
        WaitDialog.show(me, "加载数据,请稍等").setCanCancel(true);

        // The subject id defaults to "21" when none is saved. It is passed on to the model
        // together with the tag and the category.
        presenter.getWeiKeSelectInfo(tag, idFenLei, SPUtils.getInstance().getString("sp_subject_id_info", "21"));


        // Fullscreen follows the landscape sensor, and normal playback stays in portrait.
        JCVideoPlayerStandard.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        JCVideoPlayerStandard.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;


    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping every player here is why onResume refetches the list and starts the first video
        // again.
        JCVideoPlayerStandard.releaseAllVideos();
        JCVideoPlayerStandard.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        JCVideoPlayerStandard.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception thrown while releasing players during teardown is swallowed, so
        // destruction always finishes.
        try {
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {

        }


    }



    @Override
    public void getWeiKeSelectInfoSuccess(WeiKeSelect weikeVideoList) {
        // The response is expected to carry a list. For example, with three videos, item 0 is
        // checked, items 1 and 2 are unchecked, and the first video starts playing.
        List<WeiKeSelect.WeikeVideoListBean> weikeVideoListBeans = weikeVideoList.getWeikeVideoList();
        if (weikeVideoListBeans.size() > 0) {
            Log.e("TAG>Weikevideo","getWeiKeSelectInfoSuccess::"+weikeVideoListBeans.get(0).getName());
        }
        xdAdapter.setNewData(weikeVideoListBeans);
        WaitDialog.dismiss();
        if(weikeVideoListBeans.size()>0){

            for (int i = 0; i < xdAdapter.getItemCount(); i++) {
                if (i ==0) {
                    xdAdapter.getItem(i).setCheck(true);
                } else {
                    xdAdapter.getItem(i).setCheck(false);

                }
            }

            videoUrl=weikeVideoListBeans.get(0).getUrl();
            playerStandard.setUp(videoUrl, 0, weikeVideoListBeans.get(0).getName());
            playerStandard.startVideo();

            // The automatic start is counted as a play, just like a tapped row.
            addWeikePlaybackVolume(xdAdapter.getItem(0).getId());
        }

    }

    @Override
    public void getWeiKeSelectInfoFail(WeiKeSelect weiKeSelect) {
        WaitDialog.dismiss();
    }


    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);
        if (intent.getStringExtra("tag") != null) {
            // Only "xc", "jp" and "xl" change the settings; any other tag leaves the defaults in
            // place.
            switch (intent.getStringExtra("tag")){
                case "xc":
                    tag="xc";
                    title="小林讲物理";
                    URLC="http://api.videoservice.example:8020/weiKeXcjwlVideo/addWeikePlaybackVolume";
                    break;
                case "jp":
                    title="精品课程";
                    tag="jp";
                    URLC="http://api.videoservice.example:8020/weiKeTyVideo/addWeikePlaybackVolume";
                    break;
                case "xl":
                    tag="xl";
                    idFenLei="0";
                    title="心理在线辅导";
                    URLC="http://api.videoservice.example:8020/weiKePsychologyVideo/addWeikePlaybackVolume";
                    break;
            }
        }
    }

    /**
     * Reports one play of the video with this id to URLC, using the same user id, token and login
     * type as the list request. The request is tagged with the activity, retried three times, and
     * its result is only logged; the list's displayed counts are not refreshed.
     */
    public void addWeikePlaybackVolume(String id){

        String token= SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("token", token);
        httpParams.put("id", id);
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));

        GetRequest<EduResponse<PlaybackVolume>> de = OkGo.<EduResponse<PlaybackVolume>>get(URLC)
                .tag(this)
                .retryCount(3)
                .params(httpParams);
        de.execute(new JsonCallback<EduResponse<PlaybackVolume>>() {
            @Override
            public void onSuccess(Response<EduResponse<PlaybackVolume>> response) {
                super.onSuccess(response);
                Log.d("TAG>Weikevideo", "PlaybackVolume onSuccess: "+response.body().getMsg());
                Log.d("TAG>Weikevideo", "PlaybackVolume onSuccess: "+response.body().getCode());


            }

            @Override
            public void onError(Response<EduResponse<PlaybackVolume>> response) {
                super.onError(response);


            }
        });

    }





}

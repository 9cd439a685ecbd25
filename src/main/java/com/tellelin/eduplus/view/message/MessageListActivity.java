/*
 * Shows a user's messages in two switchable lists, system and class, each inside its own
 * pull-to-refresh container. Loading starts when the screen initialises and again on any pull. The
 * list response replaces both adapters' data and stores the backing lists that the item click
 * handlers index into. Tapping a message marks it read locally, reports it to the presenter and
 * opens a dialog with its title and content. The read-all and clear-all actions ask for
 * confirmation first, and once they succeed the whole list is reloaded.
 */
package com.tellelin.eduplus.view.message;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.MessageListAdapter;
import com.tellelin.eduplus.beans.MessageList;
import com.tellelin.eduplus.utils.DialogUtils;
import com.kongzue.dialog.v2.MessageDialog;
import com.lzy.okgo.OkGo;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.List;

public class MessageListActivity extends XBaseActivity<MessagePresenter> implements MessageContract.View, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "TAG>Homework3";
    @BindView(R.id.m_swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.m_swipeLayoutclass)
    SwipeRefreshLayout m_swipeLayoutclass;
    @BindView(R.id.m_ry_sys)
    RecyclerView m_ry_sys;
    @BindView(R.id.m_ry_clas)
    RecyclerView m_ry_clas;
    @BindView(R.id.tv_sys)
    TextView tvSys;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.text_clearall)
    TextView text_clearall;
    @BindView(R.id.lin_allread)
    LinearLayout lin_allread;
    /**
     * Both adapters use the same item layout and differ only in the list they are fed.
     */
    MessageListAdapter mSysListAdapter;
    MessageListAdapter mClasListAdapter;
    /**
     * Set on each successful load and shared with the adapters, so a click position indexes the
     * same row the adapter draws; both stay null until the first successful load.
     */
    List<MessageList.ClassInformationsBean> classInformationsBean;
    List<MessageList.ClassInformationsBean> sysInformationsBean;
    /**
     * Holds the activity so anonymous listeners and dialogs can reach it, since inside those
     * classes this refers to the listener.
     */
    MessageListActivity me;
    @BindView(R.id.img_back_mistake_detail)
    ImageView img_back_mistake_detail;

    @Override
    public void onBeforeCreateCircle() {
        super.onBeforeCreateCircle();
    }

    @Override
    public void onInitCircle() {
        // Binding comes first because every following line uses the injected views.
        ButterKnife.bind(this);
        presenter.getMessageListInfo();
        me = this;
        // The activity is the refresh listener for both containers, so a pull on either reloads
        // both lists.
        mSwipeLayout.setOnRefreshListener(this);
        // Both spinners start together because a single load fills both lists; the success and
        // failure callbacks stop both of them.
        mSwipeLayout.setRefreshing(true);
        m_swipeLayoutclass.setOnRefreshListener(this);
        m_swipeLayoutclass.setRefreshing(true);
        m_ry_sys.setLayoutManager(new LinearLayoutManager(this));
        m_ry_clas.setLayoutManager(new LinearLayoutManager(this));
        mSysListAdapter = new MessageListAdapter(R.layout.item_messagelist);
        mClasListAdapter = new MessageListAdapter(R.layout.item_messagelist);
        m_ry_sys.setAdapter(mSysListAdapter);
        m_ry_clas.setAdapter(mClasListAdapter);
        mSysListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Updates the shown row at once instead of waiting for a reload. For example,
                // tapping the third system row reads sysInformationsBean.get(2) for its label, id,
                // title and content.
                sysInformationsBean.get(position).setTypeName("已读");
                sysInformationsBean.get(position).setType("1");
                mSysListAdapter.notifyDataSetChanged();
                presenter.alreadyRead(sysInformationsBean.get(position).getId());
                MessageDialog.show(me, sysInformationsBean.get(position).getTitle(), sysInformationsBean.get(position).getContent(), "确定", null).setCanCancel(true);
            }
        });
        mClasListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same handling as the system list, indexing the class list instead.
                classInformationsBean.get(position).setTypeName("已读");
                classInformationsBean.get(position).setType("1");
                mClasListAdapter.notifyDataSetChanged();
                presenter.alreadyRead(classInformationsBean.get(position).getId());
                MessageDialog.show(me, classInformationsBean.get(position).getTitle(), classInformationsBean.get(position).getContent(), "确定", null).setCanCancel(true);
            }
        });
        // The empty layout is attached to each list's parent and shows whenever that list holds no
        // items.
        mSysListAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) m_ry_sys.getParent());
        mClasListAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) m_ry_clas.getParent());
    }

    @Override
    public void onRefresh() {
        presenter.getMessageListInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_message_list;
    }

    /**
     * Nothing to do here, because the clicked row was already changed locally before the request
     * was sent.
     */
    @Override
    public void getalreadyReadSuccess(String message) {

    }

    @Override
    public void getalreadyReadFail(String message) {

    }

    @Override
    public void getMessageListInfoSuccess(MessageList messageList) {
        // Keeping these references lets the click handlers map a position to its message;
        // setNewData then displays these same lists.
        classInformationsBean = messageList.getClassInformations();
        sysInformationsBean = messageList.getSysInformations();

        mSwipeLayout.setRefreshing(false);
        m_swipeLayoutclass.setRefreshing(false);

        mSysListAdapter.setNewData(sysInformationsBean);
        mClasListAdapter.setNewData(classInformationsBean);
    }

    @Override
    public void getMessageListInfoFail(MessageList messageList) {
        // Only stops the spinners; the lists keep whatever they showed before.
        mSwipeLayout.setRefreshing(false);
        m_swipeLayoutclass.setRefreshing(false);
    }

    @Override
    public void getalreadyReadAllSuccess(String message) {
        // Reloads both lists so they show the server's state after the bulk change.
        ToastUtils.showShort(message);
        presenter.getMessageListInfo();
    }

    @Override
    public void getalreadyReadAllFail(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void getclearAllSuccess(String message) {
        // Same reload as read-all, here to show the result of clearing.
        ToastUtils.showShort(message);
        presenter.getMessageListInfo();

    }

    @Override
    public void getclearAllFail(String message) {
        ToastUtils.showShort(message);
    }

    @OnClick({R.id.img_back_mistake_detail, R.id.lin_allread, R.id.text_clearall, R.id.tv_class, R.id.tv_sys})
    public void onViewClicked(View view) {
        // Back closes the screen, the two bulk actions go through a confirmation dialog, and the
        // two tab labels switch which list container is visible.
        switch (view.getId()) {
            case R.id.img_back_mistake_detail:
                finish();
                break;
            case R.id.lin_allread:
                // Only the positive button gets a callback, so cancelling or dismissing the dialog
                // leaves the messages untouched.
                DialogUtils.getInstance().getDialog(me,
                        "提示",
                        "点击确定将所有消息设为已读！",
                        "取消", null,
                        "确定",
                        Color.BLACK,
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                presenter.alreadyReadAll();
                            }
                        }).setCancelable(true);
                break;
            case R.id.text_clearall:
                DialogUtils.getInstance().getDialog(
                        me,
                        "提示",
                        "点击确定将清空所有消息！",
                        "取消",
                        null,
                        "确定",
                        Color.BLACK,
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                presenter.InformationsclearAll();
                            }
                        }
                ).setCancelable(true);
                break;
            case R.id.tv_sys:
                // Shows only the system container and gives its label the highlighted background
                // and white text, while resetting the class label.
                mSwipeLayout.setVisibility(View.VISIBLE);
                m_swipeLayoutclass.setVisibility(View.GONE);
                tvSys.setBackground(getResources().getDrawable(R.drawable.qingcong_button));
                tvSys.setTextColor(getResources().getColor(R.color.white));
                tvClass.setBackground(null);
                tvClass.setTextColor(getResources().getColor(R.color.text_my_vipnew));
                break;
            case R.id.tv_class:
                // Mirror of the system tab, with the two containers and labels swapped.
                mSwipeLayout.setVisibility(View.GONE);
                m_swipeLayoutclass.setVisibility(View.VISIBLE);
                tvClass.setBackground(getResources().getDrawable(R.drawable.qingcong_button));
                tvClass.setTextColor(getResources().getColor(R.color.white));
                tvSys.setBackground(null);
                tvSys.setTextColor(getResources().getColor(R.color.text_my_vipnew));
                break;
        }
    }
}

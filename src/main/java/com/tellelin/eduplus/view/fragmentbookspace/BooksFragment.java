/*
 * Hosts two tabbed book-list pages under a search box and a stage-and-subject label, and keeps the
 * label and the pages' subject id in step with values stored in SPUtils. onBeforeCreateCircle
 * builds the tabs, pages and pager adapter; onInitCircle binds views, registers with EventBus and
 * seeds default values; onLazyLoad attaches the adapter when the tab first loads. A subject change
 * arrives by EventBus message or is noticed in onResume by comparing the label with the stored
 * values, and each starts a new search on both pages. Search text goes to both pages as it is
 * typed.
 */
package com.tellelin.eduplus.view.fragmentbookspace;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvivel.eduplus.baselibrary.tab.TabEntity;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.MainFragmentPagerAdapter;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.utils.PopWindowUtil;
import com.tellelin.eduplus.view.bookshelf.BookshelfActivity;
import com.tellelin.eduplus.view.fragmentbooklist.BookListFragment;
import com.tellelin.eduplus.view.fragmentbookshelf.BookshelfFragment;
import com.tellelin.eduplus.view.shopcar.ShopCarActivity;

import io.xujiaji.xmvp.view.base.v4.XBaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BooksFragment extends XBaseFragment<FragmentBooksPresenter> implements FragmentBooksContract.View {

    private static final String TAG = "TAG>Book";
    @BindView(R.id.m_book_history)
    TextView m_book_history;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_shopcar)
    ImageButton btnShopcar;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.book_class_select)
    TextView btnBookClassSelect;
    @BindView(R.id.rel_actionbar)
    LinearLayout rel_actionbar;

    /**
     * Built before the views exist and set on the pager only in onLazyLoad.
     */
    private MainFragmentPagerAdapter mFragmentPagerAdapter;
    /**
     * Tab titles, in the same order as mFragments, so a tab index is also a page index.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Both entries are BookListFragment instances, and other methods cast them by index 0 and 1.
     */
    private List<XBaseFragment> mFragments;
    /**
     * Holds this fragment so the same object is registered and later unregistered with EventBus.
     */
    BooksFragment me;
    Unbinder unbinder;

    @Override
    public int layoutId() {
        return R.layout.fragment_book_space;
    }

    @Override
    public void onBeforeCreateCircle() {
        super.onBeforeCreateCircle();

        mTabEntities.add(new TabEntity("模拟练习"));
        mTabEntities.add(new TabEntity("精编资源"));
        mFragments = new ArrayList<>();
        mFragments.add(new BookListFragment());
        mFragments.add(new BookListFragment());
        //传递参数
        Log.e(TAG, "onBeforeCreateCircle: "+mFragments.size() );
        // Page 0 gets type 0 and page 1 gets type 2, since for i = 1 the value is fixed rather
        // than taken from the index.
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                mFragments.get(i).setArguments(bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("type", i);
                mFragments.get(i).setArguments(bundle);
            }
        }

        // The child fragment manager nests the pages under this fragment.
        mFragmentPagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), mFragments);
    }

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        me = this;
        // The guard stops a repeated onInitCircle on the same instance from registering twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(me)) {
            EventBus.getDefault().register(me);
        }
        // Binding has to come before the reads of btnBookClassSelect and viewPager below.
        unbinder = ButterKnife.bind(this, getRootView());
        // A stored subject name means a subject was picked earlier: the label becomes stage plus
        // subject, and the current page gets the stored subject id.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("sp_subject_now_info", ""))) {
            btnBookClassSelect.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""));
            int now = viewPager.getCurrentItem();
            BookListFragment fragment = (BookListFragment) mFragments.get(now);
            fragment.setSubjectId(SPUtils.getInstance().getString("sp_subject_id_info", ""));
        }else {
            btnBookClassSelect.setText("初中语文");
            SPUtils.getInstance().put("sp_subject_id_info", "21");
            SPUtils.getInstance().put("sp_stage_now_info", "初中");
            SPUtils.getInstance().put("sp_subject_now_info", "语文");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored values can change on another screen. When stage plus subject no longer
        // matches the label, the label is rewritten and both pages search again with the stored
        // id, falling back to "21" when none is stored.
        if (!btnBookClassSelect.getText().toString().equals(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""))) {
            btnBookClassSelect.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""));
            ((BookListFragment)mFragments.get(0)).setSubjectId( SPUtils.getInstance().getString("sp_subject_id_info", "21"));
            ((BookListFragment)mFragments.get(0)).search();
            ((BookListFragment)mFragments.get(1)).setSubjectId( SPUtils.getInstance().getString("sp_subject_id_info", "21"));
            ((BookListFragment)mFragments.get(1)).search();
        }
    }

    //EventBus接受信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        // All three subject-change types are handled alike, and the message body is taken as the
        // new subject id.
        if (eventMessage.getMessage() == EventMessageType.SUBJECT_CHANGE_BOOKLIST
                || eventMessage.getMessage() == EventMessageType.SUBJECT_CHANGE_FRAGMENTMAIN
                || eventMessage.getMessage() == EventMessageType.SUBJECT_CHANGE_BookshelfActivity) {
            Log.e(TAG, "bookOnGetMessage::" + eventMessage.getBody().toString());
            // Before the tab is first shown the pager has no adapter (see onLazyLoad), so its pages
            // are not created yet; they read the stored subject when they are.
            if (viewPager.getAdapter() == null) return;
            int now = viewPager.getCurrentItem();
            // For page 0 or 1, both pages get the new subject id and search again, not only the
            // visible one.
            if (now < 3) {
                BookListFragment fragment = (BookListFragment) mFragments.get(0);
                fragment.setSubjectId(eventMessage.getBody().toString());
                fragment.search();
                fragment = (BookListFragment) mFragments.get(1);
                fragment.setSubjectId(eventMessage.getBody().toString());
                fragment.search();

            } else {
                BookListFragment fragment = (BookListFragment) mFragments.get(now);
                fragment.setSubjectId(eventMessage.getBody().toString());
                BookshelfFragment bookshelfFragment = (BookshelfFragment) mFragments.get(now);
                bookshelfFragment.search();
            }
            // The label is rebuilt from the stored stage and subject, not from the message body,
            // so it shows whatever is stored when the message arrives.
            btnBookClassSelect.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""));
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        tablayout.setTabData(mTabEntities);
        btnBookClassSelect.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""));

        // Attaching the adapter here creates the pages only once the tab loads. Until then
        // onGetMessage returns early.
        viewPager.setAdapter(mFragmentPagerAdapter);
    }

    @Override
    public void onListenerCircle() {
        // 搜索框的监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit. The keyword goes to both pages and both search, so typing
                // "ab" starts two rounds of two searches, one round per character.
                int now = viewPager.getCurrentItem();
                if (now < 3) {
                    BookListFragment fragment = (BookListFragment) mFragments.get(0);
                    fragment.setKeyword(editable.toString());
                    fragment = (BookListFragment) mFragments.get(1);
                    fragment.setKeyword(editable.toString());

                } else {
                    BookshelfFragment fragment = (BookshelfFragment) mFragments.get(now);
                    fragment.setKeyword(editable.toString());

                }
                ((BookListFragment) mFragments.get(0)).search();
                ((BookListFragment) mFragments.get(1)).search();
            }
        });

        // 软件盘的监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed by returning true, and other actions fall
                // through to default handling. The search acts on the visible page only, using the
                // keyword the watcher already set.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    int now = viewPager.getCurrentItem();
                    if (now < 3) {
                        BookListFragment fragment = (BookListFragment) mFragments.get(now);
                        fragment.search();
                    } else {
                        BookshelfFragment fragment = (BookshelfFragment) mFragments.get(now);
                        fragment.search();
                    }

                    return true;
                }
                return false;
            }


        });

        // pageview 切换tabLayout 监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //滑动
            @Override
            public void onPageScrolled(int positionn, float positionOffset, int positionOffsetPixels) {

            }

            //设置当前页
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip on the page reached by swiping.
                tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // tablayout点击的时候 切换pagerview fragment item
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager, and the pager listener then selects the same tab
                // again.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 购物车 listener
     */
    @OnClick(R.id.btn_shopcar)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), ShopCarActivity.class));

    }

    /**
     * 书架 listener
     */
    @OnClick(R.id.m_book_history)
    public void onViewClickedd() {
        startActivity(new Intent(getContext(), BookshelfActivity.class));
    }

    @OnClick(R.id.book_class_select)
    public void onClassSelectClicked() {


        // Passes SUBJECT_CHANGE_BOOKLIST as the message type, which is one of the types
        // onGetMessage handles.
        PopWindowUtil.showPopupWindow(getContext(), btnBookClassSelect, EventMessageType.SUBJECT_CHANGE_BOOKLIST);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views and the EventBus registration with the view, matching the bind and
        // register in onInitCircle.
        unbinder.unbind();
        EventBus.getDefault().unregister(me);
    }

    public void goBookshelf(int position) {
        // viewPager is null before binding and after unbind, and the call is skipped then.
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards the hint to the page under the current tab so the child page knows whether it
        // is shown. While tablayout is unbound (null), nothing is forwarded.
        if (tablayout != null && isVisibleToUser) {
            LogUtils.d(true);
            mFragments.get(tablayout.getCurrentTab()).setUserVisibleHint(true);
        } else if (tablayout != null) {
            mFragments.get(tablayout.getCurrentTab()).setUserVisibleHint(false);
        }
    }
}

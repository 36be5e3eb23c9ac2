/*
 * Builds a five-tab order list. The pager adapter creates the fragment for each page, and the tab
 * strip takes its labels from the same mTitles array.
 */
package com.valtabex.qq.normalschooleducation.ui.activities.shop;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.base.BaseActivity;

/**
 * My mall orders: one SingleMallOrderFragment a tab, its "orderState" argument the tab index.
 */
public class MallOrderListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_tab)
    ViewPager mVpTab;
    /**
     * Order matters: a title's index is the orderState its page's fragment receives, and the array
     * length is the page count.
     */
    private String[] mTitles = {"全部", "待发货", "待收货", "待评价", "售后"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_order_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的订单");
        mVpTab.setAdapter(new MyFragPagerAdapter(getSupportFragmentManager()));
        // Runs after setAdapter so the tabs are built from the adapter's count and page titles.
        mTabLayout.setupWithViewPager(mVpTab);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private class MyFragPagerAdapter extends FragmentStatePagerAdapter {
        public MyFragPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built each time the state adapter asks for one, and its state
            // comes only from these arguments; for example, position 2 gives orderState 2.
            Bundle bundle = new Bundle();
            bundle.putInt("orderState", position);
            SingleMallOrderFragment fragment = new SingleMallOrderFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}

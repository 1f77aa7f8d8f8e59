/*
 * Shows two receive pages in a ViewPager under a TabLayout, with a back button that closes the
 * screen. onCreate inflates the view binding, and initView then builds the two fragments, the
 * pager adapter and the tab wiring in that order. Tab titles come from titleArray, whose indexes
 * line up with fragmentArray, so page i always shows title i. The activity registers itself as a
 * page-change listener, but its three page callbacks have empty bodies, so tab and pager stay in
 * step only through the TabLayout wiring.
 */
package com.alridex.yunxun.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityGoodReceiveBinding;
import com.alridex.yunxun.fragment.home.GoodReceiveOneFragment;
import com.alridex.yunxun.fragment.home.GoodReceiveTwoFragment;

/**
 * 收货
 */
public class GoodReceiveActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * String resources for the tab titles; its length also sizes fragmentArray, so a new tab needs
     * a title here and a fragment at the same index.
     */
    private int[] titleArray = {R.string.good_receive_tab01, R.string.good_receive_tab02};
    private Fragment[] fragmentArray;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ActivityGoodReceiveBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoodReceiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        binding.actionBack.setOnClickListener(this);

        // The array is sized from the titles but filled by hand for indexes 0 and 1 only, so both
        // arrays must keep the same length or getItem returns null for the extra page.
        fragmentArray = new Fragment[titleArray.length];
        GoodReceiveOneFragment fragment1 = new GoodReceiveOneFragment();
        GoodReceiveTwoFragment fragment2 = new GoodReceiveTwoFragment();
        fragmentArray[0] = fragment1;
        fragmentArray[1] = fragment2;

        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        //viewpager开始就加载全部的fragment
        viewPager.setOffscreenPageLimit(1);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED and the
        // other is held at STARTED, so fragment work that must run each time a page is shown
        // belongs in onResume. getItem hands back the prebuilt instances rather than creating new
        // ones.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public Fragment getItem(int position) {
                return fragmentArray[position];
            }

            @Override
            public int getCount() {
                return fragmentArray.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getResources().getString(titleArray[position]);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // setupWithViewPager builds one tab per adapter page from getPageTitle, so it has to run
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        // getTabAt(0) is non-null here only because the line above has just created two tabs from
        // the adapter.
        TabLayout.Tab first = tabLayout.getTabAt(0);
        first.select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Selecting a tab moves the pager to the page with the same index.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //更新viewpager当前fragment
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back button only closes this screen; it sets no result.
        if (v.getId() == R.id.actionBack) {
            finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

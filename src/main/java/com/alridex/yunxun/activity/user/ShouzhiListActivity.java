/*
 * Shows a two-page tabbed screen in which a ViewPager serves two pre-built fragments and a
 * TabLayout takes its tab labels from the adapter's page titles. onCreate inflates the binding and
 * then calls initView. initView wires the back button, fills the fragment array, attaches the
 * adapter and only then links the tabs, so the array exists before the adapter is asked for items.
 * The activity also registers itself as a page-change listener, but its page callbacks do nothing.
 */
package com.alridex.yunxun.activity.user;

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
import com.alridex.yunxun.databinding.ActivityShouzhiListBinding;
import com.alridex.yunxun.fragment.user.ShouzhiListOneFragment;
import com.alridex.yunxun.fragment.user.ShouzhiListTwoFragment;

public class ShouzhiListActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private ActivityShouzhiListBinding binding;

    /**
     * Tab title string ids, indexed by page position; getPageTitle reads it with positions up to
     * fragmentArray.length - 1, so both arrays must keep the same length and order.
     */
    private int[] titleArray = {R.string.shouzhi_list_tab01, R.string.shouzhi_list_tab02};
    private Fragment[] fragmentArray;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShouzhiListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        binding.actionBack.setOnClickListener(this);

        fragmentArray = new Fragment[2];

        ShouzhiListOneFragment shouzhiListOneFragment = new ShouzhiListOneFragment();
        ShouzhiListTwoFragment shouzhiListTwoFragment = new ShouzhiListTwoFragment();
        fragmentArray[0] = shouzhiListOneFragment;
        fragmentArray[1] = shouzhiListTwoFragment;

        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        // A limit of 1 keeps one neighbouring page alive on each side, so with two pages both
        // fragments stay attached.
        viewPager.setOffscreenPageLimit(1);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible fragment is moved to the
        // resumed state; the other one is held at started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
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
        });

        viewPager.addOnPageChangeListener(this);
        // setupWithViewPager builds the tabs from the adapter's getPageTitle values, so it has to
        // run after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt returns null for an index with no tab; with two pages, index 0 exists.
        tabLayout.getTabAt(0).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab's position, which is the same index as the
                // fragment in fragmentArray.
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
    public void onClick(View view) {
        int id = view.getId();
        // The back button is the only view registered with this listener, so every other id falls
        // through without action.
        if(id == R.id.actionBack) {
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

/*
 * Hosts two fragment pages behind a tab bar, plus a toolbar action that opens ShouzhiListActivity.
 * The fragments are created once with the activity, and the pager adapter always hands back those
 * same instances, so titleArray and fragmentArray must stay index-aligned. setupWithViewPager and
 * an extra tab listener link the tabs to the pager. The page-change callbacks implemented here do
 * nothing.
 */
package com.alridex.yunxun.activity.home;

import android.content.Intent;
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
import com.alridex.yunxun.activity.user.ShouzhiListActivity;
import com.alridex.yunxun.databinding.ActivityShouzhiBinding;
import com.alridex.yunxun.fragment.home.ShouzhiOneFragment;
import com.alridex.yunxun.fragment.home.ShouzhiTwoFragment;

public class ShouzhiActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener{
    /**
     * Titles are resolved by pager position, so this array needs an entry for each fragment in
     * fragmentArray.
     */
    private int[] titleArray = new int[]{R.string.shouzhi_tab_1,R.string.shouzhi_tab_2};
    private Fragment[] fragmentArray = new Fragment[]{new ShouzhiOneFragment(), new ShouzhiTwoFragment()};
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private ActivityShouzhiBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShouzhiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView(){
        binding.actionBack.setOnClickListener(this);
        binding.actionList.setOnClickListener(this);

        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        // Keeps one page on each side alive, so with two pages both fragments stay attached while
        // swiping.
        viewPager.setOffscreenPageLimit(1);
        // With this behavior only the visible fragment reaches the resumed state; the other is
        // held at started.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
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
                String title = getResources().getString(titleArray[position]);
                return title;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(viewPager);

        // Selects the first tab on entry; getTabAt(0) exists because setupWithViewPager has just
        // built one tab per page.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        tab.select();
        //跳转
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager to the same position.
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
        int v_id = v.getId();
        if (v_id == R.id.actionBack){
            finish();
        } else if (v_id == R.id.actionList){
            // Opens the list screen without finishing this one, so pressing back returns here.
            startActivity(new Intent(this, ShouzhiListActivity.class));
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

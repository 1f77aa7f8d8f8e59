/*
 * Shows three reimbursement list fragments as swipeable pages under a TabLayout, plus a back
 * button that closes the screen. initView creates the three fragments once and stores them in
 * fragmentArray. The pager adapter returns those same instances and looks up each tab title in
 * titleArray by the same position. Tabs and pages are linked through setupWithViewPager and also
 * through an extra tab listener that sets the current page.
 */
package com.alridex.yunxun.activity.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityReimburseListBinding;
import com.alridex.yunxun.fragment.user.ReimburseListOneFragment;
import com.alridex.yunxun.fragment.user.ReimburseListThreeFragment;
import com.alridex.yunxun.fragment.user.ReimburseListTwoFragment;

public class ReimburseListActivity extends AppCompatActivity implements View.OnClickListener , ViewPager.OnPageChangeListener {

    private ActivityReimburseListBinding binding;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * fragmentArray and titleArray are indexed by the same position. getCount uses
     * fragmentArray.length, so a shorter titleArray would throw in getPageTitle.
     */
    private Fragment[] fragmentArray;
    private int[] titleArray = {R.string.reimburse_list_tab01, R.string.reimburse_list_tab02, R.string.reimburse_list_tab03};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReimburseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        binding.actionBack.setOnClickListener(this);

        fragmentArray = new Fragment[3];
        ReimburseListOneFragment oneFragment = new ReimburseListOneFragment();
        ReimburseListTwoFragment twoFragment = new ReimburseListTwoFragment();
        ReimburseListThreeFragment threeFragment = new ReimburseListThreeFragment();
        fragmentArray[0] = oneFragment;
        fragmentArray[1] = twoFragment;
        fragmentArray[2] = threeFragment;

        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        // Keeps one page on each side of the visible page alive.
        viewPager.setOffscreenPageLimit(1);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
        // state; the others stay started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentArray[position];
            }

            @Override
            public int getCount() {
                return fragmentArray.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return getResources().getString(titleArray[position]);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Only delegates to the superclass.
                super.destroyItem(container, position, object);
            }
        });
        viewPager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt(0) is not null here because setupWithViewPager has just created one tab per
        // page.
        tabLayout.getTabAt(0).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
        int id = v.getId();
        if (id == R.id.actionBack) {
            finish();
        }
    }

    /**
     * All three page-change callbacks are empty, so registering this listener has no visible
     * effect.
     */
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

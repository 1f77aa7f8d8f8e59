/*
 * Shows three reimbursement fragments as tabs over a ViewPager, with a header button that opens
 * ReimburseListActivity. The fragments are built once into fragmentArray and handed out by an
 * inline FragmentPagerAdapter, while titleArray supplies the tab text at the same index. TabLayout
 * takes its tabs and titles from that adapter through setupWithViewPager.
 */
package com.alridex.yunxun.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alridex.yunxun.R;
import com.alridex.yunxun.activity.user.ReimburseListActivity;
import com.alridex.yunxun.databinding.ActivityReimburseBinding;
import com.alridex.yunxun.fragment.home.ReimburseOneFragment;
import com.alridex.yunxun.fragment.home.ReimburseThreeFragment;
import com.alridex.yunxun.fragment.home.ReimburseTwoFragment;

/**
 * 报销（普通、物品、分摊三种）
 */
public class ReimburseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Indexed by page position alongside fragmentArray, so the two arrays must keep the same
     * length and order; a missing title throws on lookup.
     */
    private int[] titleArray = {R.string.reimburse_list_tab01, R.string.reimburse_list_tab02, R.string.reimburse_list_tab03};
    private Fragment[] fragmentArray;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ActivityReimburseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReimburseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        binding.actionBack.setOnClickListener(this);
        binding.actionList.setOnClickListener(this);

        fragmentArray = new Fragment[]{ReimburseOneFragment.newInstance(), ReimburseTwoFragment.newInstance(), ReimburseThreeFragment.newInstance()};

        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        //三个fragment都保留
        viewPager.setOffscreenPageLimit(2);

        // With this behavior only the visible page is resumed; the offscreen pages stay started,
        // so work tied to onResume runs only for the current tab.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the manager holds no fragment for
                // that position, so after recreation the restored fragments are shown and these
                // new instances go unused.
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
        };
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionBack) {
            finish();
        } else if (v.getId() == R.id.actionList) {
            Intent intent = new Intent(ReimburseActivity.this, ReimburseListActivity.class);
            startActivity(intent);
        }
    }
}

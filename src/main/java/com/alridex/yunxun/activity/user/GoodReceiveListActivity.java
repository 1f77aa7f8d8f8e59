/*
 * Shows two fragment pages in a ViewPager under a TabLayout, with tab titles taken from titleArray
 * by position. initView creates both fragments once, hands them to a FragmentPagerAdapter, and
 * links the tabs to the pager so that choosing a tab switches the page. The back button finishes
 * the activity.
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
import com.alridex.yunxun.databinding.ActivityGoodReceiveListBinding;
import com.alridex.yunxun.fragment.user.GoodReceiveListOneFragment;
import com.alridex.yunxun.fragment.user.GoodReceiveListTwoFragment;

public class GoodReceiveListActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private ActivityGoodReceiveListBinding binding;

    private Fragment[] fragmentArray;
    /**
     * Holds string resource ids. Its length sizes fragmentArray, and its order must match the
     * fragment at each index, because getPageTitle and getItem use the same position.
     */
    private int[] titleArray = new int[]{
            R.string.good_receive_list_tab01,
            R.string.good_receive_list_tab02
    };
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoodReceiveListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //初始化视图
        initView();
    }

    /**
     * 初始化视图
     *
     */
    private void initView() {
        binding.actionBack.setOnClickListener(this);

        //创建Fragment
        this.fragmentArray = new Fragment[titleArray.length];
        GoodReceiveListOneFragment fragmentOne = new GoodReceiveListOneFragment();
        GoodReceiveListTwoFragment fragmentTwo = new GoodReceiveListTwoFragment();
        this.fragmentArray[0] = fragmentOne;
        this.fragmentArray[1] = fragmentTwo;

        //装载视图
        this.tabLayout = this.binding.tabLayout;
        this.viewPager = this.binding.viewPager;
        // Keeps one page on each side alive. With two pages, neither is destroyed when switching.
        this.viewPager.setOffscreenPageLimit(1);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible fragment is resumed and the
        // other is held at the started state.
        this.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                // Returns the instance built in initView instead of creating a new one.
                return fragmentArray[i];
            }

            @Override
            public int getCount() {
                return fragmentArray.length;
            }

            //在tab条中设置每个tab的文字内容
            @Override
            public CharSequence getPageTitle(int position) {
                return getResources().getString(titleArray[position]);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }
        });

        //监听viewPager页面变化
        this.viewPager.addOnPageChangeListener(this);
        //将tabLayout与viewPager关联
        this.tabLayout.setupWithViewPager(this.viewPager);
        //设置默认选中第1个
        this.tabLayout.getTabAt(0).select();
        //选中tab后，viewPager切换到对应页
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        if(v.getId()==binding.actionBack.getId()){
            //返回上一页
            GoodReceiveListActivity.this.finish();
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

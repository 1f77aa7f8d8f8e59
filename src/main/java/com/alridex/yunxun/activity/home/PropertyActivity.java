/*
 * Shows three tabbed pages for one property house. Each page is a fragment built with the
 * propertyHouseId taken from the launching intent. A ViewPager holds the fragments and a TabLayout
 * labels them from titleArray. The list action opens PropertyRecordActivity with the same id.
 */
package com.alridex.yunxun.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityPropertyBinding;
import com.alridex.yunxun.fragment.home.PropertyOneFragment;
import com.alridex.yunxun.fragment.home.PropertyThreeFragment;
import com.alridex.yunxun.fragment.home.PropertyTwoFragment;

public class PropertyActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private ActivityPropertyBinding binding;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Title string ids indexed by page position. The order must match fragmentArray, since
     * getPageTitle and getItem share the same position.
     */
    private int[] titleArray = {R.string.property_tab_1, R.string.property_tab_2, R.string.property_tab_3};
    private Fragment[] fragmentArray;

    /**
     * Read from the intent extras. Bundle.getInt returns 0 when the key is absent, and that 0 is
     * then handed to every fragment.
     */
    private int propertyHouseId = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPropertyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView(){

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras() is used without a null check, so this screen expects to be started with a
        // bundle.
        propertyHouseId = bundle.getInt("propertyHouseId");

        binding.actionBack.setOnClickListener(this);
        binding.actionList.setOnClickListener(this);

        // The three fragments are created once here, and getItem hands back these same instances
        // instead of building new ones.
        fragmentArray = new Fragment[3];
        fragmentArray[0] = new PropertyOneFragment(propertyHouseId);
        fragmentArray[1] = new PropertyTwoFragment(propertyHouseId);
        fragmentArray[2] = new PropertyThreeFragment(propertyHouseId);

        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;

        // Keeps one page on each side of the current one attached, so with three pages the middle
        // tab keeps both neighbours alive.
        viewPager.setOffscreenPageLimit(1);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible fragment is moved to
        // resumed, and the off-screen ones stop at started.
        viewPager.setAdapter(new FragmentPagerAdapter(this.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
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
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Defers to the default handling with nothing added.
                super.destroyItem(container, position, object);
            }
        });
        viewPager.addOnPageChangeListener(this);

        // setupWithViewPager creates one tab per page using getPageTitle, so the tab labels come
        // from titleArray.
        tabLayout.setupWithViewPager(viewPager);
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        // Marks the first tab selected at start, matching the pager's initial page 0.
        tab.select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab's page.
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
        int viewId = view.getId();
        if(viewId==R.id.actionBack){
            finish();
        }else if(viewId==R.id.actionList){
            Intent intent = new Intent(this, PropertyRecordActivity.class);
            Bundle bundle = new Bundle();
            // Passes the same house id on, so the record list shows orders for the house this
            // screen was opened with.
            bundle.putInt("propertyHouseId", propertyHouseId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}

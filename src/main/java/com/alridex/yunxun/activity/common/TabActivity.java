/*
 * Hosts the home and user fragments in one container and switches between them from the bottom
 * navigation bar. On first creation both are added under the tags "home" and "user", with the user
 * fragment hidden. On recreation the two are looked up by those tags instead. Each tab selection
 * then runs one transaction that shows one fragment and hides the other, so neither is removed or
 * rebuilt while the activity lives.
 */
package com.alridex.yunxun.activity.common;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationBarView;
import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityTabBinding;
import com.alridex.yunxun.fragment.HomeFragment;
import com.alridex.yunxun.fragment.UserFragment;

/**
 * 首页和我的两个底部标签。两个fragment都add后只切换显示，隐藏的一方保留RxBus订阅。
 */
public class TabActivity extends AppCompatActivity implements NavigationBarView.OnItemSelectedListener {
    private ActivityTabBinding binding;
    private Fragment homeFragment;
    private Fragment userFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            //重建时fragment已由系统恢复
            homeFragment = fragmentManager.findFragmentByTag("home");
            userFragment = fragmentManager.findFragmentByTag("user");
        } else {
            homeFragment = HomeFragment.newInstance();
            userFragment = UserFragment.newInstance();
            fragmentManager.beginTransaction()
                    .add(R.id.tabFrameLayout, homeFragment, "home")
                    .add(R.id.tabFrameLayout, userFragment, "user")
                    .hide(userFragment)
                    .commit();
        }

        // Registered last, so the first selection callback finds both fragment fields assigned.
        binding.tabNavigation.setOnItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.tabHome) {
            getSupportFragmentManager().beginTransaction().show(homeFragment).hide(userFragment).commit();
        } else if (item.getItemId() == R.id.tabUser) {
            getSupportFragmentManager().beginTransaction().show(userFragment).hide(homeFragment).commit();
        }
        // Returning true marks the tapped item as selected; ids other than the two tabs also
        // return true but change no fragment.
        return true;
    }
}

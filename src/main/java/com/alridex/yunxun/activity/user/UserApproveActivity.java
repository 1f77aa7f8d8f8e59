/*
 * Builds an approval menu from the "approve_type" extra, a comma-separated list of codes. Each
 * recognised code makes one entry visible, and tapping an entry opens the matching screen.
 * initView reads the extra and sets visibility, then registers this activity as the click listener
 * for the back button and all eight entries. onClick then routes each tap by view id. Entries
 * whose code is absent keep the visibility given in the layout.
 */
package com.alridex.yunxun.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityUserApproveBinding;

import java.util.Arrays;
import java.util.List;

public class UserApproveActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityUserApproveBinding binding;

    private String approveType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserApproveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        // Precondition: the starting intent carries extras with a non-null "approve_type" string,
        // because split is called on it directly.
        Bundle bundle = this.getIntent().getExtras();
        approveType = bundle.getString("approve_type");
        // The split does not trim, so codes must match exactly: "1,3" shows the entries for codes
        // 1 and 3, while "1, 3" yields " 3", which matches nothing. contains compares whole
        // strings, so "10001" never also counts as "1".
        List<String> approveTypeList = Arrays.asList(approveType.split(","));
        if(approveTypeList.contains("1")) {
            binding.approveGoodReceive.setVisibility(View.VISIBLE);
        }
        if(approveTypeList.contains("2")) {
            binding.approveShouzhi.setVisibility(View.VISIBLE);
        }
        if(approveTypeList.contains("3")) {
            binding.approveReimburse.setVisibility(View.VISIBLE);
        }
        if(approveTypeList.contains("4")) {
            binding.approveProperty.setVisibility(View.VISIBLE);
        }
        if(approveTypeList.contains("5")) {
            binding.approveGood.setVisibility(View.VISIBLE);
        }
        if(approveTypeList.contains("6")) {
            binding.approvePropertyConfirm.setVisibility(View.VISIBLE);
        }

        if(approveTypeList.contains("7")) {
            binding.approveGoodbuy.setVisibility(View.VISIBLE);
        }
        // Code 10001 shows a second goods-receive entry, which opens
        // UserApproveGoodHousingActivity rather than UserApproveGoodActivity.
        if(approveTypeList.contains("10001")) {
            binding.approveGoodReceive2.setVisibility(View.VISIBLE);
        }

        // Listeners are attached to every entry whatever its visibility; hidden views receive no
        // taps, so only the entries shown above can start a screen.
        binding.actionBack.setOnClickListener(this);
        binding.approveGoodReceive.setOnClickListener(this);
        binding.approveShouzhi.setOnClickListener(this);
        binding.approveReimburse.setOnClickListener(this);
        binding.approveGood.setOnClickListener(this);
        binding.approveProperty.setOnClickListener(this);
        binding.approvePropertyConfirm.setOnClickListener(this);
        binding.approveGoodbuy.setOnClickListener(this);
        binding.approveGoodReceive2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each branch starts its screen with an Intent carrying no extras, and this menu stays on
        // the back stack beneath it.
        int id = view.getId();
        if(id == R.id.actionBack) {
            finish();
        } else if(id == R.id.approveGoodReceive) {
            Intent intent = new Intent(this, UserApproveGoodActivity.class);
            startActivity(intent);
        } else if(id == R.id.approveShouzhi) {
            Intent intent = new Intent(this, UserApproveShouzhiActivity.class);
            startActivity(intent);
        } else if(id == R.id.approveReimburse) {
            Intent intent = new Intent(this, UserApproveReimburseActivity.class);
            startActivity(intent);
        } else if(id == R.id.approveGood) {
            // The entry shown for code 5 opens UserGoodListActivity.
            Intent intent = new Intent(this, UserGoodListActivity.class);
            startActivity(intent);
        } else if(id == R.id.approveProperty) {
            Intent intent = new Intent(this, UserApprovePropertyActivity.class);
            startActivity(intent);
        } else if(id == R.id.approvePropertyConfirm) {
            Intent intent = new Intent(this, UserApprovePropertyConfirmActivity.class);
            startActivity(intent);
        } else if(id == R.id.approveGoodbuy) {
            Intent intent = new Intent(this, UserApproveGoodbuyActivity.class);
            startActivity(intent);
        } else if(id == R.id.approveGoodReceive2) {
            Intent intent = new Intent(this, UserApproveGoodHousingActivity.class);
            startActivity(intent);
        }
    }
}

/*
 * Builds one reimbursement item from an item, a spec and a typed quantity, and hands it back as an
 * activity result. The item comes from GoodListActivity, which also supplies a spec, and
 * GoodSpecActivity can then replace that spec. Each reply fills the fields below and the screen,
 * and submit checks them before returning the bundle.
 */
package com.alridex.yunxun.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityReimburseGoodBinding;
import com.maning.mndialoglibrary.MToast;

/**
 * 报销物品：选物品、规格，填数量，返回给ReimburseTwoFragment
 */
public class ReimburseGoodActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityReimburseGoodBinding binding;
    /**
     * 0 means no item has been picked yet; submit and the spec button both test it.
     */
    private int goodId = 0;
    private String goodName = "";
    /**
     * 0 means no spec has been picked; set together with the item by the item list, or alone by
     * the spec picker.
     */
    private int goodSpecId = 0;
    private String goodSpecName = "";
    private double goodSpecPrice = 0.00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReimburseGoodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        binding.actionBack.setOnClickListener(this);
        binding.nameParent.setOnClickListener(this);
        binding.specParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    private void submit() {
        if (goodId == 0) {
            MToast.makeTextShort(this, "请选择物品");
            return;
        }
        if (goodSpecId == 0) {
            MToast.makeTextShort(this, "请选择规格");
            return;
        }
        String numberString = binding.number.getText().toString().trim();
        if (TextUtils.isEmpty(numberString)) {
            MToast.makeTextShort(this, "请输入数量");
            return;
        }
        int number;
        try {
            // Trimmed text such as "12" parses to 12; "1.5", letters or a value past the int range
            // throw and show the same prompt as empty input.
            number = Integer.valueOf(numberString);
        } catch (NumberFormatException e) {
            MToast.makeTextShort(this, "请输入数量");
            return;
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("good_id", goodId);
        bundle.putString("good_name", goodName);
        bundle.putInt("spec_id", goodSpecId);
        bundle.putString("spec_name", goodSpecName);
        bundle.putInt("spec_number", number);
        bundle.putDouble("spec_price", goodSpecPrice);
        intent.putExtras(bundle);
        // The result is returned with code 1030 and the bundle above; the unit text shown on
        // screen is not included.
        setResult(1030, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionBack) {
            finish();
        } else if (id == R.id.nameParent) {
            //公司库存物品（receivetype 1，带价格）
            Intent intent = new Intent(this, GoodListActivity.class);
            Bundle bundle = new Bundle();
            // housing_id 0 and receivetype 1 are passed as given to GoodListActivity, whose reply
            // comes back under request 60001.
            bundle.putInt("housing_id", 0);
            bundle.putInt("receivetype", 1);
            intent.putExtras(bundle);
            startActivityForResult(intent, 60001);
        } else if (id == R.id.specParent) {
            // The spec list is scoped to one item through good_id, so it needs an item chosen
            // first.
            if (goodId == 0) {
                MToast.makeTextShort(this, "请先选择物品");
                return;
            }
            Intent intent = new Intent(this, GoodSpecActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("good_id", goodId);
            bundle.putInt("receivetype", 1);
            intent.putExtras(bundle);
            startActivityForResult(intent, 80001);
        } else if (id == R.id.button) {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the custom result code must match; any other return, including
        // back, leaves the fields as they were.
        if (requestCode == 60001 && resultCode == 60002) {
            //物品列表选的是物品和它的一个规格
            Bundle bundle = data.getExtras();
            goodId = bundle.getInt("good_id");
            goodName = bundle.getString("good_name");
            goodSpecId = bundle.getInt("good_spec_id");
            goodSpecName = bundle.getString("good_spec_name");
            goodSpecPrice = bundle.getDouble("good_spec_price");
            binding.name.setText(goodName);
            // The unit is only displayed and not kept in a field, so submit does not send it.
            binding.unit.setText(bundle.getString("good_unit"));
            binding.spec.setText(goodSpecName);
            // String.valueOf on the double shows 12.5 as "12.5" and 3 as "3.0".
            binding.price.setText(String.valueOf(goodSpecPrice));
        } else if (requestCode == 80001 && resultCode == 80002) {
            Bundle bundle = data.getExtras();
            // Only the spec fields change here, so the chosen item stays while its spec and price
            // are replaced.
            goodSpecId = bundle.getInt("good_spec_id");
            goodSpecName = bundle.getString("good_spec_name");
            goodSpecPrice = bundle.getDouble("good_spec_price");
            binding.spec.setText(goodSpecName);
            binding.price.setText(String.valueOf(goodSpecPrice));
        }
    }
}

/*
 * Menu of three training categories. Each card opens TrainListActivity with a numeric "type_id"
 * and a matching "type_name" title, so adding a category means adding another card and branch that
 * pass both extras.
 */
package com.alridex.yunxun.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.databinding.ActivityTrainTypeBinding;

/**
 * 展示培训考试类型界面
 */
public class TrainTypeActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityTrainTypeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrainTypeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        initView();
    }

    /**
     * 初始化组件
     */
    private void initView() {
        // Back and the three cards share the activity's onClick, which tells them apart by view
        // id.
        binding.actionBack.setOnClickListener(this);

        binding.card1.setOnClickListener(this);
        binding.card2.setOnClickListener(this);
        binding.card3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.actionBack) {
            finish();
        } else if (viewId == R.id.card1) {
            // Card 1 maps to type 1, card 2 to type 2 and card 3 to type 3. The id selects the
            // list, and the name is passed as text alongside it.
            Intent intent = new Intent(TrainTypeActivity.this, TrainListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type_id", 1);
            bundle.putString("type_name", "管理制度培训");
            intent.putExtras(bundle);
            // This screen is not finished, so going back from the list returns here.
            startActivity(intent);
        } else if (viewId == R.id.card2) {
            Intent intent = new Intent(TrainTypeActivity.this, TrainListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type_id", 2);
            bundle.putString("type_name", "入职培训");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (viewId == R.id.card3) {
            Intent intent = new Intent(TrainTypeActivity.this, TrainListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type_id", 3);
            bundle.putString("type_name", "岗位培训");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}

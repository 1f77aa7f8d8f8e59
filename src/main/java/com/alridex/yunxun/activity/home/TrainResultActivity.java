/*
 * Scores a finished exam. It takes the training id and the learner's answers from the intent,
 * fetches the same question list again from trains/trainquestion, pairs each returned question
 * with the answer at the same index, and fills the list adapter. It then counts right and wrong
 * answers, sums the scores of the right ones, shows the three figures, and posts the total to
 * trains/trainscore. initView must run before initData because the answer list and adapter it sets
 * up are read inside the response callback. The score upload starts only after a successful,
 * parsed question response.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.TrainResultAdapter;
import com.alridex.yunxun.bean.home.TrainResultBean;
import com.alridex.yunxun.databinding.ActivityTrainResultBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考试结果界面
 */
public class TrainResultActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityTrainResultBinding binding;

    private int trainId = 0;

    private int mid = 0;
    private int companyId = 0;

    private String token = "";

    /**
     * Question ids in exam order, as sent by TrainQuestionActivity.
     */
    private ArrayList<Integer> idArrayList;
    /**
     * Chosen letters per question, "|"-joined, in the same order as the ids; index i belongs to
     * the i-th question.
     */
    private ArrayList<String> answerArrayList;

    /**
     * One entry per returned question, shared with adapter and filled only inside the question
     * response callback.
     */
    private ArrayList<TrainResultBean> arrayList;
    private TrainResultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrainResultBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        initView();
        initData();
    }

    /**
     * 初始化组件
     */
    private void initView() {
        // Expects the extras TrainQuestionActivity puts: "train_id", "idList" and "answerList".
        Bundle bundle = getIntent().getExtras();
        trainId = bundle.getInt("train_id");
        //获取问题编号
        idArrayList = bundle.getIntegerArrayList("idList");
        answerArrayList = bundle.getStringArrayList("answerList");

        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = preferences.getInt("mid", 0);
        companyId = preferences.getInt("companyid", 0);
        token = preferences.getString("token", "");

        binding.actionBack.setOnClickListener(this);

        arrayList = new ArrayList<>();
        adapter = new TrainResultAdapter(this, arrayList);
        binding.listView.setAdapter(adapter);
    }

    private void initData() {
        //验证数据完整性
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("train_id", String.valueOf(trainId));
        // Signed over the same mid and train_id as the exam screen's request, since both fetch the
        // same question list.
        String sign = Util.getMd5Sign(params);

        EasyHttp.post("trains/trainquestion")
                .params("mid", String.valueOf(mid))
                .params("train_id", String.valueOf(trainId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(TrainResultActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray list = data.getJSONArray("list");
                                // Pairing is by position alone. The server must return the
                                // questions in the same order and number as during the exam for
                                // each answer to land on its own question.
                                if (list.length() > 0) {
                                    for (int i = 0; i < list.length(); i++) {
                                        JSONObject object = list.getJSONObject(i);
                                        TrainResultBean bean = new TrainResultBean(
                                                object.getInt("id"),
                                                object.getString("title"),
                                                object.getString("answer"),
                                                object.getInt("score"),
                                                answerArrayList.get(i));
                                        arrayList.add(bean);
                                    }
                                }
                                // Scoring runs even when the list is empty, giving 0 right, 0
                                // wrong and a total of 0, which is still uploaded.
                                adapter.notifyDataSetChanged();
                                //计算正确或错误了多少题和总分
                                int successNumber = 0;
                                int errorNumber = 0;
                                int score = 0;
                                // A question counts as right only on an exact string match between
                                // the server's answer and the joined letters, so a multiple-choice
                                // answer matches only if both use the same "|"-joined letter
                                // order. A right answer adds that question's score and a wrong one
                                // adds nothing. Example: scores 5, 5 and 10 with the first and
                                // third right give 2 right, 1 wrong and a total of 15.
                                for (int i = 0; i < arrayList.size(); i++) {
                                    String answer = arrayList.get(i).getAnswer();
                                    int subScore = arrayList.get(i).getScore();
                                    if (answer.equals(arrayList.get(i).getCheckAnswer())) {
                                        successNumber++;
                                        score += subScore;
                                    } else {
                                        errorNumber++;
                                    }
                                }
                                //显示正确数、错误数和总得分
                                binding.rightNumber.setText("正确数量：" + successNumber);
                                binding.errorNumber.setText("错误数量：" + errorNumber);
                                binding.score.setText("总得分：" + score);
                                //上传总得分
                                insertOrUpdateScore(score);
                            } else {
                                MToast.makeTextShort(TrainResultActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 插入或更新分数
     */
    private void insertOrUpdateScore(int score) {
        //验证数据完整性
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("train_id", String.valueOf(trainId));
        params.put("score", String.valueOf(score));
        // The signature covers mid, train_id and score, the same three values posted below.
        String sign = Util.getMd5Sign(params);

        // Posts the total score. Only the response code is read, and a successful upload shows
        // nothing.
        EasyHttp.post("trains/trainscore")
                .params("mid", String.valueOf(mid))
                .params("train_id", String.valueOf(trainId))
                .params("score", String.valueOf(score))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(TrainResultActivity.this, getResources().getString(R.string.app_request_error));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // Only a non-zero code is reported, with the server's msg; a failed
                            // request shows the generic request error instead.
                            if (code != 0) {
                                MToast.makeTextShort(TrainResultActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.actionBack) {
            finish();
        }
    }
}

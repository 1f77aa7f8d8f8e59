/*
 * Runs one exam. It reads the training id from the launching intent and the member id and token
 * from shared preferences, fetches that training's questions, and shows them one at a time as a
 * list of option texts above a four-column row of letter buttons. Letter taps arrive through
 * trainQuestionAnswerClick, which rewrites the current question's stored choice; the bottom button
 * moves on only when that choice is non-empty. arrayList, questionPosition and questionType are
 * the shared state: updateView reads them to rebuild both adapter lists, so it must run only after
 * the fetch has filled arrayList. After the last question, the ids and chosen answers are handed
 * to TrainResultActivity.
 */
package com.alridex.yunxun.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.home.TrainQuestionAnswerAdapter;
import com.alridex.yunxun.adapter.home.TrainQuestionItemAdapter;
import com.alridex.yunxun.bean.home.TrainQuestionAnswerBean;
import com.alridex.yunxun.bean.home.TrainQuestionBean;
import com.alridex.yunxun.databinding.ActivityTrainQuestionBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开始考试
 */
public class TrainQuestionActivity extends AppCompatActivity implements
        View.OnClickListener , TrainQuestionAnswerAdapter.TrainQuestionAnswerClickListener {
    private ActivityTrainQuestionBinding binding;

    /**
     * Read from the "train_id" extra, where Bundle.getInt yields 0 if the extra is absent; it is
     * sent with the request and forwarded to the result screen.
     */
    private int trainId = 0;

    private int mid = 0;
    private int companyId = 0;

    private String token = "";

    /**
     * Set by updateView from the current question: 1 is single choice, 2 multiple choice and 3
     * true/false. trainQuestionAnswerClick uses it to choose between radio and toggle behaviour.
     */
    private int questionType = 0; //当前问题的类型
    /**
     * Index into arrayList. Only the bottom button changes it, one step forward at a time, and it
     * never goes back.
     */
    private int questionPosition = 0; //当前问题是第几项

    private TrainQuestionItemAdapter itemAdapter;
    /**
     * Option texts of the current question only. updateView clears and refills this same instance
     * before notifying itemAdapter.
     */
    private ArrayList<String> itemArrayList;

    private TrainQuestionAnswerAdapter answerAdapter;
    /**
     * One letter button per option of the current question, each with its own check flag. The
     * buttons are rebuilt unchecked on every question change.
     */
    private ArrayList<TrainQuestionAnswerBean> answerArrayList;

    /**
     * All fetched questions in server order. Each bean keeps the learner's chosen letters, joined
     * with "|", as its check answer.
     */
    private ArrayList<TrainQuestionBean> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrainQuestionBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        initView();
        initData();
    }

    /**
     * 初始化组件
     */
    private void initView() {
        Bundle bundle = getIntent().getExtras();
        trainId = bundle.getInt("train_id");

        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = preferences.getInt("mid", 0);
        companyId = preferences.getInt("companyid", 0);
        token = preferences.getString("token", "");

        binding.actionBack.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        arrayList = new ArrayList<>();
        itemArrayList = new ArrayList<>();
        itemAdapter = new TrainQuestionItemAdapter(this, itemArrayList);
        LinearLayoutManager itemLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.itemListView.setLayoutManager(itemLinearLayoutManager);
        binding.itemListView.setAdapter(itemAdapter);

        answerArrayList = new ArrayList<>();
        // The activity itself is the click listener, so letter taps reach trainQuestionAnswerClick
        // with the tapped position.
        answerAdapter  = new TrainQuestionAnswerAdapter(this, answerArrayList, this);
        // Four columns hold the letters A to D on one row.
        GridLayoutManager answerGridLayoutManager = new GridLayoutManager(this, 4);
        answerGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.answerListView.setLayoutManager(answerGridLayoutManager);
        binding.answerListView.setAdapter(answerAdapter);
    }

    private void initData() {
        //验证数据完整性
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", String.valueOf(mid));
        params.put("train_id", String.valueOf(trainId));
        // The signature is computed over the same mid and train_id values that are posted below,
        // so both places must stay in step.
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
                        MToast.makeTextShort(TrainQuestionActivity.this, getResources().getString(R.string.app_request_error));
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
                                if (list.length() > 0) {
                                    for (int i = 0; i < list.length(); i++) {
                                        JSONObject object = list.getJSONObject(i);
                                        // A fresh list per question, shadowing the field, so every
                                        // bean owns its own option texts.
                                        ArrayList<String> itemArrayList = new ArrayList<>();
                                        JSONArray itemList = object.getJSONArray("itemList");
                                        for (int j = 0; j < itemList.length(); j++) {
                                            itemArrayList.add(itemList.getString(j));
                                        }
                                        // The trailing empty string leaves the question unanswered
                                        // until trainQuestionAnswerClick sets its check answer.
                                        TrainQuestionBean bean = new TrainQuestionBean(
                                                object.getInt("id"),
                                                object.getInt("type"),
                                                object.getString("title"),
                                                itemArrayList,
                                                object.getString("answer"),
                                                "");
                                        arrayList.add(bean);
                                    }
                                    // Only a non-empty list reveals the data layout and renders
                                    // question 0. An empty list shows the empty layout and never
                                    // calls updateView, which would otherwise index into an empty
                                    // arrayList.
                                    binding.emptyLayout.setVisibility(View.GONE);
                                    binding.dataLayout.setVisibility(View.VISIBLE);
                                    updateView();
                                } else {
                                    binding.emptyLayout.setVisibility(View.VISIBLE);
                                    binding.dataLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // A non-zero code shows the server's msg and leaves both layouts
                                // as they were.
                                MToast.makeTextShort(TrainQuestionActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // Malformed JSON or a missing key is only logged, so the screen keeps
                            // whatever it showed before.
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void updateView() {
        // Both lists are cleared first because they still hold the previous question.
        itemArrayList.clear();
        answerArrayList.clear();
        //获取问题
        List<String> list = arrayList.get(questionPosition).getList();
        itemArrayList.addAll(list);
        // Letters are assigned by option index, so two options become A and B and four become A to
        // D. An option past the fourth still shows its text but gets no letter button.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                TrainQuestionAnswerBean bean = new TrainQuestionAnswerBean("A", false);
                answerArrayList.add(bean);
            } else if (i == 1) {
                TrainQuestionAnswerBean bean = new TrainQuestionAnswerBean("B", false);
                answerArrayList.add(bean);
            } else if (i == 2) {
                TrainQuestionAnswerBean bean = new TrainQuestionAnswerBean("C", false);
                answerArrayList.add(bean);
            } else if (i == 3) {
                TrainQuestionAnswerBean bean = new TrainQuestionAnswerBean("D", false);
                answerArrayList.add(bean);
            }
        }

        // A type other than 1, 2 or 3 leaves the label as it was for the previous question.
        questionType = arrayList.get(questionPosition).getType();
        if (questionType == 1) {
            binding.type.setText("单选题");
        } else if (questionType == 2) {
            binding.type.setText("多选题");
        } else if (questionType == 3) {
            binding.type.setText("判断题");
        }
        binding.title.setText(arrayList.get(questionPosition).getTitle());

        // Both adapters are notified last, once the lists and texts hold the new question.
        itemAdapter.notifyDataSetChanged();
        answerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.actionBack) {
            finish();
        } else if (viewId == R.id.button) {
            // Blocks advancing until at least one letter is chosen for the current question.
            // Deselecting every letter of a multiple-choice question blocks it again.
            if (arrayList.get(questionPosition).getCheckAnswer().equals("")) {
                MToast.makeTextShort(this, "请先选择答案");
                return;
            }
            // Example with three questions: from position 0 a press moves to 1. From 1 it moves to
            // 2 and relabels the button. A press at 2 takes the final branch.
            if (questionPosition < arrayList.size() - 1) {
                questionPosition++;
                if (questionPosition == arrayList.size() - 1) {
                    binding.button.setText("考试完成");
                }
                updateView();
            } else if (questionPosition == arrayList.size() - 1) {
                //跳转考试结果界面
                ArrayList<Integer> idArrayList = new ArrayList<>();
                // A local list of chosen answers, separate from the field of letter buttons that
                // has the same name.
                ArrayList<String> answerArrayList = new ArrayList<>();
                for (int i = 0; i < arrayList.size(); i++) {
                    int id = arrayList.get(i).getId();
                    String answer = arrayList.get(i).getCheckAnswer();
                    idArrayList.add(id);
                    answerArrayList.add(answer);
                }
                // Ids and answers travel as two parallel lists in question order, which
                // TrainResultActivity pairs by index.
                Intent intent = new Intent(TrainQuestionActivity.this, TrainResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("train_id", trainId);
                bundle.putIntegerArrayList("idList", idArrayList);
                bundle.putStringArrayList("answerList", answerArrayList);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing removes the exam from the back stack, so leaving the results does not
                // reopen it.
                finish();
            }
        }
    }

    /**
     * Updates the letter selection for the current question, then stores the joined selection in
     * that question's bean. The stored answer therefore always mirrors the visible buttons.
     */
    @Override
    public void trainQuestionAnswerClick(int position) {
        // Single choice and true/false behave like radio buttons. Tapping an unchecked letter
        // clears the others and checks it, while tapping the letter already checked changes
        // nothing.
        if (questionType == 1 || questionType == 3) {
            if (!answerArrayList.get(position).isCheck()) {
                for (int i = 0; i < answerArrayList.size(); i++) {
                    answerArrayList.get(i).setCheck(false);
                }
                answerArrayList.get(position).setCheck(true);
                answerAdapter.notifyDataSetChanged();
            }
        } else {
            // Any other type, including 2, toggles the tapped letter on its own.
            if (!answerArrayList.get(position).isCheck()) {
                answerArrayList.get(position).setCheck(true);
            } else {
                answerArrayList.get(position).setCheck(false);
            }
            answerAdapter.notifyDataSetChanged();
        }
        //更新问题答案
        int index = 0;
        // Checked letters are joined with "|" in A-to-D order regardless of tap order, so checking
        // C and then A stores "A|C". With nothing checked, the result is "".
        String item = "";
        for (int i = 0; i < answerArrayList.size(); i++) {
            if (answerArrayList.get(i).isCheck()) {
                String subItem = answerArrayList.get(i).getAnswer();
                if (index == 0) {
                    item += subItem;
                } else {
                    item += "|" + subItem;
                }
                index++;
            }
        }
        arrayList.get(questionPosition).setCheckAnswer(item);
    }
}

/*
 * Lets a logged-in member choose a company, a housing entry and a job, then saves that choice and
 * opens the main tab screen. initView reads the session values passed in the intent. initData then
 * posts a signed request for the member's company list and turns each list element into a
 * JobListBean that holds its company, its housing list and its job list. The three index fields
 * point into arrayList and into the chosen entry's lists, with -1 meaning nothing is chosen. The
 * dialogs keep the housing and job indexes tied to the current companyIndex. Finishing writes the
 * selection to shared preferences and starts TabActivity in a fresh task.
 */
package com.alridex.yunxun.activity.common;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.common.JobListBean;
import com.alridex.yunxun.databinding.ActivityJobListBinding;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.Util;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 挂靠小区
 */
public class JobListActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityJobListBinding binding;

    /**
     * Index into arrayList of the chosen company entry. It stays -1 until a non-empty list has
     * loaded.
     */
    private int companyIndex = -1;//公司
    /**
     * Index into the chosen entry's housing list. While it is -1 the finish button refuses to
     * save.
     */
    private int housingIndex = -1;//小区
    /**
     * Index into the chosen entry's job list. The value -1 is accepted on finish, and then job id
     * 0 and an empty job name are saved.
     */
    private int jobIndex = -1;//职务
    /**
     * Session values received from the login screen. All of them except mid are later copied
     * unchanged into shared preferences. mid is only sent as the request parameter.
     */
    private String centercode = "";
    private String centerhttp = "";
    private int mid = 0;
    private String mname = "";
    private String mmobile = "";
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityJobListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initData();
    }

    private void initView() {
        Intent intent = getIntent();
        // Assumes the launching intent carries extras. getExtras returns null when there are none,
        // and the reads below would then throw.
        Bundle bundle = intent.getExtras();
        centercode = bundle.getString("centercode");
        centerhttp = bundle.getString("centerhttp");
        mid = bundle.getInt("mid");
        mname = bundle.getString("mname");
        mmobile = bundle.getString("mmobile");
        token = bundle.getString("token");

        binding.actionBack.setOnClickListener(this);
        binding.companyParent.setOnClickListener(this);
        binding.housingParent.setOnClickListener(this);
        binding.jobParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        // The list must exist before initData runs, because the response callback appends to it.
        arrayList = new ArrayList<>();
    }

    /**
     * Holds one entry per element of the server's list, in response order. A position picked in
     * the company dialog is therefore also an index here.
     */
    private ArrayList<JobListBean> arrayList;

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(mid));

        // The map holds the same key and value that are posted below. Its result is sent as the
        // extra sign param.
        String sign = Util.getMd5Sign(map);

        PostRequest postRequest = EasyHttp.post("home/companyList");
        postRequest.params("mid", String.valueOf(mid));
        postRequest.params("sign", sign);
        // The login token is sent as a header, not as a signed param.
        postRequest.headers("token", token);
        // The cache key is the class name, so every opening of this screen shares one cache entry
        // under the client's configured cache mode.
        postRequest.cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Dismisses a progress dialog if one is still showing. This screen does not start
                // one itself.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(JobListActivity.this, getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A code of 0 means success; any other code shows the server's msg. A
                    // malformed body or a missing key throws JSONException, which is only logged.
                    // Entries parsed before the failure stay in arrayList, but the default
                    // selection below is skipped.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray list = data.getJSONArray("list");
                        // An empty list leaves arrayList empty and companyIndex at -1. Any later
                        // tap that needs a company is then refused.
                        if (list.length() > 0) {
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject jo = list.getJSONObject(i);
                                //公司
                                JSONObject company = jo.getJSONObject("company");
                                JSONArray housingList = jo.getJSONArray("housingList");
                                JSONArray jobList = jo.getJSONArray("jobList");

                                // Each company, housing entry and job is read as an id and name
                                // pair, and a missing key aborts the rest of the parse.
                                JobListBean.CompanyBean companyBean = new JobListBean.CompanyBean(company.getInt("id"), company.getString("name"));
                                //小区列表
                                List<JobListBean.HousingBean> housingBeans = new ArrayList<>();
                                for (int j = 0; j < housingList.length(); j++) {
                                    JSONObject housing = housingList.getJSONObject(j);
                                    JobListBean.HousingBean housingBean = new JobListBean.HousingBean(housing.getInt("id"), housing.getString("name"));
                                    housingBeans.add(housingBean);
                                }
                                //职务列表
                                List<JobListBean.JobBean> jobBeans = new ArrayList<>();
                                for (int k = 0; k < jobList.length(); k++) {
                                    JSONObject job = jobList.getJSONObject(k);
                                    JobListBean.JobBean jobBean = new JobListBean.JobBean(job.getInt("id"), job.getString("name"));
                                    jobBeans.add(jobBean);
                                }

                                // job_id is read as a string, unlike the other ids.
                                JobListBean jobListBean = new JobListBean(jo.getInt("id"), jo.getInt("company_id"), jo.getString("job_id"), companyBean, housingBeans, jobBeans);
                                arrayList.add(jobListBean);
                            }
                        }
                        // Preselects the first company and its first housing entry so the finish
                        // button works without opening a dialog. For example, if the first entry
                        // has two housing items, companyIndex and housingIndex both become 0 and
                        // the first housing name is shown. The job stays unselected.
                        if (arrayList.size() > 0) {
                            companyIndex = 0;
                            binding.company.setText(arrayList.get(0).getCompanyBean().getName());

                            List<JobListBean.HousingBean> housingBeans = arrayList.get(0).getHousingBeanList();
                            if (housingBeans.size() > 0) {
                                housingIndex = 0;
                                binding.housing.setText(housingBeans.get(0).getName());
                            }
                        }
                    } else {
                        MToast.makeTextShort(JobListActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示公司列表
     */
    private void openCompanyDialog() {
        // Names are built in arrayList order, so the clicked position is also the arrayList index.
        // With an empty list the dialog opens with no items.
        final String[] companyNameArray = new String[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            companyNameArray[i] = arrayList.get(i).getCompanyBean().getName();
        }

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setTitle(getString(R.string.job_list_company_title));
        // Choosing a company resets housing to that company's first entry, or clears it when the
        // company has none, and clears the job, which belonged to the previous company.
        builder.setItems(companyNameArray, new OnLvItemClickListener() {
            @Override
            public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                companyIndex = position;
                binding.company.setText(companyNameArray[position]);
                //小区列表
                List<JobListBean.HousingBean> housingBeans = arrayList.get(position).getHousingBeanList();
                if (housingBeans.size() > 0) {
                    housingIndex = 0;
                    binding.housing.setText(housingBeans.get(0).getName());
                } else {
                    housingIndex = -1;
                    binding.housing.setText("");
                }
                jobIndex = -1;
                binding.job.setText("");
                return true;
            }
        });
        builder.setGravity(Gravity.CENTER);
        builder.show(getSupportFragmentManager());
    }

    /**
     * 显示小区列表
     */
    private void openHousingDialog() {
        // Requires companyIndex >= 0; before the company list has loaded there is nothing to show.
        if (companyIndex == -1) {
            MToast.makeTextShort(JobListActivity.this, "没有小区数据");
            return;
        }
        // Even with a company chosen, its housing list can be empty, and this check covers that
        // case.
        List<JobListBean.HousingBean> housingBeans = arrayList.get(companyIndex).getHousingBeanList();
        if (housingBeans.size() == 0) {
            MToast.makeTextShort(JobListActivity.this, "没有小区数据");
            return;
        }
        // The array keeps the housing list's order, so the clicked position indexes that list
        // directly.
        final String[] housingNameArray = new String[housingBeans.size()];
        for (int i = 0; i < housingBeans.size(); i++) {
            housingNameArray[i] = housingBeans.get(i).getName();
        }

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setTitle(getString(R.string.job_list_housing_title));
        builder.setItems(housingNameArray, new OnLvItemClickListener() {
            @Override
            public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the housing index changes. The job is left as it was, because it belongs to
                // the company and not to the housing entry.
                housingIndex = position;
                binding.housing.setText(housingNameArray[position]);

                return true;
            }
        });
        builder.setGravity(Gravity.CENTER);
        builder.show(getSupportFragmentManager());
    }

    /**
     * 显示职务列表
     */
    private void openJobDialog() {
        // Uses the same guards as openHousingDialog. Both the no-company case and the empty-list
        // case show the same message.
        if (companyIndex == -1) {
            MToast.makeTextShort(JobListActivity.this, "没有职务数据");
            return;
        }
        List<JobListBean.JobBean> jobBeans = arrayList.get(companyIndex).getJobBeanList();
        if (jobBeans.size() == 0) {
            MToast.makeTextShort(JobListActivity.this, "没有职务数据");
            return;
        }
        final String[] jobNameArray = new String[jobBeans.size()];
        for (int i = 0; i < jobBeans.size(); i++) {
            jobNameArray[i] = jobBeans.get(i).getName();
        }

        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setTitle(getString(R.string.job_list_job_title));
        builder.setItems(jobNameArray, new OnLvItemClickListener() {
            @Override
            public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jobIndex = position;
                binding.job.setText(jobNameArray[position]);
                return true;
            }
        });
        builder.setGravity(Gravity.CENTER);
        builder.show(getSupportFragmentManager());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionBack) {
            finish();
        } else if (v.getId() == R.id.companyParent) {
            //公司列表
            openCompanyDialog();
        } else if (v.getId() == R.id.housingParent) {
            //房屋列表
            openHousingDialog();
        } else if (v.getId() == R.id.jobParent) {
            //职务列表
            openJobDialog();
        } else if (v.getId() == R.id.button) {
            //完成
            if (companyIndex == -1) {
                MToast.makeTextShort(JobListActivity.this, "请选择小区");
                return;
            }
            // Reaching here means a company entry is chosen. A housing entry is still required
            // below, while the job is optional.
            int id = arrayList.get(companyIndex).getId();
            int companyid = arrayList.get(companyIndex).getCompanyBean().getId();
            String companyname = arrayList.get(companyIndex).getCompanyBean().getName();
            if (housingIndex != -1) {
                int housingid = arrayList.get(companyIndex).getHousingBeanList().get(housingIndex).getId();
                String housingname = arrayList.get(companyIndex).getHousingBeanList().get(housingIndex).getName();
                int jobid = 0;
                String jobname = "";
                if (jobIndex != -1) {
                    jobid = arrayList.get(companyIndex).getJobBeanList().get(jobIndex).getId();
                    jobname = arrayList.get(companyIndex).getJobBeanList().get(jobIndex).getName();
                }
                //保存
                SharedPreferences share = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = share.edit();
                editor.putString("centercode", centercode);
                editor.putString("centerhttp", centerhttp);
                // The stored mid is the id of the chosen list entry, not the mid that arrived with
                // the intent.
                editor.putInt("mid", id);
                editor.putInt("companyid", companyid);
                editor.putString("companyname", companyname);
                editor.putInt("housingid", housingid);
                editor.putString("housingname", housingname);
                editor.putInt("jobid", jobid);
                editor.putString("jobname", jobname);
                editor.putString("mname", mname);
                editor.putString("mmobile", mmobile);
                editor.putString("token", token);
                // commit writes synchronously, so the values are stored before the next screen is
                // started.
                editor.commit();

                //跳转
                Intent intent = new Intent(JobListActivity.this, TabActivity.class);
                //清除Activity
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // NEW_TASK together with CLEAR_TASK removes this screen and the login screen from
                // the task, so pressing back from the tabs does not return here.
                startActivity(intent);
            } else {
                // A chosen company without a housing entry gets the same prompt as having no
                // company at all.
                MToast.makeTextShort(JobListActivity.this, "请选择小区");
            }
        }
    }
}

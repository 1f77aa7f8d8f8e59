/*
 * Lets the user switch to another company, housing and job entry and saves that choice. initView
 * reads the saved ids and token from shared preferences, and initData then posts one request whose
 * entries fill arrayList and preselect the saved company, housing and job by index. The three
 * dialogs share companyIndex, housingIndex and jobIndex, where -1 means nothing is chosen. The
 * housing and job dialogs read the entry at companyIndex, so a company has to be picked first. The
 * save button writes the chosen ids and names back to shared preferences, posts a MidChangeEvent
 * on RxBus and closes the screen.
 */
package com.alridex.yunxun.activity.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.JobChangeBean;
import com.alridex.yunxun.databinding.ActivityJobChangeBinding;
import com.alridex.yunxun.event.RxBus;
import com.alridex.yunxun.eventbean.MidChangeEvent;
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

public class JobChangeActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityJobChangeBinding binding;
    /**
     * Saved values loaded in initView, each 0 when its preference key is missing; initData
     * compares them with server ids to preselect entries.
     */
    private int mid = 0;
    private int companyId = 0;
    private int housingId = 0;
    private int jobId = 0;
    private String token = "";
    /**
     * Entries from the server in response order; every selection index below points into this list
     * or into the nested lists of one entry.
     */
    private ArrayList<JobChangeBean> arrayList;
    /**
     * companyIndex indexes arrayList, while housingIndex and jobIndex index the housing and job
     * lists of arrayList.get(companyIndex); -1 means no selection.
     */
    private int companyIndex = -1;
    private int housingIndex = -1;
    private int jobIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJobChangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    /**
     * Must run before initData, which sends the mid and token read here and appends to the
     * arrayList created here.
     */
    private void initView() {
        SharedPreferences sharedPreferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        mid = sharedPreferences.getInt("mid", 0);
        companyId = sharedPreferences.getInt("companyid", 0);
        housingId = sharedPreferences.getInt("housingid", 0);
        jobId = sharedPreferences.getInt("jobid", 0);
        token = sharedPreferences.getString("token", "");

        binding.actionBack.setOnClickListener(this);
        binding.actionBack.setOnClickListener(this);
        binding.companyParent.setOnClickListener(this);
        binding.housingParent.setOnClickListener(this);
        binding.jobParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        arrayList = new ArrayList<JobChangeBean>();
    }

    /**
     * Posts mid with a sign and the token header, builds one JobChangeBean per returned item, then
     * marks the saved company, housing and job as selected.
     */
    private void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", String.valueOf(mid));
        // The sign is computed from a map holding the same parameters that are sent, except the
        // sign itself, so the two have to be kept in step.
        String md5Sign = Util.getMd5Sign(hashMap);

        PostRequest postRequest =
                EasyHttp.post("home/companyList")
                        .params("mid", String.valueOf(mid))
                        .params("sign", md5Sign)
                        .headers("token", token)
                        .cacheKey(this.getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(JobChangeActivity.this, getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    JSONObject data = null;
                    // A non-zero code only shows the server's msg, which leaves arrayList empty
                    // and every index at -1.
                    if (code == 0) {
                        data = jsonObject.getJSONObject("data");
                        JSONArray list = data.getJSONArray("list");

                        if (list.length() > 0) {
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject object = list.getJSONObject(i);
                                int id = object.getInt("id");
                                int company_id = object.getInt("company_id");
                                // job_id is kept as a string, unlike the integer ids read around
                                // it.
                                String job_id = object.getString("job_id");

                                JSONObject company = object.getJSONObject("company");
                                JSONArray housingList = object.getJSONArray("housingList");
                                JSONArray jobList = object.getJSONArray("jobList");

                                // company
                                int c_id = company.getInt("id");
                                String c_name = company.getString("name");
                                JobChangeBean.CompanyBean companyBean = new JobChangeBean.CompanyBean(c_id, c_name);

                                // housing
                                List<JobChangeBean.HousingBean> housingBeanList = new ArrayList<>();
                                for (int j = 0; j < housingList.length(); j++) {
                                    JSONObject housing = housingList.getJSONObject(j);
                                    int housingId = housing.getInt("id");
                                    String housingName = housing.getString("name");
                                    JobChangeBean.HousingBean sectionBean = new JobChangeBean.HousingBean(housingId, housingName);
                                    housingBeanList.add(sectionBean);
                                }

                                // job
                                List<JobChangeBean.JobBean> jobBeanList = new ArrayList<>();
                                for (int j = 0; j < jobList.length(); j++) {
                                    JSONObject job = jobList.getJSONObject(j);
                                    int jobId = job.getInt("id");
                                    String jobName = job.getString("name");
                                    JobChangeBean.JobBean jobBean = new JobChangeBean.JobBean(jobId, jobName);
                                    jobBeanList.add(jobBean);
                                }

                                JobChangeBean jobChangeBean = new JobChangeBean(id, company_id, job_id, companyBean, housingBeanList, jobBeanList);
                                arrayList.add(jobChangeBean);
                            }
                        }
                        // Preselection scans every entry without breaking, so if two entries share
                        // the saved company id the later one wins; e.g. company ids [3, 7] with
                        // saved companyid 7 give companyIndex 1. With no match, companyIndex stays
                        // -1 and the labels are left unchanged.
                        if (arrayList.size() > 0) {
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getCompanyBean().getId() == companyId) {
                                    companyIndex = i;
                                    binding.company.setText(arrayList.get(i).getCompanyBean().getName());

                                    // housing
                                    List<JobChangeBean.HousingBean> housingBeanList = arrayList.get(i).getHousingBeanList();
                                    if (housingBeanList.size() > 0) {
                                        for (int j = 0; j < housingBeanList.size(); j++) {
                                            // housingIndex is only set on a match, so a saved
                                            // housing id missing from this company's list leaves
                                            // it at -1 and the save button then asks for a
                                            // housing.
                                            if (housingBeanList.get(j).getId() == housingId) {
                                                housingIndex = j;
                                                binding.housing.setText(housingBeanList.get(j).getName());
                                            }
                                        }
                                    }

                                    // job
                                    if (jobId != 0) {
                                        List<JobChangeBean.JobBean> jobBeanList = arrayList.get(i).getJobBeanList();
                                        if (jobBeanList.size() > 0) {
                                            for (int j = 0; j < jobBeanList.size(); j++) {
                                                if (jobBeanList.get(j).getId() == jobId) {
                                                    jobIndex = j;
                                                    binding.job.setText(jobBeanList.get(j).getName());
                                                }
                                            }
                                        }
                                    } else {
                                        jobIndex = -1;
                                        binding.job.setText("");
                                    }
                                }
                            }
                        }
                    } else {
                        MToast.makeTextShort(JobChangeActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Names are built in arrayList order, so a dialog position is directly an index into
     * arrayList.
     */
    private void openCompanyDialog() {
        String[] companyNameArray = new String[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            companyNameArray[i] = arrayList.get(i).getCompanyBean().getName();
        }

        new CircleDialog.Builder()
                .setTitle(getString(R.string.job_list_company_title))
                .setItems(companyNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        companyIndex = position;
                        binding.company.setText(companyNameArray[position]);

                        // 设置默认
                        // housing
                        List<JobChangeBean.HousingBean> housingBeanList = arrayList.get(position).getHousingBeanList();
                        // housingIndex is reset because the old value indexed the previous
                        // company's list and could point past the end of the new one; the first
                        // housing becomes the default.
                        if (housingBeanList.size() > 0) {
                            housingIndex = 0;
                            binding.housing.setText(housingBeanList.get(0).getName());
                        } else {
                            housingIndex = -1;
                            binding.housing.setText("");
                        }

                        // job: the chosen one belonged to the previous company
                        jobIndex = -1;
                        binding.job.setText("");

                        return true;
                    }

                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    /**
     * This reads arrayList.get(companyIndex), so a company must already be selected. With
     * companyIndex at -1, the user is asked to choose a company first.
     */
    private void openHousingDialog() {
        if (companyIndex == -1) {
            MToast.makeTextShort(this, "请选择公司");
            return;
        }
        List<JobChangeBean.HousingBean> housingBeanList = arrayList.get(companyIndex).getHousingBeanList();
        // An empty housing list shows a toast and opens no dialog, so housingIndex cannot be set
        // for that company.
        if (housingBeanList.size() == 0) {
            MToast.makeTextShort(this, "没有小区数据");
            return;
        }

        // Names follow the company's housing list order, so the clicked position is stored as
        // housingIndex unchanged.
        String[] housingNameArray = new String[housingBeanList.size()];
        for (int i = 0; i < housingBeanList.size(); i++) {
            housingNameArray[i] = housingBeanList.get(i).getName();
        }

        new CircleDialog.Builder()
                .setTitle(getString(R.string.job_list_housing_title))
                .setItems(housingNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        housingIndex = position;
                        binding.housing.setText(housingNameArray[position]);
                        return true;
                    }

                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    /**
     * Mirrors openHousingDialog for jobs: it needs a chosen company and refuses an empty job list.
     */
    private void openJobDialog() {
        if (companyIndex == -1) {
            MToast.makeTextShort(this, "请选择公司");
            return;
        }
        List<JobChangeBean.JobBean> jobBeanList = arrayList.get(companyIndex).getJobBeanList();
        if (jobBeanList.size() == 0) {
            MToast.makeTextShort(this, "没有职务数据");
            return;
        }

        String[] jobNameArray = new String[jobBeanList.size()];
        for (int i = 0; i < jobBeanList.size(); i++) {
            jobNameArray[i] = jobBeanList.get(i).getName();
        }

        new CircleDialog.Builder()
                .setTitle(getString(R.string.job_list_job_title))
                .setItems(jobNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position indexes getJobBeanList of the entry at companyIndex, which
                        // is what the save button reads back.
                        jobIndex = position;
                        binding.job.setText(jobNameArray[position]);
                        return true;
                    }

                })
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }


    /**
     * Routes clicks from the views registered in initView; the save button does the validation and
     * persisting.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionBack) {
            finish();
        } else if (v.getId() == R.id.companyParent) {
            openCompanyDialog();
        } else if (v.getId() == R.id.housingParent) {
            openHousingDialog();
        } else if (v.getId() == R.id.jobParent) {
            openJobDialog();
        } else if (v.getId() == R.id.button) {
            // Saving requires a company. With companyIndex at -1 the user is asked to choose one,
            // before the housing check runs. changeMid is taken from the list entry's own id, not
            // from the company id.
            if (companyIndex == -1) {
                MToast.makeTextShort(this, "请选择公司");
                return;
            }
            int changeMid = arrayList.get(companyIndex).getId();
            int changeCompanyId = arrayList.get(companyIndex).getCompanyBean().getId();
            String changeCompanyName = arrayList.get(companyIndex).getCompanyBean().getName();
            // Job stays optional: with jobIndex at -1, jobid 0 and an empty name are saved, which
            // initData later reads as no job.
            int changeHousingId = 0;
            String changeHousingName = "";
            int changeJobId = 0;
            String changeJobName = "";

            // Housing is required, and returning here leaves the stored preferences untouched.
            if (housingIndex != -1) {
                changeHousingId = arrayList.get(companyIndex).getHousingBeanList().get(housingIndex).getId();
                changeHousingName = arrayList.get(companyIndex).getHousingBeanList().get(housingIndex).getName();
            } else {
                MToast.makeTextShort(this, "请选择小区");
                return;
            }

            if (jobIndex != -1) {
                changeJobId = arrayList.get(companyIndex).getJobBeanList().get(jobIndex).getId();
                changeJobName = arrayList.get(companyIndex).getJobBeanList().get(jobIndex).getName();
            }


            // Writes under the same keys initView reads, so reopening this screen preselects the
            // new choice; commit writes synchronously, before the event is posted and the screen
            // closes.
            SharedPreferences sharedPreferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("mid", changeMid);
            editor.putInt("companyid", changeCompanyId);
            editor.putString("companyname", changeCompanyName);
            editor.putInt("housingid", changeHousingId);
            editor.putString("housingname", changeHousingName);
            editor.putInt("jobid", changeJobId);
            editor.putString("jobname", changeJobName);
            editor.commit();

            // Subscribers get the new mid and the company and housing names without reading
            // preferences again.
            MidChangeEvent midChangeEvent = new MidChangeEvent(changeMid, changeCompanyName, changeHousingName);
            RxBus.getInstance().post(midChangeEvent);

            finish();
        }
    }

}

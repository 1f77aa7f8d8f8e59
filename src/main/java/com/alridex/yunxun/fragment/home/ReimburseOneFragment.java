/*
 * Lets a user fill in and send a self-paid expense reimbursement: pick a project, pick a two-level
 * expense category, enter an amount and a remark, and attach receipt images, with imageLimit
 * starting at nine. When the view is created it reads the login data (mid, company id, token) from
 * shared preferences, then fetches the project list and the category tree, each as a signed POST
 * whose callbacks fill the fields the pickers read later. Images come from the gallery, the in-app
 * camera or an external capture app; each result is compressed, appended to imageArrayList and
 * counted against imageLimit, which caps the next gallery selection. submit validates the choices,
 * signs the same fields it posts, and sends them with or without a multipart image list; on
 * success it resets the form. Every request subscription goes into one CompositeDisposable that is
 * cleared when the view is destroyed.
 */
package com.alridex.yunxun.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alridex.yunxun.R;
import com.alridex.yunxun.adapter.common.ImageAdapter;
import com.alridex.yunxun.bean.common.ImageBean;
import com.alridex.yunxun.bean.home.ReimburseCateBean;
import com.alridex.yunxun.databinding.FragmentReimburseOneBinding;
import com.alridex.yunxun.engine.GlideEngine;
import com.alridex.yunxun.util.AppImageUtil;
import com.alridex.yunxun.util.Constant;
import com.alridex.yunxun.util.DisplayUtil;
import com.alridex.yunxun.util.MarkiUtil;
import com.alridex.yunxun.util.Util;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//1：自费开支报销申请
public class ReimburseOneFragment extends Fragment implements View.OnClickListener, ImageAdapter.ImageAddListener, ImageAdapter.ImageDeleteListener {

    /**
     * Holds each request subscription started in this fragment, so onDestroyView can cancel all
     * pending ones with a single clear; each execute result is added as soon as it is created.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    //数据绑定对象
    private FragmentReimburseOneBinding binding;

    /**
     * Login data copied from shared preferences in initView, falling back to 0 and an empty string
     * when nothing is stored; mid goes into every request and its signature, companyId into the
     * project list and submit, and token into every request header.
     */
    private int mid = 0;
    private int companyId = 0;
    private String token = "";

    /**
     * Built in initView from the host activity; imageAdd relies on it being set before any grid
     * tile can be tapped, since it requests the media and camera permissions before the picker
     * sheet opens.
     */
    private RxPermissions rxPermissions;

    //底部弹窗
    private BottomSheetDialog bottomSheetDialog;

    //剩余图片可选择数量
    private int imageLimit = 9;

    //图片服务面板
    private ImageAdapter imageAdapter;
    /**
     * Passed to imageAdapter at construction; every add, remove or clear done here is followed by
     * notifyDataSetChanged so the grid shows it, and submit turns the stored paths into the upload
     * files in list order.
     */
    private ArrayList<ImageBean> imageArrayList;

    //第三方APP回调
    private ActivityResultLauncher launcher;

    //Marki创建的文件路径
    private String markiPhotoPath = "";

    //项目名称
    private String[] housingNameArray;
    /**
     * Parallel to housingNameArray: index i of one belongs to index i of the other, as filled in
     * initHousing and read by tapped position in openHousingDialog. Both stay null until a
     * non-empty list arrives.
     */
    private int[] housingIdArray;
    /**
     * Project id chosen in the dialog; 0 means nothing chosen, which submit rejects, and it is set
     * back to 0 after a successful submit.
     */
    private int housingId = 0;

    //报销分类
    private ArrayList<ReimburseCateBean> cateArrayList;
    /**
     * Second-level category id from the picker; like housingId, 0 means not chosen and blocks
     * submit. The top-level category id is never stored, only the child id.
     */
    private int cateId = 0;

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment ReimburseOneFragment.
     */
    public static ReimburseOneFragment newInstance() {
        // No arguments are put in a Bundle; all state is built when the view is created.
        ReimburseOneFragment fragment = new ReimburseOneFragment();
        return fragment;
    }

    public ReimburseOneFragment() {
        // Required empty public constructor
    }

    /**
     * Does nothing beyond the superclass; setup waits for onViewCreated, when the binding exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created per view, and every click handler and request callback that
        // writes to the form goes through it.
        binding = FragmentReimburseOneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView must run first: it loads the mid, companyId and token that initHousing and
        // initCate sign and send, and it creates the cateArrayList that the category callback
        // appends to. initLauncher has to run before the external-capture option can be tapped,
        // because that option calls launcher.launch.
        super.onViewCreated(view, savedInstanceState);

        //初始化界面
        initView();

        //注册第三方调用回调
        initLauncher();

        //获得项目名称
        initHousing();

        //获取报销分类信息
        initCate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending answers would reach a view and context that are gone.
        compositeDisposable.clear();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        //获得屏幕尺寸
        int windowsWidth = DisplayUtil.getWindowsWidth(getActivity());

        //获得每个图片块的像素大小
        int imageWidth = (windowsWidth - 10) / 3;

        //获取登录成功之后存储在本地的用户信息
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        //获取用户mid
        mid = preferences.getInt("mid", 0);
        //获取公司id
        companyId = preferences.getInt("companyid", 0);
        //获取登录凭证
        token = preferences.getString("token", "");

        // Bound to the host activity, so getActivity must be non-null here; imageAdd uses it for
        // both permission requests.
        rxPermissions = new RxPermissions(getActivity());

        //选择项目名称
        binding.housingParent.setOnClickListener(this);
        //选择报销分类
        binding.cateParent.setOnClickListener(this);
        //提交报销申请
        binding.button.setOnClickListener(this);

        //报销分类信息存放集合
        cateArrayList = new ArrayList<>();

        //图片数组集合
        imageArrayList = new ArrayList<ImageBean>();
        //图片数组适配器
        imageAdapter = new ImageAdapter(getActivity(), imageWidth, imageArrayList, this, this);
        //图片数组列表的分栏网格布局设置
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        // Three vertical columns match the imageWidth computed above as (screen width − 10) / 3
        // with integer division; a 1080 px wide screen gives 1070 / 3 = 356 px per tile.
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.imageList.setLayoutManager(mLayoutManager);
        binding.imageList.setAdapter(imageAdapter);

        //图片选择底部弹窗
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        // All four option views of this sheet send their clicks to this fragment's onClick, which
        // tells them apart by view id.
        LinearLayout bottomLinear = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_gallery_dialog, null);
        bottomSheetDialog.setContentView(bottomLinear);

        //从相册中选择图片
        TextView bottomDialogGallery = bottomLinear.findViewById(R.id.bottom_dialog_gallery);
        bottomDialogGallery.setOnClickListener(this);
        //拍摄照片
        TextView bottomDialogCamera = bottomLinear.findViewById(R.id.bottom_dialog_camera);
        bottomDialogCamera.setOnClickListener(this);
        //进入Marki相机拍摄照片
        TextView bottomDialogMarki = bottomLinear.findViewById(R.id.bottom_dialog_marki);
        bottomDialogMarki.setOnClickListener(this);
        //关闭图片选择底部弹窗
        TextView bottomDialogCancel = bottomLinear.findViewById(R.id.bottom_dialog_cancel);
        bottomDialogCancel.setOnClickListener(this);
    }

    /**
     * 注册第三方调用回调
     */
    private void initLauncher() {
        // Used only for the external capture app; gallery and in-app camera results instead return
        // through onActivityResult with request codes 30002 and 20002.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        //获取返回码
                        int resultCode = result.getResultCode();
                        //获取返回Intent
                        Intent resultData = result.getData();
                        //判断返回码
                        if (resultCode != Activity.RESULT_OK) {
                            // A cancelled or failed capture leaves imageArrayList and imageLimit
                            // untouched.
                            return;
                        }
                        //照片存储路径
                        String resultImagePath = MarkiUtil.activityResult(resultData, markiPhotoPath);
                        // MarkiUtil.activityResult receives the returned Intent and
                        // markiPhotoPath, the file the launch asked the app to write; an empty
                        // answer shows the failure toast, while a usable path is compressed,
                        // appended and takes one slot off imageLimit.
                        if (TextUtils.isEmpty(resultImagePath)) {
                            MToast.makeTextShort(getActivity(), getResources().getString(R.string.dialog_marki_fail));
                        } else {
                            //图片压缩处理
                            String outPutImagePath = AppImageUtil.compressImage(getActivity(), resultImagePath);

                            //将图片添加到数组集合中
                            imageArrayList.add(new ImageBean(outPutImagePath));

                            //调整最新可选图片数量
                            imageLimit -= 1;

                            //刷新图片列表
                            imageAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 获取项目名称
     */
    private void initHousing() {
        //用来存储生成待签名字符串的参数和参数值
        Map<String, String> maps = new HashMap<>();
        //用户mid
        maps.put("mid", String.valueOf(mid));
        //公司id
        maps.put("company_id", String.valueOf(companyId));

        //获取签名值
        String sign = Util.getMd5Sign(maps);

        //获取项目名称列表信息API
        String fileName = "reimburses/housingList";
        // The signed map and the posted params carry the same two fields, mid and company_id, so
        // changing one list means changing the other; the token travels as a header and is not
        // signed.
        PostRequest stringPost = EasyHttp.post(fileName)
                .params("mid", String.valueOf(mid))
                .params("company_id", String.valueOf(companyId))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());

        // execute returns a Disposable; keeping it in compositeDisposable means leaving the view
        // cancels a pending reply before it can touch the binding.
        compositeDisposable.add(stringPost.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // The global progress dialog is dismissed only if showing, since this load never
                // opens it; a failed load shows a generic error toast and leaves the project
                // arrays unchanged.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    // The reply is an envelope of code, msg and data; a missing key or malformed
                    // body throws JSONException, which is only printed, so the arrays keep their
                    // earlier values.
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    // Any non-zero code counts as a failure, and the server's msg is shown as it
                    // is.
                    if (code != 0) {
                        MToast.makeTextShort(getActivity(), msg);
                        return;
                    }

                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray list = data.getJSONArray("list");
                    int length = list.length();
                    // An empty list skips allocation, so on a first load the arrays stay null and
                    // openHousingDialog shows its no-data toast. Otherwise a list like
                    // [{id:7,name:A},{id:9,name:B}] gives housingIdArray {7, 9} and
                    // housingNameArray {A, B}.
                    if (length > 0) {
                        //实例化
                        housingIdArray = new int[length];
                        housingNameArray = new String[length];

                        for (int a = 0; a < length; a++) {
                            JSONObject jo = list.getJSONObject(a);
                            //项目id
                            int id = jo.getInt("id");
                            //项目名称
                            String name = jo.getString("name");

                            //设置项目id
                            housingIdArray[a] = id;
                            //设置项目名称
                            housingNameArray[a] = name;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * 获取报销分类信息
     */
    private void initCate() {
        //用来存储生成待签名字符串的参数和参数值
        Map<String, String> maps = new HashMap<>();
        //用户mid
        maps.put("mid", String.valueOf(mid));
        //报销分类
        maps.put("type", String.valueOf(1));

        //获取签名值
        String sign = Util.getMd5Sign(maps);

        //获取报销分类列表信息API
        String fileName = "reimburses/reimbursecateList";
        // The signature covers mid and type, with type fixed at 1, the same value submit sends;
        // the posted params repeat exactly these two.
        PostRequest stringPost = EasyHttp.post(fileName)
                .params("mid", String.valueOf(mid))
                .params("type", String.valueOf(1))
                .params("sign", sign)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());

        // Same envelope handling as the project list: the progress dialog is closed if showing, an
        // error shows a generic toast, and a failed load leaves cateArrayList as it was.
        compositeDisposable.add(stringPost.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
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

                    if (code != 0) {
                        MToast.makeTextShort(getActivity(), msg);
                        return;
                    }

                    // Each top-level entry becomes a ReimburseCateBean holding its own children,
                    // appended to cateArrayList without clearing it and in server order, which is
                    // the order the picker columns use. If an entry lacks childList, getJSONArray
                    // throws and the loop stops, keeping the entries appended before it.
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray list = data.getJSONArray("list");
                    if (list.length() > 0) {
                        for (int a = 0; a < list.length(); a++) {
                            JSONObject jo = list.getJSONObject(a);
                            //报销分类1级分类信息
                            JSONArray childList = jo.getJSONArray("childList");
                            //2级分类信息
                            ArrayList<ReimburseCateBean.ReimburseChildcateBean> list2 = new ArrayList<>();
                            // A top-level entry with no children is still added with an empty
                            // list; the picker then refuses any confirmation under it.
                            if (childList.length() > 0) {
                                for (int b = 0; b < childList.length(); b++) {
                                    //报销分类2级分类信息
                                    JSONObject job = childList.getJSONObject(b);
                                    //添加到数组列表中
                                    list2.add(new ReimburseCateBean.ReimburseChildcateBean(
                                            job.getInt("id"), job.getString("name")
                                    ));
                                }
                            }

                            //报销分类BEAn
                            ReimburseCateBean reimburseCateBean = new ReimburseCateBean(
                                    //1级分类id
                                    jo.getInt("id"),
                                    //1级分类名称
                                    jo.getString("name"),
                                    //2级分类名称集合
                                    list2
                            );
                            //添加到报销分类信息集合中
                            cateArrayList.add(reimburseCateBean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * 选择项目名称
     */
    private void openHousingDialog() {
        // Null means the project list has not arrived, came back empty or failed; a list that
        // arrives later is picked up on the next tap, because the arrays are read anew each time.
        if (housingNameArray == null) {
            MToast.makeTextShort(getActivity(), "没有项目数据");
            return;
        }
        new CircleDialog.Builder()
                .setTitle(getString(R.string.reimburse_one_housing_hint))
                .setItems(housingNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(@NonNull AdapterView<?> adapterView, @NonNull View view, int position, long id) {
                        //项目id
                        housingId = housingIdArray[position];

                        //界面显示项目名称
                        binding.housing.setText(housingNameArray[position]);
                        return true;
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(getChildFragmentManager());
    }

    /**
     * 选择分类名称
     */
    private void openCateDialog() {
        // Only checks that top-level entries exist; whether the chosen one has children is checked
        // when the user confirms.
        if (cateArrayList.size() == 0) {
            MToast.makeTextShort(getActivity(), "没有报销分类数据");
            return;
        }
        //一级分类名称集合
        List<String> options1Items = new ArrayList<>();
        //二级分类名称集合
        List<List<String>> options2Items = new ArrayList<>();

        // Builds both picker columns from cateArrayList in the same order, so option indexes map
        // straight back to it: for [Travel with Taxi and Train, Meals with Lunch], options1Items
        // is [Travel, Meals] and options2Items is [[Taxi, Train], [Lunch]].
        for (int a = 0; a < cateArrayList.size(); a++) {
            //一级标题
            ReimburseCateBean reimburseCateBean = cateArrayList.get(a);
            options1Items.add(reimburseCateBean.getName());

            //二级标题
            List<String> list2 = new ArrayList<>();
            List<ReimburseCateBean.ReimburseChildcateBean> list = reimburseCateBean.getList();
            for (int b = 0; b < list.size(); b++) {
                ReimburseCateBean.ReimburseChildcateBean reimburseChildcateBean = list.get(b);
                list2.add(reimburseChildcateBean.getName());
            }
            options2Items.add(list2);
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A top-level entry with no children has nothing at options2, so the pick is
                // rejected and cateId keeps its previous value. Otherwise, with the example above,
                // options1 = 0 and options2 = 1 store Train's id and show Travel/Train.
                if (cateArrayList.get(options1).getList().size() == 0) {
                    MToast.makeTextShort(getActivity(), "请选择报销类型");
                    return;
                }
                //分类id
                cateId = cateArrayList.get(options1).getList().get(options2).getId();
                //选择框显示结果
                String showText = options1Items.get(options1) + "/" + options2Items.get(options1).get(options2);
                binding.cate.setText(showText);
            }
        }).build();
        //设置选项数据
        pvOptions.setPicker(options1Items, options2Items);
        //弹出选择窗口
        pvOptions.show();
    }

    /**
     * 提交报销申请
     */
    private void submit() {
        // Checks run in a fixed order and stop at the first failure with its own toast: project,
        // category, empty amount, then a non-positive amount; nothing is signed, shown or sent
        // until all pass.
        if (housingId == 0) {
            MToast.makeTextShort(getActivity(), "请选择项目名称");
            return;
        }

        if (cateId == 0) {
            MToast.makeTextShort(getActivity(), "请选择报销类型");
            return;
        }

        //实际报销金额
        String money = binding.money.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            MToast.makeTextShort(getActivity(), "请输入报销金额");
            return;
        }

        // A zero or negative amount, or text that is not a number such as ".", is rejected before
        // signing or sending.
        double moneyDouble = Util.parseAmount(money);
        if (moneyDouble <= 0) {
            MToast.makeTextShort(getActivity(), "报销金额错误");
            return;
        }

        //备注
        String remark = binding.remark.getText().toString().trim();

        //用来存储生成待签名字符串的参数和参数值
        Map<String, String> maps = new HashMap<>();
        //用户mid
        maps.put("mid", String.valueOf(mid));
        //报销分类
        maps.put("type", String.valueOf(1));
        //公司id
        maps.put("company_id", String.valueOf(companyId));
        //项目id
        maps.put("housing_id", String.valueOf(housingId));
        //分类
        maps.put("reimbursecate_id", String.valueOf(cateId));
        //实际报销金额
        maps.put("money", money);
        //备注
        maps.put("remark", remark);

        //获取签名值
        String sign = Util.getMd5Sign(maps);

        //显示等待框
        MProgressDialog.showProgress(getActivity(), getResources().getString(R.string.app_request));

        //判断是否添加了报销凭证
        if (imageArrayList.size() > 0) {
            //有添加凭证

            //存储文本图片信息
            ArrayList<File> fileArrayList = new ArrayList<>();
            // Each stored path, which is always the compressed copy, becomes a File for the
            // multipart body.
            for (int a = 0; a < imageArrayList.size(); a++) {
                //获得文本图片信息
                ImageBean imageBean = imageArrayList.get(a);
                //获得文本图片文件
                File file = new File(imageBean.getImagePath());
                //添加到文件集合中
                fileArrayList.add(file);
            }

            //获取提交报销申请API
            String fileName = "reimburses/reimburseSubmit";
            // The posted fields repeat the seven signed in maps, with money sent as the trimmed
            // text rather than the parsed number so it matches the signed string; the image files
            // go as image[] parts and are not in the signature.
            PostRequest stringPost = EasyHttp.post(fileName)
                    .params("mid", String.valueOf(mid))
                    .params("type", String.valueOf(1))
                    .params("company_id", String.valueOf(companyId))
                    .params("housing_id", String.valueOf(housingId))
                    .params("reimbursecate_id", String.valueOf(cateId))
                    .params("money", money)
                    .params("remark", remark)
                    .addFileParams("image[]", fileArrayList, new ProgressResponseCallBack() {
                        // Upload progress is ignored; the only feedback is the progress dialog
                        // opened before the branch.
                        @Override
                        public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
                        }
                    })
                    .params("sign", sign)
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName());

            compositeDisposable.add(stringPost.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    // The progress dialog opened in submit is closed on both outcomes; on error
                    // the form, ids and images stay as they were, so the user can send again.
                    if (MProgressDialog.isShowing()) {
                        MProgressDialog.dismissProgress();
                    }
                    MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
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

                        // A non-zero code shows msg and keeps everything that was entered.
                        if (code != 0) {
                            MToast.makeTextShort(getActivity(), msg);
                            return;
                        }

                        //清空界面信息
                        binding.housing.setText("");
                        binding.cate.setText("");
                        binding.money.setText("");
                        binding.remark.setText("");
                        //清空图片数组
                        imageArrayList.clear();
                        //刷新图片列表
                        imageAdapter.notifyDataSetChanged();

                        //调整最新可选凭证数量
                        imageLimit = 9;
                        //清空项目id
                        housingId = 0;
                        //清空分类id
                        cateId = 0;

                        //删除Marki拍摄照片
                        MarkiUtil.deletePhoto(getActivity());

                        //删除图片库中的文件
                        AppImageUtil.deleteImage(getActivity());

                        //成功提示信息
                        MToast.makeTextShort(getActivity(), msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }));
        } else {
            //没有添加凭证

            //获取提交报销申请API
            String fileName = "reimburses/reimburseSubmit";
            // Same fields and signature as the branch with images, minus the image[] parts.
            PostRequest stringPost = EasyHttp.post(fileName)
                    .params("mid", String.valueOf(mid))
                    .params("type", String.valueOf(1))
                    .params("company_id", String.valueOf(companyId))
                    .params("housing_id", String.valueOf(housingId))
                    .params("reimbursecate_id", String.valueOf(cateId))
                    .params("money", money)
                    .params("remark", remark)
                    .params("sign", sign)
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName());

            compositeDisposable.add(stringPost.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    if (MProgressDialog.isShowing()) {
                        MProgressDialog.dismissProgress();
                    }
                    MToast.makeTextShort(getActivity(), getResources().getString(R.string.app_request_error));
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

                        if (code != 0) {
                            MToast.makeTextShort(getActivity(), msg);
                            return;
                        }

                        //清空界面信息
                        binding.housing.setText("");
                        binding.cate.setText("");
                        binding.money.setText("");
                        binding.remark.setText("");
                        //清空项目id
                        housingId = 0;
                        //清空分类id
                        cateId = 0;

                        //删除Marki拍摄照片
                        MarkiUtil.deletePhoto(getActivity());

                        //删除图片库中的文件
                        AppImageUtil.deleteImage(getActivity());

                        //成功提示信息
                        MToast.makeTextShort(getActivity(), msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }));
        }
    }

    /**
     * One handler serves the three form views and the four sheet options, telling them apart by
     * view id; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        //从相册中选择图片
        if (v.getId() == R.id.bottom_dialog_gallery) {
            //打开相册
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())//图片类型选择
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMinSelectNum(1)//最少要选择图片的数量
                    .setMaxSelectNum(imageLimit)//最多可选图片的数量
                    .setSelectionMode(SelectModeConfig.MULTIPLE)//多选或单选 MULTIPLE多选 SINGLE单选
                    .isPreviewImage(true)//是否可以预览图片
                    .forResult(30002);//结果回调onActivityResult code
            // The gallery opened just above is capped by imageLimit, so after four images have
            // been added the limit is 5 and at most five more can be picked; its result returns
            // with code 30002.
            bottomSheetDialog.dismiss();
        } else if (v.getId() == R.id.bottom_dialog_camera) {
            //拍摄照片
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())//图片类型选择
                    .forResultActivity(20002);//结果回调onActivityResult code
            // The in-app camera result returns with code 20002, and onActivityResult uses only its
            // first item.
            bottomSheetDialog.dismiss();
        } else if (v.getId() == R.id.bottom_dialog_marki) {
            //进入Marki相机拍摄照片

            //判断Marki相机是否安装
            boolean appInstalled = MarkiUtil.isAppInstalled(getActivity());
            // When the app is missing, the sheet stays open and only a toast is shown.
            if (appInstalled) {
                //Marki相机已安装，进入Marki相机拍摄照片
                bottomSheetDialog.dismiss();

                // The target file lives in the app's internal files dir under marki_media, named
                // Media_ plus the current time in milliseconds, so repeated captures get new names
                // unless two fall in the same millisecond.
                Context context = getContext();
                //创建媒体文件目录
                String media_root = context.getFilesDir().getAbsolutePath();
                File dir = new File(media_root, "marki_media");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                //确定媒体文件的最终路径
                long timeInMillions = System.currentTimeMillis();
                String childPath = "Media_" + timeInMillions;
                File out = new File(dir, childPath);
                String finalPath = out.getAbsolutePath();
                //获取媒体文件的Uri
                String authority = context.getPackageName() + ".fileProvider";
                // The file is shared as a content URI through FileProvider with the authority
                // packageName + ".fileProvider", which must match a provider the app declares or
                // getUriForFile throws; the external app is granted write access to that URI
                // before launch.
                Uri outputUri = FileProvider.getUriForFile(context, authority, out);

                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The intent is made explicit with a fixed component, so it opens only that
                // activity, and EXTRA_OUTPUT tells it where to write the photo.
                captureIntent.setComponent(new ComponentName("com.ai.marki", "com.ai.marki.camera2.task.SpecialCaptureActivity"));
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                context.grantUriPermission("com.ai.marki", outputUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                captureIntent.resolveActivityInfo(context.getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);

                // launch returns at once and the result arrives later on the main thread, so
                // markiPhotoPath is set before the launcher callback can read it; each launch
                // overwrites the previous path.
                launcher.launch(captureIntent);

                //Marki创建的文件路径
                markiPhotoPath = finalPath;
            } else {
                //Marki相机未安装，提示信息
                MToast.makeTextShort(getActivity(), getResources().getString(R.string.dialog_marki_install));
            }
        } else if (v.getId() == R.id.bottom_dialog_cancel) {
            //关闭图片选择底部弹窗
            bottomSheetDialog.dismiss();
        } else if (v.getId() == R.id.housingParent) {
            //选择项目名称
            openHousingDialog();
        } else if (v.getId() == R.id.cateParent) {
            //选择报销分类
            openCateDialog();
        } else if (v.getId() == R.id.button) {
            //提交报销申请
            submit();
        }
    }

    /**
     * 第三方APP返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including a cancelled picker, returns before super is
        // called and adds nothing.
        if (resultCode != Activity.RESULT_OK) {
            //点击了取消
            return;
        }

        // 30002 and 20002 are the codes onClick passes for the gallery and the in-app camera.
        if (requestCode == 30002) {
            //相册选择了图片
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            // Every selected image is compressed and appended in selection order, then imageLimit
            // drops by the count: picking 3 with a limit of 9 leaves 6.
            if (selectList != null && selectList.size() >= 1) {
                for (int a = 0; a < selectList.size(); a++) {
                    //获得选择的图片
                    LocalMedia localMedia = selectList.get(a);
                    String realPath = localMedia.getRealPath();

                    //图片压缩处理
                    String outPutImagePath = AppImageUtil.compressImage(getActivity(), realPath);

                    //将图片添加到数组集合中
                    imageArrayList.add(new ImageBean(outPutImagePath));
                }

                //调整最新可选图片数量
                imageLimit -= selectList.size();

                //刷新图片列表
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 20002) {
            //拍照选择了图片
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            // The camera hands back one item, so only index 0 is used and imageLimit drops by one.
            if (selectList != null && selectList.size() >= 1) {
                //获得选择的图片
                LocalMedia localMedia = selectList.get(0);
                String realPath = localMedia.getRealPath();

                //图片压缩处理
                String outPutImagePath = AppImageUtil.compressImage(getActivity(), realPath);

                //将图片添加到数组集合中
                imageArrayList.add(new ImageBean(outPutImagePath));

                //调整最新可选图片数量
                imageLimit -= 1;

                //刷新图片列表
                imageAdapter.notifyDataSetChanged();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 图片差一个添加显示
     *
     * @param position 图片数组下标
     */
    @Override
    public void imageAdd(int position) {
        // The adapter reports taps by position; only the position equal to the list size, one past
        // the last image, starts the add flow, while taps on existing images are ignored here.
        if (position == imageArrayList.size()) {
            //最后一个位置

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                //Android 13(API 33)系统

                rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.CAMERA)
                        .subscribe(aBoolean -> {
                            // From API 33 image access is asked for through READ_MEDIA_IMAGES
                            // together with CAMERA; RxPermissions emits one boolean for the pair,
                            // true only when both are granted, and on denial the sheet is not
                            // shown.
                            if (aBoolean) {
                                //已经申请了媒体文件和相机的权限
                                bottomSheetDialog.show();
                            }
                        });
            } else {
                //Android 13(API 33)系统以下

                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .subscribe(aBoolean -> {
                            // Below API 33 storage access is requested through
                            // WRITE_EXTERNAL_STORAGE together with CAMERA; the outcome is handled
                            // the same way as in the branch above.
                            if (aBoolean) {
                                //已经申请了媒体文件和相机的权限
                                bottomSheetDialog.show();
                            }
                        });
            }
        }
    }

    /**
     * 删除图片
     *
     * @param position 图片数组下标
     */
    @Override
    public void imageDelete(int position) {
        //删除图片数据
        imageArrayList.remove(position);
        //刷新图片列表
        imageAdapter.notifyDataSetChanged();

        //调整最新可选图片数量
        imageLimit += 1;
    }
}

/*
 * Edits the signed-in user's profile: it fills the form from the preloaded profile, collects
 * changes through an action sheet, date and region pickers and an avatar picker, and sends the
 * result to SettingLoginViewModel. The region picker reads three index-aligned lists that
 * initJsonData builds from the "province.json" asset before any listener is registered. Avatar
 * images come back through onActivityResult, are shown at once and are uploaded through the view
 * model. A non-null emission of the view model's mEvent ends the host activity, which is how a
 * finished save closes the screen.
 */
package com.fenvinia.news.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorronex.code.utils.GetJsonDataUtil;
import com.lorronex.view.ActionSheetView;
import com.lorronex.view.entity.ActionSheetEntity;
import com.tbruyelle.rxpermissions3.Permission;
import com.tencent.bugly.crashreport.CrashReport;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.event.StateLiveData;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.databinding.FragmentSettingUserInfoBinding;
import com.fenvinia.news.model.JsonBean;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.AlbumUtil;
import com.fenvinia.news.utils.DialogUtils;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * Registered with ARouter under "/user/info/fgt" so it can be built by path; it is both the
 * selection listener and the cancel listener handed to ActionSheetView.
 */
@Route(path = "/user/info/fgt")
public class SettingUserInfoFragment extends BaseFragment<FragmentSettingUserInfoBinding, SettingLoginViewModel>  implements ActionSheetView.OnActionSheetSelected, DialogInterface.OnCancelListener {
    /**
     * Province level of the region picker; initJsonData replaces it with the parsed list, so index
     * i here matches index i in the two lists below.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * For each province index, its city names in source order; this list is only appended to.
     */
    private final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * For each province index and then city index, that city's area names, aligned with
     * options2Items.
     */
    private final ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Receives the form values on save; it is a new empty model, not the preloaded one, and is
     * assigned only when a preloaded profile exists.
     */
    private UserInfoModel userInfo;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_setting_user_info;
    }
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
    @Override
    public void initData() {
        super.initData();
        // Runs before the listeners are registered, so the region picker always has its data when
        // first opened. The lists are appended to, so running it twice on one instance would
        // duplicate the cities and areas.
        initJsonData();
        if(ResourcePreloadUtil.getPreload().getUserInfoModel()!=null){
            // Save copies the view texts into this fresh object, so only fields read from the
            // views reach saveUserInfo.
            userInfo=new UserInfoModel();
            binding.tvSex.setText(ResourcePreloadUtil.getPreload().getUserInfoModel().getSax());
            binding.tvRegion.setText(ResourcePreloadUtil.getPreload().getUserInfoModel().getAddress());
            binding.tvNickName.setText(ResourcePreloadUtil.getPreload().getUserInfoModel().getNickName());
            binding.realEt.setText(ResourcePreloadUtil.getPreload().getUserInfoModel().getUserName());
            binding.tvBirthDay.setText(ResourcePreloadUtil.getPreload().getUserInfoModel().getBirthday());
            binding.introductionEt.setText(ResourcePreloadUtil.getPreload().getUserInfoModel().getIntroduction());
            binding.gradeEt.setText(ResourcePreloadUtil.getPreload().getUserInfoModel().getGrade());
            binding.tvBing.setText(ResourcePreloadUtil.getPreload().getUserInfoModel().getMobile());
            // An empty or null mobile means no phone is bound yet, which picks the "bind" label
            // instead of the "change" label.
            if(TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getMobile())){
                binding.tvBingText.setText("绑定手机号");
            }else{
                binding.tvBingText.setText("更换手机号");
            }
            // An empty icon path is skipped, so the layout's default image stays.
            showCropImage(ResourcePreloadUtil.getPreload().getUserInfoModel().getIcon());
        }
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getActivity()!=null){
                    getActivity().finish();
                }
            }
        });
        binding.sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the keyboard left open by the text fields before a sheet or picker covers
                // the form.
                hideSoftKeyboard(getActivity());
                List<ActionSheetEntity> list = new ArrayList<ActionSheetEntity>();
                list.add(new ActionSheetEntity("sex_n", "男"));
                list.add(new ActionSheetEntity("sex_v", "女"));
                // Each entry's tag ("sex_n" or "sex_v") is passed back to onClick(String), which
                // writes the matching label into tvSex.
                ActionSheetView.showSheet(getActivity(), SettingUserInfoFragment.this, SettingUserInfoFragment.this, list);
            }
        });
        binding.viewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard(getActivity());
                // The Result callback chooses what happens after the permission request, and the
                // last argument is the explanation text shown with the request.
                checkPermission(
                        requireActivity(),
                        AlbumUtil.permissions,
                        new  Result(){
                            @Override
                            public void agree(){
                                AlbumUtil.showPictureSelectorFormHead(getActivity());
                            }
                            @Override
                            public void refuse(Permission permission){
                                // A plain refusal still opens the picture selector, just as a
                                // grant does.
                                agree();
                            }
                            @Override
                            public void noMoreQuestions(Permission permission){
                                // Once the user has blocked further prompts, the selector is not
                                // opened; a dialog instead points them to the system app settings.
                                DialogUtils dialogUtils=new DialogUtils();
                                dialogUtils.showPermissionDialog(requireActivity(),getString(R.string.app_name)+"需要访问 \"相机权限与本地存储权限\",否则会影响您无法拍摄并保存头像, 请到 \"应用信息 -> 权限\" 中设置！","去设置");
                            }
                        }
                        ,"替换头像功能，须要申请摄像头、本地保存、权限，便于对拍摄的图片进行本地存储。"
                );
            }
        });
        binding.birthDay.setOnClickListener(view -> {
            hideSoftKeyboard(getActivity());
            TimePickerView pickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The picked date is stored as text; for example, 5 March 2001 becomes
                    // "2001-03-05".
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String strDate = formatter.format(date);
                    binding.tvBirthDay.setText(strDate);
                }
            }).build();
            pickerView.show();
        });
        binding.region.setOnClickListener(view -> {
            hideSoftKeyboard(getActivity());
            showPickerView();
        });
        binding.bing.setOnClickListener(view -> {
            // The model carries the page title to the shared container activity, and the title
            // follows the same empty-mobile rule as the label set in initData.
            NewsModel news = new NewsModel(1000);
            if(ResourcePreloadUtil.getPreload().getUserInfoModel() !=null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getMobile())){
                news.setTitle("更换手机号");
            }else{
                news.setTitle("绑定手机号");
            }
            // The container activity uses the "key" extra to choose the phone-binding page.
            ARouter.getInstance().build("/container/activity/act")
                    .withSerializable("key", Constant.ActivityType.BING_PHONE_NUM)
                    .withSerializable("model", news)
                    .navigation();
        });
        binding.rlSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads every value from the views at click time, so unsaved picker choices are
                // included. It needs userInfo to be non-null, which initData only ensures when a
                // preloaded profile existed.
                userInfo.setSax(binding.tvSex.getText().toString());
                userInfo.setAddress(binding.tvRegion.getText().toString());
                userInfo.setMobile(binding.tvBing.getText().toString());
                userInfo.setNickName(binding.tvNickName.getText().toString());
                userInfo.setUserName(binding.realEt.getText().toString());
                userInfo.setBirthday(binding.tvBirthDay.getText().toString());
                userInfo.setIntroduction(binding.introductionEt.getText().toString());
                binding.getViewModel().saveUserInfo(userInfo);
            }
        });
    }
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A null emission is ignored; any non-null model closes the host activity.
        viewModel.mEvent.observe(this, new Observer<UserInfoModel>() {
            @Override
            public void onChanged(UserInfoModel userInfoModel) {
               if(userInfoModel!=null){
                   if(getActivity()!=null){
                       getActivity().finish();
                   }
               }
            }
        });
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, StateLiveData.StateEnum::ordinal);
    }
    private void hideSoftKeyboard(Activity activity) {
        /*隐藏软键盘*/
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    public void onClick(String tag) {
        // The tags match the ones built in the sex click listener; any other tag leaves tvSex
        // unchanged.
        if(tag.equals("sex_n")){
            binding.tvSex.setText("男");
        }else if(tag.equals("sex_v")){
            binding.tvSex.setText("女");
        }
    }
    @Override
    public void onCancel(DialogInterface arg0) {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 are handled the same way, and only the first selected item is
        // used.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            try {
                ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if (null != result && result.size() > 0) {
                    Uri filePathUri = null;
                    // The path is chosen in this order: the compressed file if present, otherwise
                    // the cropped file, otherwise the original file.
                    if (result.get(0).isCompressed()) {
                        filePathUri = Uri.fromFile(new File(result.get(0).getCompressPath()));
                    } else if (result.get(0).isCut()) {
                        filePathUri = Uri.fromFile(new File(result.get(0).getCutPath()));
                    } else {
                        filePathUri = Uri.fromFile(new File(result.get(0).getRealPath()));
                    }
                    if (filePathUri != null) {
                        // The path is resolved twice, once to display the image and once to upload
                        // it.
                        showCropImage(AlbumUtil.getRealPathFromUri(getActivity(), filePathUri));
                        binding.getViewModel().uploadUserHead(AlbumUtil.getRealPathFromUri(getContext(), filePathUri));
                    }
                }
            } catch (Exception e) {
                // Any failure while reading the result is sent to Bugly instead of crashing the
                // fragment.
                CrashReport.postCatchedException(e);
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            try {
                ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if (null != result && result.size() > 0) {
                    Uri filePathUri = null;
                    if (result.get(0).isCompressed()) {
                        filePathUri = Uri.fromFile(new File(result.get(0).getCompressPath()));
                    } else if (result.get(0).isCut()) {
                        filePathUri = Uri.fromFile(new File(result.get(0).getCutPath()));
                    } else {
                        filePathUri = Uri.fromFile(new File(result.get(0).getRealPath()));
                    }
                    if (filePathUri != null) {
                        showCropImage(AlbumUtil.getRealPathFromUri(getActivity(), filePathUri));
                        binding.getViewModel().uploadUserHead(AlbumUtil.getRealPathFromUri(getContext(), filePathUri));

                    }
                }
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            //裁剪图片回调
            if(Build.VERSION.SDK_INT >= 30){
                if(data!=null && data.getData()!=null && data.getData() instanceof Uri){
                    AlbumUtil.cropImageUri = data.getData();
                }
            }
            showCropImage(AlbumUtil.getRealPathFromUri(getActivity(),AlbumUtil.cropImageUri));
            binding.getViewModel().uploadUserHead(AlbumUtil.getRealPathFromUri(getContext(),AlbumUtil.cropImageUri));
        }
    }
    private void showCropImage(String uri) {
        // Empty or null paths are ignored. For a real path, icon_default is used as both
        // placeholder and error image.
        if (!TextUtils.isEmpty(uri)) {
            ImageLoadUtile.displayRoundImgByFile(binding.ivUserIcon, uri, R.mipmap.icon_default, R.mipmap.icon_default);
        }
    }
    private void initJsonData() {//解析数据
        // Reads the bundled province.json from the assets folder.
        String JsonData = new GetJsonDataUtil().getJson(getActivity(), "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /*添加省份数据*/
        options1Items = jsonBean;
        // Builds the lists in the same order as the provinces, so the picker's indices (options1,
        // options2, options3) point straight into them.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                // The area list is copied into a new list, so the picker data does not share that
                // list with the parsed beans.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /*添加城市数据*/
            options2Items.add(CityList);
            /*添加地区数据*/
            options3Items.add(Province_AreaList);
        }
    }
    /**
     * Converts the JSON array text into beans one element at a time; the first exception stops the
     * loop and the entries parsed so far are returned, possibly none.
     */
    private ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each element is re-serialized and parsed by Gson into a JsonBean.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "")
                        + (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "")
                        + (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "");
                binding.tvRegion.setText(tx);
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The three lists are passed together so the picker can link each level to the index
        // chosen at the level above.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }
}

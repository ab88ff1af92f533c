/*
 * Provides the form for adding a delivery address or editing an existing one. initArguments parses
 * the "address" argument, and initViews reads that address to fill the form, so it depends on that
 * call having run first. loadData turns province.json into index-aligned nested lists for a
 * three-level picker, and onCityPicked maps the picked indexes back to names and codes. The save
 * button checks the inputs in order and only then calls postAddress, which sends every state field
 * and closes the page on success.
 */
package com.zenretro.fuqi.fragment.my;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.http.api.ApiService;
import com.zenretro.fuqi.core.http.entity.Address;
import com.zenretro.fuqi.core.http.entity.ProvinceInfo;
import com.zenretro.fuqi.core.http.subscriber.NoTipRequestSubscriber;
import com.zenretro.fuqi.databinding.FragmentAddAddressBinding;
import com.zenretro.fuqi.utils.XToastUtils;
import com.xuexiang.xaop.annotation.IOThread;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xutil.net.JsonUtil;
import com.xuexiang.xutil.resource.ResourceUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Page(anim= CoreAnim.slide)
public class AddAddressFragment extends SupportFragment<FragmentAddAddressBinding> {

    private String tag = AddAddressFragment.class.getSimpleName();
    /**
     * One request object, used by postAddress for the save call.
     */
    private CustomRequest request = XHttp.custom();
    @Override
    protected void initArguments() {

        // With no arguments, address stays null and the page works in add mode.
        if (getArguments() != null){

            String addressstr = getArguments().getString("address");
            // Gson returns null for a null string, so a missing "address" key also leaves the page
            // in add mode.
            address = new Gson().fromJson(addressstr,Address.class);
            if (address != null){
                // Only edit mode changes the title; add mode keeps the layout's own title.
                binding.toolbarTitle.setText("修改收货地址");
            }
        }
    }

    @Override
    @NonNull
    protected FragmentAddAddressBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAddAddressBinding.inflate(inflater, container, false);
    }

    //收货人地址
    private Address address;

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    /**
     * These fields hold the values postAddress sends. Codes stay 0 and names stay null until an
     * edited address fills them or onCityPicked sets them.
     */
    private int provinceCode;
    private int cityCode;
    private int areaCode;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String name;
    private String phone;
    private String detailAddress;
    @Override
    protected void initViews() {
        // The tag holds "1" or "0" as a string and is kept equal to isDefault, so the click
        // handler can tell the current state from the view alone.
        ImageView checkState = binding.checkState;
        binding.back.setOnClickListener(v -> popToBack());
        // Edit mode copies every stored value into both the state fields and the widgets, so
        // saving without changes resends the same data.
        if (address != null){
            provinceCode = address.getProvinceCode();
            provinceName = address.getProvinceName();
            cityCode = address.getCityCode();
            cityName = address.getCityName();
            areaCode = address.getAreaCode();
            areaName = address.getAreaName();
            isDefault = address.getDefaultFlag();
            detailAddress = address.getDetailAddress();
            phone = address.getRecipientPhone();
            name = address.getRecipientName();
            binding.userName.setText(name);
            binding.userPhone.setText(phone);
            // The three names are joined with single spaces, so "P", "C" and "A" show as "P C A".
            binding.userCity.setText(provinceName + " " + cityName +" "+areaName);
            binding.userAdress.setText(detailAddress);
            // The tag and the icon are set together with isDefault here, so the toggle below
            // starts from the stored flag.
            if (isDefault == 1){
                checkState.setTag("1");
                checkState.setImageResource(R.mipmap.ic_checked);
            }else {
                checkState.setTag("0");
                checkState.setImageResource(R.mipmap.ic_uncheck);
            }
        }
        // The picker lists must be built before showCityPicker can hand them to the picker.
        loadData();
        checkState.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Each tap flips the tag, the icon and isDefault together: a tag of "1"
                        // becomes "0" with isDefault 0, and the reverse.
                        if (checkState.getTag().equals("1")){
                            checkState.setTag("0");
                            checkState.setImageResource(R.mipmap.ic_uncheck);
                            isDefault = 0;
                        }else {
                            checkState.setTag("1");
                            checkState.setImageResource(R.mipmap.ic_checked);
                            isDefault = 1;
                        }

                    }
                }
        );
        // The checks run in a fixed order: name, phone, city, then detail. Only the first failing
        // check shows its toast, and postAddress runs only when all four pass.
        binding.addressSave.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //非空校验。。。

                        name = binding.userName.getText().toString();
                        // Name, phone and detail are read from the widgets at save time, but the
                        // city fields come only from the picker or the edited address.
                        phone = binding.userPhone.getText().toString();
                        detailAddress = binding.userAdress.getText().toString();
                        if (name != null && name.length() > 0){
                            // Only the length is checked: any 11 characters pass, while 10 digits
                            // fail with the phone toast.
                            if (phone != null && phone.length() == 11){
                                // provinceName is null until a city is picked or an edited address
                                // supplies one, so this check means "a city was chosen".
                                if (provinceName!=null && provinceName.length() > 0){
                                    if (detailAddress != null && detailAddress.length() > 0){
                                        postAddress();
                                    }else {
                                        XToastUtils.toast("请填写详细收货地址");
                                    }
                                }else {
                                    XToastUtils.toast("请选择收货城市");
                                }
                            }else {
                                XToastUtils.toast("请填写完整手机号");
                            }
                        }else {
                            XToastUtils.toast("请填写收货人名称");
                        }


                    }
                }
        );
        binding.userCity.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker is always opened without linkage from here.
                        showCityPicker(false);//显示城市选择器
                        hideCurrentPageSoftInput();
                    }
                }
        );
    }
    /**
     * Either 0 or 1, sent as "isDefault".
     */
    private int isDefault = 0;
    /**
     * The five lists below are parallel. Province index i matches entry i of cityNames, cityCodes,
     * areaNames and areaList. Within city j, areaNames[i][j][k] names the area whose data is
     * areaList[i][j][k].
     */
    private List<ProvinceInfo> provinces = new ArrayList<>();
    private List<List<String>> cityNames = new ArrayList<>();
    private List<List<List<String>>> areaNames = new ArrayList<>();
    private List<List<Integer>> cityCodes = new ArrayList<>();
    private List<List<List<ProvinceInfo.CityDTO.AreaDTO>>> areaList = new ArrayList<>();
    private boolean onCityPicked(View v, int options1, int options2, int options3) {
        // Lists are indexed by the picker positions, so they must match the order loadData built
        // them in.
        // Both names and codes are kept because postAddress sends both.
        provinceName = provinces.get(options1).getPickerViewText();
        provinceCode = provinces.get(options1).getProvinceCode();
        cityName = cityNames.get(options1).get(options2);
        cityCode = cityCodes.get(options1).get(options2);
        areaName = areaNames.get(options1).get(options2).get(options3);
        // The placeholder of a city without areas has no code: 0 is sent, as for a code never set.
        Integer pickedAreaCode = areaList.get(options1).get(options2).get(options3).getAreaCode();
        // For example, picking indexes (0, 2, 0) for a city whose only entry is the placeholder
        // gives an empty area name and areaCode 0.
        areaCode = pickedAreaCode == null ? 0 : pickedAreaCode;
        // The form shows the same "province city area" text that edit mode builds.
        binding.userCity.setText(provinceName + " " + cityName +" "+areaName);
        return false;
    }


    @IOThread
    private void loadData() {
        XLogger.d("options1Items loadData");
        // The province, city and area tree comes from a bundled asset, not from the server.
        String provincesStr = ResourceUtils.readStringFromAssert("province.json");
        Type type = new TypeToken<List<ProvinceInfo>>(){}.getType();
        List<ProvinceInfo> provinceInfos = JsonUtil.fromJson(provincesStr,type);
        // provinces is replaced outright, while the other four lists are appended to. They line up
        // as long as this runs once, with one append per province.
        provinces = provinceInfos;
        int i = 0;
        XLogger.d("provinceInfos "+provinceInfos.size());
        for (ProvinceInfo provinceInfo :provinceInfos){
            i++;
            XLogger.d("provinceInfos num"+i);
            // These locals share names with fields, which is why the appends at the end of the
            // loop use this. for areaNames and areaList.
            List<String> cityName = new ArrayList<>();
            List<Integer> cityCode = new ArrayList<>();
            List<List<ProvinceInfo.CityDTO.AreaDTO>> areaList = new ArrayList<>();
            List<List<String>> areaNames = new ArrayList<>();
            for (ProvinceInfo.CityDTO cityDTO : provinceInfo.getCities()){
                String name = cityDTO.getCityName();
                XLogger.d("cityname "+name);
                cityName.add(name);
                cityCode.add(cityDTO.getCityCode());

                List<ProvinceInfo.CityDTO.AreaDTO> areaDTOS = new ArrayList<>();

                // A city with a null or empty area list gets one blank AreaDTO. The picker then
                // still has one area row for it, and onCityPicked can index it.
                if (cityDTO.getAreas() == null || cityDTO.getAreas().size() == 0){
                    areaDTOS.add(new ProvinceInfo.CityDTO.AreaDTO());
                }else {
                    areaDTOS.addAll(cityDTO.getAreas());
                }
                // A copy is stored, so adding the placeholder never touches the city's own list.
                areaList.add(areaDTOS);

                List<String> areaNameStr = new ArrayList<>();
                // Area names follow areaList, so a city without areas gets one empty name for the
                // placeholder and the picker's area index stays inside both lists.
                for (int j= 0;j<areaDTOS.size();j++){
                    areaNameStr.add(areaDTOS.get(j).getAreaName() == null ? "" : areaDTOS.get(j).getAreaName());
                }
                areaNames.add(areaNameStr);
            }
            // The four appends happen once per province, after all its cities. This keeps index i
            // of each list on the same province.
            cityNames.add(cityName);
            cityCodes.add(cityCode);
            this.areaNames.add(areaNames);
            this.areaList.add(areaList);
            XLogger.d("options1Items "+provinces.size());
            XLogger.d("options1Items "+cityNames.size());
            XLogger.d("options1Items "+this.areaNames.size());
        }

    }
    /**
     * 发送地址请求
     */

    @SuppressLint("CheckResult")
    private void postAddress() {

        // In edit mode the body carries addressId. A new address is sent without it.
        JsonObject jsonObject = new JsonObject();
        if(address!=null)
            jsonObject.addProperty("addressId", address.getAddressId());

        // Codes and names are sent as they stand. An area code that was never set goes out as 0.
        jsonObject.addProperty("provinceCode", provinceCode);

        jsonObject.addProperty("provinceName", provinceName);

        jsonObject.addProperty("cityCode", cityCode);

        jsonObject.addProperty("cityName", cityName);

        jsonObject.addProperty("areaCode", areaCode);

        jsonObject.addProperty("areaName", areaName);

        jsonObject.addProperty("isDefault", isDefault);

        jsonObject.addProperty("detailAddress", detailAddress);

        jsonObject.addProperty("name", name);

        jsonObject.addProperty("phone", phone);

        // The body goes to saveAddress, the same call MyAddressFragment uses to set a default or
        // delete an address.
        request.apiCall(
                request.create(ApiService.IUsers.class)
                        .saveAddress(jsonObject))
                .subscribeWith(new NoTipRequestSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e){
                        // On failure the server's message is shown and the page stays open, so the
                        // user can retry.
                        XToastUtils.toast(e.getMessage());
                        XLogger.d("postGoodsRecovery response "+e.getCode());
                        super.onError(e);
                    }
                    @Override
                    public void onSuccess(Object response) {
                        // Closing the page makes MyAddressFragment resume, and every resume after
                        // its first reloads the list, so the saved address then shows there.
                        popToBack();
                        XLogger.d("postGoodsRecovery onSuccess "+response);

                    }
                });
    }
    /**
     * 显示条件选择器
     */
    private void showCityPicker(final boolean linkage) {
        // A new picker is built on each call. Its selection callback is onCityPicked, which
        // receives the three chosen indexes.
        OptionsPickerView pickerView = new OptionsPickerBuilder(getContext(), this::onCityPicked)
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .isCenterLabel(true)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setLinkage(linkage)
                .build();
        // The picker shows each province through ProvinceInfo.getPickerViewText, the same text
        // onCityPicked stores as provinceName.
        pickerView.setPicker(provinces, cityNames, areaNames);
        pickerView.show();
    }
}

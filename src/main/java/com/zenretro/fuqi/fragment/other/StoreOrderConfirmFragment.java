/*
 * Confirms a store purchase. It shows the goods and quantity passed in as arguments, chooses a
 * delivery address, and asks the server for a quote through payOrderGoods with event 0; the fee
 * and total from that quote fill the price views. loadUserAddress and onResume both set the shared
 * address field, and each ends by requesting a new quote, so the shown cost follows the current
 * address. The confirm button needs an address and a quote that holds order info. It then sends
 * the same request with event 1 and passes the returned order info to AliPay. When the payment
 * listener fires, the page closes and the order success page opens.
 */
package com.zenretro.fuqi.fragment.other;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.http.api.ApiService;
import com.zenretro.fuqi.core.http.entity.Address;
import com.zenretro.fuqi.core.http.entity.GoodsInfo;
import com.zenretro.fuqi.core.http.entity.StorePay;
import com.zenretro.fuqi.core.http.subscriber.NoTipRequestSubscriber;
import com.zenretro.fuqi.databinding.FragmentStoreOrderConfirmBinding;
import com.zenretro.fuqi.fragment.my.AddAddressFragment;
import com.zenretro.fuqi.fragment.my.MyAddressFragment;
import com.zenretro.fuqi.utils.SettingUtils;
import com.zenretro.fuqi.utils.XToastUtils;
import com.zenretro.fuqi.utils.pay.AliPay;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Opened from the store detail page's buy sheet, which supplies goodsInfo as JSON and goodsNum as
 * a string.
 */
@Page(anim = CoreAnim.slide)
public class StoreOrderConfirmFragment extends SupportFragment<FragmentStoreOrderConfirmBinding> {

    /**
     * The constructor builds this one CustomRequest, and it serves both the address call and the
     * order calls.
     */
    private CustomRequest request;
    private String tag = StoreOrderConfirmFragment.class.getSimpleName();
    /**
     * Parsed from the goodsInfo argument. initViews and every submitOrder call read it, so that
     * argument must be present.
     */
    private GoodsInfo goodsInfo;
    /**
     * The address the order will use. It is null until one is chosen, and it is cleared when the
     * server returns no addresses.
     */
    private Address address;
    /**
     * The quantity is kept as the string from the arguments and sent unchanged in the quantity
     * field.
     */
    private String goodsNum;
    /**
     * The latest payOrderGoods response. Non-null order info in it is what lets the confirm button
     * place the order.
     */
    private StorePay storePay;
    //首次进入flag
    private boolean isFirstEnter;
    /**
     * Id of the address picked on the address page, 0 until one is picked. Reloads keep it while
     * the list still holds it.
     */
    private int pickedId;


    public StoreOrderConfirmFragment() {
        request = XHttp.custom();
    }

    /**
     * Fetches the user's address list. A non-empty list shows an address and requests a quote
     * using it, or without one when none is chosen. An empty list clears the address and requests
     * a quote without one.
     */
    @SuppressLint("CheckResult")
    private void loadUserAddress() {
        XLogger.dTag(tag, "getAddress enter");
        request.apiCall(request.create(ApiService.IUsers.class).getAddress())
                .subscribeWith(new NoTipRequestSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XLogger.d("getUserAddress ApiException " + e.getCode());
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        XLogger.d("getUserAddress onSuccess " + new Gson().toJson(response));
                        Type type = new TypeToken<List<Address>>() {
                        }.getType();
                        // The response arrives as a generic Object, so it is turned back into JSON
                        // and parsed as a List<Address>.
                        List<Address> addresses = new Gson().fromJson(new Gson().toJson(response), type);
                        if (addresses != null && addresses.size() > 0) {
                            binding.orderAddressInfoLayout.setVisibility(View.VISIBLE);
                            binding.defaultText.setVisibility(View.GONE);
                            binding.defaultToAddressText.setVisibility(View.GONE);
                            // keepPicked is true only when some entry's id equals pickedId. With
                            // pickedId 5 and ids 3 and 5 it is true. If the picked entry is gone
                            // from the list, it turns false and the default rule applies.
                            boolean keepPicked = false;
                            for (Address item : addresses) {
                                keepPicked |= item.getAddressId() == pickedId;
                            }
                            // The loop does not stop at a match, so when several entries qualify,
                            // the last one wins. Example: ids 3 with flag 0 and 7 with flag 1,
                            // nothing picked, so 7 is shown. If nothing qualifies, address keeps
                            // its earlier value, which may be null.
                            for (int i = 0; i < addresses.size(); i++) {
                                // The picked address is used while the list holds it. Otherwise an
                                // entry with defaultFlag 1 is used. When the list has exactly one
                                // entry, it is used whatever its flag.
                                if (keepPicked ? addresses.get(i).getAddressId() == pickedId
                                        : addresses.get(i).getDefaultFlag() == 1 || addresses.size() == 1) {
                                    address = addresses.get(i);
                                    XLogger.d("getUserAddress defaultAddress " + address);
                                    binding.orderName.setText(address.getRecipientName());
                                    binding.orderPhone.setText(address.getRecipientPhone());
                                    binding.orderAddress.setText(address.getProvinceName()
                                            + address.getCityName()
                                            + address.getAreaName()
                                            + address.getDetailAddress());

                                }
                            }
                            // useAddress is true only when an address is held, so submitOrder
                            // never reads a null address from this call.
                            submitOrder(0, address != null);
                        } else {
                            // With address cleared, the confirm button asks the user to add an
                            // address instead of ordering.
                            address = null;
                            submitOrder(0, false);
                            binding.orderAddressInfoLayout.setVisibility(View.GONE);
                            binding.defaultText.setVisibility(View.VISIBLE);
                            binding.defaultToAddressText.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * payType 0 only asks for a quote and fills the fee and total views. payType 1 places the
     * order and starts AliPay with the returned order info. Callers pass useAddress true only when
     * address is non-null, because its id is then read.
     */
    @SuppressLint("CheckResult")
    private void submitOrder(final int payType, boolean useAddress) {
        JsonObject body = new JsonObject();
        // addressId stays 0 unless useAddress is set; in that case the second addProperty replaces
        // it with the chosen address id.
        body.addProperty("addressId", 0);
        if (useAddress) body.addProperty("addressId", address.getAddressId());
        body.addProperty("goodsId", goodsInfo.getGoodsId());
        body.addProperty("quantity", goodsNum);
        body.addProperty("event", payType);
        request.apiCall(request.create(ApiService.IPay.class).payOrderGoods(body))
                .subscribeWith(new NoTipRequestSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failures are shown to the user as the message followed by the code.
                        XToastUtils.toast(e.getMessage() + " " + e.getCode());
                        XLogger.d("postPayOrderGoods ApiException " + e.getCode());
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        XLogger.d("postPayOrderGoods onSuccess " + new Gson().toJson(response));
                        // Each response replaces storePay, so a new quote after a pick also
                        // updates the order info that the confirm button checks.
                        storePay = new Gson().fromJson(new Gson().toJson(response), StorePay.class);
                        if (payType == 1) {
                            AliPay.startAliPayAndQuery(getActivity(), getContext(), storePay.getOrderInfo());
                            AliPay.setPayResultListener(new AliPay.PayResultListener() {
                                // Any result closes this page and opens the success page;
                                // payInfoMap is not read here.
                                @Override
                                public void onResult(Map<String, String> payInfoMap) {
                                    popToBack();
                                    openNewPage(OrderSuccessFragment.class);
                                }
                            });
                        } else {
                            // A fee of 0 shows 免邮 in place of an amount; any other fee shows after
                            // ¥.
                            binding.expensesNum.setText(storePay.getFee() != 0 ? "¥" + storePay.getFee() : "免邮");
                            binding.payNum.setText("¥ " + storePay.getTotalAmount());
                        }
                    }
                });
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    @NonNull
    protected FragmentStoreOrderConfirmBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentStoreOrderConfirmBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is ready for the first onResume, where it stops
        // the address list from loading twice.
        isFirstEnter = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        XLogger.dTag(tag, "onResume");
        // SettingUtils carries an address chosen on another page. A pick counts only when its
        // detail address is non-null.
        Address address = SettingUtils.getAddress();
        XLogger.dTag(tag, "onResume address  " + address);
        XLogger.dTag(tag, "onResume isFirstEnter  " + isFirstEnter);
        if (address != null &&  address.getDetailAddress() != null) {
            this.address = address;
            pickedId = address.getAddressId();
            // The stored pick is overwritten with a new Address so that it is applied once, not on
            // every resume.
            SettingUtils.setAddress(new Address());
            binding.orderName.setText(this.address.getRecipientName());
            binding.orderPhone.setText(this.address.getRecipientPhone());
            binding.orderAddress.setText(this.address.getProvinceName()
                    + this.address.getCityName()
                    + this.address.getAreaName()
                    + this.address.getDetailAddress());
            // Quotes again, so fee and total follow the picked address.
            submitOrder(0, true);
        } else if (!isFirstEnter){
            // On the first resume, initViews has already started loadUserAddress. Later resumes
            // without a pick read the list from the server again.
            loadUserAddress();
        }
        isFirstEnter = false;
        super.onResume();
    }

    @Override
    protected void initArguments() {
        // Without arguments, goodsInfo and goodsNum stay null.
        if (getArguments() != null) {
            goodsInfo = new Gson().fromJson(getArguments().getString("goodsInfo"), GoodsInfo.class);
            goodsNum = getArguments().getString("goodsNum");
        }
    }

    @Override
    protected void initViews() {
        XLogger.dTag(tag, "initViews");
        ImageLoader.get().loadImage(binding.goodsImage, goodsInfo.getMainImage());
        binding.goodsTitle.setText(goodsInfo.getGoodsName());
        binding.priceText.setText("¥ " + goodsInfo.getSalePrice());
        binding.goodsNum.setText("x" + goodsNum);
        binding.backIcon.setOnClickListener((View v) -> popToBack());

        binding.confirmButton.setOnClickListener(
                (View v) -> {
                    // Confirming needs an address with a non-empty detail address; otherwise a
                    // toast asks the user to fill one in first.
                    if (address == null || address.getDetailAddress().isEmpty()) {
                        XToastUtils.toast("请先去填写收货地址");
                        return;
                    }
                    // A quote must have returned order info before the order is placed; until
                    // then, clicks do nothing.
                    if (storePay != null && storePay.getOrderInfo() != null) {
                        submitOrder(1, true);
                    }
                }
        );
        binding.defaultToAddressText.setOnClickListener(
                (View v) -> openNewPage(AddAddressFragment.class)
        );
        // Tapping the shown address opens the address list. onResume later reads any pick stored
        // in SettingUtils.
        binding.orderAddressInfoLayout.setOnClickListener(
                (View v) -> {
                    openNewPage(MyAddressFragment.class);
                }
        );
        // Starts the first address load, which in turn requests the first quote.
        loadUserAddress();
    }

}

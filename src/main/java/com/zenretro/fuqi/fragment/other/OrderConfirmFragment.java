/*
 * Ships the boxes passed in under "selectBox": the page lists them between an address row and a
 * shipping-fee row, settles on a delivery address, asks the server for the fee, and then posts the
 * shipment. initViews starts loadUserAddress, and each successful address load chains into
 * loadGoodsExpress so the fee matches the chosen address. A later onResume either applies an
 * address handed back by the address page through SettingUtils or reloads the list. The fields
 * address and goodsExpress are shared by these steps and by the confirm button, which ships at
 * once when no fee is due and otherwise starts a payment first, then ships with its trade number.
 */
package com.zenretro.fuqi.fragment.other;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zenretro.fuqi.adapter.widget.RefreshHeadViewAdapter;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.http.api.ApiService;
import com.zenretro.fuqi.core.http.entity.Address;
import com.zenretro.fuqi.core.http.entity.BoxInfo;
import com.zenretro.fuqi.core.http.entity.GoodsExpress;
import com.zenretro.fuqi.core.http.subscriber.NoTipRequestSubscriber;
import com.zenretro.fuqi.databinding.FragmentOrderConfirmBinding;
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
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Page(anim = CoreAnim.slide)
public class OrderConfirmFragment extends SupportFragment<FragmentOrderConfirmBinding> {
    /**
     * One request builder serves the address, fee and shipping calls.
     */
    private CustomRequest request = XHttp.custom();
    private String tag = OrderConfirmFragment.class.getSimpleName();
    /**
     * Destination for shipping; null when the user has no address, in which case the fee is asked
     * for with addressId 0 and the confirm button refuses to ship.
     */
    private Address address;
    /**
     * Last fee response, null until the first fee request succeeds; the confirm button reads its
     * fee and order info to decide whether payment comes first.
     */
    private GoodsExpress goodsExpress;
    /**
     * Created in initViews, so the callbacks check it for null before pushing address or fee into
     * it.
     */
    private RefreshHeadViewAdapter adapter;
    /**
     * True from onCreate until the end of the first onResume, so that onResume does not repeat the
     * address request initViews has just made.
     */
    private boolean firstLoad;
    /**
     * Id of the address picked on the address page, 0 until one is picked. Reloads keep it while
     * the list still holds it.
     */
    private int pickedId;
    /**
     * Boxes chosen on the previous page; their ids form the orderGoodsId array of both the fee and
     * the shipping requests.
     */
    private List<BoxInfo> selectedBoxes = new ArrayList<>();
    /**
     * Rows shown in the list: a blank address row at index 0, the selected boxes, then a blank fee
     * row at the end.
     */
    private List<BoxInfo> boxList = new ArrayList<>();
    private List<Integer> orderGoodsIds = new ArrayList<>();

    /**
     * Fetches the user's addresses and sets address from them, then requests the fee; on error it
     * only logs and defers to the base subscriber, so no fee is requested.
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
                    public void onSuccess(Object o) {
                        XLogger.d("getUserAddress onSuccess " + new Gson().toJson(o));
                        Type listType = new TypeToken<List<Address>>() {
                        }.getType();
                        // The response comes back untyped, so it is written back to JSON and
                        // parsed again as a list of Address.
                        List<Address> addressList = new Gson().fromJson(new Gson().toJson(o), listType);

                        if (addressList != null && addressList.size() > 0) {
                            // True only if the list still holds the address picked earlier; for
                            // example with pickedId 7 and ids [3, 7] it is true and id 7 is kept
                            // even if id 3 is flagged default.
                            boolean keepPicked = false;
                            for (Address item : addressList) {
                                keepPicked |= item.getAddressId() == pickedId;
                            }
                            for (int i = 0; i < addressList.size(); i++) {
                                // The picked address is taken while the list holds it. Otherwise a
                                // lone address is taken even if it is not flagged default. With
                                // several flagged, the last one in the list wins. If none is
                                // flagged, address keeps its earlier value.
                                if (keepPicked ? addressList.get(i).getAddressId() == pickedId
                                        : addressList.get(i).getDefaultFlag() == 1 || addressList.size() == 1) {
                                    address = addressList.get(i);
                                    XLogger.d("getUserAddress defaultAddress " + address);
                                    if (adapter != null) {
                                        adapter.setAddress(address);
                                    }
                                }
                            }
                            // 地址加载完后再获取邮费信息
                            loadGoodsExpress();
                        } else {
                            // 没有地址时以 addressId 0 获取邮费信息
                            address = null;
                            // The fee is still requested so the button label reflects the server's
                            // answer for no address.
                            loadGoodsExpress();
                            if (adapter != null) {
                                adapter.setAddress(null);
                            }
                        }
                    }
                });
    }

    /**
     * Sends the box ids and the current address id (0 if none) to the fee endpoint, stores the
     * parsed result, passes it to the adapter, and relabels the confirm button: a fee of 0 gives a
     * plain confirm label, any other fee is appended to the pay label.
     */
    @SuppressLint("CheckResult")
    private void loadGoodsExpress() {
        XLogger.d("getGoodsDeliver " + selectedBoxes.size());
        JsonArray boxIds = new JsonArray();
        for (int i = 0; i < selectedBoxes.size(); i++) {
            boxIds.add(selectedBoxes.get(i).getId());
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("orderGoodsId", boxIds);
        jsonObject.addProperty("addressId", address != null ? address.getAddressId() : 0);
        XLogger.d("getGoodsDeliver jsonObject " + jsonObject);
        request.apiCall(request.create(ApiService.IOrder.class).expressGoods(jsonObject))
                .subscribeWith(new NoTipRequestSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XLogger.d("getGoodsExpress response " + e.getCode());
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        XLogger.d("getGoodsExpress onSuccess " + new Gson().toJson(o));
                        goodsExpress = new Gson().fromJson(new Gson().toJson(o), GoodsExpress.class);
                        if (adapter != null) {
                            adapter.setGoodsExpress(goodsExpress);
                        }
                        if (goodsExpress.getFee() == 0) {
                            binding.confirm.setText("确认");
                        } else {
                            binding.confirm.setText("确认并支付邮费￥" + goodsExpress.getFee());
                        }
                    }
                });
    }

    /**
     * Posts the shipment for the selected boxes to the current address, with out_trade_no empty
     * when no payment was made; address must be non-null, which the confirm button checks first.
     * Success shows a toast and leaves the page; failure shows the server's message.
     */
    @SuppressLint("CheckResult")
    private void postGoodsDeliver(String out_trade_no) {

        JsonArray boxIds = new JsonArray();

        for (int i = 0; i < selectedBoxes.size(); i++) {
            boxIds.add(selectedBoxes.get(i).getId());
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("orderGoodsId", boxIds);
        jsonObject.addProperty("addressId", address.getAddressId());
        // The remark is sent as "mark" only when the user typed something, so an empty remark
        // leaves the key out.
        if (adapter != null && adapter.getRemark() != null && !adapter.getRemark().isEmpty()) {
            jsonObject.addProperty("mark", adapter.getRemark());
        }
        jsonObject.addProperty("out_trade_no", out_trade_no);
        XLogger.d("postGoodsDeliver jsonObject " + jsonObject);
        request.apiCall(request.create(ApiService.IOrder.class).deliverGoods(jsonObject))
                .subscribeWith(new NoTipRequestSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XLogger.d("postGoodsDeliver response " + e.getCode() + " " + e.getMessage());
                        XToastUtils.error(e.getMessage());
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        XLogger.d("postGoodsDeliver onSuccess " + o);

                        XToastUtils.success("发货成功");
                        OrderConfirmFragment.this.popToBack();
                    }
                });
    }

    @Override
    @NonNull
    protected FragmentOrderConfirmBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentOrderConfirmBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is ready before any later lifecycle callback runs.
        firstLoad = true;
        super.onCreate(savedInstanceState);
    }

    /**
     * Treats SettingUtils as a one-shot handoff from the address page: an address with a detail
     * address counts as a pick, is applied, and is replaced by a blank Address so the next resume
     * does not apply it again.
     */
    @Override
    public void onResume() {
        XLogger.dTag(tag, "onResume");
        // 读取地址页选中的地址，读取后清空
        Address selectedAddress = SettingUtils.getAddress();
        if (selectedAddress != null && selectedAddress.getDetailAddress() != null) {
            address = selectedAddress;
            // Remembered so that a later loadUserAddress keeps this choice instead of switching
            // back to the default address.
            pickedId = address.getAddressId();
            SettingUtils.setAddress(new Address());
            if (adapter != null && address != null) {
                adapter.setAddress(address);
            }
            // 按所选地址重新获取邮费信息
            loadGoodsExpress();
        } else {
            // 首次加载时地址已在 initViews() 中请求，之后回到本页才重新获取
            if (!firstLoad) {
                loadUserAddress();
            }
        }
        // Cleared after the first resume, so every later return to the page without a pick reloads
        // the address list.
        firstLoad = false;
        super.onResume();
    }

    @Override
    protected void initArguments() {
        if (getArguments() != null) {
            // The previous page passes the boxes as a Serializable list; without arguments the
            // field stays an empty list.
            selectedBoxes = (List<BoxInfo>) getArguments().getSerializable("selectBox");
            XLogger.dTag(tag, "selectBoxList " + selectedBoxes.size());
        }
        StatusBarUtils.setStatusBarLightMode(getActivity());
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    /**
     * Builds the rows around the boxes, so two selected boxes give four rows, with positions 0 and
     * 3 being the blank address and fee rows. It then requests the default address.
     */
    @Override
    protected void initViews() {
        WidgetUtils.initRecyclerView(binding.recyclerView, 0);
        // 添加装箱单
        boxList.addAll(selectedBoxes);
        // 添加地址
        boxList.add(0, new BoxInfo());
        // 添加最后一行的订单快递信息
        boxList.add(new BoxInfo());
        adapter = new RefreshHeadViewAdapter(boxList);
        binding.recyclerView.setAdapter(adapter);
        adapter.refresh(boxList);
        adapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<BoxInfo>() {
            @Override
            public void onItemClick(View itemView, BoxInfo item, int position) {
                // Only the address row reacts: with an address it opens the address list to pick
                // another, otherwise the add-address page. The pick comes back through onResume.
                if (position == 0) {
                    if (address != null) {
                        openNewPage(MyAddressFragment.class);
                    } else {
                        openNewPage(AddAddressFragment.class);
                    }
                }
            }
        });
        // 获取默认地址
        loadUserAddress();

        // An address with a non-empty detail address is required. When a fee above 0 comes with
        // order info, the payment runs first and its result triggers shipping; otherwise the order
        // ships at once with an empty trade number.
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (address == null || address.getDetailAddress().isEmpty()) {
                    XToastUtils.error("请先去填写收货地址");
                } else {
                    if (goodsExpress != null && goodsExpress.getOrderInfo() != null &&
                            goodsExpress.getFee() > 0) {
                        AliPay.startAliPay(getActivity(), goodsExpress.getOrderInfo());
                        AliPay.setPayResultListener(new AliPay.PayResultListener() {
                            @Override
                            public void onResult(Map<String, String> result) {
                                try {
                                    // The payment result holds a JSON string under "result"; its
                                    // out_trade_no is read and sent along. If parsing fails, only
                                    // the stack trace is printed and nothing is shipped.
                                    JSONObject jsonObjectResult = new JSONObject(result.get("result"));
                                    JSONObject alipay_trade_app_pay_response = jsonObjectResult.getJSONObject("alipay_trade_app_pay_response");
                                    String out_trade_no = alipay_trade_app_pay_response.getString("out_trade_no");
                                    postGoodsDeliver(out_trade_no);
                                    XLogger.dTag(tag, "result order " + out_trade_no);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        postGoodsDeliver("");
                    }
                }
            }
        });
    }


}

/*
 * Shows the user's delivery addresses from getAddress in a vlayout RecyclerView. Each row can make
 * its address the default, delete it, open it in AddAddressFragment for editing, or pick it.
 * Picking stores the address through SettingUtils and closes the page. Setting a default and
 * deleting both go through setAddressState, which posts to saveAddress and reloads the list on
 * success, so the rows end up matching the server. The list also reloads on hidden-state changes
 * and on every resume after the first, so changes made in AddAddressFragment appear on return.
 */
package com.zenretro.fuqi.fragment.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.adapter.base.delegate.SimpleDelegateAdapter;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.http.api.ApiService;
import com.zenretro.fuqi.core.http.entity.Address;
import com.zenretro.fuqi.core.http.subscriber.NoTipRequestSubscriber;
import com.zenretro.fuqi.databinding.FragmentMyaddressBinding;
import com.zenretro.fuqi.utils.SettingUtils;
import com.zenretro.fuqi.utils.XToastUtils;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.lang.reflect.Type;
import java.util.List;

@Page(anim = CoreAnim.slide)
public class MyAddressFragment extends SupportFragment<FragmentMyaddressBinding> {
    private String tag = MyAddressFragment.class.getSimpleName();
    /**
     * One request object, shared by the list load and the state updates.
     */
    private CustomRequest request = XHttp.custom();
    private SimpleDelegateAdapter adapter;

    @Override
    @NonNull
    protected FragmentMyaddressBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMyaddressBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    /**
     * onCreate sets this to true so the first onResume skips a load, since initViews already
     * starts one. Every later resume reloads.
     */
    private boolean firstLoad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        firstLoad = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads on every change of hidden state, both when the page is hidden and when it is
        // shown.
        loadAddresses();
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        XLogger.dTag(tag, "onResume " + firstLoad);
        if (!firstLoad) {
            loadAddresses();
        }
        firstLoad = false;
        super.onResume();
    }

    @Override
    protected void initArguments() {
        StatusBarUtils.setStatusBarLightMode(getActivity());
    }

    /**
     * Starts at -1 in initViews and is set to the tapped row by setSelectedPosition.
     */
    private int selectedPosition;

    /**
     * The row leaves the adapter at once, before the server answers. If the deleted address has
     * the same id as the one stored in SettingUtils, the stored one is replaced by an empty
     * Address. For example, deleting id 7 while id 7 is stored clears the stored choice.
     */
    private void removeAddress(int position) {
        if (adapter != null) {
            adapter.delete(position);
        }
        Address address = SettingUtils.getAddress();
        // The size check keeps the id lookup inside addresses when the position is past its end.
        if (addresses != null && addresses.size() > position && address != null && addresses.get(position).getAddressId() == address.getAddressId()) {
            SettingUtils.setAddress(new Address());
        }
        // addresses drops the row too, so its indexes stay those of the rows.
        addresses.remove(position);
    }

    @Override
    protected void initViews() {
        // An empty finish listener is registered, so no callback work is done when the page
        // finishes.
        setFragmentFinishListener(new XPageFragment.OnFragmentFinishListener() {});
        binding.back.setOnClickListener(v -> popToBack());
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        binding.addressList.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.addressList.setRecycledViewPool(viewPool);
        // Up to 10 views of type 0 are kept for reuse.
        viewPool.setMaxRecycledViews(0, 10);

        adapter = new SimpleDelegateAdapter<Address>(R.layout.adapter_address_list_item, new LinearLayoutHelper()) {
            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, Address model) {
                // A null model binds nothing, so the row keeps whatever its views already show.
                if (model != null) {
                    holder.text(R.id.address_name, model.getRecipientName());
                    holder.text(R.id.address_phone, model.getRecipientPhone());
                    holder.text(R.id.detail_address, model.getProvinceName() + " " + model.getCityName() + " " + model.getAreaName() + " " + model.getDetailAddress());
                    // The "default" label shows only for defaultFlag 1; any other value hides it
                    // and shows the unchecked icon.
                    holder.visible(R.id.default_tv, model.getDefaultFlag() == 1 ? View.VISIBLE : View.GONE);
                    holder.image(R.id.is_default, model.getDefaultFlag() == 1 ? R.mipmap.ic_checked : R.mipmap.ic_uncheck);
                    // The row's position is read when tapped, so rows moved up by a delete act on
                    // themselves.
                    holder.click(R.id.is_default, v -> onDefaultClick(holder.getAdapterPosition(), model, v));

                    holder.click(R.id.address_delete, v -> onDeleteClick(holder.getAdapterPosition(), model, v));

                    holder.click(R.id.address_et, v -> onEditClick(model, v));

                    holder.click(R.id.constraintLayout_address, v -> onItemClick(model, v));
                }
            }

            private void onDefaultClick(int position, Address info, View v) {
                setSelectedPosition(position);
                // A request is sent only when this address is not already the default. The list is
                // reloaded after it.
                if (info.getDefaultFlag() == 0) {
                    // (id, 1, 0) asks the server to make this address the default.
                    setAddressState(info.getAddressId(), 1, 0);
                }
            }

            // The row is removed locally first, then (id, 0, 1) asks the server to delete it. The
            // reload after success replaces the local list either way.
            private void onDeleteClick(int position, Address model, View v) {
                removeAddress(position);
                setAddressState(model.getAddressId(), 0, 1);
            }

            private void onEditClick(Address info, View v) {
                // The address goes over as JSON under "address", the key
                // AddAddressFragment.initArguments parses to enter edit mode.
                openNewPageWithArg(AddAddressFragment.class, "address", new Gson().toJson(info));
            }

            private void onItemClick(Address info, View v) {
                // Tapping the row picks this address for the caller through SettingUtils and
                // closes the list.
                SettingUtils.setAddress(info);
                popToBack();
            }

        };
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        delegateAdapter.addAdapter(adapter);
        binding.addressList.setAdapter(delegateAdapter);

        selectedPosition = -1;
        loadAddresses();
        binding.btnAddaddress.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The page opens without arguments, so AddAddressFragment starts in add
                        // mode.
                        openPage(AddAddressFragment.class);
                    }
                }
        );

    }

    /**
     * 地址数据接口请求
     */
    @SuppressLint("CheckResult")
    private void loadAddresses() {

        // The response arrives untyped. On success it is turned back into Address objects, and
        // both addresses and the adapter are replaced, which also ends the pull-to-refresh state.
        request.apiCall(
                request.create(ApiService.IUsers.class)
                        .getAddress())
                .subscribeWith(new NoTipRequestSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XLogger.d("getUserAddress e " + e.getCode());
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        XLogger.d("getUserAddress onSuccess " + new Gson().toJson(response));
                        Type type = new TypeToken<List<Address>>() {
                        }.getType();

                        // The untyped response is written to JSON and read back as List<Address>.
                        // A JSON array of two address objects becomes a list of two Address
                        // values.
                        addresses = new Gson().fromJson(new Gson().toJson(response), type);
                        adapter.refresh(addresses);
                        binding.refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 设置默认地址或删除地址，成功后重新加载列表（显示服务端的默认地址）
     */
    @SuppressLint("CheckResult")
    private void setAddressState(int addressId, int isDefault, int isDel) {

        // The body holds only the fields for one action, and a default request takes precedence
        // over a delete. With isDefault 0 and isDel 0 the body is empty.
        JsonObject jsonObject = new JsonObject();
        if (isDefault == 1) {
            jsonObject.addProperty("addressId", addressId);
            jsonObject.addProperty("isDefault", isDefault);
        } else if (isDel == 1) {
            jsonObject.addProperty("addressId", addressId);
            jsonObject.addProperty("isDel", isDel);
        }

        request.apiCall(
                request.create(ApiService.IUsers.class)
                        .saveAddress(jsonObject))
                .subscribeWith(new NoTipRequestSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.toast(e.getMessage());
                        XLogger.d("postUserAddress response " + e.getCode());
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        XLogger.d("postUserAddress onSuccess " + response);
                        // The list reloads after any successful update, so defaults changed by the
                        // server for other rows also show.
                        loadAddresses();
                    }
                });
    }

    /**
     * Stores the position and rebinds every row.
     */
    private void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        adapter.notifyDataSetChanged();
    }

    /**
     * Null until the first successful load; afterwards it matches the adapter's rows, with
     * removeAddress keeping the two in step.
     */
    private List<Address> addresses;
}

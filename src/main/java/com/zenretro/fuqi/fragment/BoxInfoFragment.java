/*
 * Shows the user's boxed goods for one tab as a paged pull-to-refresh list and lets them select
 * rows and either trade them back for coins or go on to order delivery. loadBoxInfo fetches a page
 * and either replaces or extends boxList and the adapter, while page tracks which page to ask for
 * next. selectedBoxes is the shared selection: row taps and the select-all icon fill it, bindData
 * reads it to draw check icons, and both the recovery requests and the send button consume it.
 * Recovery takes two calls: event 0 fetches a quote shown in a bottom sheet, and confirming there
 * sends event 1, which then reloads the list.
 */
package com.zenretro.fuqi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zenretro.fuqi.R;
import com.zenretro.fuqi.SccuApp;
import com.zenretro.fuqi.adapter.base.delegate.SimpleDelegateAdapter;
import com.zenretro.fuqi.core.SupportFragment;
import com.zenretro.fuqi.core.http.api.ApiService;
import com.zenretro.fuqi.core.http.entity.BoxInfo;
import com.zenretro.fuqi.core.http.entity.Recovery;
import com.zenretro.fuqi.core.http.subscriber.NoTipRequestSubscriber;
import com.zenretro.fuqi.core.webview.XPageWebViewFragment;
import com.zenretro.fuqi.databinding.FragmentBoxinfoBinding;
import com.zenretro.fuqi.fragment.other.OrderConfirmFragment;
import com.zenretro.fuqi.utils.RefreshCoinUtils;
import com.zenretro.fuqi.utils.XToastUtils;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.Utils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Page(anim = CoreAnim.none)
public class BoxInfoFragment extends SupportFragment<FragmentBoxinfoBinding> {

    /**
     * Used as the log tag for the dTag calls in onResume and initViews.
     */
    private String TAG = BoxInfoFragment.class.getSimpleName();
    /**
     * One request builder is shared by the list and recovery calls.
     */
    private CustomRequest request = XHttp.custom();
    /**
     * Tab 0 shows the selection bar, bottom buttons and delivery banner; any other value hides
     * them.
     */
    private int tab;
    private ArrayList<Integer> selectedIds = new ArrayList<>();
    /**
     * Current selection, unique by id when added through addSelectedBox; cleared on every resume
     * and every full reload.
     */
    private ArrayList<BoxInfo> selectedBoxes = new ArrayList<>();
    private SimpleDelegateAdapter<BoxInfo> adapter;
    private boolean allSelected;
    /**
     * Time in milliseconds of the last send tap that opened the order page, used for a two-second
     * debounce.
     */
    private long lastClickTime;
    /**
     * Mirrors what the adapter holds: replaced on refresh, appended on load-more, and copied whole
     * by select-all.
     */
    private List<BoxInfo> boxList = new ArrayList<>();
    /**
     * Zero-based page index sent with each list request; refresh resets it and load-more advances
     * it before asking.
     */
    private int page;
    /**
     * True from onCreate until the end of the first onResume, so that resume does not reload a
     * list already being loaded.
     */
    private boolean justCreated;
    /**
     * Level 2 shows a back arrow and uses smaller height offsets for the list.
     */
    private int level;

    /**
     * tab is sent to the server with each list request and picks the layout; it is kept in the
     * arguments, so a fragment the system recreates keeps it. The no-argument constructor leaves
     * it 0.
     */
    public BoxInfoFragment(int tab) {
        this.tab = tab;
        Bundle args = new Bundle();
        args.putInt("tab", tab);
        setArguments(args);
    }

    public BoxInfoFragment() {
    }

    /**
     * Scans the selection by id and appends only when no entry has the same id, e.g. with ids [3,
     * 5] selected, adding id 5 leaves the list unchanged.
     */
    private void addSelectedBox(BoxInfo info) {
        boolean isNew = true;
        for (int i = 0; i < selectedBoxes.size(); i++) {
            if (info.getId() == selectedBoxes.get(i).getId()) {
                isNew = false;
            }
        }
        if (isNew) {
            selectedBoxes.add(info);
        }
    }

    @SuppressLint("CheckResult")
    private void loadBoxInfo(final int mode) {
        XLogger.d("getBoxInfo method " + mode);
        request.apiCall(request.create(ApiService.IOrder.class)
                .getBoxInfo(page, tab))
                .subscribeWith(new NoTipRequestSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        XLogger.d("getBoxInfo mTab " + tab + " page " + page);
                        XLogger.d("getBoxInfo response " + new Gson().toJson(result));
                        Type listType = new TypeToken<List<BoxInfo>>() {
                        }.getType();
                        // The result arrives as a plain Object, so it is written back to JSON and
                        // parsed against the List<BoxInfo> type token to get typed rows.
                        List<BoxInfo> list = new Gson().fromJson(new Gson().toJson(result), listType);
                        XLogger.d("getBoxInfo response list" + list.size());

                        if (mode == 0) {
                            // A full reload drops the selection, since selected rows may no longer
                            // be in the new list.
                            selectedBoxes.clear();
                            boxList.clear();
                            boxList = list;
                            adapter.refresh(list);
                            binding.refreshLayout.finishRefresh();
                            // An empty first page hides the list, bottom bar and delivery banner
                            // and shows the empty-state image instead.
                            if (list.size() == 0) {
                                binding.layoutBottom.setVisibility(View.GONE);
                                binding.llRefreshLayout.setVisibility(View.GONE);
                                binding.icBoxNone.setVisibility(View.VISIBLE);
                                binding.llDeliverInfo.setVisibility(View.GONE);
                            } else {
                                binding.layoutBottom.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
                                binding.llRefreshLayout.setVisibility(View.VISIBLE);
                                binding.icBoxNone.setVisibility(View.GONE);
                                binding.llDeliverInfo.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
                            }
                        }

                        if (mode == 1) {
                            boxList.addAll(list);
                            adapter.loadMore(list);
                            binding.refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        XLogger.d("getBoxInfo response " + e.getCode());
                        // Each mode ends only its own spinner, so the refresh layout does not stay
                        // stuck in a loading state after a failure.
                        if (mode == 0) {
                            binding.refreshLayout.finishRefresh();
                        }
                        if (mode == 1) {
                            // The next load-more asks again for the page that failed.
                            page--;
                            binding.refreshLayout.finishLoadMore();
                        }
                        super.onError(e);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void postGoodsRecovery(int event) {
        JsonArray array = new JsonArray();
        for (int i = 0; i < selectedBoxes.size(); i++) {
            array.add(selectedBoxes.get(i).getId());
        }
        JsonObject object = new JsonObject();
        object.add("orderGoodsId", array);
        XLogger.d("postGoodsRecovery event " + event);
        request.apiCall(request.create(ApiService.IOrder.class).recoverGoods(object, event)).subscribeWith(new NoTipRequestSubscriber<Object>() {
            @Override
            public void onSuccess(Object result) {
                XLogger.d("postGoodsRecovery onSuccess " + new Gson().toJson(result));
                // Same round trip as the list call: the untyped result is re-serialised and parsed
                // as a Recovery.
                Recovery data = new Gson().fromJson(new Gson().toJson(result), Recovery.class);
                if (event == 0) {
                    showRecoveryDialog(data);
                } else {
                    XToastUtils.success("回收成功");
                    // The returned virtual currency is handed to RefreshCoinUtils.
                    RefreshCoinUtils.refresh(1, data.getVirtualCurrency());
                    // The reload below clears the selection, so the select-all icon is reset to
                    // unticked to match.
                    binding.allCheck.setTag("0");
                    binding.allCheck.setImageResource(R.mipmap.ic_uncheck);
                    // Reloads from the first page, as mode 0 replaces the whole list.
                    page = 0;
                    loadBoxInfo(0);
                }
            }

            @Override
            public void onError(ApiException e) {
                XLogger.d("postGoodsRecovery response " + e.getCode());
                XToastUtils.error(e.getMessage());
                super.onError(e);
            }
        });
    }

    /**
     * Removes every entry whose id matches, by index, from the shared selection.
     */
    private void removeSelectedBox(int id) {
        for (int i = 0; i < selectedBoxes.size(); i++) {
            if (id == selectedBoxes.get(i).getId()) {
                selectedBoxes.remove(i);
            }
        }
    }

    /**
     * Builds the recovery bottom sheet from the event 0 quote; its confirm button is the only
     * place event 1 is sent.
     */
    private void showRecoveryDialog(Recovery recovery) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_goods_recovery, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        WidgetUtils.transparentBottomSheetDialogBackground(dialog);
        ImageView privacyCheck = view.findViewById(R.id.privacy_check);
        TextView recoveryNum = view.findViewById(R.id.recovery_num);
        TextView recoveryCoin = view.findViewById(R.id.recovery_coin);
        // The count shown is the selection size at the moment the quote came back.
        recoveryNum.setText("x" + selectedBoxes.size());
        recoveryCoin.setText(recovery.getVirtualCurrency() + " 币");
        view.findViewById(R.id.dialog_dimiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        privacyCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag "1" marks the recovery agreement ticked, "0" not.
                if (privacyCheck.getTag().equals("0")) {
                    privacyCheck.setTag("1");
                    privacyCheck.setImageResource(R.mipmap.ic_checked);
                } else {
                    privacyCheck.setTag("0");
                    privacyCheck.setImageResource(R.mipmap.ic_uncheck);
                }
            }
        });
        view.findViewById(R.id.btn_recovery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until the recovery agreement is ticked.
                if (!privacyCheck.getTag().equals("1")) {
                    XToastUtils.error("请先阅读并勾选《回收协议》");
                    return;
                }
                // The dialog closes straight away; the reload and coin update happen later in the
                // event 1 success handler.
                postGoodsRecovery(1);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.privacy_tv_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement page sits under the app's base URL.
                String url = SccuApp.getBaseUrl();
                XPageWebViewFragment.openUrl(BoxInfoFragment.this, url + "html/recovery.htm");
            }
        });
    }

    /**
     * The page is advanced before the request so the call asks for the next page; a failed call
     * steps it back.
     */
    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        XLogger.d(" refreshLayout loadMore");
        page++;
        loadBoxInfo(1);
    }

    /**
     * Starts again at page 0 in replace mode.
     */
    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        loadBoxInfo(0);
    }

    @Override
    @NonNull
    protected FragmentBoxinfoBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBoxinfoBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is already true when the first onResume runs.
        justCreated = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        XLogger.dTag(TAG, "onResume " + justCreated);
        // Each resume, e.g. on returning from the order page, starts with nothing selected and the
        // select-all icon unticked.
        binding.allCheck.setTag("0");
        binding.allCheck.setImageResource(R.mipmap.ic_uncheck);
        allSelected = false;
        selectedBoxes.clear();
        // The first resume skips the reload, because autoRefresh in initListeners already starts
        // the first load.
        if (!justCreated) {
            page = 0;
            loadBoxInfo(0);
        }
        justCreated = false;
        super.onResume();
    }

    @Override
    protected void initArguments() {
        // A fragment built without arguments keeps tab and level at 0; the tab constructor stores
        // only "tab", so level stays 0 unless the arguments also carry it.
        if (getArguments() != null) {
            level = getArguments().getInt("level");
            tab = getArguments().getInt("tab");
            XLogger.d("BoxInfoFragment getArguments" + level);
        }
    }

    @Override
    protected TitleBar getTitleBar() {
        // No title bar is supplied; at level 2 the layout's own back arrow serves instead.
        return null;
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        // The listeners are attached first so that the refresh started here goes through onRefresh
        // and loads page 0.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void initViews() {
        XLogger.dTag(TAG, "initViews tab " + tab);
        if (level == 2) {
            binding.ivGoBack.setVisibility(View.VISIBLE);
            binding.ivGoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popToBack();
                }
            });
        }

        if (tab != 0) {
            binding.llTitle.setVisibility(View.GONE);
            binding.layoutBottom.setVisibility(View.GONE);
            binding.llDeliverInfo.setVisibility(View.GONE);
        } else {
            int screenHeight = Utils.getScreenHeight(getContext());
            // The list height is the screen height minus 140dp at level 2, or 200dp otherwise;
            // e.g. a 2000px screen at 3x density loses 600px and gets 1400px.
            binding.llRefreshLayout.getLayoutParams().height = screenHeight - DensityUtils.dp2px(level == 2 ? 140.0F : 200.0F);
            XLogger.d("getScreenHeight " + screenHeight);
        }

        WidgetUtils.initRecyclerView(binding.recyclerView, 0);
        adapter = new SimpleDelegateAdapter<BoxInfo>(R.layout.adapter_box_info_view_list_item, new LinearLayoutHelper()) {
            // Reads the row's check icon tag to decide the direction, then updates the shared
            // selection and the icon together.
            private void toggleCheckState(RecyclerViewHolder holder, BoxInfo info, View v) {
                ImageView view = holder.getImageView(R.id.check_state);

                if (view.getTag().equals("1")) {
                    removeSelectedBox(info.getId());
                    view.setTag("0");
                    view.setImageResource(R.mipmap.ic_uncheck);
                } else {
                    addSelectedBox(info);
                    view.setTag("1");
                    view.setImageResource(R.mipmap.ic_checked);
                }
            }

            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, BoxInfo info) {
                if (info != null) {
                    XLogger.d(" BoxInfoFragment getState " + info.getState());
                    if (info.getState() == 0) {
                        holder.visible(R.id.check_state, View.VISIBLE);
                        // Rows are reused: undo what the other states change.
                        holder.visible(R.id.send_info, View.GONE);
                        holder.visible(R.id.title, View.VISIBLE);
                        holder.visible(R.id.line, View.VISIBLE);
                        holder.visible(R.id.ll_box_title, View.VISIBLE);
                        holder.visible(R.id.tv_recover, View.GONE);
                        boolean isSelected = false;
                        // The selection is matched by id rather than by view state, so icons stay
                        // right after row reuse and after select-all's notifyDataSetChanged.
                        for (int i = 0; i < selectedBoxes.size(); i++) {
                            if (info.getId() == selectedBoxes.get(i).getId()) {
                                holder.image(R.id.check_state, R.mipmap.ic_checked);
                                isSelected = true;
                            }
                        }
                        if (!isSelected) {
                            holder.image(R.id.check_state, R.mipmap.ic_uncheck);
                        }
                        // The tag, which toggleCheckState reads, follows the icon.
                        holder.getImageView(R.id.check_state).setTag(isSelected ? "1" : "0");
                    } else {
                        holder.visible(R.id.check_state, View.GONE);
                        holder.visible(R.id.tv_recover, View.GONE);
                        holder.visible(R.id.send_info, View.VISIBLE);
                        holder.visible(R.id.title, View.GONE);
                        holder.visible(R.id.line, View.GONE);
                        holder.visible(R.id.look_express, View.GONE);
                        holder.visible(R.id.ll_box_title, View.GONE);

                        // Only states 1, 2 and 4 set status text; other values keep just the
                        // visibility reset above.
                        switch (info.getState()) {
                            case 1:
                                //等待发货
                                holder.text(R.id.send_state, "待发货");
                                holder.visible(R.id.send_time, View.GONE);
                                holder.visible(R.id.look_express, View.GONE);
                                holder.text(R.id.state_content,"下单成功，仓库正备货，预计3-7个工作日内发货");
                                break;
                            case 2:
                                //已经发货
                                holder.text(R.id.send_state, "已发货");
                                holder.visible(R.id.send_time, View.VISIBLE);
                                holder.text(R.id.send_time, info.getExpressTime());
                                holder.text(R.id.state_content,"平台已将货物寄出，快递由");
                                holder.visible(R.id.look_express, View.VISIBLE);
                                // Shows the courier company and tracking code as sent by the
                                // server.
                                holder.text(R.id.look_express, info.getExpressCompany() + " 配送 单号：" + info.getExpressCode());
                                break;
                            case 4:
                                //已回收
                                holder.text(R.id.send_state, "已回收");
                                holder.visible(R.id.send_time, View.VISIBLE);
                                holder.text(R.id.send_time, info.getRecoveryTime());
                                holder.text(R.id.state_content,"您的商品已经由平台回收，订单完成");
                                holder.text(R.id.tv_recover, "回收: " + info.getGoodsRecoverPrice()+"币");
                                holder.visible(R.id.tv_recover, View.VISIBLE);
                                holder.visible(R.id.fee, View.GONE);
                                break;
                        }
                    }

                    holder.text(R.id.title, info.getBoxName());
                    holder.text(R.id.name, info.getGoodsName());
                    // Type 1 rows show a coin cost with no quantity or fee; other types show the
                    // amount, quantity and either the delivery fee or free shipping, e.g. a fee of
                    // 8 gives "+ 运费 ¥8" and a fee of 0 gives "包邮".
                    if (info.getType() == 1) {
                        holder.text(R.id.price, "花费 " + info.getBoxSalePrice() + "币");
                        holder.visible(R.id.quantity, View.GONE);
                        holder.visible(R.id.fee, View.GONE);
                    } else {
                        holder.visible(R.id.quantity, View.VISIBLE);
                        holder.visible(R.id.fee, View.VISIBLE);
                        holder.text(R.id.price, "¥" + info.getTotalAmount() + " =");
                        holder.text(R.id.quantity, "数量 x " + info.getGoodsQuantity());
                        if (info.getDeliveryAmount() > 0) {
                            holder.text(R.id.fee, "+ 运费 ¥" + info.getDeliveryAmount());
                        } else {
                            holder.text(R.id.fee, "包邮");
                        }
                    }

                    holder.image(R.id.main_icon, info.getGoodsImage());
                    // The listener is set again on every bind so it always captures the row's
                    // current holder and item.
                    holder.click(R.id.check_state, view -> toggleCheckState(holder, info, view));
                }
            }
        };
        binding.recyclerView.setAdapter(adapter);

        ImageView allCheck = binding.allCheck;
        allCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is emptied first either way, so select-all ends with exactly the
                // loaded rows and never duplicates them.
                selectedBoxes.clear();
                if (allCheck.getTag().equals("1")) {
                    allCheck.setTag("0");
                    allCheck.setImageResource(R.mipmap.ic_uncheck);
                    allSelected = false;
                    selectedBoxes.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    // Copies every row loaded so far; pages loaded later are not added.
                    selectedBoxes.addAll(boxList);
                    allCheck.setTag("1");
                    allCheck.setImageResource(R.mipmap.ic_checked);
                    allSelected = true;
                    // Rebinding every row redraws the check icons from the new selection.
                    adapter.notifyDataSetChanged();
                }
            }
        });

        binding.icBtnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected only an error toast shows; otherwise event 0 asks the
                // server for a quote.
                if (selectedBoxes.size() == 0) {
                    XToastUtils.error("您还未选中任何商品");
                } else {
                    postGoodsRecovery(0);
                }
            }
        });

        binding.icBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedBoxes.size() == 0) {
                    XToastUtils.error("您还未选中任何商品");
                } else {
                    // Taps within two seconds of the last opening are ignored, e.g. taps at
                    // 10000ms and 11500ms open the page once, since 1500 is not over 2000.
                    if ((System.currentTimeMillis() - lastClickTime) > 2000) {
                        lastClickTime = System.currentTimeMillis();
                        // The selection list itself is passed to the order page under the key
                        // "selectBox".
                        openNewPage(OrderConfirmFragment.class, "selectBox", selectedBoxes);
                    }
                }
            }
        });

        binding.ivDeliverClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llDeliverInfo.setVisibility(View.GONE);
                // Closing the banner frees 40dp, so the offsets drop to 100dp at level 2 and 160dp
                // otherwise.
                binding.llRefreshLayout.getLayoutParams().height = Utils.getScreenHeight(getContext()) - DensityUtils.dp2px(level == 2 ? 100.0F : 160.0F);
            }
        });
    }

}

/*
 * Shows one channel's goods list under a banner header, with pull-to-refresh, a load-more footer
 * and a scroll-to-top button. The first onCreateView inflates the views, wires the helper
 * listeners in initViews and starts two independent requests, loadBanner and loadGoods, whose
 * callbacks write straight into the package-visible view fields. ChannelRefreshHandler and
 * GoodsRetryListener reuse the same load methods. Tapping a goods row decodes its source id and
 * opens the item through the Alibaba trade SDK, with TradePayCallback receiving the result.
 */
package com.obrotor.android.me;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.TradeConfigs;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.analytics.tracking.AnalyticsTracker;
import com.obrotor.android.R;
import com.obrotor.android.adapter.GoodsAdapter;
import com.obrotor.android.api.BannerChannelRequest;
import com.obrotor.android.api.GoodsChannelRequest;
import com.obrotor.android.common.ApiClient;
import com.obrotor.android.model.BannerModel;
import com.obrotor.android.model.GoodsModel;
import com.obrotor.android.util.DimenUtil;
import com.obrotor.android.util.SourceIdCodec;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

public class AmountPage extends Fragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	/**
	 * Channel and cid are also put into the arguments, so onCreateView can restore them when the
	 * system recreates the page through the empty constructor.
	 */
	int channel;
	private int cid;
	public PtrClassicFrameLayout refreshLayout;
	ListView listView;
	LinearLayout bannerLayout;
	ImageView bannerImage;
	LinearLayout footerLayout;
	ProgressWheel progressWheel;
	LinearLayout errorLayout;
	Button retryButton;
	GoodsAdapter goodsAdapter;
	ImageView scrollTopButton;
	/**
	 * Banner last received by ChannelBannerCallback; BannerClickListener reads it at click time.
	 */
	BannerModel banner;
	private Activity activity;
	/**
	 * Kept across view recreation so onCreateView builds and loads only once per fragment
	 * instance.
	 */
	View rootView;

	public AmountPage(int channel, int cid) {
		this.channel = channel;
		this.cid = cid;
		Bundle arguments = new Bundle();
		arguments.putInt("channel", channel);
		arguments.putInt("cid", cid);
		setArguments(arguments);
	}

	/**
	 * Used when the system restores the page; channel and cid come back from its arguments.
	 */
	public AmountPage() {
	}

	private void initViews() {
		// Header and footer are inflated with the list as parent but not attached, so their layout
		// parameters suit the list; both are added before setAdapter, which older ListView
		// versions require.
		bannerLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_channel_header, listView, false);
		bannerImage = (ImageView) bannerLayout.findViewById(R.id.listItemBannerImage);
		listView.addHeaderView(bannerLayout);
		footerLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_load_more, listView, false);
		listView.addFooterView(footerLayout);
		goodsAdapter = new GoodsAdapter(getActivity());
		listView.setAdapter(goodsAdapter);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);

		// The pull header draws the fixed word "shopping" with 15dp top padding and is registered
		// as a UI handler so it animates with the pull; it reads the activity field.
		StoreHouseHeader header = new StoreHouseHeader(activity);
		header.setPadding(0, DimenUtil.dpToPx(activity, 15), 0, 0);
		header.initWithString("shopping");
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		refreshLayout.setLastUpdateTimeRelateObject(this);
		refreshLayout.setPtrHandler(new ChannelRefreshHandler(this));

		scrollTopButton.setOnClickListener(new ChannelScrollTopListener(this));
	}

	/**
	 * The result arrives in ChannelBannerCallback, which shows or hides the header.
	 */
	final void loadBanner() {
		BannerChannelRequest request = new BannerChannelRequest();
		request.setChannel(channel);
		ApiClient.request(getActivity(), request, new ChannelBannerCallback(this));
	}

	/**
	 * GoodsChannelCallback fills the adapter, ends the refresh animation and records the load time
	 * that TabPageChangeListener checks.
	 */
	final void loadGoods() {
		GoodsChannelRequest request = new GoodsChannelRequest();
		request.setChannel(channel);
		request.setCid(cid);
		ApiClient.request(getActivity(), request, new GoodsChannelCallback(this));
	}

	/**
	 * Opens the item detail page titled with the goods title, using the default pid from
	 * TradeConfigs; sourceType is the 1 or 2 chosen in onItemClick.
	 */
	public void openItemDetail(String title, long itemId, int sourceType) {
		TaeWebViewUiSettings uiSettings = new TaeWebViewUiSettings();
		uiSettings.title = title;
		TaokeParams taokeParams = new TaokeParams();
		taokeParams.pid = TradeConfigs.defaultTaokePid;
		taokeParams.unionId = "DGUnionId";

		AlibabaSDK.getService(ItemService.class).showTaokeItemDetailByItemId(
				getActivity(), new TradePayCallback(this),
				uiSettings, itemId, sourceType, null, taokeParams);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only the first call inflates and loads; later calls, e.g. after the page is swiped away
		// and back, return the same view with its data.
		if (rootView == null) {
			channel = getArguments().getInt("channel");
			cid = getArguments().getInt("cid");
			rootView = inflater.inflate(R.layout.fragment_channel, container, false);
			refreshLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.pullToRefresh);
			listView = (ListView) rootView.findViewById(R.id.listView);
			progressWheel = (ProgressWheel) rootView.findViewById(R.id.progressWheel);
			errorLayout = (LinearLayout) rootView.findViewById(R.id.errorLayout);
			retryButton = (Button) rootView.findViewById(R.id.retryButton);
			scrollTopButton = (ImageView) rootView.findViewById(R.id.scrollTopButton);
			// Stored before initViews, which builds the refresh header from this field.
			activity = getActivity();
			initViews();
			loadBanner();
			loadGoods();
		}
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object object = parent.getItemAtPosition(position);
		// Header and footer rows yield no GoodsModel, so taps on them do nothing.
		if (object instanceof GoodsModel) {
			GoodsModel goods = (GoodsModel) object;

			// Source name "taobao" selects type 1, any other source type 2.
			int type = 1;
			if (goods.getSource_name().equals("taobao")) {
				type = 1;
			} else {
				type = 2;
			}
			// the source id arrives encoded; if it cannot be decoded the item id stays 0
			SourceIdCodec codec = new SourceIdCodec();
			long itemId = 0;
			try {
				itemId = Long.parseLong(new String(codec.decode(goods.getSource_id())));
			} catch (Exception e) {

			}
			openItemDetail(goods.getTitle(), itemId, type);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page name combines channel and cid, e.g. channel 2 with cid 0 gives
		// "ChannelFragment_2_0", the same name onResume opens.
		AnalyticsTracker.pageEnd("ChannelFragment_" + channel + "_" + cid);
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsTracker.pageStart("ChannelFragment_" + channel + "_" + cid);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The banner header counts as row 0, so the button appears once the first visible row
		// index reaches 7 and hides again at 6 or less.
		if (firstVisibleItem > 6) {
			scrollTopButton.setVisibility(View.VISIBLE);
		} else {
			scrollTopButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}

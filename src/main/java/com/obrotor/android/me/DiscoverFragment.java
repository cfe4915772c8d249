/*
 * Lists discover banners with pull-to-refresh, a load-more footer and a scroll-to-top button. Each
 * onCreateView inflates a fresh layout, wires listeners in initViews and requests the banners;
 * DiscoverCallback fills BannerAdapter and switches between list, progress and error views, while
 * DiscoverRefreshHandler and DiscoverRetryListener call loadBanners again. Tapping a banner opens
 * its url in WebViewActivity.
 */
package com.obrotor.android.me;

import android.app.Activity;
import android.content.Intent;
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

import com.analytics.tracking.AnalyticsTracker;
import com.obrotor.android.R;
import com.obrotor.android.activity.WebViewActivity;
import com.obrotor.android.adapter.BannerAdapter;
import com.obrotor.android.api.BannerDiscoverRequest;
import com.obrotor.android.common.ApiClient;
import com.obrotor.android.model.BannerModel;
import com.obrotor.android.util.DimenUtil;
import com.pnikosis.materialishprogress.ProgressWheel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

public class DiscoverFragment extends Fragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	public PtrClassicFrameLayout refreshLayout;
	ListView listView;
	LinearLayout footerLayout;
	ProgressWheel progressWheel;
	LinearLayout errorLayout;
	Button retryButton;
	BannerAdapter bannerAdapter;
	ImageView scrollTopButton;
	private Activity activity;

	private void initViews() {
		// The footer is added before setAdapter, which older ListView versions require;
		// DiscoverCallback shows it after a successful load.
		footerLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_load_more, listView, false);
		listView.addFooterView(footerLayout);
		bannerAdapter = new BannerAdapter(getActivity());
		listView.setAdapter(bannerAdapter);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);

		// Same pull header as the channel pages, drawing "shopping" with 15dp top padding; it
		// needs the activity field set in onCreateView.
		StoreHouseHeader header = new StoreHouseHeader(activity);
		header.setPadding(0, DimenUtil.dpToPx(activity, 15), 0, 0);
		header.initWithString("shopping");
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		refreshLayout.setLastUpdateTimeRelateObject(this);
		refreshLayout.setPtrHandler(new DiscoverRefreshHandler(this));
		scrollTopButton.setOnClickListener(new DiscoverScrollTopListener(this));
	}

	/**
	 * Sends the request with the stored activity, so it must run after onCreateView has set that
	 * field.
	 */
	final void loadBanners() {
		BannerDiscoverRequest request = new BannerDiscoverRequest();
		ApiClient.request(activity, request, new DiscoverCallback(this));
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Unlike AmountPage, the view is not cached: every call builds new views and requests the
		// banners again.
		View rootView = inflater.inflate(R.layout.fragment_discover, container, false);
		refreshLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.pullToRefresh);
		listView = (ListView) rootView.findViewById(R.id.listView);
		progressWheel = (ProgressWheel) rootView.findViewById(R.id.progressWheel);
		errorLayout = (LinearLayout) rootView.findViewById(R.id.errorLayout);
		retryButton = (Button) rootView.findViewById(R.id.retryButton);
		scrollTopButton = (ImageView) rootView.findViewById(R.id.scrollTopButton);
		// Set before initViews and loadBanners, which both read it.
		this.activity = getActivity();
		initViews();
		loadBanners();
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// the footer row carries no banner
		if (!(item instanceof BannerModel)) {
			return;
		}
		BannerModel banner = (BannerModel) item;
		// The banner's url and title go to the web view screen as extras named "url" and "title".
		Intent intent = new Intent(this.activity, WebViewActivity.class);
		intent.putExtra("url", banner.getUrl());
		intent.putExtra("title", banner.getTitle());
		startActivity(intent);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Fixed page name, paired with the pageStart in onResume.
		AnalyticsTracker.pageEnd("DiscoverFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsTracker.pageStart("DiscoverFragment");
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// With no header row, the button shows once the first visible row index reaches 7.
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

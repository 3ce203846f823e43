/*
 * A titled panel that shows the stored search history as clickable keyword chips, or an empty view
 * when there is none. loadHistory remembers the history key and runs a DataMiner local job that
 * reads SearchHistoryUtil. The observer callbacks post the view switch to the main thread.
 * Clicking a chip records it through addKeyWord, which saves and reloads the history in the
 * background, and then forwards the click to the outer listener. The right icon asks for
 * confirmation before clearing the whole history.
 */
package com.jalrator.textile.common.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;

public class SearchKeyView extends RelativeLayout implements
		DataMiner.DataMinerObserver, SearchKeyWordLayout.OnKeyWordClickListener {
	private TextView title;
	private ImageView rightIcon;
	private TextView emptyView;
	private SearchKeyWordLayout keyWordLayout;
	/**
	 * Outer listener told about a chip click after the keyword has been scheduled for saving; it
	 * may be null.
	 */
	private SearchKeyWordLayout.OnKeyWordClickListener keyWordClickListener;
	/**
	 * Settings key of the history on show. Only loadHistory sets it, and only with a non-empty
	 * value; addKeyWord, the clear dialog and the DataMiner job all read it, so loadHistory must
	 * be called first.
	 */
	private String historyKey;

	public SearchKeyView(Context context) {
		super(context);
		init(context, null);
	}

	public SearchKeyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * Runs on the main thread. It registers this view as the chip listener so chip clicks come
	 * back through onKeyWordClick, and it attaches the clear handler again each time keywords are
	 * shown.
	 */
	private void showKeyWords(final ArrayList<String> keys) {
		keyWordLayout.setOnKeyWordClickListener(this);
		keyWordLayout.setKeyWords(keys);
		emptyView.setVisibility(View.GONE);
		keyWordLayout.setVisibility(View.VISIBLE);
		findViewById(R.id.iv_right).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog asks whether all search history should be deleted.
				ZAlertDialog.create(getContext()).addText("您确认要删除全部历史搜索吗？")
						.setOkListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// Clears the storage and switches the views directly, without a
								// new DataMiner read.
								SearchHistoryUtil.clearHistory(historyKey);
								keyWordLayout.setVisibility(View.GONE);
								emptyView.setVisibility(View.VISIBLE);
							}
						}).show();
			}
		});
	}

	private void initViews() {
		title = findViewById(R.id.tv_title);
		rightIcon = findViewById(R.id.iv_right);
		emptyView = findViewById(R.id.empty_view);
		keyWordLayout = findViewById(R.id.key_word_layout);
	}

	private void init(Context context, AttributeSet attrs) {
		inflate(context, R.layout.search_key_view, this);
		initViews();
	}

	@Override
	public void onDataSuccess(DataMiner dataMiner) {
		// The job returns the list from getHistory, which is null when nothing is stored. The view
		// changes are posted with TaskUtil.postMain so that they run on the main thread.
		final ArrayList<String> keys = (ArrayList<String>) dataMiner.getData();
		if (ListUtil.isListNotEmpty(keys)) {
			TaskUtil.postMain(new Runnable() {
				@Override
				public void run() {
					showKeyWords(keys);
				}
			});
		} else {
			TaskUtil.postMain(new Runnable() {
				@Override
				public void run() {
					emptyView.setVisibility(View.VISIBLE);
					keyWordLayout.setVisibility(View.GONE);
				}
			});
		}
	}

	@Override
	public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
		TaskUtil.postMain(new Runnable() {
			@Override
			public void run() {
				emptyView.setVisibility(View.VISIBLE);
				keyWordLayout.setVisibility(View.GONE);
			}
		});
		return true;
	}

	public void setOnKeyWordClickListener(SearchKeyWordLayout.OnKeyWordClickListener l) {
		this.keyWordClickListener = l;
	}

	@Override
	public void onKeyWordClick(final String keyWord) {
		addKeyWord(keyWord);
		if (keyWordClickListener != null) {
			keyWordClickListener.onKeyWordClick(keyWord);
		}
	}

	/**
	 * Empty keywords are ignored. The save runs off the main thread, and the following loadHistory
	 * starts a fresh read, so the new keyword shows up first.
	 */
	public void addKeyWord(final String keyWord) {
		if (StringUtil.isEmpty(keyWord)) {
			return;
		}
		TaskUtil.postBackground(new Runnable() {
			@Override
			public void run() {
				SearchHistoryUtil.addSearchKey(historyKey, keyWord);
				loadHistory(historyKey);
			}
		});
	}

	public void setRightIcon(int res) {
		rightIcon.setImageResource(res);
	}

	public void setTitle(String text) {
		title.setText(text);
	}
	/**
	 * Sets the text of the view shown when there is no history.
	 */
	public void setTmptyText(String text) {
		emptyView.setText(text);
	}

	/**
	 * An empty key returns at once and leaves both the stored key and the views unchanged. The job
	 * reads the field at run time rather than the parameter.
	 */
	public void loadHistory(String historyKey) {
		if (StringUtil.isEmpty(historyKey)) {
			return;
		}
		this.historyKey = historyKey;
		final DataMiner dataMiner = new DataMiner.DataMinerBuilder().setDataMinerLocalJob(
				new DataMiner.DataMinerLocalJob() {
					@Override
					public Object doJob() {
						return SearchHistoryUtil.getHistory(SearchKeyView.this.historyKey);
					}
				}).setObserver(this)
				.build();
		dataMiner.execute();
	}
}

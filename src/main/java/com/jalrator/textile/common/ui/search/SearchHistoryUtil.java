/*
 * Keeps a most-recent-first list of search keywords for each settings key, stored as one
 * newline-joined string through SettingManager. saveHistory reads the current list with
 * getHistory, moves the keyword to the front, trims the list to the limit and writes it back.
 * clearHistory removes the entry, so getHistory returns null again.
 */
package com.jalrator.textile.common.ui.search;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.setting.SettingManager;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchHistoryUtil {

	private static final int DEFAULT_SIZE = 20;

	public static void addSearchKey(String key, String keyWord) {
		saveHistory(key, keyWord, DEFAULT_SIZE);
	}

	public static void saveHistory(String key, String keyWord, int count) {
		ArrayList<String> history = getHistory(key);
		if (history == null) {
			history = new ArrayList<String>();
		}
		// Removing the keyword before inserting it at index 0 keeps each keyword once; for
		// example, [b, a] plus "a" becomes [a, b].
		history.remove(keyWord);
		history.add(0, keyWord);

		// With a limit of 20 and 21 entries, the last (oldest) entry is dropped.
		if (history.size() > count) {
			history = new ArrayList<String>(history.subList(0, count));
		}

		final int size = history.size();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < size; i++) {
			sb.append(history.get(i));
			if (i != size - 1) {
				sb.append("\n");
			}
		}
		SettingManager.putString(key, sb.toString());

	}

	public static void clearHistory(String key) {
		SettingManager.remove(key);
	}

	public static ArrayList<String> getHistory(String key) {
		String old = SettingManager.getString(key);
		// A missing or empty stored value yields null rather than an empty list, so callers must
		// check for null, as saveHistory does.
		if (StringUtil.isEmpty(old)) {
			return null;
		} else {
			return new ArrayList<String>(Arrays.asList(old.split("\n")));
		}
	}

}

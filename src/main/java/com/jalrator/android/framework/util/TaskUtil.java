/*
 * Runs Runnables on the main thread or on one background HandlerThread. Both static Handlers are
 * created lazily on first post; once started, the background thread lives for the process and runs
 * its tasks one at a time in posting order.
 */
package com.jalrator.android.framework.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 在UI线程和普通线程上异步执行任务。
 */
public class TaskUtil {

	private static Handler mainHandler;

	/**
	 * One looper thread, so background tasks never run concurrently with each other.
	 */
	private static Handler backgroundHandler;

    /**
	 * 初始化后台线程
	 */
	private static synchronized void initBackgroundHandler() {
		// The synchronized check makes concurrent first calls create just one thread.
		if (backgroundHandler == null) {
			HandlerThread handlerThread = new HandlerThread("taskutil-background", Thread.MAX_PRIORITY);
			handlerThread.start();
			backgroundHandler = new Handler(handlerThread.getLooper());
		}
	}

	/**
	 * 初始化主线程
	 */
	private static void initMainHandler() {
		if (mainHandler == null) {
			mainHandler = new Handler(Looper.getMainLooper());
		}
	}

	/**
	 * 从主线程移除一个任务
	 * @param task 任务
     */
	public static void removeTask(Runnable task) {
		// Only the main handler is searched; tasks posted to the background handler cannot be
		// removed here.
		if (mainHandler != null) {
			mainHandler.removeCallbacks(task);
		}
	}

	/**
	 * 在后台执行一个任务
	 * @param task 任务
     */
	public static void postBackground(Runnable task) {
		initBackgroundHandler();
		backgroundHandler.post(task);
	}

	/**
	 * 在后台执行一个延时任务
	 * @param task 任务
	 * @param delayMillis 毫秒后执行
     */
	public static void postBackgroundDelayed(Runnable task, long delayMillis) {
		initBackgroundHandler();
		backgroundHandler.postDelayed(task, delayMillis);
	}

	/**
	 * 在主线程执行一个任务
	 * @param task 任务
     */
	public static void postMain(Runnable task) {
		initMainHandler();
		mainHandler.post(task);
	}

	/**
	 * 在主线程执行一个延时任务
	 * @param task 任务
	 * @param delayMillis 毫秒后执行
     */
	public static void postMainDelayed(Runnable task, long delayMillis) {
		initMainHandler();
		mainHandler.postDelayed(task, delayMillis);
	}
}

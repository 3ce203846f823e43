/*
 * Lazily created singleton that registers as the application's activity lifecycle callbacks. It
 * keeps a stack of activities that were created and not yet destroyed, plus a count of started
 * activities. When that count rises from 0, onAppForeground fires on the optional listener; when
 * it drops to 0, onAppBackground fires. init or register must run on the Application before
 * isActivityRunning can find any activity.
 */
package com.jalrator.textile.common.tools;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jalrator.android.framework.util.StringUtil;

import java.util.Stack;

/**
 * activity管理者，可以用些管理activity
 */
public class ActivitiesManager implements Application.ActivityLifecycleCallbacks
{
    /**
     * Pushed in onActivityCreated and removed in onActivityDestroyed; public and mutable, so
     * outside code can change it too.
     */
    public Stack<Activity> activityStack = new Stack<>();
    private OnAppStateChange stateChangeListener;
    /**
     * Started minus stopped activities; zero or less means the app is treated as backgrounded.
     */
    public int startedCount = 0;
    public interface OnAppStateChange
    {
        public void onAppForeground();
        public void onAppBackground();
    }
    private ActivitiesManager(){
    }
    /**
     * Holder idiom: the instance is built when Holder is first loaded, that is, on the first
     * getInstance call.
     */
    private static class Holder{
        private static ActivitiesManager instance = new ActivitiesManager();
        static ActivitiesManager getInstance(){
            return instance;
        }
    }
    public static void init(Application application)
    {
        register(application,null);
    }
    /**
     * A null listener is allowed, as init does; any listener set earlier is replaced.
     */
    public static void register(Application application, OnAppStateChange listener)
    {
        ActivitiesManager manager = ActivitiesManager.getInstance();
        manager.setStateChangeListener(listener);
        application.registerActivityLifecycleCallbacks(manager);
    }
    public static ActivitiesManager getInstance(){
        return Holder.getInstance();
    }
    /**
     * Matches on the fully qualified class name, so "MainActivity" alone will not match; true if
     * any live instance of that class is in the stack.
     */
    public static boolean isActivityRunning(String activityClassName)
    {
        ActivitiesManager instance=ActivitiesManager.getInstance();
        for (Activity activity:instance.activityStack)
        {
            String className=activity.getClass().getName();
            if (StringUtil.isEqual(activityClassName,className))
            {
                return true;
            }
        }
        return false;
    }
    public void setStateChangeListener(OnAppStateChange listener)
    {
        this.stateChangeListener = listener;
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        activityStack.push(activity);
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        // Checked before the increment so only the 0 to 1 step fires; starting a second activity
        // while one is already started (count 1) does not.
        if(stateChangeListener != null && startedCount <= 0) {
            stateChangeListener.onAppForeground();
        }
        startedCount ++;
    }

    @Override
    public void onActivityResumed(Activity activity)
    {

    }

    @Override
    public void onActivityPaused(Activity activity)
    {

    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        // Decremented first so the stop that brings the count to 0 is the one that reports
        // background.
        startedCount--;
        if(stateChangeListener != null && startedCount <= 0) {
            stateChangeListener.onAppBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {

    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        // Stack.remove drops the first matching entry, wherever it sits in the stack.
        activityStack.remove(activity);
    }
}

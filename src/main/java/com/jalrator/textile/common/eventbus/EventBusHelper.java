/*
 * Ties a subscriber's registration on the default EventBus to an owner's lifecycle. When the
 * owner, or a context it wraps, is a LifecycleOwner, an observer unregisters the subscriber on
 * ON_DESTROY; otherwise the subscriber stays registered.
 */
package com.jalrator.textile.common.eventbus;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers a subscriber on the default EventBus for as long as its owner (an activity, or a
 * view's context) lives: registering twice is harmless, and the subscriber is unregistered when
 * the owner is destroyed.
 */
public class EventBusHelper {

    public static void register(Object owner, final Object subscriber) {
        final EventBus bus = EventBus.getDefault();
        // Returning early here also prevents a second destroy observer for the same subscriber.
        if (bus.isRegistered(subscriber)) {
            return;
        }
        bus.register(subscriber);
        LifecycleOwner lifecycleOwner = lifecycleOwner(owner);
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        // Unregisters only if the subscriber is still registered, because it may
                        // have been unregistered elsewhere.
                        if (bus.isRegistered(subscriber)) {
                            bus.unregister(subscriber);
                        }
                    }
                }
            });
        }
    }

    public static void bind(Context context, Object subscriber) {
        register(context, subscriber);
    }

    private static LifecycleOwner lifecycleOwner(Object owner) {
        // Unwraps ContextWrapper layers, such as a view context around an activity, until a
        // LifecycleOwner appears. An application context ends the loop with null.
        while (!(owner instanceof LifecycleOwner) && owner instanceof ContextWrapper) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        return owner instanceof LifecycleOwner ? (LifecycleOwner) owner : null;
    }
}

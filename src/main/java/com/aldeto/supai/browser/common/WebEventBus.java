/*
 * Broadcasts events, each a string type with an arbitrary payload, to every registered
 * WebEventListener through one shared instance. All three methods synchronize on the bus, so
 * registration, removal and dispatch never interleave across threads. Listeners run on the firing
 * thread in registration order.
 */
package com.aldeto.supai.browser.common;

import java.util.ArrayList;
import java.util.List;

/**
 * WEB事件处理总线。支持事件注册与取消。
 * 
 */
public final class WebEventBus {
    private List<WebEventListener> listeners;

    public static WebEventBus getInstance() {
        return WebEventBusHolder.instance;
    }

    WebEventBus() {
        this.listeners = new ArrayList<WebEventListener>();
    }

    public final synchronized void addWebListener(WebEventListener listener) {
        // Duplicates are ignored, so a listener registered twice still receives each event once
        // and one remove call unregisters it.
        if (this.listeners.contains(listener) == false) {
            this.listeners.add(listener);
        }
    }

    public final synchronized void fireWebEvent(String eventType, Object eventData) {
        // Listeners must not add or remove listeners from inside onWebEvent: the lock is
        // reentrant, so the list would change during this loop and the ArrayList iterator would
        // throw ConcurrentModificationException.
        for (WebEventListener l : this.listeners) {
            l.onWebEvent(eventType, eventData);
        }
    }

    public final synchronized void removeWebListener(WebEventListener listener) {
        this.listeners.remove(listener);
    }
}

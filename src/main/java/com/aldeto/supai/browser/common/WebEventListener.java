/*
 * Callback that WebEventBus invokes for each fired event, passing type and payload unchanged.
 */
package com.aldeto.supai.browser.common;

/**
 * WEB事件监听器，WebEventBus类用来处理监听器的注册与取消。
 * 
 */
public interface WebEventListener {
    void onWebEvent(String eventType, Object eventData);
}

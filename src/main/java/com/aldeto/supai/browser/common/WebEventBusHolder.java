/*
 * Creates the one WebEventBus, with its empty listener list, on first class initialization.
 */
package com.aldeto.supai.browser.common;

/**
 * WebEventBus单例的持有类。
 * 
 */
final class WebEventBusHolder {
    static final WebEventBus instance = new WebEventBus();
}

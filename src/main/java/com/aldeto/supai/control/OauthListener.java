package com.aldeto.supai.control;

/**
 * 笔记授权的监听器，由YnoteOauthButton.setOauthListener保存。
 */
public interface OauthListener {
}

package com.jalrator.android.framework.data.entity;

/**
 * @ClassName: JumpLoginEvent
 */
public class JumpLoginEvent {
    // 跳转登录页
}

/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves: a request from
 * WeChat. The app receives none, so it has no members.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}

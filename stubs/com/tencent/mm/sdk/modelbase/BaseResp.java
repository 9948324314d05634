/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves: WeChat's
 * response to a request, such as a payment.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

    /** 0 is success; other codes are failures. */
    public int errCode;
    private final int type;

    public BaseResp(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    /** What was asked for; 5 is a payment. */
    public int getType() {
        return type;
    }
}

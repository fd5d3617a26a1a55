// Stand-in for the realidentity SDK's RPEventListener: told how a verification ended.
package com.alibaba.security.realidentity;

public interface RPEventListener {

    void onFinish(RPResult result, String code, String msg);
}

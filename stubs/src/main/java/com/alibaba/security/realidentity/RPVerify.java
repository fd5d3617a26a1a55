// Stand-in for the realidentity SDK's RPVerify, an identity-verification service that is not rebuilt: start answers "not verified" (AUDIT_NOT) unless a test has set the next answer beforehand; it never passes anyone by itself.
package com.alibaba.security.realidentity;

import android.content.Context;

public class RPVerify {
    private static Context context;
    private static RPResult nextResult;

    public static void init(Context appContext) {
        context = appContext;
    }

    /**
     * Answers the listener at once: the answer a test set with setNextResult, used up by this
     * call, or else AUDIT_NOT.
     */
    public static void start(Context activity, String verifyToken, RPEventListener listener) {
        RPResult result;
        synchronized (RPVerify.class) {
            result = nextResult != null ? nextResult : RPResult.AUDIT_NOT;
            nextResult = null;
        }
        // The listener is answered at once and no screen is shown, unlike the realidentity SDK,
        // whose start runs its verification screens first.
        listener.onFinish(result, result.name(), "");
    }

    /**
     * For tests only: the answer the next start gives.
     */
    public static synchronized void setNextResult(RPResult result) {
        nextResult = result;
    }
}

// Stand-in for the vivo ad SDK.
package com.vivo.ad.model;

public record AdError(String errorMsg) {
    public String getErrorMsg() {
        return errorMsg;
    }
}

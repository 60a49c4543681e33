package com.elrenor.xxdd.module.mine.model.request;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * What the password change sends: the old and the new password as lowercase MD5, never the plain
 * text. The repeated entry is only checked on the device.
 */
public class ChangePwdSafeReqData {
    private String oldPwd;
    private String newPwd;

    public ChangePwdSafeReqData(ChangePwdReqData data) {
        oldPwd = EncryptUtils.encryptMD5ToString(data.getOldPwd()).toLowerCase();
        newPwd = EncryptUtils.encryptMD5ToString(data.getNewPwd()).toLowerCase();
    }
}

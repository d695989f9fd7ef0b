/*
 * Describes an app update, all kept as text behind plain accessors: whether an update is needed,
 * its notes, a download address, a file name, a force flag and a version.
 */
package com.zalritro.qxzsh.bean;

import android.text.TextUtils;

public class UpdateInfoBean {

    /**
     * needUpdate : 1
     * updateInfo : 你好
     * updateFileUrl : http://downloads.example/app/returncar_1.1.0.apk
     * fileName : RENT_CAR_1.1.0.apk
     * forceFlag :
     */

    //是否更新标识(0.不需要更新  1.需要更新):
    private String needUpdate;
    //更新说明:
    private String updateInfo;
    //文件下载地址:
    private String updateFileUrl;
    //app文件名:
    private String fileName;
    //是否强制更新(STRONG.强制 WEAK.弱提示):
    private String forceFlag;
    //apk版本号
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getForceFlag() {
        // Only the force flag gets this null-to-empty fallback, so getForceFlag().equals(...)
        // cannot throw; the other getters, needUpdate included, can return null.
        return TextUtils.isEmpty(forceFlag) ? "" : forceFlag;
    }

    public void setForceFlag(String forceFlag) {
        this.forceFlag = forceFlag;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUpdateFileUrl() {
        return updateFileUrl;
    }

    public void setUpdateFileUrl(String updateFileUrl) {
        this.updateFileUrl = updateFileUrl;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    /**
     * Raw code text; a literal-first check such as "1".equals(getNeedUpdate()) stays false when it
     * is null.
     */
    public String getNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(String needUpdate) {
        this.needUpdate = needUpdate;
    }
}

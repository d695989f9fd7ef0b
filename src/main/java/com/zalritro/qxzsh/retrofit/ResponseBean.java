/*
 * Plain holder for the code, message and body of an old-format response, each kept as a string. It
 * offers setters only and no getters.
 */
package com.zalritro.qxzsh.retrofit;

/**
 * 旧接口的返回格式（respCode、respMsg、respBody），由 ResponseBeanDeserializer 解析
 */
public class ResponseBean {

    private String respCode;

    private String respMsg;

    private String respBody;

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public void setRespBody(String respBody) {
        this.respBody = respBody;
    }
}

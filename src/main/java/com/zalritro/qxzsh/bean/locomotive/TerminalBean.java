/*
 * Holds a content string and a value string, plus an int tag that neither constructor sets, so it
 * stays 0 unless assigned. toString prints all three fields.
 */
package com.zalritro.qxzsh.bean.locomotive;

public class TerminalBean {
    public String content;
    public String value;
    public int tag;

    public TerminalBean() {
    }

    public TerminalBean(String content, String value) {
        this.content = content;
        this.value = value;
    }

    @Override
    public String toString() {
        return "TerminalBean{" +
                "content='" + content + '\'' +
                ", value='" + value + '\'' +
                ", tag=" + tag +
                '}';
    }
}

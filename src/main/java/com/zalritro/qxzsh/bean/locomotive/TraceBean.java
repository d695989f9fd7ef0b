/*
 * Groups a trace response: the full list of points, the point recorded at maximum speed, and one
 * more point in other, each held as an AllBean.
 */
package com.zalritro.qxzsh.bean.locomotive;

import com.ty.baselibrary.common.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class TraceBean extends BaseResponse implements Serializable{

    public List<AllBean> all;
    public AllBean max_speed;
    public AllBean other;

    @Override
    public String toString() {
        return "TraceBean{" +
                "all=" + all +
                ", max_speed=" + max_speed +
                ", other=" + other +
                '}';
    }
}

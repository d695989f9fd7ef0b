/*
 * Base repository giving subclasses such as CommonRepository lazily created Retrofit services and
 * JSON request-body helpers. The two CommonService properties come from separate manager
 * singletons and are only built on first access. Both body helpers serialise with an
 * application-held Gson and send the text as UTF-8 JSON. getListData builds a canned paged result
 * locally, with no network call, fixing total at 100000 and code "0000".
 */
package com.zalritro.qxzsh.mvvm

import com.zalritro.mvvmlib.base.BaseRepository
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.retrofit.CarRetrofitManager
import com.zalritro.qxzsh.retrofit.RetrofitManager
import com.zalritro.qxzsh.retrofit.api.CommonService
import com.ty.baselibrary.common.BaseApplication
import com.ty.baselibrary.common.BaseEntity

import okhttp3.MediaType
import okhttp3.RequestBody

open class ApiRepository : BaseRepository() {
    val commonService: CommonService by lazy {
        RetrofitManager.getInstance().commonService()
    }

    val carComService: CommonService by lazy {
        CarRetrofitManager.getInstance().carCommonService()
    }


    fun map2Body(map: Map<*, *>?): RequestBody {
        val json = BaseApplication.getInstance().gson.toJson(map)
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
    }

    fun bean2Body(`object`: Any): RequestBody {
        val json = MyApplication.getInstance().gson.toJson(`object`)
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
    }

    fun getListData(page: Int, pageSize: Int): BaseEntity<PageDataBean<String>> {
        val entity = BaseEntity<PageDataBean<String>>()
        val data: MutableList<String> = ArrayList()
        // The range 0..pageSize is inclusive, so pageSize 10 yields 11 records, "0" through "10",
        // while size is set to 10.
        for (i in 0..pageSize) {
            data.add(i.toString())
        }
        val bean = PageDataBean<String>()
        bean.current = page
        bean.total = 100000
        bean.size = pageSize
        bean.records = data

        entity.setData(bean)
        entity.setCode("0000")
        entity.setMessage("处理成功")
        return entity
    }
}

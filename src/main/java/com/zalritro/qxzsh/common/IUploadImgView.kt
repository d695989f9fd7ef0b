/*
 * View callbacks for an upload result, each carrying the caller's type code with either the path
 * or an error message.
 */
package com.zalritro.qxzsh.common

import com.ty.baselibrary.common.IView

interface IUploadImgView: IView {
    fun uploadSuccess(type: Int, path: String)
    fun uploadFail(type: Int, msg: String)
}

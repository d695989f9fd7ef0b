/*
 * Holds one upload-image item, built from a slot position (empty path) or from a path (no
 * position); getDefaultTitle maps positions 0–4 to fixed labels, others to a fallback.
 */
package com.zalritro.qxzsh.bean

/**
 *
 * Describe : 确认上传图片bean
 */
class ConfirmUploadImgBean {
    var title: String? = null
    var path: String = ""
    var pos: Int? = null

    constructor(pos: Int) {
        this.path = ""
        this.pos = pos
    }

    constructor(path: String) {
        this.path = path
    }

    fun getDefaultTitle(pos: Int) =
        when (pos) {
            0 -> "车头"
            1 -> "车尾"
            2 -> "左轿车"
            3 -> "右轿车"
            4 -> "人车合影"
            else -> "其它"
        }
}

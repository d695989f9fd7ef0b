package com.zalritro.qxzsh.ui.activity.map

fun main() {
    print("2021-10-17 21：15：00 开奖号码预测\n")
    val data = arrayListOf<Int>()
    for (x in 0..4) {
        val arr = mutableListOf<Int>()
        while (arr.size < 6) {
            val t = (1..33).random()
            if (t !in arr) {
                arr.add(t)
            }
        }
        arr.sort()
        // 生成不重复的号码
        var tt = (1..16).random()
        while (data.contains(tt)) {
            tt = (1..16).random()
        }
        data.add(tt)
        arr.add(tt)
    }
    print(data.toString() + "\n")

}

fun hideIdCardNo(number: String): String {
    if (number.length < 8)
        return number
    // Example: 18 characters give ss = 10, which keeps the first and last four.
    val ss = number.length - 4 - 4
    println("${number.length}     $ss")
    // The pattern spans the whole length and takes an X check character at the end, so any other
    // non-digit leaves the number unchanged.
    return number.replace("(\\d{4})(\\d{$ss})(\\d{3}[\\dXx])".toRegex(), "$1****$3")
}

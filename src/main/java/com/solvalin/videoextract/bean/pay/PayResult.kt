/*
 * A null map leaves all three fields null, and a missing key does the same for its own field.
 * toString puts braces around each value, e.g. resultStatus={9000};memo={null};result={...}.
 */
package com.solvalin.videoextract.bean.pay

/**
 * The answer of Alipay's payV2: resultStatus ("9000" is paid), result and memo.
 */
class PayResult(rawResult: Map<String?, String?>?) {
    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null

    init {
        if (rawResult != null) {
            resultStatus = rawResult["resultStatus"]
            result = rawResult["result"]
            memo = rawResult["memo"]
        }
    }

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}

/*
 * Holds the code, optional JSON result and optional message of a response, where code 0 counts as
 * success. Equality and hashCode cover all three fields, but toString leaves out the message.
 */
package app.sdk.common.utils

import org.json.JSONObject

class JoinUuidResult(val code: Int, val result: JSONObject?, val message: String?) {

    fun isSuccess(): Boolean {
        return code == 0
    }

    override fun toString(): String {
        return "Response[code = $code, result ："+ result +"]"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is JoinUuidResult) return false

        if (code != other.code) return false
        if (result != other.result) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result1 = code
        // A null field adds 0 to the 31-based hash, which matches equals treating two nulls as
        // equal.
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        result1 = 31 * result1 + (message?.hashCode() ?: 0)
        return result1
    }
}

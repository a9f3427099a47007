/*
 * Pairs a text string with an Int state code that defaults to -1.
 */
package com.ralrono.sports.data.response

data class RulStateResult(var rulString: String = "", var stateTypeStr: Int = -1) {

}

/*
 * Holds one shared, reassignable header map, empty until code assigns it.
 */
package com.welsalia.word.data.net

object NetConfig {


    var COMMON_HEADERS: Map<String, Any> = mapOf()


}

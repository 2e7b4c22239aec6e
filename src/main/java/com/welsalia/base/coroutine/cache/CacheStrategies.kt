/*
 * Holds the shared strategy instances; DEFAULT hands a stored result on before the fresh one.
 */
package com.welsalia.base.coroutine.cache

/** How a job uses its cached result: [readFirst] hands a kept value on before the fresh one. */
class CacheStrategy(val readFirst: Boolean)

object CacheStrategies {
    val DEFAULT = CacheStrategy(readFirst = true)
}

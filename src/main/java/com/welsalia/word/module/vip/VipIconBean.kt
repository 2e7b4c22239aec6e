/*
 * Pairs an icon name with its display text for the VIP screen's lists.
 */
package com.welsalia.word.module.vip

data class VipIconBean(
    var icon: String,
    var text: String
)

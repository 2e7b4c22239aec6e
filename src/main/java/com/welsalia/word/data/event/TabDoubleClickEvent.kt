/*
 * Carries a tab position like ChangeTabEvent, but as its own type.
 */
package com.welsalia.word.data.event

data class TabDoubleClickEvent(val tabPosition : Int)

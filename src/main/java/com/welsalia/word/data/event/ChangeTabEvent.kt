/*
 * Carries one tab position; equal positions give equal events.
 */
package com.welsalia.word.data.event

data class ChangeTabEvent(val tabPosition : Int)

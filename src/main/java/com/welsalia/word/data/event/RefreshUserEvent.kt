/*
 * Carries no data; a plain class, so distinct instances never compare equal.
 */
package com.welsalia.word.data.event

class RefreshUserEvent()

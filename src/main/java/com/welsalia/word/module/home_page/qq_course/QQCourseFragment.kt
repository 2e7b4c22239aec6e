/*
 * Shows a fixed guide layout and holds no logic or state.
 */
package com.welsalia.word.module.home_page.qq_course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.util.PageLauncher
import com.welsalia.word.R

/**
 * The guide to importing a document from QQ.
 */
class QQCourseFragment : BaseFragment() {

    companion object {
        /**
         * any is whatever host PageLauncher.from accepts; the home page passes itself.
         */
        fun start(any: Any) {
            PageLauncher.from(any).start(QQCourseFragment::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_qq_course, container, false)
}

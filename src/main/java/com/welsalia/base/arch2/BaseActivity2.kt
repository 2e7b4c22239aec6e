/*
 * Base activity that inflates a subclass's view binding and may wrap it in a layout with a head
 * bar. onCreate runs in a fixed order: push tracking, page tracking, the no-animation flag,
 * layout, an optional back callback, portrait orientation, and finally the subclass's initContent.
 * A non-null getHeadBarTitle selects the wrapper, and only then is headBar set, so every head bar
 * helper does nothing without a title. Back presses first go to the current fragment if it is a
 * BaseFragment. The back button, interception and exit animation can each be changed by overriding
 * the hooks.
 */
package com.welsalia.base.arch2

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.arch.fragment.FragmentContainActivity2
import com.welsalia.base.databinding.FragmentBase2Binding
import com.welsalia.base.util.PageTracker
import com.welsalia.base.util.ViewBindingFactory
import com.welsalia.base.widget.HeadBar
import logging.AppLogger

abstract class BaseActivity2<VB : ViewBinding> : AppCompatActivity() {

    open fun isLogEnabled(): Boolean = false

    lateinit var mViewBinding: VB
    private lateinit var activityViewBinding: FragmentBase2Binding


    /**
     * The binding type comes from ViewBindingFactory using this activity; the result is assigned
     * to mViewBinding in initLayout.
     */
    fun createBinding(): VB {
        return ViewBindingFactory.inflate(this, layoutInflater)
    }

    /**
     * Assigned only in wrapInContainer, so it stays null when getHeadBarTitle returns null and the
     * safe calls below then do nothing.
     */
    var headBar: HeadBar? = null

    open fun performBack() {
        onBackPressed()
    }

    open fun setupBackClickListener() {
        // The click performs back first and then reports the view click to the analytics helper.
        headBar?.setOnBackClickListener { v ->
            performBack()
            ThinkingDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * finish时，是否不执行动画，默认false
     */
    private var finishWithoutAnim: Boolean = false

    /**
     * The flag can only be turned on: once true, a later call with false leaves it true.
     */
    fun setFinishWithoutAnim(value: Boolean) {
        if (!finishWithoutAnim) {
            finishWithoutAnim = value
        }
    }

    fun setBackIcon(@DrawableRes resId: Int) {
        headBar?.setBackIcon {
            it.setImageResource(resId)
        }
    }

    /**
     * 扩展 HeadBar 配置
     */
    fun configureHeadBar(setting: HeadBar.() -> Unit) {
        headBar?.setting()
    }

    fun setHeadBarTitle(title: String, setting: (TextView.() -> Unit)? = null) {
        headBar?.setTitle {
            it.text = title
            setting?.invoke(it)
        }
    }

    fun setHeadBarVisible(visible: Boolean) {
        headBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRootBackgroundColor(color: Int) {
        // activityViewBinding is initialised only in wrapInContainer, so this and
        // setRootBackgroundResource need a non-null head bar title.
        activityViewBinding.root.setBackgroundColor(color)
    }

    fun setRootBackgroundResource(resId: Int) {
        activityViewBinding.root.setBackgroundResource(resId)
    }



    open fun setPortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun finish() {
        super.finish()
        if (finishWithoutAnim) {
            // Passing 0,0 right after super.finish replaces the exit transition with none.
            overridePendingTransition(0, 0)
        }
    }

    /**
     * 是否不执行退出动画
     */
    fun isFinishWithoutAnim() = finishWithoutAnim

    /**
     * 是否有退出按钮
     */
    open fun hasBackButton(): Boolean = true


    /**
     * 是否要拦截返回事件
     */
    open fun shouldInterceptBack(): Boolean = false
    open fun onBackIntercepted(): Unit {
        // 拦截返回事件
    }

    /**
     * 初始化内容
     */
    abstract fun initContent(savedInstanceState: Bundle?)


    /**
     * Inflates the wrapper layout, exposes its head bar, and puts the content view as the only
     * child of flContainer. The wrapper root is what becomes the content view.
     */
    fun wrapInContainer(contentView: View): View? {
        activityViewBinding = FragmentBase2Binding.inflate(layoutInflater)
        headBar = activityViewBinding.headBar
        activityViewBinding.flContainer.removeAllViews()
        activityViewBinding.flContainer.addView(contentView)
        return activityViewBinding.root
    }

    /**
     * 初始化页面布局
     */
    open fun initLayout() {
        // The binding is created before the title check, so subclasses can always use
        // mViewBinding, with or without the wrapper.
        mViewBinding = createBinding()
        val root = mViewBinding.root
        val title = getHeadBarTitle()
        if (title != null) {
            val wrapperView = wrapInContainer(root)
            setHeadBarTitle(title)

            // The back click listener is attached only with a title, because only then does
            // headBar exist.
            if (hasBackButton()) {
                setupBackClickListener()
            }
            setContentView(wrapperView)
        } else {
            setContentView(root)
        }
    }

    fun registerBackCallback() {
        if (shouldInterceptBack()) {
            // The callback is tied to this activity's lifecycle; while it is registered, back
            // presses that reach the dispatcher call onBackIntercepted instead of the default back
            // handling.
            onBackPressedDispatcher.addCallback(this) {
                onBackIntercepted()
            }
        }
    }

    // 如果有标题的话，就不为null
    abstract fun getHeadBarTitle(): String?

    // 当前Fragment，用于处理返回事件
    open fun getCurrentFragment(): Fragment? = null

    open fun getScreenName(): String? = null

    /**
     * A BaseFragment is asked first via onBackPressed(false); default back handling runs only when it returns
     * false.
     */
    override fun onBackPressed() {
        // When the fragment is a BaseFragment and onBackPressed(false) returns true, the press is
        // consumed. Otherwise, or for any other fragment or null, the default handling runs.
        val fragment = getCurrentFragment()
        if (fragment is BaseFragment) {
            if (!fragment.onBackPressed(false)) {
                super.onBackPressed()
            } else {
                AppLogger.log("")
            }
        } else super.onBackPressed()
    }

    /**
     * The order below matters: initLayout must run before registerBackCallback and initContent, so
     * the content can use mViewBinding and headBar.
     */
    @CallSuper
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // 进行第一部分的埋点
        TAPushTrackHelper.onCreateIntent(this)
        super.onCreate(savedInstanceState)
        // FragmentContainActivity2 is skipped because it tracks creation itself, with its fragment
        // class.
        if (this !is FragmentContainActivity2) {
            PageTracker.trackCreate(
                this,
                getScreenName()
            )
        }
        if (isLogEnabled()) {
            AppLogger.log("onCreate() called with: savedInstanceState = [$savedInstanceState]")
        }

        // An intent extra can turn off the exit animation from launch; it can never turn it off
        // again afterwards.
        setFinishWithoutAnim(intent.getBooleanExtra("finish_without_anim", false))
        initLayout()
        registerBackCallback()

        // 设置Activity方向
        setPortrait()
        // 做内容初始化
        initContent(savedInstanceState)
    }


    /**
     * Destruction tracking is skipped for FragmentContainActivity2, which calls trackDestroy
     * itself before super.onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this !is FragmentContainActivity2) {
            PageTracker.trackDestroy(this)
        }
        if (isLogEnabled()) {
            AppLogger.log("onDestroy() called")
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused activity passes its new intent to the push tracker, as onCreate does with the
        // first intent.
        TAPushTrackHelper.onNewIntent(this, intent)
    }

    override fun onPause() {
        super.onPause()
        if (isLogEnabled()) {
            AppLogger.log("onPause() called")
        }
    }

    override fun onResume() {
        super.onResume()
        if (isLogEnabled()) {
            AppLogger.log("onResume() called")
        }
    }

    override fun onStop() {
        super.onStop()
        if (isLogEnabled()) {
            AppLogger.log("onStop() called")
        }
    }
}

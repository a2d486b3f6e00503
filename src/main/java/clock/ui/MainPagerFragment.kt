/*
 * Builds the main screen as a two-tab pager that changes page only on tab taps, then runs startup
 * checks in D. Each page selection calls handleTabAction, which does the tab-0 interstitial-ad
 * work or opens the tab-1 consent form. Preferences hold epoch-second Int timestamps that gate the
 * startup work. A once-a-day update check runs, and on other days a review prompt that shows at
 * most once every 30 days. The privacy-policy dialog shows until it is agreed, and the pager opens
 * on tab 1 when no home-screen widget is placed.
 */
package clock.ui

import A1.F
import A1.T_2
import A1.V_2
import A1.Y_2


import S0.I0_2
import S0.K_2

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.internal.measurement.M1_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import jp.co.gartalio.teltarel.MainWidgetProvider
import jp.co.gartalio.teltarel.R

class MainPagerFragment : Fragment() {

    /**
     * Set in D; being lateinit, any read before D runs throws.
     */
    lateinit var mViewPager: ViewPager2
    lateinit var mAdapter: MainPagerAdapter
    /**
     * Set only when the privacy dialog is shown, so one fragment instance shows it at most once.
     */
    var privacyDialog: PrivacyPolicyDialogFragment? = null

    override fun u(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_main_pager, container, false)
    }

    /**
     * Call order matters: the adapter must be on the pager before the tab mediator is wired, or
     * the adapter check below throws.
     */
    override fun D(view: View) {
        mViewPager = view.findViewById(R.id.view_pager)
        val adapter = MainPagerAdapter(requireActivity())
        mAdapter = adapter
        mViewPager.adapter = adapter
        mViewPager.isUserInputEnabled = false // スワイプを無効にしてタブクリックのみとする

        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
        val viewPager = mViewPager

        // タブとViewPager2を連動させる
        val mediator = TabLayoutMediator(tabLayout, viewPager, PagerCallbacks(2))
        // Attaches the tab mediator step by step: it throws if already attached or if the pager
        // has no adapter yet.
        if (mediator.attached) {
            throw IllegalStateException("TabLayoutMediator is already attached")
        }
        mediator.adapter = viewPager.adapter
        if (mediator.adapter == null) {
            throw IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter")
        }
        mediator.attached = true
        // Keeps the tab indicator following the page; swiping is off, so pages change only on tab
        // taps or in code.
        viewPager.mExternalPageChangeCallbacks.mCallbacks.add(TabLayoutMediator.TabLayoutOnPageChangeCallback(tabLayout))
        // Runs handleTabAction on every page selection, including the one set in code at the end
        // of D.
        viewPager.mExternalPageChangeCallbacks.mCallbacks.add(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = handleTabAction(position)
        })
        val tabSelectedListener = TabLayoutMediator.ViewPagerOnTabSelectedListener(viewPager)
        val tabSelectedListeners = tabLayout.selectedListeners
        // The contains check keeps a repeat attach from adding a second listener, which would
        // select a page twice per tap.
        if (!tabSelectedListeners.contains(tabSelectedListener)) {
            tabSelectedListeners.add(tabSelectedListener)
        }
        // Registers the mediator's PagerAdapterObserver on the adapter's observable; tabs are then
        // built from the adapter and the current page's tab is scrolled to and selected.
        mediator.adapter.observable.registerObserver(TabLayoutMediator.PagerAdapterObserver(1, mediator))
        mediator.populateTabsFromPagerAdapter()
        tabLayout.setScrollPosition(viewPager.currentItem, 0.0f, true, true, true)

        // RecyclerView内部のスクロールコンテンツをoverScrollNeverにする
        val rv = mViewPager.getChildAt(0) as RecyclerView
        rv.overScrollMode = View.OVER_SCROLL_NEVER

        val context = requireContext()
        // Without a stored agreement the policy dialog is shown; the two callbacks differ only by
        // their last argument, 0 for agree and 1 for decline.
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                context.getString(R.string.pref_key_agreed_privacy_policy),
                false
            )
        ) {
            t1.a_2.o(requireActivity(), requireContext(), this)
        } else if (privacyDialog == null) {
            val dialog = PrivacyPolicyDialogFragment()
            privacyDialog = dialog
            val bundle = Bundle()
            bundle.putString("fileName", getString(R.string.privacy_policy_file_name))
            bundle.putString(
                "positiveButtonLabel",
                getString(R.string.label_privacy_policy_agree_button),
            )
            bundle.putString(
                "negativeButtonLabel",
                getString(R.string.label_privacy_policy_no_agree_button),
            )
            dialog.arguments = bundle
            dialog.positiveListener = MainPrivacyCallback(this, dialog, 0)
            dialog.negativeListener = MainPrivacyCallback(this, dialog, 1)
            dialog.show(requireActivity().supportFragmentManager, "PrivacyPolicyDialog")
        }

        val activity = requireActivity()
        // The default -1 makes a first run always pass, because now minus -1 exceeds one day.
        val lastedAdDateTime = PreferenceManager.getDefaultSharedPreferences(activity).getInt(
            activity.getString(R.string.pref_key_latest_interstitial_ad_datetime),
            -1,
        )
        val now = (System.currentTimeMillis() / 1000).toInt()
        val adInterval = 60 * 60 * 24
        // A day is 86,400 seconds; with 1,000 stored, the check runs at 87,401 and not at 87,400.
        // The new time is saved before the check, so a failed check still waits a day.
        if (now - lastedAdDateTime > adInterval) {
            val editor = PreferenceManager.getDefaultSharedPreferences(activity).edit()
            editor.putInt(
                activity.getString(R.string.pref_key_latest_interstitial_ad_datetime),
                now,
            )
            editor.apply()

            // アップデート情報を取得する
            val manager = synchronized(k2.b_2::class.java) {
                if (k2.b_2.a == null) {
                    val applicationContext = activity.applicationContext
                    val baseContext = applicationContext ?: activity
                    k2.b_2.a = k2.e_2(J2.c(baseContext))
                }
                k2.b_2.a
            }
            val updateManager = manager.u.a_4() as k2.d_2
            val packageName = updateManager.b.packageName
            val logger = k2.h_2.e
            val updateService = updateManager.a
            val connection = updateService.a
            val appUpdateInfoTask: H1.m_2
            // With no connection, the returned task fails at once with -9 and an error log (level
            // 6 is Log.ERROR) rather than a request being sent.
            if (connection == null) {
                val args = arrayOf<Any>(-9)
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", I0_2.c(logger.u, "onError(%d)", args))
                }
                val error = m1.j_2(-9)
                appUpdateInfoTask = H1.m_2()
                appUpdateInfoTask.f(error)
            } else {
                logger.a("requestUpdateInfo(%s)", packageName)
                val taskSource = H1.h_2()
                val request = k2.f(updateService, taskSource, packageName, taskSource)
                val wrappedRequest = k2.f(connection, taskSource, taskSource, request)
                // The request is posted to the connection's handler, so the task finishes later on
                // that thread.
                connection.a().post(wrappedRequest)
                appUpdateInfoTask = taskSource.a
            }
            // The completion listener is attached before j() is called on the task.
            val onComplete = B2.b_2(4, UpdateCheckListener(2, this))
            val completeListener = H1.j_2(H1.i_2.a, onComplete)
            appUpdateInfoTask.b.f(completeListener)
            appUpdateInfoTask.j()
        } else {
            maybeShowReviewPrompt()
        }

        val widgetContext = requireContext()
        val appWidgetManager = AppWidgetManager.getInstance(widgetContext)
        val widgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(
                widgetContext,
                MainWidgetProvider::class.java,
            ),
        )

        // With no MainWidgetProvider widget on the home screen, the pager moves to tab 1, and the
        // page callback then runs handleTabAction(1).
        if (widgetIds.isEmpty()) {
            mViewPager.currentItem = 1
        }
    }

    /**
     * Positions other than 0 and 1 do nothing.
     */
    fun handleTabAction(position: Int) {
        // Returns when isAdded is false; isAdded is checked again before requireActivity() is
        // used below.
        if (!isAdded) return
        when (position) {
            0 -> {
                val activityContext = requireContext()

                val sharedPref = PreferenceManager.getDefaultSharedPreferences(activityContext)
                // The first-launch time is written only once; maybeShowReviewPrompt falls back to
                // it when no review-prompt time is stored.
                if (!sharedPref.contains(activityContext.getString(R.string.pref_key_first_launch))) {
                    val now = (System.currentTimeMillis() / 1000).toInt()
                    val editor = sharedPref.edit()
                    editor.putInt(activityContext.getString(R.string.pref_key_first_launch), now)
                    editor.apply()
                }

                if (isAdded) {
                    val activity = requireActivity()
                    val container = requireActivity().findViewById<FrameLayout>(R.id.frame_layout)
                    // With no k2.b_2.b, B.j_2 is posted to the main looper after 800 ms. Otherwise
                    // r3() is asked through the nullable K_2 delegate; a missing delegate or a
                    // RemoteException counts as false, and in that case a(...) is called.
                    val interstitialAd = k2.b_2.b
                    if (interstitialAd == null) {
                        Handler(Looper.getMainLooper()).postDelayed(
                            B.j_2(
                                activity,
                                1,
                                container,
                            ),
                            800L,
                        )
                    } else {
                        val adManager = interstitialAd.u
                        val isReady =
                            try {
                                val delegate = adManager.i as K_2?
                                if (delegate != null) {
                                    delegate.r3()
                                } else {
                                    false
                                }
                            } catch (e: RemoteException) {
                                W0.h_2.k(
                                    "#007 Could not call remote method.",
                                    e,
                                )
                                false
                            }
                        if (!isReady) {
                            val ad = k2.b_2.b!!
                            ad.a(M0.f(J2.c(6)))
                        }
                    }
                }

                // Skipped when the adapter has no clock fragment.
                mAdapter.clockFragment?.loadInterstitialAd()
            }
            1 -> {
                val activity = requireActivity()
                val context = requireContext()
                val onConsentFormDismissedListener = ConsentFormDismissedListener(
                    activity,
                    3,
                    this@MainPagerFragment,
                )
                // The failure listener receives the error when no consent form can be built.
                val onFailureListener = PagerCallbacks(this)

                val formManager = (A1.c.b(context).y as T_2).a_4() as A1.n_2
                val mainHandler: Handler = F.a
                // Consent-form loading must start on the main thread; any other thread throws.
                if (Looper.myLooper() !== Looper.getMainLooper()) {
                    throw IllegalStateException("Method must be call on main thread.")
                }

                // The form is read from formManager.b; null means nothing is built and only the
                // failure listener is called.
                val form = formManager.b.get() as A1.o_2?
                if (form == null) {
                    onFailureListener.e(
                        Y_2("No available form can be built.", 3)
                            .a(),
                    )
                } else {
                    val component = (formManager.a.a_4() as A1.d_2).a

                    val firstProvider = component.v as V_2
                    val t = T_2.b(A1.g(firstProvider, 1))
                    val formProvider = V_2(form)
                    val builder = A1.b_2(2)
                    val secondProvider = component.v as V_2
                    val w = component.w as T_2
                    val innerModule = A1.m_2(
                        secondProvider,
                        t,
                        component.z as T_2,
                        component.B as A1.e_2,
                        builder,
                        w,
                    )
                    val factory = M1_2(t, 1, innerModule)
                    val formModule = T_2.b(
                        A1.m_2(secondProvider, component.x as T_2, t, w, formProvider, factory)
                    )
                    // The builder's v is set only once; a second set throws.
                    if (builder.v != null) {
                        throw IllegalStateException()
                    }
                    builder.v = formModule

                    (builder.a_4() as A1.l_2).a(
                        onConsentFormDismissedListener,
                        onFailureListener,
                    )
                }
            }
        }
    }

    /**
     * Only result 1 opens the update prompt; every other value falls through to the review-prompt
     * check.
     */
    fun handleUpdateResult(result: Int) {
        if (!isAdded) return
        when (result) {
            1 -> {
                val listener = PromptListener(this, 2)
                val dialog = MessageDialogFragment()
                val bundle = Bundle()
                bundle.putString("message", getString(R.string.ask_to_update_message))
                bundle.putString(
                    "positiveButtonLabel",
                    getString(R.string.lable_start_update_button)
                )
                bundle.putString("negativeButtonLabel", getString(android.R.string.cancel))
                dialog.arguments = bundle
                dialog.positiveListener = listener
                // Cancel uses a plain DismissListener, and Start goes to PromptListener with code
                // 2.
                dialog.negativeListener = DismissListener()

                dialog.show(
                    requireActivity().supportFragmentManager,
                    "UpdatePromptDialog"
                )
            }

            else -> {
                maybeShowReviewPrompt()
            }
        }
    }

    /**
     * Needs the fragment to be attached, because requireContext() and requireActivity() throw
     * otherwise.
     */
    fun maybeShowReviewPrompt() {
        val context = requireContext()

        // 前回のレビュー確認日時がなければ初回起動日時を基準にする
        var lastedDateTime = PreferenceManager.getDefaultSharedPreferences(context).getInt(
            context.getString(R.string.pref_key_latest_review_prompt_datetime),
            -1
        )
        // With neither a review-prompt time nor a first-launch time, nothing is shown, since there
        // is no start point to count 30 days from.
        if (lastedDateTime == -1) {
            lastedDateTime = PreferenceManager.getDefaultSharedPreferences(context).getInt(
                context.getString(R.string.pref_key_first_launch),
                -1
            )
            if (lastedDateTime == -1) {
                return
            }
        }

        val now = (System.currentTimeMillis() / 1000).toInt()
        val reviewPromptInterval = 60 * 60 * 24 * 30 // 30 days

        // 30 days is 2,592,000 seconds: with a first launch at 1,000,000, the prompt shows once
        // now reaches 3,592,001.
        if (now - lastedDateTime > reviewPromptInterval) {
            // The time is saved before the dialog opens, so the next prompt waits another 30 days
            // whatever the answer.
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putInt(
                context.getString(R.string.pref_key_latest_review_prompt_datetime),
                now,
            )
            editor.apply()

            val positiveListener = PromptListener(this, 0)
            val negativeListener = DismissListener()
            val dialog = MessageDialogFragment()
            val bundle = Bundle()
            bundle.putString("message", getString(R.string.ask_to_share_message))
            bundle.putString(
                "positiveButtonLabel",
                getString(R.string.lable_start_review_button),
            )
            bundle.putString(
                "negativeButtonLabel",
                getString(R.string.label_no_start_review_button),
            )
            dialog.arguments = bundle
            dialog.positiveListener = positiveListener
            dialog.negativeListener = negativeListener
            dialog.show(
                requireActivity().supportFragmentManager,
                "ReviewQuestionDialog",
            )
        }
    }
}

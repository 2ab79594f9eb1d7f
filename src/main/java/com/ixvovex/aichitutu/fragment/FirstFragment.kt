/*
 * Builds a home screen with a banner, five shortcut images that open scoring screens, and a pager
 * of course tabs. initView wires the click targets, creates one KeChengFragment per label in
 * mDataList and hands them to a FragmentStateAdapter on mViewPager2. Then initMagicIndicator
 * builds a tab strip from the same label list, so a tab index and a page index refer to the same
 * entry. initData loads the club list from assets into mClubAdapter.
 */
package com.ixvovex.aichitutu.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.activity.JiFenActivity
import com.ixvovex.aichitutu.activity.JiFenBallActivity
import com.ixvovex.aichitutu.activity.JiFenFootBallActivity
import com.ixvovex.aichitutu.activity.VenueDetailActivity
import com.ixvovex.aichitutu.adapter.ClubAdapter
import com.ixvovex.aichitutu.data.DataManager
import com.ixvovex.aichitutu.data.NewData
import com.ixvovex.aichitutu.view.ColorTransitionPagerTitleView
import com.ixvovex.model.base.BaseFragment
import com.ixvovex.model.util.ScreenUtil
import com.ixvovex.model.util.ViewPager2Helper
import com.ixvovex.model.util.image.GlideImageLoader
import kotlinx.android.synthetic.main.fragment_first.*
import me.drakeet.multitype.Items
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class FirstFragment : BaseFragment() {

    /**
     * Filled in initView in the same order as mDataList; the pager adapter returns these prebuilt
     * instances by position.
     */
    lateinit var mFragmentList: ArrayList<BaseFragment>

    private val mDataList = listOf("乒乓球教学", "羽毛球教学", "排球教学", "篮球教学", "足球教学")

    private lateinit var mAdapter: FragmentStateAdapter

    private var mHandler = Handler()

    private var list: MutableList<NewData.DataBean.DongtaiBean> = mutableListOf()

    var items = Items()

    private var mClubAdapter = ClubAdapter(mutableListOf())

    override fun getLayoutId(): Int {
        return R.layout.fragment_first
    }

    /**
     * The banner height follows the screen width: on a 1080 px wide screen it becomes 1080 / 1.8 =
     * 600 px.
     */
    override fun initView() {
        // Banner height is screen width divided by 1.8
        ScreenUtil.setViewHeight(
            ivBanner,
            (ScreenUtil.getScreenWidth(
                requireContext()
            ) / 1.8f).toInt()
        )
        GlideImageLoader.create(ivBanner)
            .loadImage("https://images.example/test/upload/1578645355972_1539166770880_1.jpg")

        // Each click rereads venue.json and sends the second venue, at index 1, as the "data"
        // extra. The file must hold at least two venues, or the lookup throws
        // IndexOutOfBoundsException. putExtra accepts the bean only because VenueBean is
        // Serializable or Parcelable.
        ivBanner.setOnClickListener {
            startActivity(Intent(context, VenueDetailActivity::class.java).apply {
                putExtra(
                    "data",
                    DataManager.getVenueList(requireContext())[1]
                )
            })
        }

        ivC1.setOnClickListener {
            startActivity(Intent(requireContext(), JiFenFootBallActivity::class.java))
        }

        // ivC2, ivC3 and ivC5 all open JiFenBallActivity and differ only in the sport label sent
        // as the "type" extra; ivC1 and ivC4 open their own activities with no extras.
        ivC2.setOnClickListener {
            startActivity(Intent(requireContext(), JiFenBallActivity::class.java).apply {
                putExtra("type", "排球")
            })
        }

        ivC3.setOnClickListener {
            startActivity(Intent(requireContext(), JiFenBallActivity::class.java).apply {
                putExtra("type", "乒乓球")
            })
        }

        ivC4.setOnClickListener {
            startActivity(Intent(requireContext(), JiFenActivity::class.java))
        }

        ivC5.setOnClickListener {
            startActivity(Intent(requireContext(), JiFenBallActivity::class.java).apply {
                putExtra("type", "羽毛球")
            })
        }

        mFragmentList = ArrayList()
        for (i in mDataList.indices) {
            mFragmentList.add(KeChengFragment.getInstance(mDataList[i]))
        }

        // getItemCount uses mFragmentList.size, which equals mDataList.size by construction, so
        // the pager and the tab strip report the same number of pages.
        mAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mFragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragmentList[position]
            }
        }

        mViewPager2.adapter = mAdapter

        initMagicIndicator()
    }

    /**
     * Replaces the club adapter's data with a fresh parse of club.json.
     */
    override fun initData() {
        mClubAdapter.setNewData(DataManager.getClubList(requireContext()))
    }

    override fun setListener() {
    }

    private fun initMagicIndicator() {
        // The colour string is ARGB, so the strip is white at alpha 0x99, about 60 percent opaque.
        mMagicIndicator.setBackgroundColor(Color.parseColor("#99ffffff"))
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ColorTransitionPagerTitleView(context).apply {
                    text = mDataList[index]
                    normalColor = Color.parseColor("#333333")
                    selectedColor = ContextCompat.getColor(requireContext(), R.color.base_color)
                    // Tapping a title moves the pager to the page at the same index.
                    setOnClickListener { mViewPager2.currentItem = index }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the line at the fixed lineWidth set below and does not
                    // match the title width. The 10 dp width becomes 30 px on a screen with
                    // density 3.0.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth =
                        UIUtil.dip2px(
                            context,
                            10.0
                        ).toFloat()
                    setColors(ContextCompat.getColor(requireContext(), R.color.base_color))
                }
            }
        }
        mMagicIndicator.navigator = commonNavigator
        // Binds the pager and the indicator with ViewPager2Helper once both have their adapters.
        ViewPager2Helper.bind(mMagicIndicator, mViewPager2)
    }
}

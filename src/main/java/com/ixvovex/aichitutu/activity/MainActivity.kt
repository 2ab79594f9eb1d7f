/*
 * Hosts the app's five-tab home screen, a ViewPager2 of fragments driven by a bottom tab bar built
 * with a MagicIndicator CommonNavigator. initView builds the fragment list, adapter and navigator,
 * and the tab taps and LiveDataBus observers then only move the pager by index, since swiping is
 * turned off. Tapping tab index 2 does not change pages; it opens a bottom sheet that launches one
 * of the scoring activities. The add button opens a scoring activity directly. Titles and both
 * icon lists are matched by index, so all three must keep the same length and order.
 */
package com.ixvovex.aichitutu.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gyf.immersionbar.ImmersionBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.fragment.FirstFragment
import com.ixvovex.aichitutu.fragment.TeacherFragment
import com.ixvovex.aichitutu.fragment.VenueFragment
import com.ixvovex.model.base.BaseActivity
import com.ixvovex.model.base.BaseFragment
import com.ixvovex.model.fragment.MineFragment
import com.ixvovex.model.util.LiveDataBus
import com.ixvovex.model.util.ViewPager2Helper
import kotlinx.android.synthetic.main.activity_main.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class MainActivity : BaseActivity() {
    private val mTitleList =
        listOf<String>("首页", "教练", "计分", "场馆", "我的")
    /**
     * Icons for unselected tabs; entry i pairs with mTitleList[i] and mTabSelect[i].
     */
    internal val mTabNormal = listOf<Int>(R.mipmap.tab11, R.mipmap.tab22,R.mipmap.tab33, R.mipmap.tab44,R.mipmap.tab55)
    /**
     * Icons for the selected tab, swapped in by onSelected using the tab's position.
     */
    internal val mTabSelect = listOf<Int>(R.mipmap.tab1, R.mipmap.tab2,R.mipmap.tab3, R.mipmap.tab4,R.mipmap.tab5)

    /**
     * Pages in tab order; lateinit, so it must be assigned in initView before the adapter is
     * attached to the pager.
     */
    internal lateinit var mFragmentList: ArrayList<BaseFragment>
    private lateinit var mAdapter: FragmentStateAdapter

    /**
     * Each event key jumps the pager to a fixed page without animation; the Boolean payload is
     * ignored, so only the arrival of an event matters, and observing with this activity as owner
     * ties the observers to its lifecycle.
     */
    override fun initLiveDataBus() {
        LiveDataBus.get()
            .with("more_knowledge", Boolean::class.java)
            .observe(this, Observer {
                mViewPager2.setCurrentItem(2, false)
            })
        LiveDataBus.get()
            .with("more_project", Boolean::class.java)
            .observe(this, Observer {
                mViewPager2.setCurrentItem(3, false)
            })
        LiveDataBus.get()
            .with("more_success", Boolean::class.java)
            .observe(this, Observer {
                mViewPager2.setCurrentItem(1, false)
            })
    }

    override fun setListener() {
        ivAdd.setOnClickListener {
            startActivity(Intent(this, JiFenActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initData() {

    }

    override fun initView() {
        ImmersionBar.with(this)
            .transparentBar()
            .init()
        // The adapter reads mFragmentList only when queried, so creating it before the list is
        // assigned works as long as the list exists before the adapter is set on the pager.
        mAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mFragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragmentList[position]
            }
        }
        // Five pages matching the five titles; the same fragment class fills index 2 and index 3,
        // each as a separate instance.
        mFragmentList = arrayListOf(
            FirstFragment(),
            TeacherFragment(),
            VenueFragment(),
            VenueFragment(),
            MineFragment()
        )
        mViewPager2.adapter = mAdapter
        // With swiping disabled, pages change only through tab taps and bus events.
        mViewPager2.isUserInputEnabled = false
        // A limit of 4 on each side with five pages keeps every page attached from any position;
        // for example, from page 0, pages 1 to 4 all stay within range.
        mViewPager2.offscreenPageLimit = 4
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        mMagicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.mine_bar_color))
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleList.size
            }

            // Builds one tab from the inflated title layout; the listener below closes over this
            // tab's own imageView and titleText, so selection changes touch only this tab's views.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.mine_pager_title_layout, null)
                val imageView = view.findViewById<ImageView>(R.id.title_img)
                val titleText = view.findViewById<TextView>(R.id.title_text)
                titleText.text=mTitleList[index]
                // Each tab starts unselected, and the navigator's onSelected swaps in the selected
                // icon for the current tab.
                imageView.setImageResource(mTabNormal[index])
                commonPagerTitleView.setContentView(view)
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(position: Int, totalCount: Int) {
                            imageView.setImageResource(mTabSelect[position])
                            titleText.isSelected = true
                        }

                        override fun onDeselected(position: Int, totalCount: Int) {
                            imageView.setImageResource(mTabNormal[position])
                            titleText.isSelected = false
                        }

                        override fun onLeave(position: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                        }

                        override fun onEnter(position: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                        }
                    }
                commonPagerTitleView.setOnClickListener {
                    // The score tab opens a sport picker instead of switching pages
                    if (index==2){
                        val builder = BottomSheet.BottomListSheetBuilder(this@MainActivity)
                        builder.setTitle("请选择比赛项目的类型")
                            .addItem("足球")
                            .addItem("篮球")
                            .addItem("羽毛球")
                            .addItem("乒乓球")
                            .addItem("排球")
                            .addItem("取消")
                            .setIsCenter(true)
                            .setOnSheetItemClickListener { bottomSheet, _, position, _ ->
                                if (position==0){
                                    startActivity(Intent(this@MainActivity, JiFenFootBallActivity::class.java))
                                }
                                if (position==1){
                                    startActivity(Intent(this@MainActivity, JiFenActivity::class.java))
                                }
                                if (position==2){
                                    val intent = Intent(this@MainActivity, JiFenBallActivity::class.java)
                                    intent.putExtra("type", "羽毛球")
                                    startActivity(intent)
                                }
                                if (position==3){
                                    val intent = Intent(this@MainActivity, JiFenBallActivity::class.java)
                                    intent.putExtra("type", "乒乓球")
                                    startActivity(intent)
                                }
                                if (position==4){
                                    val intent = Intent(this@MainActivity, JiFenBallActivity::class.java)
                                    intent.putExtra("type", "排球")
                                    startActivity(intent)
                                }
                                // Runs after every choice, including the last item, so the sheet
                                // always closes.
                                bottomSheet.dismiss()
                            }.build()
                            .show()
                    }else{
                        // No animation, matching the bus-driven jumps.
                        mViewPager2.setCurrentItem(index, false)
                    }
                }
                return commonPagerTitleView
            }

            // No indicator line is drawn; selection shows only through the icon and the text's
            // selected state.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        mMagicIndicator.navigator = commonNavigator
        // Links the indicator to the pager once the navigator has been installed on it.
        ViewPager2Helper.bind(mMagicIndicator, mViewPager2)
    }
}

/*
 * Opens app screens through ARouter by path string, building each route from the shared ARouter
 * instance. A nonzero long stored under the user-info preference key counts as logged in.
 */
package com.ixvovex.model.util

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.ixvovex.model.param.SPKeys

object ARouterUtil {
    /*跳转模块*/
    const val LOGIN_ACTIVITY = "/common/login"//登陆
    const val REGISTER_ACTIVITY = "/common/register"//注册
    const val USER_INFO_ACTIVITY = "/common/userInfo"//个人中心

    //app
    const val MAIN_ACTIVITY = "/app/MainActivity"//启动
    const val MATCH_ACTIVITY = "/app/match"//搜索匹配

    fun toLoginActivity(){
        ARouter.getInstance().build(LOGIN_ACTIVITY).navigation()
    }

    fun toRegisterActivity(){
        ARouter.getInstance().build(REGISTER_ACTIVITY).navigation()
    }


    fun toUserInfoActivity(context: Context){
        // A zero value, read as no stored user, sends the user to login instead. So the user-info
        // screen opens only when isLogin would return true.
        if (SPUtils.getLong(context, SPKeys.getUserInfoKey(context)) == 0L){
            toLoginActivity()
        }else{
            ARouter.getInstance().build(USER_INFO_ACTIVITY).navigation()
        }
    }

    /**
     * 判断是否登陆
     */
    fun isLogin(context: Context) : Boolean{
        // Mirrors the check in toUserInfoActivity.
        return SPUtils.getLong(context, SPKeys.getUserInfoKey(context)) != 0L
    }


    fun toMainActivity(){
        ARouter.getInstance().build(MAIN_ACTIVITY).navigation()
    }

    fun toMatchActivity(){
        ARouter.getInstance().build(MATCH_ACTIVITY).navigation()
    }
}

/*
 * Maps page codes to activity launches. router starts the matching activity on the current task.
 * routerWithNewTask adds the clear-top and new-task flags, so it can be called from a non-activity
 * context, and an instance already in the task is brought forward with the activities above it
 * cleared. routerShopPage picks a shop-management screen from a ShopPageBean and passes its
 * bcDealerId as the "dealerId" extra. A code that matches no branch starts nothing.
 */
package com.zalritro.qxzsh

import android.content.Context

import com.zalritro.qxzsh.bean.ShopPageBean
import com.zalritro.qxzsh.ui.activity.access.bankcard.BankCardInfoActivity
import com.zalritro.qxzsh.ui.activity.access.business.BusinessActivity
import com.zalritro.qxzsh.ui.activity.access.check_status.CheckStatusActivity
import com.zalritro.qxzsh.ui.activity.access.legal_person.LegalPersonInfoActivity
import com.zalritro.qxzsh.ui.activity.access.shop_imgs.ShopImgActivity
import com.zalritro.qxzsh.ui.activity.main.MainActivity
import com.zalritro.qxzsh.ui.activity.movein.MoveInActivity
import com.zalritro.qxzsh.ui.activity.shop_manager.AddShopActivity
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopAccountActivity
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopIndexActivity
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopManagerActivity

import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.startActivity

class Router {
    /**
     * Companion functions let callers write Router.router(...) without creating an instance.
     */
    companion object {
        /**
         * Codes are compared exactly and case-sensitively, so "HomePage" matches no branch;
         * "homePage" and "1" both open MoveInActivity here.
         */
        fun router(context: Context, pageCode: String) {
            when (pageCode) {
                //上传图片
                "picInfo" -> context.startActivity<ShopImgActivity>()
                //跳转首页
                "homePage" -> context.startActivity<MoveInActivity>()
                "1" -> context.startActivity<MoveInActivity>()
                //营业执照认证
                "enterpriseInfo" -> context.startActivity<BusinessActivity>()
                //对公账号信息
                "enterpriseAccountInfo" -> context.startActivity<BankCardInfoActivity>()
                //法人信息
                "legalPersonInfo" -> context.startActivity<LegalPersonInfoActivity>()
                //审核结果
                "auditResultPage" -> context.startActivity<CheckStatusActivity>()
            }
        }

        /**
         * Unlike router, "homePage" here opens MainActivity while "1" still opens MoveInActivity,
         * so the same code can reach different screens depending on which method is called.
         */
        fun routerWithNewTask(context: Context, pageCode: String) {
            when (pageCode) {
                //上传图片
                "picInfo" -> context.startActivity(context.intentFor<ShopImgActivity>().clearTop().newTask())
                //跳转首页
                "homePage" -> context.startActivity(context.intentFor<MainActivity>().clearTop().newTask())
                "1" -> context.startActivity(context.intentFor<MoveInActivity>().clearTop().newTask())
                //营业执照认证
                "enterpriseInfo" -> context.startActivity(context.intentFor<BusinessActivity>().clearTop().newTask())
                //对公账号信息
                "enterpriseAccountInfo" -> context.startActivity(context.intentFor<BankCardInfoActivity>().clearTop().newTask())
                //法人信息
                "legalPersonInfo" -> context.startActivity(context.intentFor<LegalPersonInfoActivity>().clearTop().newTask())
                //审核结果
                "auditResultPage" -> context.startActivity(context.intentFor<CheckStatusActivity>().clearTop().newTask())
            }
        }


        /**
         * Every branch sends the same "dealerId" extra taken from bcDealerId, so each target
         * screen reads that key; an unrecognised pageCode launches nothing.
         */
        fun routerShopPage(context: Context, pageBean: ShopPageBean) {
            when (pageBean.pageCode) {
                //管理员信息
                "managerInfoPage" -> context.startActivity<ShopManagerActivity>("dealerId" to pageBean.bcDealerId)
                //门店
                "shopInfoPage" -> context.startActivity<AddShopActivity>("dealerId" to pageBean.bcDealerId)
                //门店首页
                "shopIndexPage" -> context.startActivity<ShopIndexActivity>("dealerId" to pageBean.bcDealerId)
                //账号信息
                "accountInfoPage" -> context.startActivity<ShopAccountActivity>("dealerId" to pageBean.bcDealerId)
            }
        }


    }
}
